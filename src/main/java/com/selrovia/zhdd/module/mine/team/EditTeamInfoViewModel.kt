/*
 * Holds the company-name form state and runs the submit flow. The bound action validates the input
 * and toggles update, so the activity's observer calls updateTeamInfo. On a successful response, a
 * refresh event is posted on EventBus and finish() is called.
 */
package com.selrovia.zhdd.module.mine.team

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class EditTeamInfoViewModel(application: Application) : BaseToolBarViewModel(application) {

    val teamCompanyName by lazy { ObservableField("") }

    val teamCompanyNameHint by lazy { ObservableField("去完善公司名称") }

    /**
     * Only its changes matter, not its value. Toggling makes each set differ from the previous
     * value, so ObservableField notifies on every tap.
     */
    val update by lazy { ObservableField<Boolean>(false) }

    val updateTeamInfoAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping the flag notifies the activity's observer to submit
            if (checkParams())
                update.set(!update.get()!!)
        }
    })

    /**
     * Rejects null or empty names first, then names whose ToastUtils.countChars result exceeds 50.
     * For example, 50 passes and 51 fails. Each failure shows a toast and returns false.
     */
    fun checkParams(): Boolean {
        when (teamCompanyName.get()) {
            null, "" -> {
                ToastUtils.show("请填写公司名称")
                return false
            }
        }

        when {
            ToastUtils.countChars(teamCompanyName.get() ?: "") > 50 -> {
                ToastUtils.show("公司名称最大50个字符")
                return false
            }
        }

        return true
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("公司名称")
    }

    fun updateTeamInfo(teamName: String) {
        ZhddRepository().updateCompanyName(teamName, object : BaseObserver<BaseResp<Any>>() {
            // Only the success path posts the refresh event and finishes. Other outcomes are left
            // to BaseObserver.
            override fun onSuccess(t: BaseResp<Any>) {
                ToastUtils.show("更新成功团队名称成功")
                EventBus.getDefault().post(Event.RefreshTeamInfoEvent())
                finish()
            }
        }, getLifecycleProvider())
    }
}
