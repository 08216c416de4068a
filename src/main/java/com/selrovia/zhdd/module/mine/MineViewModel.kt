/*
 * Backs the "mine" screen. It loads the account, the wallet balance records and a message summary
 * through repository calls, copies the results into observable fields for data binding, and
 * exposes binding commands that flip view flags or open other screens. getUserInfo is the main
 * refresh path: it stores the account in the user session, derives the team name, shortened
 * nickname and VIP end date, posts a tab-refresh event, and also requests page 1 of balance
 * records, whose reply writes the balance back into the session account. EventBus handlers rerun
 * that refresh on team, upgrade and pay events, and reread the session on user-info events.
 */
package com.selrovia.zhdd.module.mine

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField

import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.BalanceRecordData
import com.selrovia.zhdd.model.vo.data.MessageHomeData
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.message.MessageHomeActivity
import com.selrovia.zhdd.module.mine.setting.SettingActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.workbench.balance.BalanceActivity

import app.api.UserApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.history.UserSession
import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import app.util3.DateUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * mUser, vipEndDate and walletData hold nothing until a reply arrives, while the Boolean flags
     * start false, so the toggles below that read them with get()!! always have a value to negate.
     */
    val mUser by lazy { ObservableField<AccountInfoBean>() }
    val limitName by lazy { ObservableField<String>("") }
    val showQrCode by lazy { ObservableField<Boolean>(false) }
    val showNewMessage by lazy { ObservableField<Boolean>(false) }
    val visibleRefresh by lazy { ObservableField<Boolean>(false) }
    val vipEndDate by lazy { ObservableField<String>() }
    val showBigAvatar by lazy { ObservableField<Boolean>(false) }
    val teamManage by lazy { ObservableField<Boolean>(false) }
    val balance by lazy { ObservableField<String>("0") }
    val walletData by lazy { ObservableField<BalanceRecordData>() }

    val teamName by lazy { ObservableField<String>("") }

    /**
     * Only success is handled here. It posts RefreshWorkBench so other screens reload, then reruns
     * getUserInfo, which clears teamName once the server returns no team company.
     */
    fun exitTeam() {
        ZhddRepository().deleteTeamMember(object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {
                EventBus.getDefault().post(Event.RefreshWorkBench())
                getUserInfo()
                ToastUtils.showToast("退出团队成功")
            }
        }, lifecycleProvider)
    }

    /** 设置 */
    val settingAction: BindingCommand<Unit> = BindingCommand(Action {
        startActivity(SettingActivity::class.java)
    })

    /** 关闭 */
    val finishAction: BindingCommand<Unit> = BindingCommand(Action {
        finish()
    })

    /** 显示大图 */
    val showBigAvatarAction: BindingCommand<Unit> = BindingCommand(Action {
        // Flipping rather than setting a fixed value means every tap is a change, and
        // ObservableField notifies the view only when the value differs.
        showBigAvatar.set(!showBigAvatar.get()!!)
    })

    /** 团队管理 */
    val teamManageAction: BindingCommand<Unit> = BindingCommand(Action {
        teamManage.set(!teamManage.get()!!)
    })

    val messageAction: BindingCommand<Unit> = BindingCommand(Action {
        startActivity(MessageHomeActivity::class.java)
    })

    /** 个人信息 */
    val userInfoAction: BindingCommand<Unit> = BindingCommand(Action {
        // The card screen is opened with an empty Bundle, so it gets no extras from here.
        val b = Bundle()
        startActivity(BusinessCardActivity::class.java, b)
    })

    /** 开通会员 */
    val openVipAction: BindingCommand<Unit> = BindingCommand(Action {
        // Maps the session's isvip to a tab index: 1 gives SELECT_INDEX 0, while 2 or 3 gives 1.
        // Any other value, or no session account, puts no key in the Bundle at all.
        val b = Bundle()
        val isVIP =
            UserSession.getInstance().getAccountInfo()?.user?.isvip == 1
        if (isVIP) {
            b.putInt("SELECT_INDEX", 0)
        } else {
            val isTJ =
                UserSession.getInstance().getAccountInfo()?.user?.isvip == 2
            if (isTJ) {
                b.putInt("SELECT_INDEX", 1)
            } else {
                val isSVIP =
                    UserSession.getInstance().getAccountInfo()?.user?.isvip == 3
                if (isSVIP) {
                    b.putInt("SELECT_INDEX", 1)
                }
            }
        }
        startActivity(GuideVipActivity::class.java, b)
    })

    val postAction: BindingCommand<Unit> = BindingCommand(Action {
        startActivity(BusinessCardActivity::class.java)
    })

    /**
     * Only argument 0 flips visibleRefresh, and any other value is ignored. The flip makes each
     * call an observable change even when the refresh is triggered twice in a row.
     */
    val smartRefreshAction = BindingCommand(ArgAction<Int> {
        when (it) {
            0 -> visibleRefresh.set(!visibleRefresh.get()!!)
        }
    })

    /**
     * Same isvip mapping as openVipAction: for example isvip 3 opens GuideVipActivity with
     * SELECT_INDEX 1.
     */
    val guideVIPAction: BindingCommand<Unit> = BindingCommand(Action {
        val b = Bundle()
        val isVIP =
            UserSession.getInstance().getAccountInfo()?.user?.isvip == 1
        if (isVIP) {
            b.putInt("SELECT_INDEX", 0)
        } else {
            val isTJ =
                UserSession.getInstance().getAccountInfo()?.user?.isvip == 2
            if (isTJ) {
                b.putInt("SELECT_INDEX", 1)
            } else {
                val isSVIP =
                    UserSession.getInstance().getAccountInfo()?.user?.isvip == 3
                if (isSVIP) {
                    b.putInt("SELECT_INDEX", 1)
                }
            }
        }
        startActivity(GuideVipActivity::class.java, b)
    })

    /** 充值 */
    val financeAction: BindingCommand<Unit> = BindingCommand(Action {
        startActivity(BalanceActivity::class.java)
    })

    val showQrCodeAction: BindingCommand<Unit> = BindingCommand(Action {
        showQrCode.set(!showQrCode.get()!!)
    })

    fun getMessageHome() {
        UserApi().loadMessageHome(object : BaseObserver<MessageHomeData>() {
            override fun onSuccess(data: MessageHomeData) {
                showNewMessage.set(data.visitors?.recentCount ?: 0 > 0)
            }
        }, lifecycleProvider)
    }

    fun getUserInfo() {
        ZhddRepository().getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get(), true) {
            override fun onSuccess(bean: AccountInfoBean) {
                UserSession.getInstance().updateAccountInfo(bean)
                // mUser is read back from the session after the update rather than set from bean,
                // so it shows whatever the session now holds.
                mUser.set(UserSession.getInstance().getAccountInfo())
                // A null company name clears any earlier team name.
                if (mUser.get()?.user?.teamManagementCompanyName != null) {
                    // For example, a company name "Acme" becomes "Acme >".
                    teamName.set("${mUser.get()?.user?.teamManagementCompanyName} >")
                } else {
                    teamName.set("")
                }
                // Nicknames longer than 8 characters are cut to 7 plus an ellipsis
                limitName.set(
                    if ((bean.company.nickname?.length ?: 0) > 8) {
                        // A 10-character nickname "abcdefghij" becomes "abcdefg...". A name of
                        // exactly 8 characters is kept whole, and a null nickname counts as length
                        // 0, so it falls through to the default name.
                        bean.company.nickname.subSequence(0, 7).toString() + "..."
                    } else {
                        if (bean.company.nickname.isNullOrEmpty()) "有财有鱼"
                        else bean.company.nickname
                    }
                )
                // A null vip_stop_date is passed to DateUtils as an empty string.
                vipEndDate.set(
                    "会员有效期至${
                        DateUtils.formatTimeString(bean.user.vip_stop_date ?: "", "yyyy.MM.dd")
                    }"
                )
                // Posted only after all the fields above are set, so listeners see the updated
                // session.
                EventBus.getDefault().post(Event.RefreshTabMineEvent())
            }
        }, lifecycleProvider)
        // Issued right after the account request, not inside its callback, so the two replies can
        // arrive in either order.
        getUserWalletRecord(1)
    }

    fun getUserWalletRecord(page: Int) {
        ZhddRepository().getBalanceRecords(1, page, object : BaseObserver<BalanceRecordData>() {
            override fun onSuccess(data: BalanceRecordData) {
                val usr = UserSession.getInstance().getAccountInfo()
                // A non-numeric accountBalance becomes 0.0, and "12.50" becomes 12.5.
                usr?.userBrowsingBalance = data.accountBalance.toDoubleOrNull() ?: 0.0
                // Writes the balance back into the session account so later readers of the session
                // see it; a reply that lands before the account one has no session account to update.
                if (usr != null) UserSession.getInstance().updateAccountInfo(usr)
                // walletData is set even when there is no session account to update.
                walletData.set(data)
            }
        }, lifecycleProvider)
    }

    /**
     * Every handler runs on the main thread, so the ObservableField updates happen where the bound
     * views live. This one rereads the session without any network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RefreshUserIfoEvent) {
        mUser.set(UserSession.getInstance().getAccountInfo())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamInfoChanged(event: Event.RefreshTeamInfoEvent) {
        getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.TabRefreshEvent) {
        // Only po 3 flips visibleRefresh, which is the same toggle smartRefreshAction uses. Other
        // tab positions are ignored.
        if (event.po == 3) {
            visibleRefresh.set(!visibleRefresh.get()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.UpgradeUserInfoEvent) {
        getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        getUserInfo()
    }

}
