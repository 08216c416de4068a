/*
 * Holds the order confirmation state as bindable fields the activity reads. The confirm button
 * flips confirmPaySymbol. After the activity checks the product, createProductOrder posts the
 * returned WeChat pay data to wxPayData. A main-thread pay event with a true status flips
 * buySuccess, which the activity turns into navigation.
 */
package com.selrovia.zhdd.module.youliao.comfirm

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ShopApi
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConfirmOrderViewModel(application: Application) :
    BaseToolBarViewModel(application) {
    /**
     * It starts false and is only ever negated, so get() is never null here. The activity watches
     * for changes, not for the value.
     */
    val confirmPaySymbol by lazy { ObservableField(false) }
    val productSpecificationBean by lazy { ObservableField<ProductSpecificationBean?>() }
    val productSpecificationPrice by lazy { ObservableField<String?>() }
    val productSpecificationPriceWithoutSymbols by lazy { ObservableField<String?>() }
    val wxPayData by lazy { MutableLiveData<WeChatPayBean?>() }
    val buySuccess by lazy { ObservableField(false) }

    // toggling the symbol notifies the activity to place the order
    val confirmPayAction = BindingCommand<Any?>(Action {
        // Flips instead of setting true. ObservableField notifies only when the value changes, so
        // setting true a second time would not trigger another order.
        confirmPaySymbol.set(!confirmPaySymbol.get()!!)
    })

    fun createProductOrder(skuId: Int, unique: String) {
        ShopApi().createOrder(skuId,unique,object :BaseObserver<WeChatPayBean>(){
            override fun onSuccess(t: WeChatPayBean) {
                // Only a success posts pay data; a failed order leaves wxPayData unchanged.
                wxPayData.value = t
            }
        },lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("确认订单")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: Event.PayEvent){
        if (event.payStatues) {
            // Flipped for the same reason as confirmPaySymbol, so every successful pay event
            // notifies the activity. A false status does nothing.
            buySuccess.set(!buySuccess.get()!!)
        }
    }
}
