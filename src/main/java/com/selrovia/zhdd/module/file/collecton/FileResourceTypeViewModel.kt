/*
 * Holds resources fetched by label and a payment-order response as LiveData, plus a boolean flag
 * toggled after payment. buyCourser fills wxPayData. onMessageEvent acts only once wxPayData
 * carries a non-empty paySign, so an order must be created before a payment event has any effect.
 * setTile writes the toolbar title held by the base view model.
 */
package com.selrovia.zhdd.module.file.collecton

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ResourceApi
import app.api.ZhddRepository
import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.SourceData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FileResourceTypeViewModel(application: Application) : BaseToolBarViewModel(application) {
    val sourceData by lazy {
        MutableLiveData<ArrayList<ResourceBean>>()
    }
    val wxPayData by lazy {
        MutableLiveData<WeChatPayBean>()
    }
    fun buyCourser(courseId: Int,payType: Int) {
        ZhddRepository().createCourseOrder(courseId,payType,object : BaseObserver<WeChatPayBean>()  {
            override fun onSuccess(t: WeChatPayBean) {
                wxPayData.value = t
            }
        }, lifecycleProvider)
    }
    //根据标签获取收藏
    fun getCollectionFile(laybleId: String, page: Int) {
        ResourceApi().getResourcesByLabel(
            laybleId, page,
            object : BaseObserver<SourceData>(context.get(), true) {
                override fun onSuccess(sourceData1: SourceData) {
                    // Each call replaces the whole LiveData value, so observers receive only the
                    // requested page's items; the cast expects list to already be an ArrayList.
                    sourceData.value = sourceData1.list as ArrayList<ResourceBean>
                }
            }, lifecycleProvider
        )
    }
    val refresh by lazy {
        ObservableField<Boolean>(false)
    }
    /**
     * Delivered on the main thread, which the LiveData read and the ObservableField write rely on;
     * events arrive only while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        if ((wxPayData.value?.paySign ?: "").isNotEmpty()){
            ToastUtils.showToast(event.msg)
            // Toggling instead of setting true guarantees a change notification, because
            // ObservableField notifies only when the value differs: false becomes true, and the
            // next event turns true back to false.
            refresh.set(!refresh.get()!!)
        }
    }
     fun setTile(tile:String){
         toolBarData.titleText = tile
    }
}
