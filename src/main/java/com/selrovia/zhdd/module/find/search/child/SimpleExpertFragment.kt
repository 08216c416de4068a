/*
 * Shows the expert results of a search as a paged list, with pull-to-refresh, load-more and
 * tap-to-open details. onLazyLoad builds the adapter and listeners and runs the first search;
 * onViewReady observes the view model's expertData and silentRefresh. pageNumber is shared by all
 * of these: each trigger sets it before calling searchExpert, and the expertData observer reads it
 * to choose between replacing and appending the list. Views are looked up through a per-view cache
 * that is emptied in onDestroyView.
 */
package com.selrovia.zhdd.module.find.search.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.SuccessState
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.SimpleExpertBinding
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.module.expert.ExpertAdapter
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SimpleExpertFragment : LazyFragment<SimpleExpertBinding, SimpleExpertViewModel>() {
    lateinit var expertAdapter: ExpertAdapter
    /**
     * Page 1 means the next result replaces the list, and any higher page means it is appended, so
     * every caller must set this before it requests a page.
     */
    var pageNumber = 1
    /**
     * Used only to detect the last page: a result of 9 items ends load-more, while exactly 10
     * keeps it open.
     */
    var pageSize = 10
    /**
     * Set before the adapter is created, so the silentRefresh callback can tell whether setup has
     * run.
     */
    var hasLoaded = false
    override fun getVariableId() = BR.viewModel

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_simple_expert_fragmennt

    override fun initData() {}

    fun useEventBus() = false

    /**
     * Setup runs on every call where isFirstLoad is true, and each run adds another divider decoration
     * to the same RecyclerView.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            hasLoaded = true
            expertAdapter = ExpertAdapter()
            (getCachedView(R.id.expertRv) as RecyclerView).adapter = expertAdapter
            (getCachedView(R.id.expertRv) as RecyclerView).addItemDecoration(
                Divider.builder().color(ContextCompat.getColor(requireContext(), R.color.line_color))
                    .height(ToastUtils.dpToPx(10))
                    .build()
            )
            val loadMoreModule: BaseLoadMoreModule = expertAdapter.loadMoreModule // 通过 BaseQuickAdapter#getLoadMoreModule 获取实例。
            loadMoreModule.isEnableLoadMore = true // 如需使用加载更多的功能，请开启 true 或关闭 false。
            loadMoreModule.setOnLoadMoreListener {
                // Incremented before the request so that the observer appends the result instead
                // of replacing the list.
                pageNumber++
                viewModel?.searchExpert(
                    pageNumber,
                    viewModel?.searchContent?.get() ?: ""
                )
            }
            // With this off, load-more is not triggered when the first page does not fill the
            // list.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            (getCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout).setOnRefreshListener {
                // A refresh starts again from the first page, so the observer replaces the list.
                pageNumber = 1
                viewModel?.searchExpert(
                    pageNumber,
                    viewModel?.searchContent?.get() ?: ""
                )

            }
            expertAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putInt(
                    "EXPERT_ID",
                    (expertAdapter.data[position] as ExpertBean).id
                )
                launchActivity(ExpertDetailsActivity::class.java, bundle)
            }
            viewModel?.searchExpert(1, viewModel?.searchContent?.get() ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped and looked up again
        // on the next view.
        clearViewCache()
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.apply {
            expertData.observe(this@SimpleExpertFragment) {
                // Stops any running refresh or load-more indicator before the result is handled,
                // whether it is empty or not.
                LoadingUtils.finishPendingRefreshOrLoad(getCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout)
                // An empty result on a later page keeps the list and the success state; the size
                // check below then ends load-more, because 0 < 10.
                if (it.isEmpty() && pageNumber == 1) {
                    binding.container.show(
                        EmptyStatePage::class.java,
                        true
                    ) {
                        it.showEmpty(
                            R.color.transparent
                        )
                    }
                    expertAdapter.data.clear()
                } else {
                    binding.container.show(SuccessState::class.java)
                }
                if (pageNumber == 1) {
                    expertAdapter.setNewInstance(it)
                } else {
                    expertAdapter.addData(it)
                }
                // Example: pages of 10, 10 and then 4 items call loadMoreComplete twice and then
                // loadMoreEnd.
                if (it.size < pageSize) {
                    expertAdapter.loadMoreModule
                        .loadMoreEnd()
                } else {
                    expertAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    observable: Observable?,
                    i: Int
                ) {
                    // Searches are made only after onLazyLoad has created expertAdapter, which the
                    // expertData observer uses.
                    if (hasLoaded) {
                        pageNumber = 1
                        searchExpert(
                            1,
                            searchContent.get() ?: ""
                        )
                    }
                }
            })
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns null when the id is not cached and the fragment has no view, and only non-null
     * lookups are stored.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    companion object {
    }
}
