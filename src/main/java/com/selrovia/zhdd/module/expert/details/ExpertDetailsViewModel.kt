/*
 * Loads an expert's profile and courses for the details screen. getExpertDetails stores the
 * response's expertDetail in expertInfo. getExpertCourses stores the whole page response in
 * totalData, then posts its video and audio course lists into separate live data. Factory objects
 * build the four holders lazily, once per view model, on first access. Binding layouts can close
 * the screen through finishAction.
 */
package com.selrovia.zhdd.module.expert.details

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ExpertApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.model.vo.data.ExpertDetailsData

class ExpertDetailsViewModel(application: Application) : BaseViewModel(application) {

    val videoCourseData: MutableLiveData<ArrayList<CourseBean>> by lazy(VideoCourseDataFactory)
    val audioCourseData: MutableLiveData<ArrayList<CourseBean>> by lazy(AudioCourseDataFactory)
    val totalData: ObservableField<CourseHomeData> by lazy(TotalDataFactory)
    val expertInfo: ObservableField<ExpertBean> by lazy(ExpertInfoFactory)

    fun getExpertCourses(expertId: Int, courseType: Int, page: Int) {
        ExpertApi().getExpertCourses(
            expertId,
            courseType,
            page,
            object : BaseObserver<CourseHomeData>() {
                override fun onSuccess(t: CourseHomeData) {
                    totalData.set(t)
                    // A missing list is posted as an empty list, so observers get a value rather
                    // than null on every successful load.
                    videoCourseData.postValue((t.courseList ?: ArrayList<CourseBean>()) as ArrayList<CourseBean>)

                    audioCourseData.postValue((t.audioCourseList ?: ArrayList<CourseBean>()) as ArrayList<CourseBean>)
                }
            },
            getLifecycleProvider()
        )
    }

    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            finish()
        }
    })

    fun getExpertDetails(expertId: Int) {
        ExpertApi().getExpertDetails(
            expertId,
            object : BaseObserver<ExpertDetailsData>() {
                override fun onSuccess(t: ExpertDetailsData) {
                    // Only expertDetail is kept; the rest of the response is dropped.
                    expertInfo.set(t.expertDetail)
                }
            },
            getLifecycleProvider()
        )
    }


}
