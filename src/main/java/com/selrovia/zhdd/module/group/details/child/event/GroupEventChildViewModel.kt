/*
 * Holds the UI state behind a group's event tab and exposes it to data binding and LiveData
 * observers. getGroupEventResource fetches one page of resources and publishes its item list
 * through eventResource. groupStatuesChangeEvent copies the join flag of a group status event into
 * groupStatues. gotoEventDetailsAction opens the details screen for whatever event eventData holds
 * at that moment.
 */
package com.selrovia.zhdd.module.group.details.child.event

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.EventApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.GroupEventResourceBean
import com.selrovia.zhdd.model.vo.data.GroupEventResourceData
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupEventChildViewModel(application: Application) : BaseViewModel(application) {
    val eventData by lazy { ObservableField<EventBean>() }
    val eventDuration by lazy { ObservableField<String>() }
    val eventResource by lazy { MutableLiveData<ArrayList<GroupEventResourceBean>>() }
    val groupStatues by lazy {
        ObservableField<Boolean>(false)
    }

    fun getGroupEventResource(currentPage: Int, pageSize: Int) {
        EventApi().getGroupEventResources(currentPage, pageSize,
            object : BaseObserver<GroupEventResourceData>() {
                override fun onSuccess(data: GroupEventResourceData) {
                    // postValue hands the list to the main thread, so this works from whichever
                    // thread the callback runs on. Each success replaces the previous list, and
                    // only the last of several quick posts reaches observers.
                    eventResource.postValue(data.itemList)
                }
            }, lifecycleProvider)
    }


    /**
     * Being sticky, a status event posted before this object registers with EventBus is still
     * delivered on registration, and handling runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun groupStatuesChangeEvent(statuesChangeEvent: Event.GroupStatuesChangeEvent) {
        groupStatues.set(statuesChangeEvent.join)
    }

    val gotoEventDetailsAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundleOf = Bundle()
            // Falls back to -1 when no event has been set, so the details screen still gets an
            // EVENT_ID key.
            bundleOf.putInt("EVENT_ID", eventData.get()?.id ?: -1)
            bundleOf.putBoolean("EVENT_MANAGE", false)
            startActivity(EventDetailsActivity::class.java, bundleOf)
        }
    })

}
