/*
 * Holds the state for a resource list page: a filtered fetch fills sourceData, a course order
 * fills wxPayData, and EventBus events on the main thread flip Boolean observable fields that
 * bound views watch. Each Boolean field works as a toggle: every event inverts its current value,
 * so each event yields a change whatever the previous value was. The handlers run only while this
 * object is registered with EventBus. The two search events are sticky, so the last one posted is
 * delivered on registration.
 */
package com.selrovia.zhdd.module.file.sub

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ResourceApi
import app.api.ZhddRepository
import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.SourceData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FileChildViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each successful page replaces the whole list rather than appending to it, so an observer
     * only ever sees the list from the latest request.
     */
    val sourceData by lazy { MutableLiveData<ArrayList<ResourceBean>>() }

    val wxPayData by lazy { SingleMutableLiveData<WeChatPayBean>() }

    val refresh by lazy { ObservableField<Boolean>(false) }

    val searchContent by lazy { ObservableField("") }
    val silentRefresh by lazy { ObservableField<Boolean>(false) }

    val showToast by lazy { ObservableField(false) }

    val scrollToTop by lazy { ObservableField(false) }

    //获取资源列表
    fun getSource(laybleId: String, type: Int, name: String, page: Int) {
        ResourceApi().filterResources(laybleId, type, name, page, object : BaseObserver<SourceData>(getContext().get() as Context?, false) {
            override fun onSuccess(t: SourceData) {
                sourceData.value = t.list as ArrayList<ResourceBean>
            }
        }, lifecycleProvider)
    }


    //购买课程
    fun buyCourser(courseId: Int, payType: Int) {
        ZhddRepository().createCourseOrder(courseId, payType, object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(t: WeChatPayBean) {
                wxPayData.setValue(t)
            }
        }, lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Toasts and toggles refresh only once an order has returned a non-empty paySign. Before
        // any order the value is null, the elvis turns it into an empty string, and the event is
        // ignored.
        if ((wxPayData.value?.paySign ?: "").isNotEmpty()){
            ToastUtils.show(event.msg)
            refresh.set(refresh.get()!!.not())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only the event for position 0 toggles scrollToTop, and events for any other position are
        // ignored here.
        if (event.position == 0)
            scrollToTop.set(scrollToTop.get()!!.not())
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(silentRefresh.get()!!.not())
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.HomeSearchEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(silentRefresh.get()!!.not())
    }
}
