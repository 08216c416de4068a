/*
 * Backs the form where a buyer enters attendee details for an event ticket. When createOrderAction
 * fires, checkParams checks the selected ticket's isCard and isVip flags against the entered ID
 * number and the agreement checkbox. If the checks pass, the action flips create so an observer
 * can react. createEventTicketOrder sends the order through the repository and posts the returned
 * WeChat payment data to wxPayData. A PayEvent on the main thread then opens the success screen or
 * only shows its message.
 */
package com.selrovia.zhdd.module.mine.event.buy

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventOrderParams
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.module.mine.event.buy.statues.PaySuccessActivity
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import frame.kit.core.verify.IdCardUtils
import f.w.b.e.network.BaseObserver
import app.api.ZhddRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TypePersonInfoViewModel(
    application: Application
) : BaseToolBarViewModel(application) {
    val customerName: ObservableField<String> by lazy { ObservableField<String>() }
    val customerId: ObservableField<String> by lazy { ObservableField<String>() }
    val customerPhone: ObservableField<String> by lazy { ObservableField<String>() }
    val customerCompany: ObservableField<String> by lazy { ObservableField<String>() }
    val customerCompanyPosition: ObservableField<String> by lazy { ObservableField<String>() }
    val customerRecommender: ObservableField<String> by lazy { ObservableField<String>() }
    val eventTips: ObservableField<String> by lazy { ObservableField("") }

    val ticket: ObservableField<PriceBean> by lazy { ObservableField<PriceBean>() }
    val payData: ObservableField<PayData> by lazy { ObservableField<PayData>() }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData<WeChatPayBean>() }

    /**
     * Starts false, which the non-null assertion in createOrderAction relies on. Each passing
     * check inverts it rather than setting true, so the value changes on every tap.
     */
    val create: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val needId: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val needName: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val needCompanyName: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val needPosition: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    //检查订单参数
    val mServiceCheckStatus: ObservableBoolean by lazy { ObservableBoolean(true) }

    //创建订单
    val createOrderAction = BindingCommand<Any?>(object : Action {
        override fun call() {
            if (checkParams()) {
                create.set(!create.get()!!)
                DataResult(Unit)
            } else {
                EmptyResult
            }
        }
    })

    /**
     * Shows a toast and returns false at the first rule that fails. With no ticket set, isCard is
     * not 1 and isVip falls back to 0, so both rules are skipped and it returns true.
     */
    private fun checkParams(): Boolean {
        if (ticket.get()?.isCard == 1) {
            //需要填身份信息
            if (customerId.get() == null) {
                ToastUtils.show("请输入正确的身份证号码")
                return false
            }
            if (!IdCardUtils.isValid(customerId.get() ?: "")) {
                ToastUtils.show("请输入正确的身份证号码")
                return false
            }
        }

        //VIP协议必读
        if ((ticket.get()?.isVip ?: 0) > 0 && !mServiceCheckStatus.get()) {
            ToastUtils.show("请阅读并同意《示例会员协议》")
            return false
        }
        return true
    }

    fun createEventTicketOrder(eventOrderParams: EventOrderParams) {
        ZhddRepository().createEventOrder(
            eventOrderParams,
            object : BaseObserver<WeChatPayBean>(getContext().get(), true) {
                override fun onSuccess(t: WeChatPayBean) {
                    // postValue allows this callback to run off the main thread, and observers
                    // receive the latest value.
                    wxPayData.postValue(t)
                }
            }, getLifecycleProvider()
        )
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("填写信息")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // The message toast is shown for both outcomes. On success the next screen is started
        // before this one finishes.
        if (event.payStatues) {
            //跳转到支付完成
            startActivity(PaySuccessActivity::class.java)
            finish()
        }
        ToastUtils.show(event.msg)
    }


}
