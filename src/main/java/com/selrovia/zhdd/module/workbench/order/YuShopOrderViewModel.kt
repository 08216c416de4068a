/*
 * Requests one page of balance records and publishes the income breakdown list through incomeData,
 * which the activity observes. When the view model is created, it also sets the toolbar title.
 */
package com.selrovia.zhdd.module.workbench.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean
import com.selrovia.zhdd.model.vo.data.BalanceRecordData

class YuShopOrderViewModel(application: Application)   : BaseToolBarViewModel(application) {

    /**
     * Each success overwrites the value, so observers receive only the latest page. Accumulating
     * pages is left to the activity.
     */
    val incomeData: MutableLiveData<ArrayList<BalanceRecordBean>> by lazy {
        MutableLiveData<ArrayList<BalanceRecordBean>>()
    }

    fun getYuShopOrder(pageNo : Int) {
        // The first argument is always 1, and only the page number varies between calls.
        ZhddRepository().getBalanceRecords(1, pageNo, object : BaseObserver<BalanceRecordData>() {
            override fun onSuccess(t: BalanceRecordData) {
                incomeData.value = t.getIncomeBreakdownBOS().toMutableList() as ArrayList<BalanceRecordBean>
            }
        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("小店订单")
    }
}
