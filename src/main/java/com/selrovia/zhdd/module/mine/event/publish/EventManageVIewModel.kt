/*
 * Backs the event management screen: it sets the toolbar title and right-hand action, loads one
 * page of events into eventData for the activity, and exposes flags that bindings and toolbar taps
 * flip. Creating an event is signalled by flipping create, which the activity watches.
 */
package com.selrovia.zhdd.module.mine.event.publish

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.EventBean
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.api.EventApi
import f.w.b.e.network.BaseObserver

/**
 * 活动管理
 */
class EventManageVIewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * Flipped instead of set to true, so every refresh action changes the value and notifies
     * observers.
     */
    val refreshSymbol by lazy { ObservableField<Boolean>(false) }
    val loadMoreSymbol by lazy { ObservableField<Boolean>(false) }
    val eventData by lazy { SingleMutableLiveData<ArrayList<EventBean>>() }
    val create by lazy { ObservableField<Boolean>(false) }

    override fun handRightText() {
        super.handRightText()
        // ObservableField notifies only when the value changes, so flipping makes every tap fire
        // the activity's callback.
        create.set(!create.get()!!)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("活动管理")
        toolBarData.setRightText("创建活动")

    }

    fun getEventData(pageNum: Int, type: Int) {
        // Only onSuccess posts to eventData, which the activity observes; pageNum picks the page
        // and the other arguments are fixed.
        EventApi().searchEvents(pageNum, "0,1,2,3,4", 0, "", object : BaseObserver<ArrayList<EventBean>>() {
            override fun onSuccess(t: ArrayList<EventBean>) {
                eventData.setValue(t)
            }
        }, lifecycleProvider)
    }

    /**
     * An argument of 0 flips refreshSymbol and 1 flips loadMoreSymbol; any other value does
     * nothing.
     */
    val smartRefreshAction: BindingCommand<Int> = BindingCommand(object : ArgAction<Int> {
        override fun accept(any: Int) {
            handleSmartRefresh((any as Number).toInt())
        }
        private fun handleSmartRefresh(action : Int){
            when(action){
                0 -> refreshSymbol.set(!refreshSymbol.get()!!)
                1 -> loadMoreSymbol.set(!loadMoreSymbol.get()!!)
            }
        }

    })
}
