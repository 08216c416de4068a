/*
 * Fetches a resource's visit records and hands them to the view. Successful pages go out through
 * `resourceData`, and `tips` and `showError` are booleans whose flips act as one-shot signals to
 * the fragment.
 */
package com.selrovia.zhdd.module.workbench.details.resource.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.BrowsingApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.net.exception.ApiException
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.model.vo.data.ResVisitData

class ResourceVisitCountViewModel(application: Application) : BaseViewModel(application) {


    val resourceData by lazy { MutableLiveData<ArrayList<DataRecordBean>>() }

    val tips by lazy { ObservableField<Boolean>(false) }
    val showError by lazy { ObservableField<Boolean>(false) }

    val tipsAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // `tips` starts as false and only this command changes it, so the value is never null
            // here.
            tips.set(tips.get()!!.not())
        }
    })


    /**
     * The parameters go to `loadResourceVisits` in the same order. The fragment passes its sort
     * field as `groupByName` and always passes "DESC".
     */
    fun getResourceVisitRecord(
        centerType: Int,
        groupByName: String,
        groupBySort: String,
        resourceId: Int,
        page: Int
    ) {
        BrowsingApi().loadResourceVisits(
            centerType, groupByName, groupBySort,
            resourceId, page, object : BaseObserver<ResVisitData>() {
                override fun onSuccess(t: ResVisitData) {
                    // `postValue` lets the result be delivered from any thread.
                    resourceData.postValue(t.visitsList)
                }

                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // The flag is toggled rather than set to true because `ObservableField`
                    // notifies only when its value changes. Setting true twice would leave a
                    // second failure unreported.
                    showError.set(!showError.get()!!)
                }
            }, lifecycleProvider
        )
    }

}
