/*
 * Holds the list tab's data and its scroll signal. getMineSingingEvent fetches a page and posts it
 * into eventData, which the fragment observes. addShareEventRecord reports a share and ignores the
 * reply. An EventBus handler on the main thread flips scrollToTop, and the fragment scrolls to the
 * top on each flip.
 */
package com.selrovia.zhdd.module.mine.event.mine.child

import android.app.Application
import androidx.databinding.ObservableField
import app.api.EventApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineEventChildViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts false, so the non-null assertion in the handler below holds.
     */
    val scrollToTop: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * Carries each fetched page to the fragment.
     */
    val eventData: SingleMutableLiveData<ArrayList<EventBean>> by lazy{SingleMutableLiveData<ArrayList<EventBean>>()}

    /**
     * 获取活动
     */
    fun getMineSingingEvent(page:Int,searchType:Int) {
        EventApi().getSignUpEventList(page,searchType,object : BaseObserver<ArrayList<EventBean>>() {

            override fun onSuccess(t: ArrayList<EventBean>) {
                // postValue lets the result be delivered from any thread; only a successful reply
                // posts a page.
                eventData.postValue(t)
            }

        }, getLifecycleProvider())
    }


    fun addShareEventRecord(eventId: String) {
        EventApi().addSharing(eventId,object : BaseObserver<BaseResp<Any>>() {

            override fun onSuccess(t: BaseResp<Any>) {

            }

        }, this.getLifecycleProvider())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only events for position 0 scroll this list.
        if (event.position == 0) {
            // Toggling makes every event a real change, so the observer fires even when two events
            // arrive in a row.
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }
}
