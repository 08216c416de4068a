/*
 * Hosts the company-test screen: the base activity inflates activity_company_test and binds a
 * CompanyTestViewModel to the layout's viewModel variable.
 */
package com.selrovia.zhdd.module.mine.company

import android.os.Bundle
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CompanyTestBinding

class CompanyTestActivity : BaseMVVMActivity<CompanyTestBinding,CompanyTestViewModel>(){

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_company_test

    override fun getBindingVariable(): Int = BR.viewModel
}
