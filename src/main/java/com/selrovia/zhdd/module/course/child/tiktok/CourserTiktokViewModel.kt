/*
 * Fetches one page of courses for a category through the repository. Results go out through a
 * LiveData, and failures flip an observable Boolean that the fragment listens to.
 */
package com.selrovia.zhdd.module.course.child.tiktok

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.CourseBean
import app.api.CourseRepository
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver

class CourserTiktokViewModel(application: Application) : BaseViewModel(application) {

    val courseData: SingleMutableLiveData<ArrayList<CourseBean>> by lazy {
        SingleMutableLiveData()
    }

    val showError: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    fun getSecondListData(page: Int, firstId: String, secondId: String) {
        // Sends the second id when it is non-empty and the first id otherwise. For example, ("5",
        // "") sends "5" and ("5", "8") sends "8".
        CourseRepository().getCoursesByType(
            page,
            if (secondId.isNotEmpty()) secondId else firstId,
            object : BaseObserver<ArrayList<CourseBean>>() {
                override fun onSuccess(t: ArrayList<CourseBean>) {
                    courseData.postValue(t)
                }

                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // The value is flipped instead of being set to true because `ObservableField`
                    // notifies only when its value changes. Flipping makes every failure reach the
                    // callback.
                    showError.set(!showError.get()!!)
                }
            },
            lifecycleProvider
        )
    }
}
