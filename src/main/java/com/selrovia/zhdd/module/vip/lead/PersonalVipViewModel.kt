/*
 * Holds the personal VIP screen state as observable fields and LiveData that ZhddRepository calls
 * fill in. toBeCompanyVip loads the config into vipConfigBean, createWxVipOrder loads a WeChat
 * payment bean into wxPayData, and openPersonalVipAction toggles showOpenPersonalVip. The fragment
 * listens to all of these. Each request builds a new ZhddRepository and passes lifecycleProvider.
 * Only onSuccess is overridden, so a failed request leaves the fields unchanged.
 */
package com.selrovia.zhdd.module.vip.lead

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.VipConfigBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData

//个人vip会员开通
class PersonalVipViewModel(application: Application) : BaseViewModel(application) {

    //微信支付数据
    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }

    //开通个人版会员
    val showOpenPersonalVip by lazy { ObservableField(false) }

    //个人vip会员配置
    val vipConfigBean by lazy { ObservableField<VipConfigBean>() }

    //支付宝支付数据
    val aliPayData by lazy { ObservableField<PayData>() }

    val openPersonalVipAction: BindingCommand<Any> =
        BindingCommand(object : Action {
            override fun call() {
                // Flipping the value, rather than setting true, makes every tap a real change, and
                // ObservableField notifies only on change. The field starts as false, so get() is
                // not null here.
                showOpenPersonalVip.set(!showOpenPersonalVip.get()!!)
            }
        })


    //生成微信支付订单
    fun createWxVipOrder(payType: Int, price: Double) {
        ZhddRepository().createVipOrderByType(
            price,
            payType,
            object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(t: WeChatPayBean) {
                    wxPayData.value = t
                }
            }, lifecycleProvider
        )

    }


    //获取个人vip会员描述
    fun toBeCompanyVip(type: Int, openType: Int) {
        ZhddRepository().getVipConfig(type, openType,
            object : BaseObserver<VipConfigBean>() {
                override fun onSuccess(t: VipConfigBean) {
                    // Setting the field notifies the fragment only if t differs from the current
                    // value.
                    vipConfigBean.set(t)
                }
            }, lifecycleProvider
        )
    }

}
