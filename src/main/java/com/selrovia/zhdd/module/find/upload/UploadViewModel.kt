/*
 * Backs the upload list. getSource loads a page of resources through ResourceApi, and
 * SourceDataCallback posts them into sourceData. Purchase and collection calls mirror the type
 * view model: they expose the pay order in wxPayData and flip refreshCollection. Boolean fields
 * act as toggle signals. A pay event after an order flips refreshSymbol, and postAction flips
 * postSymbol.
 */
package com.selrovia.zhdd.module.find.upload

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ResourceApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class UploadViewModel(application: Application) : BaseToolBarViewModel(application) {
    val refreshSymbol by lazy { ObservableField<Boolean>(false) }
    val loadMoreSymbol by lazy { ObservableField<Boolean>(false) }
    val sourceData by lazy { MutableLiveData<ArrayList<ResourceBean>>() }
    val currentSource by lazy { ObservableField<String>() }
    val refreshCollection by lazy { ObservableField<Boolean>(false) }

    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }

    val postSymbol by lazy { ObservableField<Boolean>(false) }

    val postAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping instead of setting true makes every tap a change, so ObservableField always
            // notifies the view.
            postSymbol.set(!postSymbol.get()!!)
        }

    })

    fun buyCourser(courseId : Int, quantity:Int){
        ZhddRepository().createCourseOrder(courseId,quantity, object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(t: WeChatPayBean) {
                wxPayData.postValue(t)
            }
        }, lifecycleProvider)
    }

    fun collectResource(sourceId :String,statues:String) {
        ZhddRepository().collectResource(sourceId,statues,object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
                refreshCollection.set(!refreshCollection.get()!!)
            }

        }, lifecycleProvider)
    }

    fun findShareAbility(shareType:Int):Observable<ShareLimitBean>?{
        // Returns the repository's share-limit stream with ToastUtils' schedulers applied; the
        // caller must subscribe and handle the result.
        return ToastUtils.applySchedulers(ZhddRepository().getShareLimit(shareType))
    }

    fun getSource(page:Int,showLoading: Boolean) {
        // Only page varies; the other query arguments are fixed, and results arrive in sourceData
        // through SourceDataCallback.
        ResourceApi().queryResources("","","4",page,"",SourceDataCallback(showLoading,this,context.get() as Context?), lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        // The title is fixed here, while TypeLableViewModel takes its title from setTitle.
        toolBarData.titleText = "我的上传"
    }

    /**
     * Runs on the main thread. If wxPayData holds no signed order, the event is ignored and no
     * toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Only react when a pay order with a signature is pending
        if  (wxPayData.value?.paySign?.isNotEmpty() == true){
            refreshSymbol.set(!refreshSymbol.get()!!)
            ToastUtils.showToast(event.msg)
        }

    }
}
