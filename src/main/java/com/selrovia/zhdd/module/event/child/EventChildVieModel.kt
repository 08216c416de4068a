/*
 * Holds the state for an event list screen: two boolean signals a view can watch for refresh and
 * load-more, a scroll-to-top signal driven by EventBus, and a LiveData of search results.
 * getEventData asks EventApi for events and posts successful results to eventData.
 * smartRefreshAction turns an index from a binding into one of the two signals.
 */
package com.selrovia.zhdd.module.event.child

import android.app.Application
import androidx.databinding.ObservableField
import app.api.EventApi
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventChildVieModel(application: Application) : BaseViewModel(application) {

    /**
     * The boolean signals carry no meaning in their value. Each use flips the value because
     * ObservableField.set only notifies watchers when the new value differs from the old one.
     */
    val refreshSymbol by lazy {
        ObservableField(false)
    }
    val loadMoreSymbol by lazy {
        ObservableField(false)
    }

    val eventData by lazy {
        SingleMutableLiveData<ArrayList<EventBean>>()
    }

    val scrollToTop by lazy {
        ObservableField(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only the event for position 0 scrolls this list; any other position is ignored.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    fun getEventData(levelId: Int, eventStatues: String, isFinished: Boolean) {
        // isFinished false sends 1 and true sends 0. Only onSuccess is overridden, so only
        // successful results reach eventData.
        EventApi().searchEvents(
            levelId,
            eventStatues,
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

    val smartRefreshAction = BindingCommand<Int>(object : ArgAction<Int> {
        override fun accept(data: Int) {
            toggleSymbol(data)
        }

        private fun toggleSymbol(index: Int) {
            // Index 0 flips the refresh signal and 1 flips the load-more signal; any other index
            // does nothing.
            when (index) {
                0 -> refreshSymbol.set(!refreshSymbol.get()!!)
                1 -> loadMoreSymbol.set(!loadMoreSymbol.get()!!)
            }
        }
    })
}
