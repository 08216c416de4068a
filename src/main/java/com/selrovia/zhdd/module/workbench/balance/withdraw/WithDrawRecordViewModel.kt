/*
 * Fetches one page of balance records through ZhddRepository and publishes it as incomeData. It
 * also turns each RefreshUserIfoEvent into a change of refreshWithDraw, which observers treat as a
 * reload signal.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.BalanceRecordData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithDrawRecordViewModel(application: Application) :
    BaseViewModel(application) {

    val incomeData: MutableLiveData<ArrayList<BalanceRecordBean>> by lazy { MutableLiveData() }
    val refreshWithDraw by lazy { ObservableField(false) }
    fun getUserWalletRecord(pageNumber: Int) {
        ZhddRepository().getBalanceRecords(
            2, pageNumber, object : BaseObserver<BalanceRecordData>() {
                override fun onSuccess(data: BalanceRecordData) {
                    data.userBrowsingWithdrawalAmountList?.let {
                        incomeData.value = ArrayList(it)
                    } ?: kotlin.run {
                        // A null list becomes an empty list, so a first page with no data reaches
                        // the fragment as empty and shows the empty state.
                        incomeData.value = ArrayList()
                    }
                }

            },
            lifecycleProvider
        )
    }

    // Flip the flag so observers reload the record list
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RefreshUserIfoEvent) {
        // ObservableField notifies only when its value changes, so the flag is inverted on each
        // event instead of being set to a fixed value.
        refreshWithDraw.set(!refreshWithDraw.get()!!)
    }
}
