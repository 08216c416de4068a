/*
 * Holds the enterprise VIP state for CompanyVipFragment and fetches it from ZhddRepository. A
 * config request fills vipConfigBean, and an order request posts WeChat pay data. A bound command
 * toggles the flag that opens the purchase popup.
 */
package com.selrovia.zhdd.module.vip.lead

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.VipConfigBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils

class CompanyVipViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each field is created on first access through lazy and is then shared by the fragment's
     * callbacks.
     */
    val aliPayData: ObservableField<PayData> by lazy { ObservableField<PayData>() }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData<WeChatPayBean>() }
    val showOpenPersonalVip:ObservableField<Boolean> by lazy { ObservableField(false) }
    val vipConfigBean:ObservableField<VipConfigBean> by lazy { ObservableField<VipConfigBean>() }


    /**
     * 打开个人版VIP会员
     */
    val openPersonalVipAction = BindingCommand<Any>(Action {
        when (UserSession.getInstance().accountInfo?.user?.isvip) {
            // Levels 0, 1 and 2 flip the flag, and a flip always changes its value, so
            // ObservableField notifies and the fragment's callback runs on every tap. Other
            // levels, including null, get a toast.
            0,1,2 -> showOpenPersonalVip.set(!showOpenPersonalVip.get()!!)
            else -> ToastUtils.showToast("企业子账号不能开通企业版VIP")
        }
    })
    /**
     * 微信
     */
    fun createWxVipOrder(type: Int, money: Double) {
        ZhddRepository()
            .createVipOrderByType(money,type,object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(bean: WeChatPayBean) {
                    // postValue hands the bean to the main thread; if several arrive before
                    // delivery, observers see only the last one.
                    wxPayData.postValue(bean)
                }
            },lifecycleProvider)
    }

    fun currentTypeToVIPConfig(type:Int,activeCode:Int){
        // the membership level is read here, but no branch acts on it
        when (UserSession.getInstance().accountInfo?.user?.isvip) {
            1 -> {}
            2 -> {}
        }
        ZhddRepository()
            .getVipConfig(type,activeCode,object : BaseObserver<VipConfigBean>(context.get(), true){
                override fun onSuccess(bean: VipConfigBean) {
                    // Setting a different bean object notifies the fragment, which redraws the
                    // image, price and title.
                    vipConfigBean.set(bean)
                }

            },lifecycleProvider)
    }
}
