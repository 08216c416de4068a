/*
 * Holds the state for a screen that picks course chapters to cache. It loads a course's details
 * and chapter list through CourseRepository and exposes them to data binding, along with three
 * boolean flags that bound commands flip; the toolbar title is set in onCreate.
 */
package com.selrovia.zhdd.module.course.select

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand

class SelectedMenuViewModel(application: Application) : BaseToolBarViewModel(application) {


    /**
     * Receives a list after every successful request: the response's chapter list, or an empty
     * list when it is null, so observers can clear their view either way.
     */
    val chapterData: MutableLiveData<ArrayList<ChapterBean>> by lazy { MutableLiveData() }

    /**
     * Both flags start false; the toggle commands below negate the current value with !!, which
     * relies on the field never being set to null.
     */
    val downloadSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }
    val allCheckSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //真实状态
    val realDownload: ObservableField<Boolean> by lazy { ObservableField(false) }

    val courseInfo: ObservableField<CourseDetailsBean> by lazy { ObservableField() }

    val downloadAction = BindingCommand<Any>(object : Action {
        override fun call() {
            downloadSymbol.set(!downloadSymbol.get()!!)
        }
    })
    val realDownloadAction = BindingCommand<Any>(object : Action {
        override fun call() {
            realDownload.set(!realDownload.get()!!)
        }
    })
    val allCheckAction = BindingCommand<Any>(object : Action {
        override fun call() {
            allCheckSymbol.set(!allCheckSymbol.get()!!)
        }
    })

    /**
     * Creates a fresh repository for each call. On success only the first entry of details is
     * used, with the response's watchIndex copied onto it before it is published, and courseInfo
     * keeps its old value when details is null or empty.
     */
    fun getCourseDetails(courseId: Int) {
        val repository = CourseRepository()

        repository.getCourseChapters(courseId, object : BaseObserver<CourseDetailsData>() {
            override fun onSuccess(t: CourseDetailsData) {

                //详情数据
                if (t.details != null && t.details.size > 0) {
                    val courseDetailsBean = t.details[0]
                    courseDetailsBean.watchIndex = t.watchIndex
                    courseInfo.set(courseDetailsBean)
                }

                //章节
                if (t.chapterList != null) {
                    chapterData.postValue(t.chapterList.toMutableList() as ArrayList<ChapterBean>)
                } else {
                    chapterData.postValue(arrayListOf())
                }
            }

        }, getLifecycleProvider())
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("选择缓存的课程")
    }
}
