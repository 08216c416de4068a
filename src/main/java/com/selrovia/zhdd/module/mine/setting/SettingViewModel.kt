/*
 * Backs the settings screen with observable fields for binding and click commands that mostly flip
 * Boolean flags, plus calls to ZhddRepository whose observers are tied to getLifecycleProvider().
 * WeChat binding runs from a sticky WeChatLogInEvent to bindWeChat, then getUserInfo, which
 * updates UserSession and the user field and posts RefreshUserIfoEvent. logOut and destroyUserData
 * clear the UserSession, open LoginActivity, post LogOutEvent and finish the screen. logOut does
 * this whether the server call succeeds or fails.
 */
package com.selrovia.zhdd.module.mine.setting

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.databinding.ObservableField
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.ExposureHistoryStore
import app.history.UserSession
import app.model.ToastUtils
import app.net.exception.ApiException
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.login.LoginActivity
import com.selrovia.zhdd.module.system.UnPublishMethodActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc   : 设置
 */

class SettingViewModel(application: Application) :
    BaseToolBarViewModel(application) {


    /**
     * 隐私数据--服务协议
     */
    val serviceSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 隐私数据--隐私政策
     */
    val privacySymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 隐私数据--会员服务协议
     */
    val vipPrivacySymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * The click commands flip these flags instead of setting them to true, because ObservableField
     * notifies only when the new value differs; a fixed true would notify on the first click only.
     */
    val logOutSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }
    val bindWeChatSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * Filled once in onCreate and only read by the binding afterwards.
     */
    val version: ObservableField<String> by lazy { ObservableField<String>() }
    val cpu: ObservableField<String> by lazy { ObservableField<String>() }

    val callService: ObservableField<Boolean> by lazy { ObservableField(false) }

    val cancelAccount: ObservableField<Boolean> by lazy { ObservableField(false) }

    //用户信息model
    val user: ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }

    /**
     * 点击事件--服务协议
     */
    val serviceAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! holds because each flag starts as false in its lazy initializer and this
            // class never sets null.
            serviceSymbol.set(!serviceSymbol.get()!!)
        }
    })


    /**
     * 点击事件--隐私政策
     */
    val privacyAction = BindingCommand<Any>(object : Action {
        override fun call() {
            privacySymbol.set(!privacySymbol.get()!!)
        }
    })

    /**
     * 点击事件--会员服务协议
     */
    val vipPrivacyAction = BindingCommand<Any>(object : Action {
        override fun call() {
            vipPrivacySymbol.set(!vipPrivacySymbol.get()!!)
        }
    })


    /**
     * 点击事件--联系我们
     */
    val contactUsAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity("/app/activity/ContactUsActivity")
        }
    })

    val cancelAccountAction = BindingCommand<Any>(object : Action {
        override fun call() {
            cancelAccount.set(!cancelAccount.get()!!)
        }
    })


    val hideFunAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(UnPublishMethodActivity::class.java)
        }
    })


    val logOutAction = BindingCommand<Any>(object : Action {
        override fun call() {
            logOutSymbol.set(!logOutSymbol.get()!!)
        }
    })


    val versionAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity("/app/activity/VersionInfoActivity")
        }
    })

    //绑定微信
    val bindWeChatAction = BindingCommand<Any>(object : Action {
        override fun call() {
            bindWeChatSymbol.set(!bindWeChatSymbol.get()!!)
        }
    })

    /**
     * 联系客服
     */
    val callServiceAction = BindingCommand<Any>(object : Action {
        override fun call() {
            callService.set(!callService.get()!!)
        }
    })

    /**
     * weChatCode comes from the WeChatLogInEvent. On success the account is fetched again so the
     * session and the user field reflect the new binding. No failure override is given, so failure
     * is left to BaseObserver.
     */
    fun bindWeChat(weChatCode: String) {
        ZhddRepository().updateWxInfo(
            weChatCode,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(resp: BaseResp<Any>) {
                    getUserInfo()
                }
            },
            getLifecycleProvider()
        )
    }

    /**
     * 销毁账号
     */
    fun destroyUserData() {
        // Only the success path acts. Nothing here overrides failure, so a failed call leaves the
        // session and the screen as they were.
        ZhddRepository().logOutUser(object :
            BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {
                ToastUtils.showToast("注销成功")
                // The session is cleared before LoginActivity starts and before LogOutEvent is
                // posted, so both already see the logged-out state.
                UserSession.getInstance().logout()
                startActivity(LoginActivity::class.java)
                EventBus.getDefault().post(Event.LogOutEvent())
                this@SettingViewModel.finish()
            }

        }, getLifecycleProvider())
    }

    /**
     * 获取用户基本信息
     */
    fun getUserInfo() {
        val repository = ZhddRepository()
        // getContext() yields a reference whose get() may return null, which is why context is
        // nullable when handed to BaseObserver.
        val context: Context? = getContext().get()
        repository.getAccountInfo(object : BaseObserver<AccountInfoBean>(context, true) {
                override fun onSuccess(bean: AccountInfoBean) {
                    val session = UserSession.getInstance()
                    session.updateAccountInfo(bean)
                    // The field is set from session.accountInfo rather than from bean, so it shows
                    // whatever the session holds after updateAccountInfo.
                    user.set(session.accountInfo)
                    //发送刷新页面的通知
                    EventBus.getDefault().post(Event.RefreshUserIfoEvent())
                }
            }, getLifecycleProvider())
    }

    /**
     * 退出登录
     */
    fun logOut() {
        ZhddRepository().logout(object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {
                // Only the success path clears the marked exposures; onFailure skips this step.
                ExposureHistoryStore.getLazyInstance().clearMarkedExposures()
                UserSession.getInstance().logout()
                startActivity(LoginActivity::class.java)
                EventBus.getDefault().post(Event.LogOutEvent())
                /**
                 * 调用TUIKit提供的登出接口
                 */
                TUILogin.logout(object :
                    TUICallback() {
                    // TUI logout results are ignored, and finish() runs right after the call
                    // without waiting for either callback.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                    }

                    override fun onSuccess() {

                    }
                })
                this@SettingViewModel.finish()
            }

            // A failed server logout still logs out locally: the session is cleared, LoginActivity
            // opens, LogOutEvent and TUI logout follow, and the screen finishes. The user
            // therefore never stays signed in here because of a network error.
            override fun onFailure(apiException: ApiException) {
                UserSession.getInstance().logout()
                startActivity(LoginActivity::class.java)
                EventBus.getDefault().post(Event.LogOutEvent())
                /**
                 * 调用TUIKit提供的登出接口
                 */
                TUILogin.logout(object :
                    TUICallback() {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                    }

                    override fun onSuccess() {

                    }
                })

                this@SettingViewModel.finish()
            }

        }, getLifecycleProvider())
    }


    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("设置")
        // The version text is a fixed string and is not read from the package info.
        version.set("版本v5.2.0")
        // Shows the primary ABI reported by the device's Build constants.
        cpu.set(Build.CPU_ABI.toString())
    }

    /**
     * Because the subscription is sticky, a WeChatLogInEvent posted before this subscriber
     * registers is still delivered on registration. ThreadMode.MAIN runs bindWeChat on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: Event.WeChatLogInEvent) {
        bindWeChat(event.code)
    }

}
