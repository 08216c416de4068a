/*
 * Shows the system message screen: it inflates activity_system_message, binds
 * SystemMessageViewModel through BR.viewModel and ends setup on the empty page.
 */
package com.selrovia.zhdd.module.mine.message.system

import android.os.Bundle
import com.zy.multistatepage.state.EmptyState
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SystemMessageBinding

class SystemMessageActivity :
    BaseMVVMActivity<SystemMessageBinding, SystemMessageViewModel>() {

    override fun initData() {
        super.initData()

        // Comes after super.initData(), so EmptyState is the state left showing when setup ends.
        binding.container.show(EmptyState::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_system_message
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
