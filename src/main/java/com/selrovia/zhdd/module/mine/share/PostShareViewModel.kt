/*
 * A view model for a post-sharing screen that exposes observable flags and values for data
 * binding. The toolbar's right button and a bound command toggle two of these flags. Repository
 * calls report a share, fetch share limits and load resource details. A map seeded in onCreate
 * tracks which child posts can be shared, and EventBus events delivered on the main thread update
 * both that map and the overall share flag.
 */
package com.selrovia.zhdd.module.mine.share

import android.app.Application
import androidx.databinding.ObservableField
import app.api.ResourceApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostShareViewModel(application: Application) :
    BaseToolBarViewModel(application) {
    val sharePost: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val shareEnable: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val postUlr: ObservableField<String> by lazy { ObservableField<String>("") }
    val resourceId: ObservableField<String> by lazy { ObservableField<String>("") }
    val resource: ObservableField<ResourceBean> by lazy { ObservableField<ResourceBean>() }
    val addLocalIcon: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    // Whether each child post (keyed by its index) can be shared
    var childPostStatues = hashMapOf<Int, Boolean>()

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "分享"
        toolBarData.setRightText("添加图片")
        // Indices 1 to 3 start as not shareable; events can overwrite these or add other keys.
        childPostStatues[1] = false
        childPostStatues[2] = false
        childPostStatues[3] = false
    }

    fun newCountShareNum(id: String, title: String) {
        ZhddRepository().shareResource(id, title, object : BaseObserver<BaseResp<Any>>() {
            // The success response is ignored; the call only records the share on the server side.
            override fun onSuccess(t: BaseResp<Any>) {
            }
        })
    }

    fun findShareAbility(type: Int): Observable<ShareLimitBean> {
        return ToastUtils.transform(ZhddRepository().getShareLimit(type))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: Event.PostShareEventProcess) {
        childPostStatues[event.index] = event.canShare
        // shareEnable follows only the latest event, not every entry in the map, so one shareable
        // child enables sharing even if others are false.
        shareEnable.set(event.canShare)
    }

    override fun handRightText() {
        super.handRightText()
        // The non-null assertion relies on the initial false value; setting this field to null
        // elsewhere would make the toggle throw.
        addLocalIcon.set(!addLocalIcon.get()!!)
    }

    fun getResourceDetails(id: String) {
        ResourceApi().getResourceDetail(id, object : BaseObserver<PushSourceData>() {
            override fun onSuccess(t: PushSourceData) {
                // resource changes only on success; failures leave the previous value.
                resource.set(t.ziYuan)
            }
        }, lifecycleProvider)
    }

    val postShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Each call flips the flag, e.g. false to true and back to false.
            sharePost.set(!sharePost.get()!!)
        }
    })
}
