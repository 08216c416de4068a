package com.selrovia.zhdd.module.expert.details.child

import android.app.Application

import androidx.databinding.ObservableField

import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.ExpertDetailsData

import app.remote.base.request.ExpertDetailsRequest
import app.remote.base.observer.callback.ResponseObserver

class ExpertIntroduceViewModel(application: Application) : BaseViewModel(application) {

    val expertInfo: ObservableField<ExpertBean> by lazy {
        ObservableField<ExpertBean>()
    }


    /**
     * Each call starts a new request, and whichever response arrives last decides what is shown.
     */
    fun getExpertDetails(expertId: Int) {
        ExpertDetailsRequest().requestExpertDetails(
            expertId, object : ResponseObserver<ExpertDetailsData>() {
                override fun onSuccess(data: ExpertDetailsData) {
                    // Bound views observe this field, so setting it replaces any expert displayed
                    // before.
                    expertInfo.set(data.expertDetail)
                }
            }, lifecycleProvider
        )
    }
}
