/*
 * Backs the member screen. It holds the seat bean and the phone and remark inputs, and turns
 * button actions into toggle flags that the activity observes. Adding must pass checkParams first,
 * while deleting goes straight to the activity's confirmation. On success, each request posts
 * RefreshTeamMemberInfoEvent on EventBus and calls finish().
 */
package com.selrovia.zhdd.module.mine.team

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.util2.isNotEmptyText
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean
import org.greenrobot.eventbus.EventBus

class ManageTeamMemberViewModel(application: Application) : BaseToolBarViewModel(application) {

    val teamMemberBean by lazy { ObservableField<TeamMemberBean>() }

    val userPhone by lazy { ObservableField("") }

    val userRemark by lazy { ObservableField("") }

    /**
     * addMember and delMember are toggled rather than set to true. That way every tap changes the
     * value and ObservableField notifies the activity.
     */
    val addMember by lazy { ObservableField<Boolean>(false) }

    val delMember by lazy { ObservableField<Boolean>(false) }

    val addMemberAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping the flag notifies the activity's observer to submit
            if (checkParams())
                addMember.set(!addMember.get()!!)
        }
    })

    val delMemberAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // No validation happens here. The activity's dialog is the only gate before
            // deleteMemberToTeam.
            delMember.set(!delMember.get()!!)
        }
    })

    fun addMemberToTeam(id: Int, userPhone: String, userMark: String) {
        // The seat id, phone and remark go to addOrUpdateTeam as given. The activity supplies id 0
        // when no bean is set.
        ZhddRepository().addOrUpdateTeam(id, userPhone, userMark, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
                EventBus.getDefault().post(Event.RefreshTeamMemberInfoEvent())
                finish()
            }
        }, getLifecycleProvider())
    }

    fun checkParams(): Boolean {
        // An empty phone is accepted. A non-empty phone must pass isNotEmptyText.
        if (!userPhone.get().isNullOrEmpty() && !(userPhone.get() ?: "").isNotEmptyText()) {
            ToastUtils.show("请输入正确的手机号")
            return false
        }

        when {
            (userRemark.get()?.let { ToastUtils.countChars(it) } ?: 0) > 15 -> {
                ToastUtils.show("备注最多输入15个字符")
                return false
            }
        }

        return true
    }

    fun deleteMemberToTeam(id: Int) {
        ZhddRepository().deleteTeam(id, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
                EventBus.getDefault().post(Event.RefreshTeamMemberInfoEvent())
                finish()
            }
        }, getLifecycleProvider())
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("添加/修改成员")
    }
}
