/*
 * On any watched property change, shows the fragment's home ad dialog for the view model's ad
 * bean. This happens only if the bean exists, its id is above zero (a null id counts as zero) and
 * the dialog is set.
 */
package com.selrovia.zhdd.module.find.v3

import androidx.databinding.Observable

class HomeAdClickListener(
    private val viewModel: HomeV3ViewModel,
    private val fragment: HomeV3Fragment
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val bannerJumpBean = viewModel.homeAdBean.get()
        val id = bannerJumpBean?.id
        if (bannerJumpBean != null && (id ?: 0) > 0) {
            val dialog = fragment.homeAdDialog
            if (dialog != null) {
                val activity = fragment.requireActivity()
                dialog.show(activity, bannerJumpBean)
            }
        }
    }
}
