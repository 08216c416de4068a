/*
 * Fetches one page of collected courses from the repository and passes the outcome to the
 * activity: a result list through collectionData, or a failure through a change of showError.
 */
package com.selrovia.zhdd.module.course.collection

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import app.net.exception.ApiException
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import f.w.b.e.network.BaseObserver

class CourseCollectionViewModel(application: Application) : BaseToolBarViewModel(application) {

    val collectionData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }
    val showError: ObservableField<Boolean> by lazy { ObservableField(false) }

    fun getCollectionCourse(page : Int){
        // Only onSuccess posts a value; a failure flips showError for the activity.
        ZhddRepository().getCollectedCourses(page,object : BaseObserver<ArrayList<CourseBean>>(){
            override fun onSuccess(t: ArrayList<CourseBean>) {
                collectionData.postValue(t)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // ObservableField notifies only when its value changes, so inverting it instead of
                // setting true lets every failure reach the activity's callback, even a second one
                // in a row.
                showError.set(!showError.get()!!)
            }
        },lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("我的收藏")
    }
}
