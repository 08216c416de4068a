/*
 * Shows one group event's resources as a paged, refreshable list and lets the user open or share
 * each item. newInstance puts the event into the fragment arguments. initData reads it back, fills
 * the view model's date range and event fields, requests page one, and wires up an adapter whose
 * listener opens an image viewer, a video screen or an H5 page, or shares to WeChat. The page
 * field is shared: onRefresh resets it and onLoadMore advances it, and the eventResource observer
 * reads it to decide between replacing and appending items. So page must change before each
 * request is made.
 */
package com.selrovia.zhdd.module.group.details.child.event

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.databinding.GroupEventChildBinding
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.GroupEventResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.DateUtils
import app.util3.LoadingUtils
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.ShareHelper
import app.util3.UrlConfig
import app.history.UserSession
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.style.progress.ProgressPieIndicator
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import com.zy.multistatepage.state.SuccessState

/**
 * Implements the refresh layout's listener itself, so the swipe-to-refresh and load-more gestures
 * land in onRefresh and onLoadMore below.
 */
class GroupEventChildFragment : BaseFragment<GroupEventChildBinding, GroupEventChildViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Assigned in initData. The eventResource observer uses it, so initData must run before any
     * data arrives.
     */
    lateinit var groupEventMarketAdapter: GroupEventMarketAdapter

    companion object {
        /**
         * Stores the event as a Serializable under the key "GROUP_EVENT_DATA". initData reads that
         * same key back, so the two must stay in step.
         */
        fun newInstance(groupEventData: EventBean): GroupEventChildFragment {
            val fragment = GroupEventChildFragment()
            val bundle = Bundle()
            bundle.putSerializable("GROUP_EVENT_DATA", groupEventData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_group_event_child
    }

    /**
     * Tells the base class which data-binding variable gets the view model, so the layout can read
     * fields such as eventDuration and eventData.
     */
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * A non-empty url is used as the share thumbnail through shareWebToWeixin. A null or empty url
     * makes the share fall back to the round app logo resource. Both paths share webPage to WeChat
     * with the given title and content.
     */
    @SuppressLint("CheckResult")
    fun shareEvent(url: String?, webPage: String, title: String, content: String) {
        if (url != null && url.isNotEmpty()) {
            ShareHelper.shareWebToWeixin(webPage, title, content, url, requireActivity())
        } else {
            ShareHelper.shareWebPageWithResId(
                webPage,
                title,
                content,
                R.mipmap.app_logo_round,
                requireActivity(),
                SHARE_MEDIA.WEIXIN
            )
        }
    }

    /**
     * Set once in initData from the fragment arguments, and read later by the paging callbacks for
     * the event id.
     */
    var event: EventBean? = null

    override fun initData() {
        super.initData()
        // The image viewer instance is created once per initData and reused for every image tap.
        // Each tap clears it before applying a new config.
        glideManager = Transferee.getDefault(requireActivity())
        // The cast is non-null, so the fragment expects to be built through newInstance with the
        // argument present.
        event = arguments?.getSerializable("GROUP_EVENT_DATA") as EventBean
        // Builds a label like "yyyy/MM/dd-yyyy/MM/dd" by parsing each event time with the pattern
        // "yyyy.MM.dd HH:mm". A null time becomes an empty string, and a time that fails to parse
        // falls back to the current clock, so that half shows today's date.
        viewModel?.eventDuration?.set(
            StringBuilder().append(
                DateUtils.formatMillis(
                    DateUtils.parseMillisOrNull(
                        event?.activityStartTime ?: "", "yyyy.MM.dd HH:mm"
                    ) ?: System.currentTimeMillis(), "yyyy/MM/dd"
                )
            )
                .append('-')
                .append(
                    DateUtils.formatMillis(
                        DateUtils.parseMillisOrNull(
                            event?.activityEndTime ?: "", "yyyy.MM.dd HH:mm"
                        ) ?: System.currentTimeMillis(), "yyyy/MM/dd"
                    )
                ).toString()
        )
        // The first request uses the page field's initial value of 1. The observer therefore
        // treats this result as a fresh list.
        viewModel?.getGroupEventResource(event?.id ?: -1, page)
        viewModel?.eventData?.set(event)
        binding.let {
            it.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // Adds a transparent 7dp gap between rows instead of a visible line.
            it.recyclerView.addItemDecoration(
                Divider.builder().color(
                    ContextCompat.getColor(requireActivity(), R.color.transparent)
                )
                    .height(
                        ToastUtils.dpToPx(7)
                    )
                    .build()
            )
        }
        groupEventMarketAdapter = GroupEventMarketAdapter(
            requireActivity(),
            object : GroupEventMarketAdapter.OnMarketClickListener {
                override fun onItemClick(
                    position: Int,
                    markResourceBean: GroupEventResourceBean,
                    view: View
                ) {
                    // The value passed as position picks the action. 0 opens an image viewer, 1
                    // opens a video screen and 2 opens a web page; any other value does nothing.
                    when (position) {
                        // Builds a single-image list from the account's image root path plus the
                        // resource's uploaded path. It binds the tapped row's item_img view, so
                        // the viewer can animate from that view.
                        0 -> {
                            glideManager?.clear()
                            glideManager?.let {
                                it.apply(
                                    TransferConfig.build()
                                        .setProgressIndicator(ProgressPieIndicator())
                                        .setIndexIndicator(NumberIndexIndicator())
                                        .setImageLoader(
                                            GlideImageLoader.with(
                                                ZddApplication.instance
                                            )
                                        )
                                        .setJustLoadHitImage(true)
                                        .setSourceImageList(
                                            arrayListOf(
                                                UserSession.getInstanceLazy()
                                                    .accountInfo?.imageRootPath + markResourceBean.contentUploading
                                            )
                                        ).bindImageView(view.findViewById<ImageView>(R.id.item_img))
                                )?.show()
                            }
                        }
                        // The video URL is the image root path joined to contentUploading, with an
                        // empty second field. It is passed under "SIMPLE_VIDEO" for the video
                        // activity to read.
                        1 -> {
                            val simpleVideoBean = SimpleVideoBean(
                                StringBuilder()
                                    .append(
                                        UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                    )
                                    .append(markResourceBean.contentUploading)
                                    .toString(), ""
                            )
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "SIMPLE_VIDEO",
                                simpleVideoBean
                            )
                            launchActivity(SimpleVideoV2Activity::class.java, bundle)
                        }
                        // Opens the H5 review page for this resource. The URL carries the resource
                        // id and the current user id as query values after the hash route, and it
                        // is passed under "COMMONBEAN".
                        2 -> {
                            val commonBean = CommonWebBean(
                                "文章详情",
                                StringBuilder()
                                    .append(UrlConfig.h5BaseUrl)
                                    .append("indexJump.html#/pages/activity/activityReview?id=")
                                    .append(markResourceBean.id)
                                    .append("&user_id=")
                                    .append(
                                        UserSession.getInstanceLazy().accountInfo?.user?.userId
                                    )
                                    .toString(),
                                true
                            )
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", commonBean)
                            val intent =
                                Intent(view.context, CommonWebActivity::class.java).putExtras(
                                    bundle
                                )
                            launchActivity(CommonWebActivity::class.java, bundle)
                        }
                    }
                }

                // Sharing is allowed only when the view model's groupStatues flag is true.
                // Otherwise the user gets a toast saying they have not joined the group and cannot
                // forward resources.
                override fun onShareClick(
                    position: Int,
                    markResourceBean: GroupEventResourceBean
                ) {
                    if (viewModel?.groupStatues?.get() == true) {
                        when (position) {
                            // Uses the uploaded content itself as the thumbnail, with the same
                            // review-page link and the "活动回顾" title as the other branches.
                            0 -> {
                                shareEvent(
                                    StringBuilder()
                                        .append(
                                            UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                        )
                                        .append(markResourceBean.contentUploading)
                                        .toString(), StringBuilder()
                                        .append(UrlConfig.h5BaseUrl)
                                        .append("indexJump.html#/pages/activity/activityReview?id=")
                                        .append(markResourceBean.id)
                                        .append("&user_id=")
                                        .append(
                                            UserSession.getInstanceLazy().accountInfo?.user?.userId
                                        ).toString(), "活动回顾", markResourceBean.description
                                )
                            }
                            // Uses videoCover rather than contentUploading as the thumbnail.
                            1 -> {
                                shareEvent(
                                    StringBuilder()
                                        .append(
                                            UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                        )
                                        .append(markResourceBean.videoCover)
                                        .toString(), StringBuilder()
                                        .append(UrlConfig.h5BaseUrl)
                                        .append("indexJump.html#/pages/activity/activityReview?id=")
                                        .append(markResourceBean.id)
                                        .append("&user_id=")
                                        .append(
                                            UserSession.getInstanceLazy().accountInfo?.user?.userId
                                        ).toString(), "活动回顾", markResourceBean.description
                                )
                            }
                            // Passes an empty url, so shareEvent takes the app-logo path.
                            2 -> {
                                //分享链接
                                shareEvent(
                                    "", StringBuilder()
                                        .append(UrlConfig.h5BaseUrl)
                                        .append("indexJump.html#/pages/activity/activityReview?id=")
                                        .append(markResourceBean.id)
                                        .append("&user_id=")
                                        .append(
                                            UserSession.getInstanceLazy().accountInfo?.user?.userId
                                        ).toString(), "活动回顾", markResourceBean.description
                                )
                            }
                        }
                    } else {
                        ToastUtils.showToast("你还没有加入小组,无法转发资源")
                    }
                }
            })
        // Registered after the adapter is built, but before it is attached to the list.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.adapter = groupEventMarketAdapter
    }

    /**
     * The current page number, 1-based. When it is 1, the next result replaces the list; any
     * higher value makes the result append.
     */
    private var page = 1
    /**
     * Stays null until initData runs, which is why the image branch uses safe calls.
     */
    private var glideManager: Transferee? = null

    /**
     * Advances page before the request, so the observer appends the result. For example, on page 1
     * a load-more sets page to 2, and the next result goes through addData.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel?.getGroupEventResource(event?.id ?: 1, page)
    }

    /**
     * Resets page to 1 before the request, so the observer swaps in the new list and re-checks the
     * empty state.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getGroupEventResource(event?.id ?: 1, page)
    }

    /**
     * Observes with the view lifecycle owner, so updates stop when the view is destroyed and
     * resume when it is recreated.
     */
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.eventResource?.observe(viewLifecycleOwner) {
            // Ends any running refresh or load-more animation before handling the result, so the
            // spinner never hangs on a successful response.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // Only a first-page result decides the empty or content state. An empty later page
            // leaves the current state alone and just appends nothing.
            if (page == 1) {
                if (it.isEmpty()) {
                    binding.stateContainer.show(EmptyStatePage::class.java, true) { emptyState ->
                        emptyState.showEmpty(R.color.white)
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                }
                // The true flag goes with a first-page result, which replaces whatever the adapter
                // held. Later pages use addData to extend the list. For example, a refresh that
                // returns 10 items replaces the list and keeps load-more on, while a result of 4
                // items turns load-more off.
                groupEventMarketAdapter.setData(it, true)
            } else
                groupEventMarketAdapter.addData(it)
            // only a full page of 10 items may have more to load
            binding.refreshLayout.setEnableLoadMore(it.size == 10)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
