/*
 * Shows a grid of expert-type filters above a paged expert list and reruns the search whenever the
 * filter selection, the search text or the page changes. Every search goes through the view
 * model's searchExpert with the current pageNumber, the comma-joined label and a name. Results
 * come back through expertData, which either replaces the list (page 1) or appends to it. The
 * adapters are created in initData, so the observers set up in initObservers rely on them being
 * assigned before any data arrives. pageNumber and label are shared by the refresh, load-more,
 * filter and text-change paths.
 */
package com.selrovia.zhdd.module.expert.search

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ExpertSearchBinding
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean
import com.selrovia.zhdd.module.expert.ExpertAdapter
import com.selrovia.zhdd.module.expert.ExpertFlitterAdapter
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.dp2px
import app.util3.LoadingUtils
import kotlinx.android.synthetic.main.expert_search.*

class ExpertSearchActivity : BaseMVVMActivity<ExpertSearchBinding, ExpertSearchViewModel>() {
    lateinit var expertAdapter: ExpertAdapter
    lateinit var expertFlitterAdapter: ExpertFlitterAdapter
    // Page currently requested; every path that starts a new search resets it to 1, and load-more
    // advances it.
    var pageNumber = 1
    // Only compared against the size of each returned page to decide whether more pages exist; it
    // is not sent with the request.
    var pageSize = 10
    // Comma-separated ids of the selected expert types, or empty when none are selected.
    var label = ""

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_expert_search
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.let { vm ->
            vm.expertType.observe(this) {
                if (it.size > 8) {
                    expertFlitterAdapter.setData(it.subList(0, 7), true)
                } else {
                    expertFlitterAdapter.setData(it, true)
                }
            }
            vm.content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A new search text starts again from the first page, so the next result
                    // replaces the list instead of being appended.
                    pageNumber = 1
                    vm.searchExpert(pageNumber, label, vm.content.get()?:"")
                }
            })
            vm.expertData.observe(this) { list ->
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                val container = binding.container
                // An empty result counts as "no experts" only on page 1; an empty later page just
                // means the list has ended.
                if (list.isEmpty() && pageNumber == 1) {
                    // 加载的数据为空的时候
                    container.show(com.zy.multistatepage.state.EmptyState::class.java)
                    expertAdapter.data.clear()
                } else {
                    container.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                // Page 1 replaces the whole list; any later page is appended to what is already
                // shown.
                if (pageNumber == 1) {
                    expertAdapter.setNewInstance(list)
                } else {
                    expertAdapter.addData(list)
                }
                // A short page marks the end; for example, 7 items with pageSize 10 calls
                // loadMoreEnd, while exactly 10 keeps load-more enabled.
                if (list.size < pageSize) {
                    // the end of the data
                    expertAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    expertAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        // Load-more is handled by the adapter's loadMoreModule, so the refresh layout only handles
        // pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false)
        expertAdapter = ExpertAdapter()
        expertFlitterAdapter = ExpertFlitterAdapter(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = expertFlitterAdapter
        binding.secondRecyclerView.adapter = expertAdapter
        binding.secondRecyclerView.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.item_default_bg))
                .height(10.dp2px()).build()
        )
        expertAdapter.loadMoreModule.let { loadMore ->
            loadMore.isAutoLoadMore = true
            loadMore.setOnLoadMoreListener { loadMore() }
            // Load-more does not fire when the first page is too short to fill the screen.
            loadMore.isEnableLoadMoreIfNotFullPage = false
        }
        smartRefreshLayout.setOnRefreshListener { ref -> onRefresh(ref) }
        expertAdapter.setOnItemClickListener { adapter, view, position -> onExpertClick(adapter, view, position) }
        findViewById<RecyclerView>(R.id.expertFlitterRv).addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.transparent))
                .height(8.dp2px()).width(8.dp2px()).build()
        )
        expertFlitterAdapter.mItemClickListener = object  : BaseRecyclerViewAdapter.OnItemClickListener<ExpertTypeBean> {
            override fun onItemClick(item: ExpertTypeBean, position: Int) {
                // Toggles the tapped type, then rebuilds label from every selected item; for
                // example, selected ids 3 and 5 give "3,5".
                item.isSelected = !item.isSelected
                expertFlitterAdapter.notifyDataSetChanged()
                label = expertFlitterAdapter.items.filter { it.isSelected }.joinToString(",") { it.expertTypId.toString() }
                // Changing the filter restarts paging so the new results replace the old list.
                pageNumber = 1
                viewModel?.searchExpert(pageNumber, label, binding.searchEdit.text.toString())
            }
        }
        // Loads the filter types and the first unfiltered page of experts when the screen opens.
        viewModel?.getExpertTopInfo()
        viewModel?.searchExpert(pageNumber,"", "")
    }

    private fun loadMore() {
        // Advances the page before the request, so the observer appends the result instead of
        // replacing the list.
        pageNumber++
        viewModel?.searchExpert(pageNumber, label, binding.searchEdit.text.toString())
    }

    private fun onRefresh(ref: RefreshLayout) {
        pageNumber = 1
        viewModel?.searchExpert(pageNumber, label, binding.searchEdit.text.toString())
    }


    private fun onExpertClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        // position indexes the adapter's current data, and the expert's id is passed to the
        // details screen under "EXPERT_ID".
        bundle.putInt("EXPERT_ID", expertAdapter.data[position].id)
        openActivity(ExpertDetailsActivity::class.java, bundle)
    }

}
