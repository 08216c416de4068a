/*
 * Holds the VIP screen's bindable state and its purchase flow. payInfoAction calls getPayInfo,
 * which requests a VIP order through ZhddRepository.buyVip. The WeChat order it returns is posted
 * to wxPayData, and the activity passes that order to PayLauncher. An EventBus PayEvent then
 * closes the screen and shows the event's message.
 */
package com.selrovia.zhdd.module.vip.right

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipRightViewModel(application: Application): BaseViewModel(application) {
    /**
     * Each field is a lazily created ObservableField or LiveData; sayHello starts as an empty
     * string and the others start empty of any value.
     */
    val user by lazy { ObservableField<AccountInfoBean>() }
    val payData: ObservableField<PayData> by lazy { ObservableField() }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData() }
    val sayHello: ObservableField<String> by lazy { ObservableField("") }
    val vipEndDate: ObservableField<String> by lazy { ObservableField() }

    val payInfoAction = BindingCommand<Any>(object : Action{
        override fun call() {
            getPayInfo()
        }
    })

    val backAction = BindingCommand<Any>(object : Action{
        override fun call() {
            finish()
        }
    })

    //支付
    fun getPayInfo(){
        // Only onSuccess is overridden, so a failed request is left to BaseObserver's own
        // handling. postValue allows the result to arrive from a background thread.
        ZhddRepository().buyVip(object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(t: WeChatPayBean) {
                wxPayData.postValue(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Delivered on the main thread, so finish and the toast both run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent){
        finish()
        ToastUtils.show(event.msg)
    }
}
