/*
 * On any change of the observed property, reads the current Alipay data from the view model and
 * launches Alipay payment from the fragment's activity.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import androidx.databinding.Observable
import pay.launch.PayLauncher

internal class ViewObservableCallback6(
    private val viewModel: MomentChildViewModelV3,
    private val fragment: MomentChildV3dFragment
) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        val s = viewModel.aliPayData.get()
        // alibody is passed as null when aliPayData holds nothing.
        PayLauncher.payAlipay(fragment.requireActivity(), s?.alibody)
    }
}
