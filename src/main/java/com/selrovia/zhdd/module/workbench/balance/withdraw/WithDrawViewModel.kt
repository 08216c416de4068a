/*
 * Backs a withdrawal screen through data-binding fields for the entered amount, a verify-view flag
 * and a balance label. The commit command validates the amount and then flips the verify flag.
 * sendPhoneCode records the send and requests an SMS code. withDraw submits the code and amount,
 * and on success opens the success screen and closes this one. The "all" command copies the cached
 * account balance into the amount field.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.app.Application

import app.api.UserApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.UserSession
import app.model.ToastUtils
import app.util3.PreferenceStore

import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel

import f.w.b.e.network.BaseObserver

class WithDrawViewModel(application: Application) : BaseToolBarViewModel(application) {
    val withDrawMoney by lazy { androidx.databinding.ObservableField("") }

    val showVerify by lazy { androidx.databinding.ObservableField(false) }

    val balance by lazy { androidx.databinding.ObservableField<String>("剩余账额：¥0.00") }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的余额")
    }

    //    发送验证码
    fun sendPhoneCode() {
        // remembers when and to which phone the last code was sent
        PreferenceStore.putString(
            "LAST_SEND_CODE_TIME_AND_PHONE",
            "${System.currentTimeMillis()}--${UserSession.instanceLazy.getAccountInfo()?.user?.phone}"
        )
        // A missing account or phone still sends the request, with an empty string as the number.
        UserApi().sendSmsBrowsing(UserSession.instanceLazy.getAccountInfo()?.user?.phone ?: "", PhoneCodeCallback(), lifecycleProvider)
    }

    val commitWithDrawAction = BindingCommand<Any>(Action {
        if (checkParams()) {
            // This toggles rather than sets, so a second valid tap hides the verify view again.
            // The `!!` relies on the field starting as false.
            showVerify.set(!showVerify.get()!!)
        }
    })

    val allWithDrawAction = BindingCommand<Any>(Action {
        // If account info is null, this stores the text "null". checkParams then parses it as 0.0
        // and rejects it with the minimum-amount message.
        withDrawMoney.set(UserSession.instanceLazy.getAccountInfo()?.userBrowsingBalance.toString())
    })


    //提现
    fun withDraw(code: String, money: Double) {
        ZhddRepository().payForUser(
            code,
            money,
            object : BaseObserver<BaseResp<Any>>(context.get()) {
                override fun onSuccess(t: BaseResp<Any>) {
                    startActivity(WithDrawSuccessActivity::class.java)
                    finish()
                }
            }, lifecycleProvider
        )
    }


    private fun checkParams(): Boolean {
        // Empty or unparseable input counts as 0.0 and fails here. Both bounds are inclusive: 1
        // and 500 pass, while 0.99 and 500.01 do not.
        if ((withDrawMoney.get()?.toDoubleOrNull() ?: 0.0) < 1) {
            ToastUtils.showToast("最小提现金额为1元")
            return false
        }
        if ((withDrawMoney.get()?.toDoubleOrNull() ?: 0.0) > 500) {
            ToastUtils.showToast("最大提现金额为500元")
            return false
        }
        // A missing balance counts as 0.0, so every amount is refused. For example, a balance of
        // 300 with an amount of 300.5 is also refused.
        if ((UserSession.instanceLazy.getAccountInfo()?.userBrowsingBalance
                ?: 0.0) < (withDrawMoney.get()?.toDoubleOrNull() ?: 0.0)
        ) {
            ToastUtils.showToast("余额不足")
            return false
        }

        return true
    }
}
