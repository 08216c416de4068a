/*
 * Loads an expert's courses through ExpertApi and publishes each response in three forms for
 * ExpertCourseFragment: the whole CourseHomeData in totalData, plus its video and audio lists as
 * separate LiveData.
 */
package com.selrovia.zhdd.module.expert.details.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import f.w.b.e.network.BaseObserver
import app.api.ExpertApi
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.data.CourseHomeData

class ExpertCourseViewModel(application: Application) : BaseViewModel(application) {

    val videoCourseData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData<ArrayList<CourseBean>>() }

    val audioCourseData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData<ArrayList<CourseBean>>() }

    val totalData: ObservableField<CourseHomeData> by lazy { ObservableField<CourseHomeData>() }


    fun getExpertCourses(expertId: Int, page: Int, pageSize: Int) {
        ExpertApi().getExpertCourses(expertId, page, pageSize, object : BaseObserver<CourseHomeData>() {
            override fun onSuccess(data: CourseHomeData) {
                // totalData is set first, so the fragment's label and empty state update before
                // the lists arrive; null lists are replaced with empty ArrayLists, so these
                // assignments never post null.
                totalData.set(data)
                videoCourseData.value = (data.courseList ?: ArrayList<CourseBean>()) as ArrayList<CourseBean>
                audioCourseData.value = (data.audioCourseList ?: ArrayList<CourseBean>()) as ArrayList<CourseBean>
            }
        }, lifecycleProvider)
    }

}
