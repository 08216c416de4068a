/*
 * Hosts the company-verification screen and binds its view model as BR.viewModel. The view model
 * flips authSymbol only after the input passes its check. The activity watches that flag and
 * answers each change by calling requestAuth with the current company name, so the network call
 * starts from this callback and not from the click itself.
 */
package com.selrovia.zhdd.module.mine.auth

import android.os.Bundle
import androidx.databinding.Observable
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.AuthCompanyBinding

class AuthCompanyActivity: BaseMVVMActivity<AuthCompanyBinding, AuthCompanyViewModel>() {


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_auth_company
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // Fires on every change of authSymbol, true or false, and ignores the new value, so
            // each validated tap sends exactly one request.
            authSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel?.requestAuth(companyName.get() ?: "")
                }
            })
        }
    }

    override fun getBindingVariable(): Int {
       return BR.viewModel
    }
}
