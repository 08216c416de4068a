/*
 * Fetches one page of courses and reports to the fragment through three observables. courseData
 * receives each page that loads. refresh and showError are flipped on each event, so a change, not
 * the value, is the signal. refresh flips when a CourserChildRefreshEvent arrives on the main
 * thread.
 */
package com.selrovia.zhdd.module.course.child.audio

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class SecondAudioCourseChildViewModel(application: Application) : BaseViewModel(application) {

    val courseData: MutableLiveData<ArrayList<CourseBean>> by lazy {
        MutableLiveData()
    }

    val refresh: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val showError: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    /**
     * 课程刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.CourserChildRefreshEvent) {
        // Flipping instead of setting true makes every event change the value; ObservableField
        // notifies only when the new value differs from the current one.
        this.refresh.set(!refresh.get()!!)
    }

    fun getSecondListData(page: Int, firstId: String, secondId: String) {
        // The second-level id is used when given, otherwise the first-level one; for example
        // firstId "3" with secondId "" asks for "3".
        CourseRepository().getCoursesByType(
            page,
            if (secondId.isNotEmpty()) secondId else firstId,
            object : BaseObserver<ArrayList<CourseBean>>() {
                override fun onSuccess(t: ArrayList<CourseBean>) {
                    // postValue lets the callback run on any thread and still reach the observer
                    // on the main thread.
                    courseData.postValue(t)
                }

                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // Toggled for the same reason as refresh, so two failures in a row both reach
                    // the fragment.
                    showError.set(!showError.get()!!)
                }
            },
            lifecycleProvider
        )

    }

}
