/*
 * Holds the verification form state and submits it. The bound click command validates companyName,
 * then flips authSymbol, which the activity observes. The activity answers by calling requestAuth.
 * On success, the cached account is marked as applied, a RequestAuthEvent is posted on EventBus
 * and the screen closes.
 */
package com.selrovia.zhdd.module.mine.auth

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ZhddRepository
import app.history.UserSession
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class AuthCompanyViewModel(application: Application): BaseToolBarViewModel(application) {

    val companyName: ObservableField<String> by lazy {
        ObservableField()
    }

    val authSymbol: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val requestAuthAction = BindingCommand<Any>(Action {
        if (checkParams()) {
            // ObservableField only notifies when the value differs, so toggling (false to true,
            // then true to false) guarantees a callback on every valid tap, where setting true
            // would fire only once.
            authSymbol.set(!(authSymbol.get()!!))
        }
    })

    private fun checkParams(): Boolean {

        // Both null and empty fail here, but a name made only of spaces passes.
        if (companyName.get().isNullOrEmpty()) {
            ToastUtils.show("请输入认证的公司名字")
            return false
        }

        return true
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我要认证")
    }

    fun requestAuth(companyName:String) {
        ZhddRepository().updateCompanyApply(companyName,object:BaseObserver<BaseResp<Any>>(){
            override fun onSuccess(baseResp: BaseResp<Any>) {
                // Sets company_apply to "1" on the cached account and stores it back; the !!
                // throws if no account is cached.
                UserSession.getInstance().updateAccountInfo(UserSession.getInstance().getAccountInfo()?.apply {
                    this.user.company_apply = "1"
                }!!)
                EventBus.getDefault().post(Event.RequestAuthEvent())
                // Closing only on success keeps the form open so the user can retry after a failed
                // request.
                finish()
            }

        },lifecycleProvider)
    }
}
