/*
 * Loads one page of event customers and turns pull-to-refresh and load-more gestures into flag
 * changes that the fragment listens to. The three ObservableField<Boolean> flags carry no meaning
 * in their value. Each event flips the value, because ObservableField only notifies its callbacks
 * when the new value differs, so flipping makes every event fire once.
 */
package com.selrovia.zhdd.module.mine.event.publish.memberinfo

import android.app.Application
import androidx.databinding.ObservableField
import app.api.EventApi
import f.w.b.e.network.BaseObserver
import app.binding.command.ArgAction
import app.net.exception.ApiException
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.EventCustomerBean

class MemberInfoChildViewModel(application: Application) :
    BaseViewModel(application) {

    open val refreshSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }
    open val loadMoreSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }
    val showError: ObservableField<Boolean> by lazy { ObservableField(false) }

    val eventCustomer: SingleMutableLiveData<ArrayList<EventCustomerBean>> by lazy {
        SingleMutableLiveData()
    }

    /**
     * Only success posts a value. On failure eventCustomer is untouched, so the fragment's
     * observer does not run; showError flips instead.
     */
    fun searchCustomer(eventId:Int,signStatus:Int,page:Int) {
        EventApi().getEventCustomers(eventId, signStatus,page,object :
            BaseObserver<ArrayList<EventCustomerBean>>() {
            override fun onSuccess(t: ArrayList<EventCustomerBean>) {
            eventCustomer.setValue(t)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // Flipping instead of setting true lets a second failure in a row notify the
                // fragment again.
                showError.set(!showError.get()!!)
            }
        }, lifecycleProvider)
    }


    val smartRefreshAction:BindingCommand<Int> = BindingCommand(object :ArgAction<Int>{
        override fun accept(t: Int) {
            // An argument of 0 maps to refresh and 1 maps to load more; any other argument is
            // ignored.
            when(t){
                0 ->{
                    refreshSymbol.set(!refreshSymbol.get()!!)
                }
                1 ->{
                    loadMoreSymbol.set(!loadMoreSymbol.get()!!)
                }
            }

        }
    })
}
