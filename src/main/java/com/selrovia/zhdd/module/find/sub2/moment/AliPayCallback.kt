/*
 * Launches an Alipay payment from the fragment's activity each time the view model's aliPayData
 * property changes.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.selrovia.zhdd.model.vo.data.PayData
import androidx.databinding.Observable
import pay.launch.PayLauncher

class AliPayCallback(private val model: MomentChildViewModel, private val fragment: MomentChildFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // A null PayData still triggers the launch, with a null body.
        val payData = model.aliPayData.get() as PayData?
        PayLauncher.payAlipay(fragment.requireActivity(), payData?.alibody)
    }
}
