/*
 * Backs a group details screen: calls through GroupApi fill observable fields, and bound commands
 * route taps to other screens or flip display flags. Loading details stores the response in
 * groupData, which both navigation commands read to choose their branch. Joining or leaving
 * reloads the details for the same id and posts a GroupStatuesChangeEvent carrying true or false
 * for other subscribers. Flags such as menue, tobeMember and refresh are toggled rather than set,
 * so each trigger changes the value and notifies bound views.
 */
package com.selrovia.zhdd.module.group.details

import android.app.Application
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.GroupApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.GroupMemberBean
import com.selrovia.zhdd.model.vo.data.GroupDetailData
import com.selrovia.zhdd.model.vo.data.GroupMemberData
import com.selrovia.zhdd.module.group.member.MemberHomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * Holds the last response from getCircleDetails and stays empty until that call succeeds, so
     * the commands below see a null status and take their else branch.
     */
    val groupData: ObservableField<GroupDetailData> by lazy {
        ObservableField()
    }

    val group: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val tobeMember: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val menue: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    /**
     * Set with postValue, so it may be updated off the main thread; each successful page replaces
     * the previous list rather than adding to it.
     */
    val memberData: MutableLiveData<ArrayList<GroupMemberBean>> by lazy {
        MutableLiveData()
    }

    val refresh: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }


    val finishAction = BindingCommand<Any>(Action {
        finish()
    })


    val allMemberAction = BindingCommand<Any>(Action {
        // Only status 0 opens the member list, passing the group id under CIRCLE_ID; any other
        // status, including no details loaded yet, shows a toast instead.
        if (groupData.get()?.groupData?.status == 0) {

            val bundle = Bundle()
            bundle.putSerializable("CIRCLE_ID", groupData.get()?.groupData?.id)
            startActivity(MemberHomeActivity::class.java, bundle)
        } else {
            ToastUtils.show("当前状态不可查看群成员")
        }

    })
    val tobeMemberAction = BindingCommand<Any>(Action {
        // With status 0 the whole group object goes to GroupCodeActivity under circle_code;
        // otherwise the tobeMember flag flips, e.g. from its initial false to true on the first
        // tap.
        if (groupData.get()?.groupData?.status == 0) {
            val bundle = Bundle()
            bundle.putSerializable("circle_code", groupData.get()?.groupData)

            startActivity(GroupCodeActivity::class.java, bundle)
        } else {
            tobeMember.set(!tobeMember.get()!!)
        }
    })

    fun exitGroup(groupId: Int) {
        GroupApi().quitAssociation(
            groupId,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(t: BaseResp<Any>) {
                    ToastUtils.show("退出成功")
                    // Reloads details for the same id so groupData shows the state after leaving.
                    getCircleDetails(groupId)
                    EventBus.getDefault().post(Event.GroupStatuesChangeEvent(false))
                }
            },
            getLifecycleProvider()
        )
    }


    fun getCircleDetails(circleId: Int) {
        GroupApi().getAssociationDetail(
            circleId,
            object : BaseObserver<GroupDetailData>() {
                override fun onSuccess(t: GroupDetailData) {
                    groupData.set(t)
                }
            },
            getLifecycleProvider()
        )
    }

    /**
     * Requests one page of members; page and pageSize go to the API unchanged.
     */
    fun getCircleMember(circleId: Int, page: Int, pageSize: Int) {
        GroupApi().getAssociationMembers(
            circleId,
            page,
            pageSize,
            object : BaseObserver<GroupMemberData>() {
                override fun onSuccess(t: GroupMemberData) {
                    memberData.postValue(t.associationMemberList)
                }
            },
            getLifecycleProvider()
        )
    }

    override fun handRightImg() {
        super.handRightImg()
        // Runs the base handling first, then flips the menu flag on each tap of the toolbar's
        // right image.
        menue.set(!menue.get()!!)
    }

    fun joinToGroup(groupId: Int) {
        GroupApi().joinAssociation(
            groupId,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(t: BaseResp<Any>) {
                    ToastUtils.show("加入成功")
                    // Reloads details after joining, mirroring exitGroup but posting true instead
                    // of false.
                    getCircleDetails(groupId)
                    EventBus.getDefault().post(Event.GroupStatuesChangeEvent(true))
                }
            },
            getLifecycleProvider()
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Gives the toolbar its right icon and title for this screen.
        toolBarData.rightImg = ContextCompat.getDrawable(context.get()!!, R.drawable.icon_more)
        toolBarData.titleText = "小组详情"
    }

    /**
     * Delivered on the main thread for each Event.FinishEventProcess; flipping refresh guarantees
     * a changed value, so bound observers are notified every time, which setting an equal value
     * would not do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshEvent(event: Event.FinishEventProcess) {
        refresh.set(!refresh.get()!!)
    }
}
