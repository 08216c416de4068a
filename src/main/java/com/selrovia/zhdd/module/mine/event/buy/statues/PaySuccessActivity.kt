/*
 * Shows the payment-success screen bound to PaySuccessViewModel through the viewModel binding
 * variable. On the back key it posts FinishEventProcess on the default EventBus and then finishes,
 * so subscribers to that event, such as EventDetailsViewModel's refreshEvent, hear about the exit.
 */
package com.selrovia.zhdd.module.mine.event.buy.statues

import android.os.Bundle
import android.view.KeyEvent
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PaySuccessBinding
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class PaySuccessActivity : BaseMVVMActivity<PaySuccessBinding, PaySuccessViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_success
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The event is posted before finish() so listeners are told even though this screen is
        // closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(Event.FinishEventProcess())
            finish()
        }
        // Other keys go to the default handling, and the back key reaches it too after finish().
        return super.onKeyDown(keyCode, event)
    }
}
