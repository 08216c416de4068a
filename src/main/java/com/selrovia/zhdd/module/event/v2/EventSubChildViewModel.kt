/*
 * Fetches the banners for one module id through CourseRepository and publishes them to observers
 * through bannerData, which is created on first access.
 */
package com.selrovia.zhdd.module.event.v2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean

class EventSubChildViewModel(application: Application) : BaseViewModel(application) {
    val bannerData : MutableLiveData<ArrayList<BannerJumpBean>> by lazy {
        MutableLiveData()
    }

    fun getCommonBannerData(moduleId:String) {
        CourseRepository().getBanners(moduleId,object:BaseObserver<ArrayList<BannerJumpBean>>(){
            override fun onSuccess(t: ArrayList<BannerJumpBean>) {
                // Posts a new list holding t's elements rather than t itself, so later changes to
                // t's list do not reach observers.
                bannerData.value = ArrayList(t.toList())
            }
        }, lifecycleProvider)
    }
}
