/*
 * Fetches one page of the user's course orders from CourseRepository, tied to lifecycleProvider,
 * and publishes it through orderLiveData. The activity decides how to merge pages. Only successful
 * responses are posted, so a failed page sends no update.
 */
package com.selrovia.zhdd.module.mine.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean

class LiveCourseBookingViewModel(application: Application): BaseToolBarViewModel(application) {

    val orderLiveData by lazy {
        MutableLiveData<List<CourseBean>>()
    }

    fun getOrderLiveCourse(page: Int) {
        CourseRepository().getMyCourseOrders(page, object : BaseObserver<ArrayList<CourseBean>>() {
            override fun onSuccess(baseResp: ArrayList<CourseBean>) {
                // postValue can be called from a background thread; if several posts land before
                // main-thread delivery, only the last reaches the observer.
                orderLiveData.postValue(baseResp)
            }

        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的预约")
    }
}
