/*
 * Holds the search text and the expert results for the expert search list. When registered with
 * EventBus, the sticky main-thread handler stores the latest search text and flips silentRefresh
 * so that observers start a new search. searchExpert requests one page for a given text and posts
 * the returned list to expertData.
 */
package com.selrovia.zhdd.module.find.search.child

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import app.api.ExpertApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleExpertViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 惰性加载
     */
    val expertData by lazy { SingleMutableLiveData<ArrayList<ExpertBean>>() }
    val searchContent by lazy { ObservableField<String>("") }
    /**
     * Only the change matters: flipping the value makes every event differ from the previous one,
     * so ObservableField always notifies its callbacks.
     */
    val silentRefresh by lazy { ObservableField<Boolean>(false) }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        // The value starts as false and is only ever set to a negation, so it is not null here.
        silentRefresh.set(!silentRefresh.get()!!)
    }

    /**
     * lable is sent as the search text, and only successful responses reach expertData.
     */
    fun searchExpert(currentPage: Int, lable: String) {
        ExpertApi().getExpertList(
            currentPage, "",
            lable, object :
                BaseObserver<ArrayList<ExpertBean>>(
                    context.get() as Context, true
                ) {
                override fun onSuccess(bean: ArrayList<ExpertBean>) {
                    // postValue is used, so the list can be delivered from any thread.
                    expertData.postValue(bean)
                }
            }, lifecycleProvider
        )
    }


}
