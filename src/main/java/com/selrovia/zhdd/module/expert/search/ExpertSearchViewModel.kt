/*
 * Fetches expert types and paged expert search results from ExpertApi and posts each result into
 * live data that the screen observes. The search text lives in content, which searchAction
 * updates. The activity listens to content, so a new search text leads to a fresh first-page
 * search.
 */
package com.selrovia.zhdd.module.expert.search

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.api.ExpertApi
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean
import com.selrovia.zhdd.model.vo.data.ExpertTopInfoData
import f.w.b.e.network.BaseObserver

class ExpertSearchViewModel(application: Application) : BaseToolBarViewModel(application) {

    val expertType: SingleMutableLiveData<ArrayList<ExpertTypeBean>> by lazy { SingleMutableLiveData<ArrayList<ExpertTypeBean>>() }
    val expertData: SingleMutableLiveData<ArrayList<ExpertBean>> by lazy { SingleMutableLiveData<ArrayList<ExpertBean>>() }
    val content: ObservableField<String> by lazy { ObservableField("") }
    val finishAction = BindingCommand<Any>(Action { finish() })
    /**
     * ObservableField.set notifies listeners only when the value differs, so entering the same
     * text again does not trigger another search.
     */
    val searchAction = BindingCommand<String>(ArgAction<String> { content.set(it) })

    fun getExpertTopInfo() {
        ExpertApi().getExpertTypes(object : BaseObserver<ExpertTopInfoData>() {
            override fun onSuccess(t: ExpertTopInfoData) {
                // Wraps the types in a new ArrayList to match the live data's declared type.
                expertType.postValue(ArrayList(t.expertType))
            }
        }, getLifecycleProvider())
    }

    fun searchExpert(page: Int, lable: String, name: String) {
        val expertApi = ExpertApi()
        expertApi.getNewExperts(
            page,
            lable,
            name,
            object : BaseObserver<ArrayList<ExpertBean>>(getContext().get(), true) {
                override fun onSuccess(t: ArrayList<ExpertBean>) {
                    // postValue lets the callback deliver the result from any thread, and the
                    // observer runs it on the main thread.
                    expertData.postValue(t)
                }
            },
            getLifecycleProvider()
        )
    }

}
