/*
 * Holds the file list and course details that CourserFileFragment observes, and fills them from
 * CourseRepository requests tied to the view model's lifecycleProvider. File pages are posted to
 * LiveData, while the details go into an ObservableField that is read on click.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.bean.CourseFileBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.model.vo.data.CourseFileData
import f.w.b.e.network.BaseObserver

class CourserFileViewModel(application: Application) : BaseViewModel(application) {
    val courseFIleData by lazy { MutableLiveData<ArrayList<CourseFileBean>>() }
    val courserInfo by lazy { ObservableField<CourseDetailsBean>() }

    fun getCourseFile(courseId: Int, page: Int) {
        CourseRepository().getCourseFiles(
            courseId,
            page,
            object : BaseObserver<CourseFileData>() {
                override fun onSuccess(t: CourseFileData) {
                    // postValue lets the callback deliver from any thread; each page replaces the
                    // previous value, so the observer decides whether to replace or append.
                    courseFIleData.postValue(t.courseFileData as ArrayList<CourseFileBean>)
                }
            },
            lifecycleProvider
        )
    }

    fun getCourseDetails(coursId: Int) {
        CourseRepository().getCourseChapters(coursId,
            object : BaseObserver<CourseDetailsData>() {
                override fun onSuccess(t: CourseDetailsData) {
                    // Only the first entry of details is kept; a null details leaves courserInfo
                    // unchanged.
                    t.details?.let {
                        courserInfo.set(it[0])
                    }
                }
            },
            lifecycleProvider
        )
    }
}
