/*
 * Hosts the phone-binding screen, which takes WeChat profile data from the launching intent and
 * turns the view model's two toggle flags into actions. A change to sendCode compares the stored
 * "millis--phone" record with the typed phone: within 60 seconds it only resumes the countdown,
 * otherwise it sends a new code. A change to bindPhone passes the phone, the code and the WeChat
 * fields to bindWeChatAndLogIn. initWidgets must set wechatBean before a bind is triggered, or
 * empty WeChat values are sent.
 */
package com.selrovia.zhdd.module.binding

import android.os.Bundle
import androidx.databinding.Observable
import app.util3.PreferenceStore
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.BindingPhoneBinding
import com.selrovia.zhdd.model.vo.bean.WechatBean

class BindingPhoneActivity : BaseMVVMActivity<BindingPhoneBinding, BindingPhoneViewModel>() {

    var wechatBean: WechatBean? = null

    override fun initWidgets() {
        super.initWidgets()
        // With no extras at all, wechatBean stays null.
        wechatBean = this.intent.extras?.let { it.getSerializable("WECHAT_PARAMS") as WechatBean }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            vm.sendCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // The view model inverts the flag on every valid click, so each click counts as a
                // change and reaches this callback.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val lastSendCodeTimeAndPhone = PreferenceStore.getStringWithDefault("LAST_SEND_CODE_TIME_AND_PHONE", "")
                    // The record comes from sendPhoneCode; a resend throttle applies only when the
                    // same phone asked last.
                    if (lastSendCodeTimeAndPhone.isNotEmpty() && lastSendCodeTimeAndPhone.split("--")[1] == viewModel?.userPhone?.get()) {
                        val sendTime = lastSendCodeTimeAndPhone.split("--")[0].toLong()
                        val currentTime = System.currentTimeMillis()
                        val timeGap = currentTime - sendTime
                        if (timeGap > 60 * 1000) {
                            vm.sendPhoneCode()
                        } else {
                            // Example: a send 30 000 ms ago gives 60 - 30 = 30, so the countdown
                            // resumes at 30 without a new request.
                            val lessTime = 60 - timeGap / 1000
                            vm.countdown(lessTime)
                        }
                    } else {
                        vm.sendPhoneCode()
                    }
                }
            })
            vm.bindPhone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Missing input or WeChat fields become empty strings.
                    vm.bindWeChatAndLogIn(
                            vm.userPhone.get() ?: "",
                            vm.messageCode.get() ?: "",
                            wechatBean?.openid ?: "",
                            wechatBean?.nickname ?: "",
                            wechatBean?.headimgurl ?: ""
                    )
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Sets the code button's default label when data is initialised.
        viewModel?.codeContent?.set("获取验证码")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_binding_phone

    override fun getBindingVariable(): Int = BR.viewModel

    companion object

}
