/*
 * Holds the search term and runs paged event searches for the event tab. A sticky EventBus message
 * stores the new term and flips silentRefresh, which prompts the fragment to search again.
 * searchEvent posts each successful page into eventData, which the fragment observes.
 */
package com.selrovia.zhdd.module.find.search.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.EventApi
import f.w.b.e.network.BaseObserver

class SearchHomeEventViewModel(application: Application) :
    BaseViewModel(
        application
    ) {

    val eventData: MutableLiveData<ArrayList<EventBean>> by lazy {
        MutableLiveData<ArrayList<EventBean>>()
    }

    //取反以通知页面重新搜索
    val silentRefresh: ObservableField<Boolean> by lazy { ObservableField(false) }

    val refreshHistory: ObservableField<Boolean> by lazy { ObservableField(false) }

    val searchContent: ObservableField<String> by lazy { ObservableField("") }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        // Flipping the flag guarantees a change notification on every message, even when the same
        // term is sent twice, because ObservableField only notifies when its value changes.
        silentRefresh.set(!silentRefresh.get()!!)
    }

    fun searchEvent(content: String, pageNum: Int) {
        // Only a successful response updates eventData. The request is bound to this view model's
        // lifecycle provider, and the fragment decides whether to replace or append the results.
        EventApi().searchEvents(
            pageNum,
            "1,2,4",
            1,
            content,
            object : BaseObserver<ArrayList<EventBean>>() {
                override fun onSuccess(t: ArrayList<EventBean>) {
                    eventData.value = t
                }
            },
            getLifecycleProvider()
        )

    }
}
