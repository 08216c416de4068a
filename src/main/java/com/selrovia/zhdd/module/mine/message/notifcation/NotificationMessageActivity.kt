/*
 * Shows the notification message screen: it inflates activity_notifation_message, binds
 * NotificationMessageViewModel through BR.viewModel and ends setup on the empty page.
 */
package com.selrovia.zhdd.module.mine.message.notifcation

import android.os.Bundle
import com.zy.multistatepage.state.EmptyState
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.NotificationMessageBinding

class NotificationMessageActivity :
    BaseMVVMActivity<NotificationMessageBinding, NotificationMessageViewModel>() {

    override fun initData() {
        super.initData()
        // Comes after super.initData(), so EmptyState is the state the container shows once setup
        // finishes.
        binding.container.show(EmptyState::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_notifation_message
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
