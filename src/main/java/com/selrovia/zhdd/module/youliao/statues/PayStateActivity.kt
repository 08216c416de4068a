/*
 * Hosts the payment-result screen: it supplies the activity_pay_state layout and names
 * BR.viewModel as the binding variable, which the base class uses to attach PayStatesViewModel to
 * the layout.
 */
package com.selrovia.zhdd.module.youliao.statues

import android.os.Bundle
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PayStateBinding

class PayStateActivity : BaseMVVMActivity<PayStateBinding, PayStatesViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_state
    }

    /**
     * 返回BR的id
     * @return
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
