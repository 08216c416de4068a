/*
 * Backs the filtered resource list. getSource queries resources through ResourceApi, and
 * SourceDataCallback writes the page and its count back into sourceData and totalCount. Course
 * purchase and collection calls go through a fresh ZhddRepository. Their results surface as
 * wxPayData and as a flip of refreshCollection. A pay event that arrives after an order flips
 * silentRefresh.
 */
package com.selrovia.zhdd.module.find.type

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
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class TypeLableViewModel(application: Application) : BaseToolBarViewModel(application) {

    val sourceData by lazy { MutableLiveData<ArrayList<ResourceBean>>() }
    /**
     * These Boolean signals are flipped rather than set to true, so each trigger changes the value
     * and ObservableField notifies its observers even on repeated events.
     */
    val refreshCollection by lazy { ObservableField<Boolean>(false) }
    val currentSource by lazy { ObservableField<String>() }
    val totalCount by lazy { ObservableField(0) }
    val scrollToTop by lazy { ObservableField<Boolean>(false) }


    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }
    val silentRefresh by lazy { ObservableField(false) }


    val toTopAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! relies on scrollToTop starting at false and never being set to null.
            scrollToTop.set(!scrollToTop.get()!!)
        }

    })

    fun buyCourser(courseId :Int ,quantity:Int){
        ZhddRepository().createCourseOrder(courseId,quantity, object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(t: WeChatPayBean) {
                // Posting the order here is what lets a later PayEvent pass the paySign check in
                // onMessageEvent.
                wxPayData.postValue(t)
            }
        }, lifecycleProvider)
    }

    fun collectResource(sourceId :String, statues:String) {
        ZhddRepository().collectResource(sourceId,statues,object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
                refreshCollection.set(!refreshCollection.get()!!)
            }

        }, lifecycleProvider)
    }

    fun getSource(laybleId :String,classification_id:String,name:String,typeId:String,page:Int,showLoading:Boolean) {
        // Nothing is returned; the result reaches sourceData and totalCount only through
        // SourceDataCallback, which also receives the loading flag.
        ResourceApi().queryResourcesFiltered(laybleId,name,"",page,typeId,classification_id,"",0,SourceDataCallback(showLoading,this,context.get() as Context?), lifecycleProvider)
    }

    /**
     * wxPayData is read synchronously, so an order still queued by postValue is not yet visible
     * and the event would be dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Only react when a pay order with a signature is pending
        if  (wxPayData.value?.paySign?.isNotEmpty() == true){
            silentRefresh.set(!silentRefresh.get()!!)
            ToastUtils.showToast(event.msg)
        }

    }

    fun setTitle(title: String){
        toolBarData.titleText = if (title=="") "" else title
    }
}
