package com.selrovia.zhdd.module.mine.event.mine.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.EventApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.SharePeopleBean

class SigintFormMeViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * One LiveData per ViewModel; every page result goes through it, and the activity decides
     * replace or append.
     */
    val sigintPeoples by lazy {
        MutableLiveData<ArrayList<SharePeopleBean>>()
    }

    fun getSignFormMe(eventId: String, pageNo:Int) {
        EventApi().getSharePeople(eventId, pageNo, object : BaseObserver<ArrayList<SharePeopleBean>>() {
            // Only successful responses are posted; nothing here reaches the observer on failure.
            override fun onSuccess(t: ArrayList<SharePeopleBean>) {
                sigintPeoples.postValue(t)
            }
        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "报名情况"
    }
}
