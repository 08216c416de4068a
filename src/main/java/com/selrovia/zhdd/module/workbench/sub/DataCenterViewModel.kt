/*
 * Backs a data-center screen with observable fields and commands for a layout, filled by two
 * BrowsingApi loads. getCharLineData fills the three counters and the chart object from one
 * CharLineData response. getVisitorDetailsData passes the record list to observers through
 * mVisitorDetail. Both loads tie their subscriptions to lifecycleProvider, while the commands
 * change only local state.
 */
package com.selrovia.zhdd.module.workbench.sub

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.BrowsingApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.model.vo.data.CharLineData
import java.util.ArrayList

class DataCenterViewModel(application: Application) :BaseToolBarViewModel(application){
    /**
     * Shows "0" until getCharLineData replaces it.
     */
    val fangWen by lazy { ObservableField<String>("0") }
    val fangKe by lazy { ObservableField<String>("0") }
    val fenX by lazy { ObservableField<String>("0") }
    val mCharLineData by lazy { ObservableField<CharLineData>() }
    val mVisitorDetail by lazy { MutableLiveData<ArrayList<DataRecordBean>>() }
    val bottomContent by lazy { ObservableField<String>("暂无更多") }
    val showAndHide by lazy { ObservableField(true) }
    /**
     * Starts at 1 and is set to 1, 2 or 3 by the three tab commands.
     */
    val centerType by lazy { ObservableField(1) }
    /**
     * Each tab command flips this, so it changes even when the same tab is chosen twice and
     * centerType stays the same.
     */
    val centerTypeSymbol by lazy { ObservableField(false) }
    val tips by lazy { ObservableField(false) }
    val tipsAction =BindingCommand<Any>(object : Action {
        override fun call() {
            tips.set(!tips.get()!!)
        }
    })
    val hideShowAction =BindingCommand<Any>(object : Action {
        override fun call() {
            showAndHide.set(!showAndHide.get()!!)
        }
    })
    val fangWenAction =BindingCommand<Any>(object : Action {
        override fun call() {
            centerType.set(1)
            centerTypeSymbol.set(!centerTypeSymbol.get()!!)
        }
    })
    val fangKeAction =BindingCommand<Any>(object : Action {
        override fun call() {
            centerType.set(2)
            centerTypeSymbol.set(!centerTypeSymbol.get()!!)
        }
    })
    val shareAction =BindingCommand<Any>(object : Action {
        override fun call() {
            centerType.set(3)
            centerTypeSymbol.set(!centerTypeSymbol.get()!!)
        }
    })

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("数据中心")
    }
    fun getCharLineData(projectId:Int, type:Int){
        BrowsingApi().loadSharingChart(projectId, type, object : BaseObserver<CharLineData>() {
            override fun onSuccess(t: CharLineData) {
                // Counts become text for the String fields, and the whole response is kept for the
                // chart.
                fangWen.set(t.visitsMumber.toString())
                fangKe.set(t.browsingMumber.toString())
                fenX.set(t.shareMumber.toString())
                mCharLineData.set(t)
            }
        }, lifecycleProvider)
    }

    fun getVisitorDetailsData(groupByName: String, page:Int, pageNum:Int,size:Int){
        BrowsingApi().loadVisitRecords(groupByName,page,pageNum,size,object :BaseObserver<ArrayList<DataRecordBean>>(){
            override fun onSuccess(t: ArrayList<DataRecordBean>) {
                // postValue lets the callback deliver the list from any thread.
                mVisitorDetail.postValue(t)
            }

        },lifecycleProvider)
    }
}
