/*
 * Shows a paged list of experts, filtered by expert types that the user toggles in a four-column
 * grid, under a header with stacked avatars, a description and a count line. initData builds the
 * adapters and listeners and asks the view model for the header info. initViewObservable reacts to
 * the view model's data: the type list marks the type passed in as selected, fills the grid and
 * runs the first search, and each result page either replaces or extends the list. The fields
 * pageNum and searchKeyword are shared state. Refresh, load-more and type clicks each set them
 * before calling searchExpert, and the result observer reads pageNum to decide how to merge.
 */
package com.selrovia.zhdd.module.expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseImmersionFragment
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ExpertBinding
import com.selrovia.zhdd.model.vo.bean.ExpertHeadsBean
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.widget.Divider
import de.hdodenhof.circleimageview.CircleImageView
import app.util2.dp2px
import app.util3.HtmlFormatter
import app.util2.ImageLoader
import ui.appbar.AppBarStateListener
import app.history.UserSession
import app.util3.LoadingUtils
import kotlinx.android.synthetic.main.expert.*

/**
 * 财税专家列表
 */
class ExpertFragment : BaseImmersionFragment<ExpertBinding, ExpertViewModel>() {

    // The id is stored under "SELECTED_LIABLE", which initData reads back with a default of 0.
    companion object {
        /**
         * @param libale 默认选中的专家类别 id
         */
        fun newInstance(libale: Int): Fragment {
            val args = Bundle()
            args.putInt("SELECTED_LIABLE", libale)
            val fragment = ExpertFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Read only when initImmersionBar runs; the app bar listener below only updates the flag and
    // does not re-apply the bar itself.
    var statusBarLight: Boolean = true
    lateinit var expertAdapter: ExpertAdapter
    lateinit var expertFlitterAdapter: ExpertFlitterAdapter
    // One-based page counter. When it is 1, the result observer replaces the adapter data instead
    // of appending.
    var pageNum = 1
    // Compared with each result's size. A page shorter than this ends load-more.
    var pageSize = 10
    var expertTypeId: Int = 0//默认专家类别Id 如果有则传过来，没有则默认为0
    // Holds the selected types' expertTypId values joined by commas, for example "3,5". It is
    // empty when no type is selected.
    var searchKeyword: String = ""  // 传给接口的专家类别Id

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!statusBarLight, 0.2f).navigationBarEnable(false).init()
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_expert

    override fun getVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // Pulling up on the refresh layout is turned off because paging is driven by the adapter's
        // load-more module.
        smartRefreshLayout.setEnableLoadMore(false)
        expertAdapter = ExpertAdapter()
        //从业务负责人点进来的传入id，否则传入0；与传入id相同的专家类别会被选中
        expertTypeId = arguments?.getInt("SELECTED_LIABLE", 0) ?: 0
        expertFlitterAdapter = ExpertFlitterAdapter(requireActivity())
        // The type grid has four columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.recyclerView.adapter = expertFlitterAdapter
        expertRv.adapter = expertAdapter
        expertRv
            .addItemDecoration(
                Divider.builder().color(ContextCompat.getColor(requireContext(), R.color.divider))
                    .height(10.dp2px()).build()
            )
        expertFlitterRv
            .addItemDecoration(
                Divider.builder().color(
                    ContextCompat.getColor(
                        requireContext(),
                        com.selrovia.zhdd.R.color.transparent
                    )
                )
                    .height(8.dp2px()).width(8.dp2px()).build()
            )
        expertAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            // The page is incremented before searching, so each load-more asks for the next page
            // with the current filter.
            setOnLoadMoreListener {
                pageNum++
                viewModel?.searchExpert(pageNum, searchKeyword)
            }
            // Load-more does not start on its own when the first page does not fill the list.
            isEnableLoadMoreIfNotFullPage = false
        }
        //刷新
        smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            viewModel?.apply {
                searchExpert(pageNum, searchKeyword)
            }
        }
        // 专家详情
        expertAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The expert's id is converted with toInt and passed as "EXPERT_ID".
            bundle.putInt("EXPERT_ID", expertAdapter.data[position].id.toInt())
            launchActivity(ExpertDetailsActivity::class.java, bundle)
        }
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State?) {
                when (state) {
                    AppBarStateListener.State.EXPANDED -> statusBarLight = true
                    AppBarStateListener.State.COLLAPSED -> statusBarLight = false
                    else -> {
                    }
                }
            }
        })
        expertFlitterAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<ExpertTypeBean> {
            override fun onItemClick(item: ExpertTypeBean, position: Int) {
                // Types toggle independently, so several can be selected. The keyword is rebuilt
                // from every selected item in the adapter; clearing all of them gives an empty
                // keyword.
                item.isSelected = !item.isSelected
                expertFlitterAdapter.notifyDataSetChanged()
                val filter = expertFlitterAdapter.items.filter {
                    it.isSelected
                }
                searchKeyword = filter.joinToString(",") {
                    it.expertTypId.toString()
                }
                // Reset so that the observer replaces the old list with the newly filtered first
                // page.
                pageNum = 1
                viewModel?.searchExpert(pageNum, searchKeyword)
            }
        })
        viewModel?.getExpertTopInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Runs on each change of the header field and appends one avatar view per head. It
            // also sets the HTML description, using an empty string when the description is
            // missing.
            expertTopData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val expertTopInfo = expertTopData.get()
                    val expertHeads = expertTopInfo?.listIntroduce?.expert_heads
                    if (expertHeads != null && expertHeads.size > 0) {
                        showExpertHeads(expertHeads as ArrayList<ExpertHeadsBean>)
                    }
                    binding.titleView.text =
                        HtmlFormatter.toSpanned(expertTopInfo?.listIntroduce?.expert_description ?: "")
                }

            })
            expertData.observe(this@ExpertFragment) { it ->
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                // An empty result shows the empty state only on page 1. An empty later page keeps
                // the success state and just ends load-more.
                if (it.isEmpty() && pageNum == 1) {
                    binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                    expertAdapter.data.clear()
                } else {
                    binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                if (pageNum == 1) {
                    expertAdapter.setNewInstance(it)
                } else {
                    expertAdapter.addData(it)
                }
                // With pageSize 10, a page of 10 items calls loadMoreComplete and allows another
                // load, while a page of 7 calls loadMoreEnd.
                if (it.size < pageSize) {
                    expertAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    expertAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            eventData.observe(this@ExpertFragment) {
                val expertHeads = it.expert_heads
                if (expertHeads != null && expertHeads.size > 0) {
                    showExpertHeads(expertHeads as ArrayList<ExpertHeadsBean>)
                }
            }
            expertType.observe(this@ExpertFragment) {
                val expertTypeLast = it.firstOrNull { expertTypeBean ->
                    expertTypeBean.expertTypId == expertTypeId
                }
                // The type whose id matches the argument is marked before the grid gets its data.
                // The default id 0 selects nothing unless a type has id 0.
                expertTypeLast?.isSelected = true
                // With more than 8 types, only indices 0 to 6 (seven items) are shown. With
                // exactly 8, all eight are shown.
                if (it.size > 8) {
                    expertFlitterAdapter.setData(it.subList(0, 7), true)
                } else {
                    expertFlitterAdapter.setData(it, true)
                }
                //用选中的专家类别Id加载专家数据
                val first = expertFlitterAdapter.items.firstOrNull { typeBean ->
                    typeBean.isSelected
                }
                // Only the first selected item in the shown grid sets the keyword. If none is
                // selected, including a matching type cut off by the sublist, the keyword keeps
                // its current value.
                if (first != null) {
                    searchKeyword = first.expertTypId.toString()
                }
                // Uses the current pageNum, which is still 1 on the first load.
                viewModel?.searchExpert(pageNum, searchKeyword)
            }
        }
    }

    /**
     * 财税 专家——头像
     */
    private fun showExpertHeads(expertHeads: ArrayList<ExpertHeadsBean>) {
        val layoutInflater = LayoutInflater.from(requireActivity())
        expertHeads.let {
            it.forEach { itm ->
                val avatar =
                    layoutInflater.inflate(R.layout.pile_item_layout, binding.pileLayout, false) as CircleImageView
                // The image address is the account's imageRootPath followed by the head's touxiang
                // value.
                ImageLoader.load(
                    requireActivity(),
                    UserSession.getInstanceLazy()
                        .getAccountInfo()?.imageRootPath + itm.touxiang,
                    avatar
                )
                binding.pileLayout.addView(avatar)
            }
            // The count shown is taken from the last head in the list, not from the number of
            // heads.
            binding.tipText.text =
                it.lastOrNull()?.expertCount.toString() + "位不同领域财税专家～"

        }
    }
}
