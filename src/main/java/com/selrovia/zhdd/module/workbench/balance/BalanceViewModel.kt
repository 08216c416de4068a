/*
 * Holds the state of the balance screen: the toolbar setup, a wallet summary fetched from the
 * repository, and boolean flags that views watch. getUserWalletRecord stores the fetched data in
 * walletData and also copies the parsed account balance into the shared UserSession account info.
 * gotoWithDraw and refreshWithDraw are flipped rather than set to a fixed value, because
 * ObservableField only notifies listeners when the stored value changes, so flipping makes every
 * tap or event reach them.
 */
package com.selrovia.zhdd.module.workbench.balance

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WithDrawRecordBean
import com.selrovia.zhdd.model.vo.data.BalanceRecordData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BalanceViewModel(application: Application) : BaseToolBarViewModel(application) {
    val recordData: MutableLiveData<ArrayList<WithDrawRecordBean?>?> by lazy {
        MutableLiveData<ArrayList<WithDrawRecordBean?>?>()
    }
    val balance: ObservableField<String?> by lazy { ObservableField<String?>("0") }
    val withdrawalBalance: ObservableField<String?> by lazy { ObservableField<String?>("0") }
    val refreshWithDraw: ObservableField<Boolean?> by lazy { ObservableField<Boolean?>(false) }
    val gotoWithDraw: ObservableField<Boolean?> by lazy { ObservableField<Boolean?>(false) }
    val showTips: ObservableField<Boolean?> by lazy { ObservableField<Boolean?>(false) }
    val walletData: ObservableField<BalanceRecordData?> by lazy { ObservableField<BalanceRecordData?>() }
    val withDrawAction: BindingCommand<*> = BindingCommand<Any>(Action {
        // Flipping makes each tap change the value and fire a notification; get() is non-null
        // because the field starts at false.
        gotoWithDraw.set(!gotoWithDraw.get()!!)
    })

    fun getUserWalletRecord(page: Int) {
        ZhddRepository().getBalanceRecords(1, page, object : BaseObserver<BalanceRecordData>() {
            override fun onSuccess(t: BalanceRecordData) {
                val accountBean = UserSession.instance.accountInfo
                if (accountBean != null) {
                    // Text that cannot be parsed falls back to 0.0, e.g. "12.50" becomes 12.5 and
                    // "abc" becomes 0.0. The session copy is updated only when account info
                    // exists, but walletData is set either way.
                    accountBean.userBrowsingBalance = t.accountBalance.toDoubleOrNull() ?: 0.0
                    UserSession.instance.updateAccountInfo(accountBean)
                }
                walletData.set(t)
            }
        }, lifecycleProvider)
    }

    override fun handRightText() {
        super.handRightText()
        startActivity("/app/activity/YuShopOrderActivity")
    }

    override fun onCreate() {
        super.onCreate()
        val toolBarData = toolBarData
        toolBarData.titleText = "财务管理"
        // context.get() must return a live context here, otherwise the !! throws.
        toolBarData.subImg = ContextCompat.getDrawable(context.get()!!, R.drawable.icon_open_red_packet)
        toolBarData.rightText = "订单明细"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RefreshUserIfoEvent) {
        // Each delivered event flips the flag, so the value always changes and triggers a
        // notification.
        refreshWithDraw.set(!refreshWithDraw.get()!!)
    }
}
