/*
 * Fetches one page of course files through CourseRepository and publishes it on courseFIleData for
 * observers. onCreate sets the toolbar title, and hideHistory starts as true.
 */
package com.selrovia.zhdd.module.course.file

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseFileBean
import com.selrovia.zhdd.model.vo.data.CourseFileData

class CourseFileViewModel(application: Application) : BaseToolBarViewModel(application) {
    val hideHistory by lazy { ObservableField(true) }
    val courseFIleData by lazy { MutableLiveData<ArrayList<CourseFileBean>>() }

    fun getCourseFile(page: Int, pageSize: Int) {
        val courseRepository = CourseRepository()
        courseRepository.getCourseFiles(page, pageSize, object : BaseObserver<CourseFileData>() {
            override fun onSuccess(t: CourseFileData) {
                // The response list is cast to ArrayList rather than copied, so a list of any
                // other type would throw ClassCastException here.
                courseFIleData.value = t.courseFileData as ArrayList<CourseFileBean>
            }
        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("课件素材")
    }

}
