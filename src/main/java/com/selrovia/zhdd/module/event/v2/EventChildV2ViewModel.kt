/*
 * Supplies event lists to the v2 event fragment and holds the filter list it applies. Both request
 * methods call EventApi and post successful results to the same eventData, so its observer cannot
 * tell which request produced a batch. currentFilter is set here by the EventBus subscriber, and
 * each change notifies callbacks added to it.
 */
package com.selrovia.zhdd.module.event.v2

import android.app.Application
import androidx.databinding.ObservableField
import app.api.EventApi
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.FilterBean
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventChildV2ViewModel(application: Application) : BaseViewModel(application) {


    val eventData by lazy {
        SingleMutableLiveData<ArrayList<EventBean>>()
    }

    val currentFilter by lazy {
        ObservableField<ArrayList<FilterBean>>()
    }

    fun findFilterEventData(
        levelid: Int,
        SecondFilterId: Int,
        ThirdFilterId: Int,
        FourFilterId: Int,
        page: Int
    ) {
        EventApi().getEventList(
            levelid,
            SecondFilterId,
            ThirdFilterId,
            FourFilterId,
            page,
            object : BaseObserver<ArrayList<EventBean>>() {
                override fun onSuccess(events: ArrayList<EventBean>) {
                    eventData.postValue(events)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * Sticky delivery hands over the last posted filter event as soon as this subscriber
     * registers, so a filter chosen earlier still arrives. Setting a list equal to the current one
     * sends no change notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPageChangeEvent(event: Event.EventFilterBusEvent) {
        currentFilter.set(event.filters)
    }


    fun getEventData(levelId: Int, eventStatues: String, isFinished: Boolean) {
        // isFinished false sends 1 and true sends 0, with an empty string as the fourth argument.
        EventApi().searchEvents(
            levelId,
            eventStatues.toString(),
            if (!isFinished) 1 else 0,
            "",
            object : BaseObserver<ArrayList<EventBean>>() {
                override fun onSuccess(events: ArrayList<EventBean>) {
                    eventData.postValue(events)
                }


            },
            lifecycleProvider
        )
    }

}
