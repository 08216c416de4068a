/*
 * Shows the withdrawal success screen. Whichever back path closes it, it posts RefreshUserIfoEvent
 * before finishing so that subscribers reload their data.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.os.Bundle
import android.view.KeyEvent
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.WithDrawSuccessBinding
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class WithDrawSuccessActivity : BaseMVVMActivity<WithDrawSuccessBinding, WithDrawSuccessViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_draw_scuess
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(Event.RefreshUserIfoEvent())
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(Event.RefreshUserIfoEvent())
            finish()
        }
        // Returns true for every key code, so no key reaches the default handling. Back is handled
        // by the branch above instead.
        return true
    }

}
