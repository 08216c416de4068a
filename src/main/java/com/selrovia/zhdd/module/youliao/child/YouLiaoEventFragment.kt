/*
 * Shows a banner carousel above a two-column grid of events, both fed by LiveData on the view
 * model. onViewReady registers the observers, and the first onLazyLoad wires up the views and
 * adapters and then sends the first banner and event requests, so the lateinit fields exist before
 * any response arrives. The pageNum field is shared between the request side and the event
 * observer: onRefresh resets it, onLoadMore increments it, and the observer replaces the list on
 * page 1 and appends on later pages. Each event response also decides whether load more stays
 * enabled, based on whether a full page of 10 came back.
 */
package com.selrovia.zhdd.module.youliao.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.YouLiaoEventBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean
import com.selrovia.zhdd.module.course.BannerCostumeAdapter
import com.selrovia.zhdd.module.mine.booking.BannerCustomHolder
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.widget.GridSectionAverageGapItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import app.model.ToastUtils
import app.util3.resolveImageUrl
import app.history.UserSession
import app.util3.BannerJumpHandler
import app.util3.DateUtils
import app.util3.LoadingUtils

class YouLiaoEventFragment : LazyFragment<YouLiaoEventBinding, YouLiaoEventViewModel>() , OnRefreshLoadMoreListener {
    /**
     * Read from the fragment arguments on first lazy load and left null when no argument was
     * supplied, in which case no banner request is made.
     */
    private var moduleBean: ShopTabBean? = null
    /**
     * Assigned in the first onLazyLoad before getEventData is called, so the eventData observer
     * can use it safely.
     */
    private lateinit var childAdapter: YouLiaoEventChildAdapter
    /**
     * Assigned from binding.banner in the first onLazyLoad before the banner request is sent,
     * which the bannerData observer depends on.
     */
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>
    /**
     * Rebuilt on every non-empty bannerData emission around the new list.
     */
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean>
    /**
     * One-based page of the event list. It must be updated before each request, because the
     * observer reads it when the response arrives to choose between replacing and appending.
     */
    var pageNum: Int = 1

    companion object {
        /**
         * Stores the tab bean under the same key that onLazyLoad reads back.
         */
        fun newInstance(moduleId: ShopTabBean) : YouLiaoEventFragment {
            val bundle = Bundle().apply {
                putSerializable("YOU_LIAO_CHILD_MODULE", moduleId)
            }
            return YouLiaoEventFragment().apply {
                arguments = bundle
            }
        }
    }
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : Int = R.layout.fragment_you_liao_event

    override fun getVariableId(): Int = BR.viewModel

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.run {
            // Both observers are bound to the fragment as lifecycle owner, so they only run while
            // it is active.
            eventData.observe(this@YouLiaoEventFragment) {
                // Ends any pending refresh or load-more animation, whether the page came back
                // empty or not.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (pageNum == 1) {
                    //第一页添加假的header
                    if (it.isNotEmpty()) {
                        // The header is a plain EventBean flagged as a header, and it is inserted
                        // into the emitted list itself at index 0.
                        val headerInfo = EventBean().apply {
                            setmIsHeader(true)
                            title = "往期回顾"
                        }
                        it.add(0, headerInfo)
                    }

                    // The header is added only to a non-empty list, so this check gives the same
                    // result as checking before the insert, and an empty first page shows the
                    // empty state.
                    if (it.isNotEmpty()) {
                        binding.stateContainer.show(SuccessState::class.java)
                        childAdapter.setList(it)
                    } else {
                        binding.stateContainer.show(EmptyState::class.java)
                    }
                } else {
                    // Later pages are appended without a header, and the state container is not
                    // changed.
                    childAdapter.addData(it)
                }

                childAdapter.notifyDataSetChanged()

                // Counts only real events by subtracting the header on a non-empty first page.
                // Example: page 1 returns 10 events, the header makes 11, and 11 − 1 = 10 enables
                // load more. A later page with 7 items gives 7, which disables it.
                binding.refreshLayout.setEnableLoadMore(it.size - (if (pageNum == 1 && it.isNotEmpty()) 1 else 0) == 10)
            }

            // Each emission re-runs the whole banner setup: lifecycle observer, indicator, loop
            // time and a new adapter.
            bannerData.observe(this@YouLiaoEventFragment) {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (it.isNotEmpty()) {
                    //banner初始化
                    mBanner.run {
                        //绑定生命周期
                        addBannerLifecycleObserver(this@YouLiaoEventFragment)
                        //设置指示器
                        setIndicator(RectangleIndicator(requireActivity()), true)
                        setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        // bannerTime is treated as seconds, falling back to 8000 ms when the
                        // account or its bannerTime is null. For example, a bannerTime of 5 gives
                        // 5000 ms.
                        val loopTime = UserSession.getInstanceLazy().accountInfo?.bannerTime
                        setLoopTime(if (loopTime == null) 8000L else loopTime.toLong() * 1000)

                        // 设置徽标样式
                        bannerAdapter = object : BannerCostumeAdapter<BannerJumpBean>(it) {
                            @SuppressLint("CheckResult", "SetTextI18n")
                            override fun onBindView(
                                holder: BannerCustomHolder,
                                data: BannerJumpBean,
                                position: Int,
                                size: Int
                            ) {
                                // The extension is compared with lowercase "gif" exactly. A match
                                // loads through asGif, and anything else loads as a bitmap with
                                // BitmapSaveListener.
                                if (ToastUtils.getFileExtension(data.linkurl) == "gif") {
                                    // A linkurl starting with "http" is used as is. Otherwise it
                                    // is prefixed with the account's image root path, and then
                                    // resolveImageUrl is applied.
                                    Glide.with(requireActivity())
                                        .asGif()
                                        .load(
                                            resolveImageUrl(data.linkurl
                                                .let {linkurl ->
                                                    if (linkurl.startsWith("http")) linkurl else UserSession
                                                        .getInstanceLazy().accountInfo?.imageRootPath + data.linkurl
                                                }))
                                        .listener(
                                            GifRequestListener()
                                        )
                                        .into(holder.avatar)
                                }else {
                                    Glide.with(requireActivity())
                                        .asBitmap()
                                        .load(
                                            resolveImageUrl(data.linkurl
                                                .let {linkurl ->
                                                    if (linkurl.startsWith("http")) linkurl else UserSession
                                                        .getInstanceLazy().accountInfo?.imageRootPath + data.linkurl
                                                }))
                                        .listener(
                                            BitmapSaveListener(
                                                data
                                            )
                                        )
                                        .into(holder.avatar)
                                }

                                // For live-course jumps, the root layout, title, right layout and
                                // cover are shown only when courseType is 3. For other jump types
                                // the root layout and cover are hidden.
                                if (data.moduleJumpType == 1) {
                                    //直播
                                    with(holder) {
                                        holder.rootLayout.isVisible = data.courseType == 3
                                        holder.titleText.isVisible = data.courseType == 3
                                        holder.rightLayout.isVisible = data.courseType == 3
                                        holder.cover.isVisible = data.courseType == 3

                                        // liveState 1 shows only the badge. States 2–5 hide the
                                        // badge and label the action button as replaying, ended,
                                        // waiting or starting soon. Any other value hides both.
                                        when (data.liveState) {
                                            1 -> {
                                                holder.badge.isVisible = true
                                                holder.actionButton.isVisible = false
                                            }

                                            2 -> {
                                                holder.badge.isVisible = false
                                                holder.actionButton.isVisible = true
                                                holder.actionButton.text = "回放中"
                                            }

                                            3 -> {
                                                holder.badge.isVisible = false
                                                holder.actionButton.isVisible = true
                                                holder.actionButton.text = "已结束"
                                            }

                                            4 -> {
                                                holder.badge.isVisible = false
                                                holder.actionButton.isVisible = true
                                                holder.actionButton.text = "等待中"
                                            }

                                            5 -> {
                                                holder.badge.isVisible = false
                                                holder.actionButton.isVisible = true
                                                holder.actionButton.text = "即将开始"
                                            }
                                            else -> {
                                                holder.badge.isVisible = false
                                                holder.actionButton.isVisible = false
                                            }
                                        }

                                        // A start time that is neither "0" nor empty is
                                        // reformatted from yyyy-MM-dd HH:mm to MM-dd HH:mm, which
                                        // drops the year, and placed before the reservation count.
                                        // Without a start time, only the count is shown.
                                        if (data.liveStartTime != "0" && data.liveStartTime != "") {
                                            holder.titleText.text = DateUtils.convertTimeFormat(data.liveStartTime ?: "", "yyyy-MM-dd HH:mm", "MM-dd HH:mm")+"开播 "+ "${data.reservationNumber}人已预约"
                                        } else {
                                            holder.titleText.text = " ${data.reservationNumber}人已预约"
                                        }
                                    }
                                } else {
                                    holder.rootLayout.isVisible = false
                                    holder.cover.isVisible = false
                                }

                                // Runs after the branch above and overrides the cover visibility
                                // it set, so the cover shows exactly when liveState is 5.
                                holder.cover.isVisible = data.liveState == 5

                                // ordered == 1 selects the top2_cover background. Every other
                                // value, including null, selects top_cover.
                                if (data.ordered == 1) {
                                    holder.cover.setBackgroundResource(R.drawable.top2_cover)
                                } else  {
                                    holder.cover.setBackgroundResource(R.drawable.top_cover)
                                }

                                // Clicks on the frame and on the cover both go to
                                // BannerJumpHandler with the same bean.
                                holder.frame.setOnClickListener {
                                    BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), data)
                                }

                                holder.cover.setOnClickListener {
                                    BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), data)
                                }
                            }
                        }

                        // The adapter is set before the container becomes visible, so the banner
                        // never appears without items.
                        setAdapter(bannerAdapter)
                        // Replaces the RectangleIndicator set at the top of this block with the
                        // layout's own indicator view, passing false for the attach flag.
                        setIndicator(binding.indicator, false)
                        binding.container.visibility = View.VISIBLE
                    }
                } else {
                    // An empty banner list hides the whole banner container.
                    binding.container.visibility = View.GONE
                }
            }
        }
    }

    fun lazyInitData() {

    }

    /**
     * All setup runs only on the first lazy load, and later calls do nothing beyond the
     * superclass.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            binding.header.setColorSchemeResources(2131099950, 2131099940)


            // Uses the key written by newInstance. A missing argument leaves moduleBean null.
            moduleBean = arguments?.getSerializable("YOU_LIAO_CHILD_MODULE") as ShopTabBean?

            mBanner = binding.banner as Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>
            mBanner.setBannerGalleryEffect(5, 10)

            binding.refreshLayout.setOnRefreshLoadMoreListener(this)

            childAdapter = YouLiaoEventChildAdapter()

            val layoutManager = GridLayoutManager(requireActivity(), 2)

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = childAdapter

            // Load more starts disabled and is turned on only when the event observer sees a full
            // page.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setOnRefreshListener(this)

            binding.recyclerView.addItemDecoration(GridSectionAverageGapItemDecoration(10f, 10f, 15f, 0f))
            // The header row is also an EventBean, so the cast holds for it too. A null id is
            // passed as 0.
            childAdapter.setOnItemClickListener { adapter, view, position ->
                val item = childAdapter.data[position] as EventBean
                launchActivity(EventDetailsActivity::class.java, Bundle().apply {
                    putInt("EVENT_ID", item.id ?: 0)
                    putBoolean("EVENT_MANAGE", false)
                })
            }

            // The banner is requested only when a module bean was supplied, using its bannerId
            // converted to a string.
            if (moduleBean != null) {
                viewModel?.getCommonBannerData(moduleBean?.bannerId.toString())
            }

            // The initial fetch passes "2" as the second argument, while refresh and load more
            // pass "1".
            viewModel?.getEventData(pageNum, "2", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list and re-insert the header.
        pageNum = 1
        viewModel?.getEventData(pageNum, "1", false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees a page number above 1 and appends
        // the results.
        pageNum++
        viewModel?.getEventData(pageNum, "1", false)
    }
}
