/*
 * Holds the list screen's data: a banner list and paged event results, each fetched by one method
 * whose observer pushes the response into a lazily created live-data field for the screen to
 * observe. Both requests pass the view model's lifecycleProvider along with the observer.
 */
package com.selrovia.zhdd.module.youliao.child

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import app.api.EventApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.EventBean

class YouLiaoEventViewModel(application: Application) : BaseViewModel(application) {
    val eventData by lazy { SingleMutableLiveData<ArrayList<EventBean>>() }
    val bannerData by lazy { MutableLiveData<ArrayList<BannerJumpBean>>() }

    fun getCommonBannerData(moduleId: String) {
        CourseRepository().getBanners(
            moduleId,
            object : BaseObserver<ArrayList<BannerJumpBean>>() {
                override fun onSuccess(t: ArrayList<BannerJumpBean>) {
                    // Copies the response into a new list before publishing it, so observers get a
                    // list separate from the response object.
                    bannerData.value = t.toMutableList() as ArrayList<BannerJumpBean>
                }
            },
            lifecycleProvider
        )
    }

    fun getEventData(
        pageNum: Int,
        eventStatues: String,
        isRefresh: Boolean
    ) {
        EventApi().searchEvents(
            pageNum,
            eventStatues,
            if (!isRefresh) 1 else 0,
            "",
            object : BaseObserver<ArrayList<EventBean>>() {
                override fun onSuccess(t: ArrayList<EventBean>) {
                    // Only a success posts a value; a failed request leaves eventData unchanged.
                    eventData.setValue(t)
                }
            },
            lifecycleProvider
        )
    }
}
