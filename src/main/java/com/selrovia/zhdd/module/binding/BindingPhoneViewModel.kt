/*
 * Holds the form state for binding a phone to a WeChat login and runs the resulting network calls.
 * The bound actions validate the input, then invert sendCode or bindPhone so the observing
 * activity decides what to do. sendPhoneCode records the send time and phone, starts the button
 * countdown and requests the SMS. bindWeChatAndLogIn logs in by SMS, stores the returned token,
 * then loads the account, opens MainActivity and finishes this screen.
 */
package com.selrovia.zhdd.module.binding

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.history.UserSession
import app.api.UserApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import f.w.b.e.network.TokenManager
import app.util3.PreferenceStore
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.module.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class BindingPhoneViewModel(application: Application) : BaseToolBarViewModel(application) {

    val sendCode: ObservableField<Boolean> by lazy { ObservableField(false) }

    val bindPhone: ObservableField<Boolean> by lazy { ObservableField(false) }

    val userPhone: ObservableField<String> by lazy { ObservableField<String>() }

    val messageCode: ObservableField<String> by lazy { ObservableField<String>() }

    val codeContent: ObservableField<String> by lazy { ObservableField<String>("获取验证码") }

    val codeEnabled: ObservableField<Boolean> by lazy { ObservableField(true) }

    /**
     * The flag is inverted rather than set to true because ObservableField notifies only when the
     * value actually changes.
     */
    val sendCodeAction = BindingCommand<Any?>(Action {
        if (checkParams(true)) {
            return@Action sendCode.set(!sendCode.get()!!)
        }
    })

    val bindPhoneAction = BindingCommand<Any?>(Action {
        if (checkParams(false)) {
            return@Action bindPhone.set(!bindPhone.get()!!)
        }
    })

    fun bindWeChatAndLogIn(
        phone: String,
        code: String,
        wechatOpenId: String,
        nickName: String,
        headimageUrl: String
    ) {
        ZhddRepository().smsLogin(
            phone,
            code,
            wechatOpenId,
            nickName,
            headimageUrl,
            object : BaseObserver<String>() {
                override fun onSuccess(t: String) {
                    // The logged-out flag is cleared and the token stored before the account
                    // request begins.
                    UserSession.getInstance().isLoggedOut = false
                    TokenManager.setToken(t)
                    getUserInfo()
                }
            }, lifecycleProvider)
    }

    /**
     * With isCode true only the phone is required, and with false the message code is too. On a
     * missing field it shows a toast and returns false.
     */
    fun checkParams(isCode: Boolean): Boolean {
        when {
            userPhone.get().isNullOrEmpty() -> ToastUtils.show("请输入手机号码")
            !isCode && messageCode.get().isNullOrEmpty() -> ToastUtils.show("请输入验证码")
            else -> return true
        }
        return false
    }

    /**
     * intervalRange emits 0 up to downCode-1 once a second, starting at once, so 60 shows 60, 59 …
     * 1. Completion re-enables the button and restores the label. The lifecycle binding ends the
     * timer with the screen.
     */
    fun countdown(downCode: Long = 60) {
        val timer: Flowable<Long> = Flowable
                .intervalRange(0, downCode, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
        timer.doOnNext {
            codeEnabled.set(false)// 验证码按钮设为不可点
            codeContent.set((downCode - it).toString())
        }.doOnComplete {
            codeEnabled.set(true)
            codeContent.set("获取验证码")
        }.subscribe()
    }

    fun getUserInfo() {
        ZhddRepository().getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get(), true) {
            override fun onSuccess(t: AccountInfoBean) {
                UserSession.getInstance().updateAccountInfo(t)
                this@BindingPhoneViewModel.startActivity(MainActivity::class.java)
                ToastUtils.show("登录成功")
                this@BindingPhoneViewModel.finish()
            }

        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("绑定手机")
    }

    fun sendPhoneCode() {
        // Stored as "millis--phone", the format the activity splits on "--".
        PreferenceStore.putString(
            "LAST_SEND_CODE_TIME_AND_PHONE",
            "${System.currentTimeMillis()}--${userPhone.get()}"
        )
        // The countdown starts at once, whatever the outcome of the request.
        countdown()
        UserApi().sendSmsCode(userPhone.get() ?: "",
            SendCodeCallback(),
            lifecycleProvider)
    }
}
