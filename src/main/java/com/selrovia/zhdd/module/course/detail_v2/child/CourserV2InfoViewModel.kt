/*
 * Loads the details of one course into the observable courseInfo field and provides a bound
 * command that opens the page of the course's expert.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import app.api.CourseRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import f.w.b.e.network.BaseObserver

class CourserV2InfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Stays null until a load succeeds with at least one detail, and the fragment's callback runs
     * each time it is set.
     */
    val courseInfo by lazy { ObservableField<CourseDetailsBean?>() }

    fun getCourseDetails(courseId: Int) {
        CourseRepository().getCourseChapters(courseId, object : BaseObserver<CourseDetailsData>() {
            public override fun onSuccess(courseDetailsData: CourseDetailsData) {
                // Only the first detail is used. A null or empty list leaves courseInfo unchanged,
                // so the fragment's callback does not run.
                if (courseDetailsData.details != null && courseDetailsData.details.size > 0) courseInfo.set(
                    courseDetailsData.details[0]
                )
            }
        }, lifecycleProvider)
    }

    val goExpertAction = BindingCommand<Any>(object : Action {
        public override fun call() {
            val bean = courseInfo.get()
            // An expert_id of 0 opens nothing. Otherwise EXPERT_ID carries the expert's id, or -1
            // when no course info has loaded yet.
            if (bean != null && bean!!.expert_id == 0) {

            } else {
                val bundle = Bundle()
                bundle.putInt("EXPERT_ID", if ((courseInfo.get() == null)) -1 else courseInfo.get()!!.expert_id)
                startActivity(ExpertDetailsActivity::class.java, bundle)
            }
        }
    })
}
