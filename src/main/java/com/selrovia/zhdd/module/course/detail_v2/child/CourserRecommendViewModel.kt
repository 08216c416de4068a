/*
 * Fetches one page of courses recommended for a course and publishes them through recommendCourser
 * for the fragment to observe.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import f.w.b.e.network.BaseObserver

class CourserRecommendViewModel(application: Application) :
    BaseViewModel(application) {
    val recommendCourser by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    fun getRecommendedCourse(courseId: Int, page: Int) {
        CourseRepository().getRecommendedCourses(courseId, page, object : BaseObserver<CourserHomeData>() {
            override fun onSuccess(courserHomeData: CourserHomeData) {
                // Only a successful result posts a value. postValue lets the callback deliver from
                // any thread, and the courses are copied into a new ArrayList to match the
                // LiveData's type.
                recommendCourser.postValue(ArrayList(courserHomeData.tblCourses))
            }
        }, lifecycleProvider)
    }
}
