/*
 * Loads one page of sign-ups per call. A successful page is posted to sigintPeoples, and a failure
 * toggles showError. The activity observes both of these fields.
 */
package com.selrovia.zhdd.module.mine.event.mine.share

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.EventApi
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.SharePeopleBean

class SigintFormMeViewModel(application: Application) : BaseToolBarViewModel(application) {
    val sigintPeoples by lazy {
        MutableLiveData<ArrayList<SharePeopleBean>>()
    }
    val showError by lazy { ObservableField(false) }

    fun getSignFormMe(eventId: String, pageNo:Int) {
        EventApi().getSharePeople(eventId, pageNo, object : BaseObserver<ArrayList<SharePeopleBean>>() {
            // Only successful responses are posted; a failure flips showError instead.
            override fun onSuccess(t: ArrayList<SharePeopleBean>) {
                sigintPeoples.postValue(t)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // Toggles the value instead of setting it to true, because ObservableField only
                // notifies when the value changes. This way every failure fires the callback, even
                // one that follows an earlier failure.
                showError.set(!showError.get()!!)
            }
        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        // Sets the toolbar title when the view model is created.
        toolBarData.titleText = "报名情况"
    }
}
