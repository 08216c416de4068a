/*
 * Loads snap-up sessions into promotionData. It turns EventBus timer-finish events into a toggle
 * of refresh, with promotionId naming the finished session, which the activity observes to drop
 * that tab.
 */
package com.selrovia.zhdd.module.course.hall

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.model.vo.data.PromotionData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionViewMode(application: Application) : BaseToolBarViewModel(application) {
    val promotionData by lazy { MutableLiveData<ArrayList<PromotionBean>>() }
    /**
     * Its value means nothing by itself; only changes to it are watched.
     */
    val refresh by lazy { ObservableField(false) }
    val promotionId by lazy { ObservableField(-1) }

    fun getPromotionEvent(page: Int, pageSize: Int) {
        val courseRepository = CourseRepository()
        courseRepository.getSnapUpActivities(page, pageSize, object : BaseObserver<PromotionData>() {
            override fun onSuccess(t: PromotionData) {
                promotionData.value = t.itemList
            }
        }, lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.TimerFinishEvent) {
        promotionId.set(event.id)
        refresh.set(!refresh.get()!!)
    }

}
