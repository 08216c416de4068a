/*
 * Loads one page of courses filtered by type, search text and module through CourseRepository and
 * posts it to courseData. It also builds the toolbar title from the search text and a type label.
 */
package com.selrovia.zhdd.module.course.single

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver

/**
 * @desc : 课程的单独列表
 */
class SingleTypeCourserViewModel(application: Application) : BaseToolBarViewModel(application) {

    val courseData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }


    /**
     * 根据类型获取course
     * @param courserType 获取什么类型的课程
     * @param moduleId 查询的栏目
     */
    fun getCourseByType(courserType: String, moduleId: String, searchContent: String, pageIndex: Int) {
        var repository = CourseRepository()
        repository.getCourseListByFilter(courserType, searchContent, moduleId, pageIndex, object : BaseObserver<ArrayList<CourseBean>>(getContext().get(), true) {
            // A successful response is posted as it is, so an empty page still reaches the
            // observer, which uses it to show the empty state or stop paging.
            override fun onSuccess(t: ArrayList<CourseBean>) {
                courseData.postValue(t)
            }

        }, getLifecycleProvider())
    }

    fun setTitle(title: String, type: String) {
        getToolBarData().setTitleText("与“$title”相关的${type}课程")
    }
}
