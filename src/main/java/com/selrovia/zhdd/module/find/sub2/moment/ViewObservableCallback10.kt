/*
 * Reloads the fragment's resources starting from page 1 whenever the observed property changes.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import androidx.databinding.Observable

internal class ViewObservableCallback10(
    private val viewModel: MomentChildViewModelV3,
    private val fragment: MomentChildV3dFragment
) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // A change that happens while the fragment is hidden triggers no reload at all.
        if (fragment.visible) {
            fragment.currentPage = 1
            fragment.loadResources()
        }
    }
}
