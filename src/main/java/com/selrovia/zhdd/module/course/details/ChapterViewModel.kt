/*
 * Holds the chapter list, the playing chapter and the course details as observable fields for the
 * chapter screen. A ChapterBean posted on EventBus becomes the current chapter, and
 * getCourseDetails reloads the chapter list from the repository.
 */
package com.selrovia.zhdd.module.course.details

import android.app.Application
import androidx.databinding.ObservableField
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <pre>
 * desc: 课程详情 章节目录VM
 * </pre>
 */
class ChapterViewModel(application: Application) : BaseViewModel(application) {


    val chapterData: ObservableField<ArrayList<ChapterBean>> by lazy { ObservableField<ArrayList<ChapterBean>>() }

    /** 当前播放的课程 **/
    val currentCharter: ObservableField<ChapterBean> by lazy { ObservableField<ChapterBean>() }
    /**
     * 当前播放课程详情
     */
    val courserData: ObservableField<CourseDetailsData> by lazy { ObservableField<CourseDetailsData>() }


    /**
     * 获取课程详情
     *
     * @param courseId
     */
    fun getCourseDetails(courseId: Int) {
        val repository = CourseRepository()
        repository.getCourseChapters(courseId, object : BaseObserver<CourseDetailsData>() {
            override fun onSuccess(data: CourseDetailsData) {
                //课程章节列表
                if (data.chapterList != null) {
                    // A fresh list is set on each call, so the field sees a different reference
                    // and notifies its callbacks; a null chapterList keeps the old list.
                    chapterData.set(data.chapterList.toMutableList() as ArrayList<ChapterBean>)
                }
            }
        }, lifecycleProvider)
    }



   /**
    * Delivered on the main thread, so the field's callbacks run there too.
    */
   @Subscribe(threadMode= ThreadMode.MAIN)
    fun onMessageEvent(event: ChapterBean) {
       currentCharter.set(event)
    }

}
