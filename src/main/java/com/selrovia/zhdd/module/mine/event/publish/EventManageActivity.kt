/*
 * Shows the user's events as a paged list with pull-to-refresh and load-more, and opens screens
 * for each event's details, sign-in code and member info. Requests go out through the view model's
 * getEventData, and results come back through its eventData LiveData into showEventList. pageIndex
 * is shared state: onRefresh resets it to 1 and onLoadMore raises it before each request.
 * showEventList reads it when the reply arrives to decide whether to replace or append. A toggle
 * of the view model's create field opens the create screen, and onActivityResult turns a
 * media-pick result into a post screen.
 */
package com.selrovia.zhdd.module.mine.event.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventManageBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.module.mine.event.create.EventCreateActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.event.post.EventPostActivity
import com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeActivity
import com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.state.invite.EmptyStatePage
import app.util3.FilePathUtils
import app.util3.LoadingUtils
import app.util3.UrlConfig

/**
 * 活动管理页面
 */
class EventManageActivity : BaseMVVMActivity<EventManageBinding, EventManageVIewModel>(), OnRefreshLoadMoreListener {
    /**
     * Assigned in initData, and showEventList calls it, so list results must not be delivered
     * before initData has run.
     */
    lateinit var eventAdapter: EventManageAdapter
    /**
     * Its id is appended to the event page link built in onActivityResult.
     */
    private var selectedEvent: EventBean? = null

    /**
     * One-based page number sent with every request and read again by showEventList when the reply
     * arrives.
     */
    private var pageIndex = 1

    companion object {
    }

    /**
     * Ends the pending refresh or load-more state before the rows change, so the spinner stops
     * even for an empty page.
     */
    private fun showEventList(it: ArrayList<EventBean>) {
        LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
        // Page 1 replaces all rows, and later pages append: after a refresh pageIndex is 1 and the
        // list is reset; after two load-mores it is 3 and rows are added.
        if(pageIndex == 1){
            eventAdapter.setData(it, true)
        }else{
            eventAdapter.addData(it)
        }
        // An empty first page shows the empty-state page; the container
        // switches back as soon as a non-empty result comes.
        if(it.isEmpty() && pageIndex == 1){
            binding.container.show<EmptyStatePage>(true) {
                it.showEmpty(R.color.white)
            }
        }else{
            binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
        }
        // a full page means more pages may follow
        binding.refreshLayout.setEnableLoadMore(it.size == 10)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            // Every list reply, whether from the first load, a refresh or a load-more, goes
            // through showEventList.
            it.eventData.observe(this) { it ->
                showEventList(it)
            }
            // The toolbar flips create between true and false, so each flip in either direction
            // fires this callback; the propertyId is not checked.
            it.create.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // Here it is the view model from the enclosing let, so the view model's
                    // startActivity launches the create screen.
                    it.startActivity(EventCreateActivity::class.java)
                }
            })
        }

    }

    override fun initData() {
        super.initData()
        // This activity takes both the refresh and the load-more callbacks, which set pageIndex
        // before requesting.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        eventAdapter = EventManageAdapter(this, object : EventManageAdapter.OnEventItemClickListener {
            override fun onSignCodeClick(eventBean: EventBean) {
                val bundle = Bundle()
                bundle.putSerializable("signed_code", eventBean)
                openActivity(EventSignedCodeActivity::class.java, bundle)
            }

            override fun onSignInClick(eventBean: EventBean) {
                val bundle = Bundle()
                bundle.putSerializable("event_info", eventBean)
                openActivity(MemberInfoActivity::class.java, bundle)
            }

            override fun onItemClick(eventBean: EventBean) {
                val bundle = Bundle()
                // The details screen receives the id as an Int together with the EVENT_MANAGE flag
                // set to true.
                bundle.putInt("EVENT_ID", eventBean.id.toInt())
                bundle.putBoolean("EVENT_MANAGE", true)
                openActivity(EventDetailsActivity::class.java, bundle)
            }

        })
        binding.recyclerView.adapter = eventAdapter
        // Requests page 1 on start; the reply reaches showEventList through the eventData
        // observer.
        viewModel?.getEventData(pageIndex, 0)
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.activity_evet_manage

    override fun getBindingVariable() = BR.viewModel

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data or a code other than RESULT_OK are dropped, so only an OK result
        // for request 4660 reaches the post screen.
        if (data == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            return
        }
        if (resultCode == RESULT_OK) {
            if(requestCode == 4660){
                //这里配置活动页面路由
                val eventUrl = UrlConfig.h5BaseUrl + "indexJump.html#/pages/activity/detail?activity_id=" + selectedEvent?.id
                // Converts each Uri picked through Matisse to a file path; the first path becomes
                // POST_IMAGE_URL, or an empty string when the result is null.
                val image = com.zhihu.matisse.Matisse.obtainResult(data)?.map {
                    FilePathUtils.getRealPathFromUri(this, it)
                }
                val bundle = Bundle()
                bundle.putString("POST_IMAGE_URL", image?.get(0)?:"")
                bundle.putString("POST_URL", eventUrl)
                openActivity(EventPostActivity::class.java, bundle)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        viewModel?.getEventData(pageIndex, 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so the reply sees a pageIndex above 1 and is appended rather
        // than replacing the list.
        pageIndex++
        viewModel?.getEventData(pageIndex, 0)
    }

}
