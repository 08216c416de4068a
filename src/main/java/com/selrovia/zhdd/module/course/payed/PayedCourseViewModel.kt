/*
 * Fetches the user's purchased courses one page at a time and publishes each page through
 * collectionData for the activity to display. The toolbar shows a "my courses" title, and its
 * right text opens the play history screen.
 */
package com.selrovia.zhdd.module.course.payed

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.api.CourseRepository
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.mine.history.CoursePlayHistoryActivity

import f.w.b.e.network.BaseObserver

class PayedCourseViewModel(application: Application) : BaseToolBarViewModel(application) {

    val collectionData: MutableLiveData<ArrayList<CourseBean>> by lazy {
        MutableLiveData<ArrayList<CourseBean>>()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的课程")
        toolBarData.setRightText("浏览历史")
    }

    /**
     * Only onSuccess writes to collectionData, and it sets just that page, not an accumulated
     * list. A failed request leaves the previous value in place. The caller's page counter decides
     * whether the page replaces or extends the list.
     */
    fun getPurchaseCourse(page: Int) {
        CourseRepository().getMyPurchasedCourses(
            page,
            object : BaseObserver<ArrayList<CourseBean>>() {
                override fun onSuccess(t: ArrayList<CourseBean>) {
                    collectionData.value = t
                }
            },
            lifecycleProvider
        )
    }

    override fun handRightText() {
        super.handRightText()
        startActivity(CoursePlayHistoryActivity::class.java)
    }
}
