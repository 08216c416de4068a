/*
 * Holds the state and actions for the VIP screen. The layout binds userName and vipEndTime and two
 * commands: one closes the screen, the other requests a VIP order from ZhddRepository, and the
 * result is posted to wxPayData for the activity to launch. When a PayEvent arrives through
 * EventBus, its message is shown, the account is reloaded into UserSession, the event is re-posted
 * as PayDelayEvent, and the screen closes.
 */
package com.selrovia.zhdd.module.vip.lead

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ZhddRepository
import app.model.ToastUtils
import app.net.exception.ApiException
import app.history.UserSession
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GuideVipViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Every observable is created lazily on first access and then reused, so the activity and the
     * layout observe the same instance.
     */
    val payData: ObservableField<PayData> by lazy { ObservableField<PayData>() }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData<WeChatPayBean>() }

    val userName: ObservableField<String> by lazy { ObservableField<String>() }
    val vipEndTime: ObservableField<String> by lazy { ObservableField<String>() }

    /**
     * 关闭页面
     */
    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            finish()
        }
    })


    val payInfoAction = BindingCommand<Any>(object : Action {
        override fun call() {
            getPayInfo()
        }
    })


    /**
     * 初始操作
     */
    override fun onCreate() {
        super.onCreate()
        // Sets the toolbar title and back icon; finishAction handles the close.
        toolBarData.titleText = "大会员权益"
        toolBarData.leftImg = ContextCompat.getDrawable(context.get()!!, 2131230832)
    }

    fun getPayInfo(){
         ZhddRepository().buyVip(object:BaseObserver<WeChatPayBean>(){
             override fun onSuccess(t: WeChatPayBean) {
                 // postValue hands the value to the main thread, so the observer runs there
                 // whichever thread onSuccess is called on.
                 wxPayData.postValue(t)
             }
         },lifecycleProvider)
    }

    private fun getUserInfo(event: Event.PayEvent){
        ZhddRepository().getAccountInfo(
            object : BaseObserver<AccountInfoBean>(context.get(), true) {
                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // The screen closes on failure too, so a failed account refresh after payment
                    // does not leave the user on this page.
                    finish()
                }

                override fun onSuccess(t: AccountInfoBean) {
                    UserSession.getInstance().updateAccountInfo(t)
                    // The event is re-posted only after updateAccountInfo, so its subscribers see
                    // the refreshed account, with the same status, code and message.
                    EventBus.getDefault().post(Event.PayDelayEvent(event.payStatues, event.code, event.msg))
                    finish()
                }
            },
            lifecycleProvider
        )
    }

    /**
     * MAIN thread mode lets the toast and the repository call start on the UI thread, whichever
     * thread posted the PayEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        ToastUtils.show(event.msg)
        getUserInfo(event)
    }
}
