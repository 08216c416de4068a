/*
 * Loads an expert's details for data binding: getExpertDetails requests them by id through
 * ExpertApi and, on success, stores the returned expertDetail in expertInfo for bound views.
 */
package com.selrovia.zhdd.module.expert.details.child

import android.app.Application

import androidx.databinding.ObservableField

import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.ExpertDetailsData

import app.api.ExpertApi
import f.w.b.e.network.BaseObserver

class ExpertIntroduceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds null until a request succeeds.
     */
    val expertInfo: ObservableField<ExpertBean> by lazy {
        ObservableField<ExpertBean>()
    }


    fun getExpertDetails(expertId: Int) {
        // Only onSuccess is overridden, so expertInfo changes only on success, and each later
        // success overwrites it.
        ExpertApi().getExpertDetails(
            expertId, object : BaseObserver<ExpertDetailsData>() {
                override fun onSuccess(data: ExpertDetailsData) {
                    expertInfo.set(data.expertDetail)
                }
            }, lifecycleProvider
        )
    }
}
