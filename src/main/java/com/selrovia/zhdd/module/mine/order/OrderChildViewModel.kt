/*
 * Holds the tab's order type and the latest page of orders. getUserOrder asks ZhddRepository for
 * one page and posts a successful result to order, which OrderChildFragment observes.
 */
package com.selrovia.zhdd.module.mine.order

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import f.w.b.e.network.BaseObserver
import app.api.ZhddRepository
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.OrderBean
import com.selrovia.zhdd.model.vo.bean.OrderTypeBean
import java.util.ArrayList

class OrderChildViewModel(application: Application) : BaseViewModel(application) {

    val order by lazy { MutableLiveData<ArrayList<OrderBean>>() }

    val orderType by lazy { ObservableField<OrderTypeBean>() }

    fun getUserOrder(page: Int, userId: Int, typeId: Int) {
        ZhddRepository().getUserOrder(typeId, userId, page,
            object : BaseObserver<ArrayList<OrderBean>>() {
                override fun onSuccess(t: ArrayList<OrderBean>) {
                    // postValue delivers the list to observers on the main thread, whichever
                    // thread the callback runs on.
                    order.postValue(t)
                }
            }, getLifecycleProvider())
    }
}
