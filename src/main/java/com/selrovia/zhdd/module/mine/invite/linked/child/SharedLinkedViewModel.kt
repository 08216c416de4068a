/*
 * Holds the state behind the linked-resource list and fetches pages through
 * ZhddRepository.getRecommendations, posting each successful page to resourceLinkedData. Sticky
 * EventBus events update searchContent and recommendType, and a search event also toggles
 * silentRefresh so that the fragment's callback reloads from page 1.
 */
package com.selrovia.zhdd.module.mine.invite.linked.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.kt.ResourceLinkedBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharedLinkedViewModel(application: Application) : BaseViewModel(application) {
    val resourceLinkedData by lazy { MutableLiveData<ArrayList<ResourceLinkedBean>>() }
    val silentRefresh by lazy { ObservableField(false) }
    val sourceType by lazy { ObservableField<String>() }
    val searchContent by lazy { ObservableField("") }
    val recommendType by lazy { ObservableField(1) }

    /**
     * phone receives the search text from the fragment.
     */
    fun getResourceLinked(type: Int, resourceType: String, phone: String, pageNum: Int) {
        ZhddRepository().getRecommendations(type, resourceType, phone, pageNum,
            object : BaseObserver<ArrayList<ResourceLinkedBean>>() {
                override fun onSuccess(t: ArrayList<ResourceLinkedBean>) {
                    // Each page replaces the previous value; the fragment appends or replaces
                    // based on its own pageNum.
                    resourceLinkedData.value = t
                }
            }, lifecycleProvider
        )
    }

    /**
     * Being sticky, it also receives the most recent search event when the subscriber registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        // Toggling makes sure a notification fires even when the same text is searched again,
        // since ObservableField notifies only when the value changes; the field starts false, so
        // the !! holds.
        silentRefresh.set(!silentRefresh.get()!!)
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onRecommendTypeChangeEvent(eventHome: Event.RecommendTypeChangeEvent) {
        // The fragment's recommendType callback relabels and reloads; setting the same value again
        // fires no callback.
        recommendType.set(eventHome.recommendType)
    }
}
