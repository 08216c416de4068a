/*
 * Loads course pages for SecondCourseChildFragment and turns EventBus messages into flag changes
 * that the fragment observes. getSecondListData picks the request id, posts the returned list to
 * courseData, and toggles showError on failure. refresh, scrollToTop and showError are Boolean
 * fields used only as triggers. Each one is flipped rather than set, because a field notifies only
 * when its value changes, so repeated events keep firing.
 */
package com.selrovia.zhdd.module.course.child.common

import android.app.Application
import androidx.databinding.ObservableField
import app.api.CourseRepository
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 列表ViewModel
 */

class SecondCourseChildViewModel(application: Application) :
        BaseViewModel(application) {
    val courseData by lazy { SingleMutableLiveData<ArrayList<CourseBean>>() }
    fun getSecondListData(page: Int, firstId: String, secondId: String) {
        // The second index wins when present. For example, firstId "3" with secondId "" requests
        // "3", while secondId "7" requests "7".
        val id = if (secondId.isEmpty()) firstId else secondId
        CourseRepository().getCoursesByType(page, id, object : BaseObserver<ArrayList<CourseBean>>() {
            override fun onSuccess(t: ArrayList<CourseBean>) {
                // postValue hands the list to the main thread, where the fragment's observer runs.
                courseData.postValue(t)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // Calling set(true) twice would notify only once. Flipping means every failure
                // reaches the fragment.
                showError.set(!showError.get()!!)
            }
        }, lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.CourserChildRefreshEvent) {
        refresh.set(!refresh.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only an event for position 0 scrolls this list.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    val refresh by lazy {
        ObservableField<Boolean>(false)
    }
    val scrollToTop by lazy {
        ObservableField<Boolean>(false)
    }
    val showError by lazy {
        ObservableField<Boolean>(false)
    }

}
