/*
 * Runs the SMS-code login screen: when code entry finishes, the code is checked, login returns a
 * token that is stored, then account info is fetched, saved to the session, and the main screen
 * replaces this one. Resending stores the send time and phone in preferences, starts a per-second
 * countdown that disables the code control and shows the remaining seconds, and asks the server
 * for a new code. Both paths read the phone from phoneCode, using an empty string when it is null.
 */
package com.selrovia.zhdd.module.login.inputCode

import android.app.Application
import androidx.databinding.ObservableField
import app.api.UserApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import f.w.b.e.network.TokenManager
import app.history.UserSession
import app.util3.PreferenceStore
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.module.MainActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class InputMessageCodeViewModel(application: Application) : BaseToolBarViewModel(application) {
    val buttonEnable by lazy { ObservableField(false) }
    val sendMessage by lazy { ObservableField("") }
    val codeMessage by lazy { ObservableField("") }
    val phoneCode by lazy { ObservableField("") }
    val smsCode by lazy { ObservableField("") }
    val clearCode by lazy { ObservableField(false) }
    val codeEnabled by lazy { ObservableField(true) }
    val resendCode by lazy { ObservableField(false) } // 倒计时结束时取反

    /**
     * Only rejects an empty code, with a toast; length and format are left to the server.
     */
    private fun checkParams(): Boolean {
        if (smsCode.get().toString().isEmpty()) {
            ToastUtils.show("请输入验证码")
            return false
        }
        return true
    }

    // 计时
    fun countdown(downCode: Long = 60L) {
        // intervalRange emits 0 to downCode-1, the first one immediately, so with 60 the label
        // shows 60, 59, … 1 before completing; bindToLifecycle stops the ticks when the screen's
        // lifecycle ends.
        Flowable.intervalRange(0, downCode, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .doOnNext {
                codeEnabled.set(false)
                codeMessage.set(
                    String.format(
                        context.get()!!.getString(R.string.input_message_sending_code),
                        downCode - it
                    )
                )
            }
            .doOnComplete {
                // Toggling rather than setting true makes every finished countdown a real value
                // change, since ObservableField only notifies observers when the value differs.
                resendCode.set(!resendCode.get()!!)
                codeEnabled.set(true)
            }
            .subscribe()

    }

    val codeInputFinishAction = BindingCommand(object : ArgAction<String> {
        override fun accept(t: String) {
            smsCode.set(t)
            if (checkParams()) {
                logIn(phoneCode.get() ?: "", smsCode.get() ?: "")
            }
        }
    })
    val resendCodeAction = BindingCommand<Nothing>(object : Action {
        override fun call() {
            sendPhoneCode()
        }
    })

    // 获取用户信息并保存，然后进入主页
    fun getUserInfo() {
        // On success the session is updated before MainActivity starts and this screen finishes.
        ZhddRepository()
            .getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get(), true) {
                override fun onSuccess(data: AccountInfoBean) {
                    UserSession.getInstanceLazy()
                        .updateAccountInfo(data)
                    startActivity(MainActivity::class.java)
                    finish()
                }
            }, lifecycleProvider)
    }

    fun logIn(phone: String, code: String) {
        UserApi()
            .login(phone, code, "", object : BaseObserver<String>() {
                override fun onSuccess(data: String) {
                    // The token is saved before the account-info request is made.
                    TokenManager.setToken(data)
                    getUserInfo()
                }
            }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText(context.get()?.resources?.getString(R.string.code_title)!!)
    }

    fun sendPhoneCode() {
        // Stored as "<epoch millis>--<phone>"; the countdown starts before the request, so it runs
        // even if sending fails.
        PreferenceStore.putString(
            "LAST_SEND_CODE_TIME_AND_PHONE",
            "${System.currentTimeMillis()}--${phoneCode.get()}"
        )
        countdown()
        UserApi().sendSmsCode(phoneCode.get() ?: "", SendCodeCallback(), lifecycleProvider)

    }
}
