/*
 * Backs the team management screen. It fetches team members, history members, seat configuration
 * and account data through ZhddRepository, and puts each result into an observable field or
 * LiveData that the view watches. Several Boolean fields carry no data: button commands, EventBus
 * subscribers and a successful reactivation flip them to tell the view to open a dialog or reload
 * members. Every request is tied to the lifecycle provider. A VIP order's WeChat payment data
 * reaches the view through wxPayData.
 */
package com.selrovia.zhdd.module.mine.team

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean
import com.selrovia.zhdd.model.vo.bean.UserBean
import com.selrovia.zhdd.model.vo.bean.VipConfigBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.model.vo.data.TeamMemberData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeamManageViewModel(application: Application) :
    BaseToolBarViewModel(application) {
    /**
     * Filled only by getUserInfo, and read back from the session after it has been updated rather
     * than taken from the response.
     */
    val user: ObservableField<UserBean> by lazy {
        ObservableField()
    }

    //成员列表数据
    val teamMemberBean: MutableLiveData<ArrayList<TeamMemberBean>> by lazy {
        MutableLiveData()
    }
    /**
     * Used as a signal, not as state: ObservableField notifies only when its value changes, so
     * each reload request flips it. It starts as false so the !! reads in the toggles never meet
     * null.
     */
    val refreshMemberInfo: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val teamInfo: ObservableField<TeamMemberData> by lazy {
        ObservableField()
    }

    //添加团队成员
    val addCount: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    //支付信息
    val alipayData: ObservableField<PayData> by lazy {
        ObservableField()
    }

    //支付信息
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy {
        MutableLiveData()
    }

    //添加空座
    val addEmptySeat: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    //重新启用座位
    val restartSeat: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    //历史成员
    val historyTeamMember: ObservableField<TeamMemberData> by lazy {
        ObservableField()
    }

    //团队 vip 信息
    val vipConfigBean: ObservableField<VipConfigBean> by lazy {
        ObservableField()
    }

    /**
     * 打开编辑团队信息页面
     */
    val updateTeamInfoAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(EditTeamInfoActivity::class.java)
        }
    })
    /**
     * These three commands, like addTeamMemberAction, flip their Boolean so that the view's change
     * callback fires on every tap; the true or false value itself has no meaning.
     */
    val addEmptySeatAction = BindingCommand<Any>(object : Action {
        override fun call() {
            addEmptySeat.set(!addEmptySeat.get()!!)
        }
    })
    val restartSeatAction = BindingCommand<Any>(object : Action {
        override fun call() {
            restartSeat.set(!restartSeat.get()!!)
        }
    })
    val addTeamMemberAction = BindingCommand<Any>(object : Action {
        override fun call() {
            addCount.set(!addCount.get()!!)
        }
    })

    /**
     * Creates a VIP order and posts the WeChat pay data it returns. A quantity of 0 picks the
     * repository call that takes no quantity. Any other value, negatives included, is sent as
     * given. For example, quantity 3 calls createVipOrder with quantity = 3, while 0 calls
     * createVipOrderDefaultQuantity.
     */
    fun createVipOrder(vipId: Int, orderPrice: Double, quantity: Int) {
        if (quantity != 0) {
            ZhddRepository().createVipOrder(
                cost = orderPrice,
                orderType = vipId,
                quantity = quantity,
                object : BaseObserver<WeChatPayBean>() {
                    override fun onSuccess(bean: WeChatPayBean) {
                        // postValue hands the value to the main thread, so it is fine whatever
                        // thread this callback runs on.
                        wxPayData.postValue(bean)
                    }
                }, getLifecycleProvider()
            )
        } else {
            ZhddRepository().createVipOrderDefaultQuantity(
                cost = orderPrice,
                orderType = vipId,
                object : BaseObserver<WeChatPayBean>() {
                    override fun onSuccess(bean: WeChatPayBean) {
                        wxPayData.postValue(bean)
                    }
                }, getLifecycleProvider()
            )
        }
    }

    //获取历史成员
    fun getCanRestartTeamster(id: Int) {
        // Only onSuccess writes historyTeamMember, so a failed request leaves the previous history
        // list in place.
        ZhddRepository().getTeamHistoryList(id, object : BaseObserver<TeamMemberData>() {
            override fun onSuccess(bean: TeamMemberData) {
                historyTeamMember.set(bean)
            }
        }, getLifecycleProvider())
    }

    fun getMemberData(teamId: Int) {
        // One response feeds two outputs: its list goes to the LiveData that drives the member
        // list, and the whole response, list included, goes to teamInfo.
        ZhddRepository().getTeamList(teamId, object : BaseObserver<TeamMemberData>() {
            override fun onSuccess(bean: TeamMemberData) {
                teamMemberBean.postValue(bean.list)
                teamInfo.set(bean)
            }
        },getLifecycleProvider())
    }

    /**
     * 获取团队座位配置
     */
    fun getTeamSeatConfig(teamId: Int) {
        ZhddRepository().getVipConfig(
            4,
            teamId,
            object : BaseObserver<VipConfigBean>() {
                // Each success replaces the whole config object.
                override fun onSuccess(bean: VipConfigBean) {
                    vipConfigBean.set(bean)
                }
            }, getLifecycleProvider()
        )
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        ZhddRepository().getAccountInfo(
            object : BaseObserver<AccountInfoBean>(getContext().get(), true) {
                override fun onSuccess(bean: AccountInfoBean) {
                    // The session is updated first and user is then read from it, so user shows
                    // the session's copy and becomes null if the session holds no account info.
                    UserSession.getInstanceLazy().updateAccountInfo(bean)
                    user.set(UserSession.getInstanceLazy().accountInfo?.user)
                }

            }, getLifecycleProvider()
        )
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("团队管理")
    }

    /**
     * 用户信息升级后刷新成员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.UpgradeUserInfoEvent) {
        // An upgrade only raises the reload signal; what gets fetched again is up to whoever
        // observes refreshMemberInfo.
        refreshMemberInfo.set(!refreshMemberInfo.get()!!)
    }

    /**
     * 修改团队成功后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamInfoChanged(event: Event.RefreshTeamInfoEvent) {
        // A team edit reloads the account, which refreshes the session and user; the member list
        // is not reloaded from here.
        getUserInfo()
    }

    /**
     * 修改成员信息成功刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamMemberInfoChanged(event: Event.RefreshTeamMemberInfoEvent) {
        refreshMemberInfo.set(!refreshMemberInfo.get()!!)
    }

    /**
     * 重新激活历史成员
     */
    fun reOpenTeamMember(ids: String, teamId: Int) {
        // All ids go to the repository in one string, so several history members can be
        // reactivated in a single call.
        ZhddRepository().addTeamHistoryRecords(ids, teamId, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(bean: BaseResp<Any>) {
                ToastUtils.show("激活成功")
                // Success shows a toast and then flips the reload signal so the view can show the
                // reactivated members.
                refreshMemberInfo.set(!refreshMemberInfo.get()!!)
            }
        },getLifecycleProvider())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Any PayEvent raises the member reload signal, whatever the event contains.
        refreshMemberInfo.set(!refreshMemberInfo.get()!!)
    }
}
