/*
 * Shows one tab of the user's events as a paged list, where the tab's search type comes from the
 * fragment arguments and the first request waits for the first lazy load. Pull-to-refresh sets
 * page to 1 and load-more increments it, and both ask the view model for that page. The answer
 * comes back through eventData to handleEventData, which reads the same page field to choose
 * between replacing and appending. Item clicks open detail, sign-up or group screens by id, and a
 * share click opens a popup whose options depend on whether a poster exists.
 */
package com.selrovia.zhdd.module.mine.event.mine.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.history.UserSession
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import app.util3.ShareHelper
import app.util3.UrlConfig
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.MineEventChildBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.event.mine.share.SigintFormMeActivity
import com.selrovia.zhdd.module.mine.event.post.EventPostActivity
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState
import com.umeng.socialize.bean.SHARE_MEDIA

class MineEventChildFragment : LazyFragment<MineEventChildBinding, MineEventChildViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Starts at 0 but is replaced in onLazyLoad before any request is sent.
     */
    private var searchType: Int = 0

    /**
     * One-based number of the page last requested; handleEventData trusts it to describe the list
     * it receives.
     */
    private var page: Int = 1

    /**
     * Assigned only in the first lazy load, just before the first request.
     */
    lateinit var mineEventChildAdapter: MineEventChildAdapter

    companion object {
        fun newInstance(limit:Int): MineEventChildFragment{

            val _bundle = Bundle()
            // Read back under the same key in onLazyLoad.
            _bundle.putInt("MINE_SEARCH_TYPE",limit)
            val _fragment = MineEventChildFragment()
            _fragment.arguments = _bundle
            return _fragment

        }
    }

    override fun getLayoutId(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_mine_event
    // data binding variable id of the view model
    override fun getVariableId(): Int = BR.viewModel


    override fun onViewReady() {
        super.onViewReady()
        viewModel?.apply {

            // The view model flips this flag rather than setting it, so every scroll-to-top event
            // changes the value and reaches this callback.
            scrollToTop.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.recyclerView.scrollToPosition(0)
                }
            })

            // Bound to the fragment's lifecycle, so pages are delivered only while it is active.
            eventData.observe(this@MineEventChildFragment,{
                handleEventData(it)
            })

        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {

            // Built once; the listener routes the adapter's four kinds of item click to their
            // screens.
            mineEventChildAdapter = MineEventChildAdapter(requireActivity(),object : MineEventChildAdapter.OnEventClickListener {

                override fun onItemClick(eventBean: EventBean) {
                    val _bundle = Bundle()
                    _bundle.putInt("EVENT_ID",eventBean.id)
                    launchActivity(EventDetailsActivity::class.java, _bundle)
                }

                override fun onShareClick(eventBean: EventBean) {
                    showShareDialog(eventBean)
                }

                override fun onSignFromShareClick(eventBean: EventBean) {
                    val _bundle = Bundle()
                    _bundle.putInt("EVENT_ID",eventBean.id)
                    // sharingCount is text, so a non-numeric or empty value is sent as 0.
                    _bundle.putInt("EVENT_SIGIN_COUNT",eventBean.sharingCount.toIntOrNull()?:0)
                    launchActivity(SigintFormMeActivity::class.java, _bundle)
                }

                override fun onGroupDetailClick(eventBean: EventBean) {

                    val _bundle = Bundle()
                    // Only the first association is opened; a null or empty list sends -1.
                    val _associationId = eventBean.associationIds?.firstOrNull() ?: -1
                    _bundle.putInt("CIRCLE_GROUP_ID", _associationId)
                    launchActivity(GroupDetailsActivity::class.java, _bundle)
                }
            })

            // A missing argument falls back to 1.
            searchType = arguments?.getInt("MINE_SEARCH_TYPE", 1)?:1
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = mineEventChildAdapter
            // The first request is page 1, because the page field has not changed yet.
            viewModel?.getMineSingingEvent(page,searchType)
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        }
    }

    /**
     * 处理数据
     */
    private fun handleEventData(list: java.util.ArrayList<EventBean>) {
        // 关闭刷新
        LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

        // The empty page appears only when the first page is empty; an empty later page keeps the
        // rows already shown.
        if (list.isEmpty() && page == 1) {
            binding.multiStateContainer.show(EmptyStatePage::class.java, true) {
                it.showEmpty(R.color.white)
            }
        } else {
            binding.multiStateContainer.show(SuccessState::class.java)
        }
        // 设置数据
        if (page == 1) {
            // A first page, from the first load or a refresh, replaces the list.
            mineEventChildAdapter.setData(list, true)
        } else {
            // Later pages are appended, and a page with fewer than 10 items (for example 7) then
            // turns off load-more, so 10 is treated as the full page size.
            mineEventChildAdapter.addData(list)
        }

        // 没有更多数据
        binding.refreshLayout.setNoMoreData(list.size < 10)

    }

    /**
     * 显示分享
     */
    fun showShareDialog(eventBean: EventBean) {
        // 分享内容集合
        val _shareList = arrayListOf<LocalImageConteBean>()
        // WeChat is always at index 0.
        _shareList.add(LocalImageConteBean("分享至微信", R.mipmap.icon_share_wechat_friend))
        // 生成海报
        if (eventBean.posterImg != null && eventBean.posterImg.isNotEmpty()) {
            // The poster option is added only when posterImg is non-empty, so the popup has 3
            // options with a poster and 2 without.
            _shareList.add(LocalImageConteBean("生成海报", R.mipmap.icon_share_qr))
        }
        _shareList.add(LocalImageConteBean("复制链接", R.mipmap.icon_share_copy_url))

        val _sharePop = CommonWebBottomPopup(requireActivity(), _shareList.size, _shareList, object : CommonWebBottomPopup.ItemClickListener {

            override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {

                // Indices shift with the poster: with one, 0 is WeChat, 1 is the poster and 2 is
                // copy link; without one, 0 is WeChat and 1 is copy link.
                when (position) {
                    0 -> {
                        // Concatenates the account's image root path and the event image.
                        val _thumbUrl = "${UserSession.getInstance().getAccountInfo()?.imageRootPath}${eventBean.activityImg}"
                        // The H5 link carries the event id and the current user id.
                        val sharedUrl = "${UrlConfig.h5BaseUrl}indexJump.html#/pages/activity/activityDetail?id=${eventBean.id}&user_id=${UserSession.getInstance().getAccountInfo()?.user?.userId}"
                        shareWebPage( _thumbUrl, sharedUrl, "${eventBean.activityName ?: "活动详情"}", "点击查看活动详情")
                    }
                    1 -> {
                        // 没有海报
                        if (_shareList.size == 2) {
                            ToastUtils.copyText("${UrlConfig.h5BaseUrl}indexJump.html#/pages/activity/activityDetail?id=${eventBean.id}&user_id=${UserSession.getInstance().getAccountInfo()?.user?.userId}")
                            ToastUtils.showToast("复制成功")
                        }else{
                            // The poster address and the H5 link go to the poster screen.
                            val _savePath = "${eventBean.posterImg}"
                            val sharedUrl = "${UrlConfig.h5BaseUrl}indexJump.html#/pages/activity/activityDetail?id=${eventBean.id}&user_id=${UserSession.getInstance().getAccountInfo()?.user?.userId}"
                            val _bundle = Bundle()
                            _bundle.putString("POST_IMAGE_URL", _savePath)
                            _bundle.putString("POST_URL", sharedUrl)
                            launchActivity(EventPostActivity::class.java, _bundle)
                        }

                    }
                    2 -> {
                        // 复制链接
                        ToastUtils.copyText("${UrlConfig.h5BaseUrl}indexJump.html#/pages/activity/activityDetail?id=${eventBean.id}&user_id=${UserSession.getInstance().getAccountInfo()?.user?.userId}")
                        ToastUtils.showToast("复制成功")
                    }
                }
                // Runs after every option, copying included, so each choice is recorded as a
                // share.
                viewModel?.addShareEventRecord("${eventBean.id}")
            }

        })
        _sharePop.showPopupWindow()

    }

    @SuppressLint("CheckResult")
    fun shareWebPage(thumbUrl: String?, webPage: String, title: String, content: String) {
        // A non-empty thumbnail URL is shared as the web page's image; otherwise the app logo
        // resource is used.
        if (thumbUrl != null && thumbUrl.isNotEmpty()) {
            ShareHelper.shareWebToWeixin(webPage, title, content, thumbUrl, requireActivity())
        } else {
            ShareHelper.shareWebPageWithResId(webPage, title, content, R.mipmap.icon_logo, requireActivity(), SHARE_MEDIA.WEIXIN)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes handleEventData replace the list rather than append to it.
        page = 1
        viewModel?.getMineSingingEvent(page,searchType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so handleEventData treats the result as a later page and
        // appends it.
        page++
        viewModel?.getMineSingingEvent(page,searchType)
    }

    fun onRetry() {

    }
}
