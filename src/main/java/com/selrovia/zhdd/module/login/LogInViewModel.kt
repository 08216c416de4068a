package com.selrovia.zhdd.module.login

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.UserApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.history.UserSession
import app.model.ToastUtils
import app.util2.isNotEmptyText
import app.util3.PreferenceStore
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WechatBean
import com.selrovia.zhdd.module.MainActivity
import com.selrovia.zhdd.module.login.inputCode.SendCodeCallback
import f.w.b.e.network.BaseObserver
import f.w.b.e.network.TokenManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Phone + SMS code login, and WeChat login (the code comes back through WXEntryActivity). The
 * agreement box must be ticked before a code is sent or a login starts.
 */
class LogInViewModel(application: Application) : BaseToolBarViewModel(application) {

    val phoneNumber: ObservableField<String> by lazy { ObservableField<String>() }

    val code: ObservableField<String> by lazy { ObservableField<String>() }

    val codeMessage: ObservableField<String> by lazy { ObservableField<String>() }

    val codeEnabled: ObservableField<Boolean> by lazy { ObservableField(false) }

    val mServiceCheckStatus: ObservableBoolean by lazy { ObservableBoolean(false) }

    /** The inviter's user id from the install link; sent as pid on login. */
    val inviteCode: ObservableField<String> by lazy { ObservableField<String>("") }

    /** Flipped each time an action is refused because the agreement is not ticked. */
    val agreementTips: ObservableField<Boolean> by lazy { ObservableField(false) }

    /** Flipped to ask the screen to start the WeChat authorisation. */
    val wechatLogin: ObservableField<Boolean> by lazy { ObservableField(false) }

    /** The server's answer to a WeChat code: a token, or the WeChat profile to bind a phone to. */
    val wechatBean: ObservableField<WechatBean> by lazy { ObservableField<WechatBean>() }

    private var countingDown = false

    val isMobileCheckAction = BindingCommand(ArgAction<Boolean> { isMobile ->
        codeEnabled.set(isMobile && !countingDown)
    })

    val sendCodeAction = BindingCommand<Any?>(Action {
        if (checkPhone() && checkAgreement()) {
            sendPhoneCode()
        }
    })

    val logInAction = BindingCommand<Any?>(Action {
        if (checkPhone() && checkCode() && checkAgreement()) {
            logIn(phoneNumber.get() ?: "", code.get() ?: "")
        }
    })

    val weChatLoginAction = BindingCommand<Any?>(Action {
        if (checkAgreement()) {
            wechatLogin.set(!wechatLogin.get()!!)
        }
    })

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("登录")
    }

    private fun checkPhone(): Boolean {
        when {
            phoneNumber.get().isNullOrEmpty() -> ToastUtils.show("请输入手机号码")
            !phoneNumber.get().isNotEmptyText() -> ToastUtils.show("请输入正确的手机号码")
            else -> return true
        }
        return false
    }

    private fun checkCode(): Boolean {
        if (code.get().isNullOrEmpty()) {
            ToastUtils.show("请输入验证码")
            return false
        }
        return true
    }

    private fun checkAgreement(): Boolean {
        if (!mServiceCheckStatus.get()) {
            agreementTips.set(!agreementTips.get()!!)
            return false
        }
        return true
    }

    /**
     * Saves the send time as "<millis>--<phone>" (read by the code screens) before the request,
     * and counts down 60 s on the send button.
     */
    fun sendPhoneCode() {
        PreferenceStore.putString(
            "LAST_SEND_CODE_TIME_AND_PHONE",
            "${System.currentTimeMillis()}--${phoneNumber.get()}"
        )
        countdown()
        UserApi().sendSmsCode(phoneNumber.get() ?: "", SendCodeCallback(), lifecycleProvider)
    }

    fun countdown(downCode: Long = 60) {
        countingDown = true
        Flowable.intervalRange(0, downCode, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle())
            .doOnNext {
                codeEnabled.set(false)
                codeMessage.set("${downCode - it}s")
            }
            .doOnComplete {
                countingDown = false
                codeEnabled.set(phoneNumber.get().isNotEmptyText())
                codeMessage.set("发送验证码")
            }
            .subscribe()
    }

    fun logIn(phone: String, code: String) {
        UserApi().login(phone, code, inviteCode.get() ?: "", object : BaseObserver<String>(context.get(), true) {
            override fun onSuccess(t: String) {
                UserSession.getInstance().isLoggedOut = false
                TokenManager.setToken(t)
                getUserInfo()
            }
        }, lifecycleProvider)
    }

    /** Stores the account, then opens the main screen and closes the login. */
    fun getUserInfo() {
        ZhddRepository().getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get(), true) {
            override fun onSuccess(t: AccountInfoBean) {
                UserSession.getInstance().updateAccountInfo(t)
                startActivity(MainActivity::class.java)
                finish()
            }
        }, lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.WeChatLogInEvent) {
        // Taken off the sticky store, so the settings screen does not bind this used code later.
        EventBus.getDefault().removeStickyEvent(event)
        ZhddRepository().wxLogin(event.code, object : BaseObserver<WechatBean>(context.get(), true) {
            override fun onSuccess(t: WechatBean) {
                wechatBean.set(t)
            }
        }, lifecycleProvider)
    }
}
