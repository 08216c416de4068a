/*
 * Backs a temporary membership card screen with observable fields that data binding reads, and
 * repository calls fill those fields. memberCardDetails loads the card and fills the price and
 * duration texts. createTempVipOrder publishes WeChat payment data through wxPayData for the view
 * to act on, while createZeroWxMemberCardOrder handles a card paid without WeChat by flipping
 * zeroWxPayment. A PayEvent with code 1 from EventBus then triggers getUserInfo, which stores the
 * refreshed account in the session and in userData and announces it with a RefreshUserIfoEvent.
 */
package com.selrovia.zhdd.module.vip.temporary

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.UserSession
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.MemberCardDetails
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TemporaryVipViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * Each field is created on first access. The Boolean ones start at false, which the toggles
     * below rely on when they unwrap get() with !!.
     */
    val memberData: ObservableField<MemberCardDetails> by lazy {
        ObservableField<MemberCardDetails>()
    }
    val memberPrice: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val memberDuration: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val buyTempVip: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val shareTempVip: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy {
        MutableLiveData<WeChatPayBean>()
    }
    val zeroWxPayment: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val userData: ObservableField<AccountInfoBean> by lazy {
        ObservableField<AccountInfoBean>()
    }

    //购买临时会员页面
    fun createTempVipOrder(price: Double, quantity: Int) {
        ZhddRepository().createVipOrderWithBinding(
            price,
            quantity,
            object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(t: WeChatPayBean) {
                    // Assigned through value, so observers of wxPayData receive each new payment
                    // bean the server returns.
                    wxPayData.value = t
                }
            }, lifecycleProvider
        )
    }

    fun createZeroWxMemberCardOrder(cardId: Int) {
        ZhddRepository().payVipByBinding(cardId,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(t: BaseResp<Any>) {
                    // Flips rather than sets true, so every success is a change observers can see:
                    // false becomes true on the first success and true becomes false on the
                    // second.
                    zeroWxPayment.set(!zeroWxPayment.get()!!)
                }
            },
            lifecycleProvider)
    }

    fun getUserInfo(){
        ZhddRepository().getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get(), false){
            override fun onSuccess(t: AccountInfoBean) {
                // The session is updated before the event is posted, so subscribers reacting to
                // RefreshUserIfoEvent read the new account.
                UserSession.instanceLazy.updateAccountInfo(t)
                userData.set(t)
                ToastUtils.showToast("会员支付成功")
                EventBus.getDefault().post(Event.RefreshUserIfoEvent())
            }
        },lifecycleProvider)
    }
    fun memberCardDetails(id:Int){
        ZhddRepository().getMemberCardDetails(id,object : BaseObserver<MemberCardDetails>(){
            override fun onSuccess(t: MemberCardDetails) {
                memberData.set(t)
                // The price is kept in its toString form, and the duration text below follows it
                // as a unit suffix.
                memberPrice.set(t.memberPrice.toString())
                // For a card with periods 30 this gives 元/30天.
                memberDuration.set("元/${t.periods}天")
            }
        },lifecycleProvider)
    }
    val buyTempVipAction: BindingCommand<Any>  = BindingCommand(object : Action {
        override fun call() {
            // Each tap inverts the flag, so the view reacts to the change rather than to a fixed
            // value.
            buyTempVip.set(!buyTempVip.get()!!)
        }
    })
    val shareTempVipAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            shareTempVip.set(!shareTempVip.get()!!)
        }
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {

        // Any other code leaves the account unrefreshed and shows no success toast.
        if (event.code == 1) {
            getUserInfo()
        }
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("会员卡")
    }
}
