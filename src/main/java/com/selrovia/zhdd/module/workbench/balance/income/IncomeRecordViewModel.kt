/*
 * Fetches one page of balance records and publishes only the income breakdown list through
 * incomeData, which IncomeRecordFragment observes. A null breakdown is published as an empty list,
 * so the fragment sees zero rows and, on page 1, shows its empty state. refreshWithDraw is flipped
 * on each RefreshUserIfoEvent the subscriber receives, and the fragment listens to it to reload
 * from page 1.
 */
package com.selrovia.zhdd.module.workbench.balance.income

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

class IncomeRecordViewModel(application: Application) : BaseViewModel(application) {
    val incomeData: MutableLiveData<ArrayList<BalanceRecordBean>> by lazy {
        MutableLiveData<ArrayList<BalanceRecordBean>>()
    }
    val refreshWithDraw: ObservableField<Boolean?> by lazy { ObservableField<Boolean?>(false) }

    fun getUserWalletRecord(page: Int) {
        ZhddRepository().getBalanceRecords(1, page, object : BaseObserver<BalanceRecordData>() {
            override fun onSuccess(t: BalanceRecordData) {
                if (t.incomeBreakdownBOS !== null) {
                    // postValue hands the list to the main thread, and the new ArrayList gives
                    // observers their own list object.
                    incomeData.postValue(ArrayList<BalanceRecordBean>(t.incomeBreakdownBOS))
                } else {
                    incomeData.postValue(ArrayList<BalanceRecordBean>())
                }
            }
        }, lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RefreshUserIfoEvent) {
        refreshWithDraw.set(!refreshWithDraw.get()!!)
    }
}
