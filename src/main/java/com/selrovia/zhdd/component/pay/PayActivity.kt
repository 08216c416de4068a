package com.selrovia.zhdd.component.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus
import pay.callback.PayCallback
import pay.callback.PayResult
import pay.launch.PayChannel
import pay.launch.PayContext
import pay.launch.PayDispatcher
import pay.launch.PayRequest
import pay.task.WeChatPayTask

/**
 * Runs one payment on the chosen platform (no screen of its own) and reports the outcome as
 * [Event.PayEvent] and as the activity result (extras "PAY_CODE", "PAY_MSG"), then closes.
 */
class PayActivity : AppCompatActivity() {

    private var dispatcher: PayDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel = intent.getSerializableExtra(KEY_CHANNEL) as? PayChannel
        val params = intent.getStringExtra(KEY_PARAMS)
        if (channel == null || params == null) {
            finishWith(false, -4, "unknow error!")
            return
        }
        val request = PayRequest(channel, PayContext(params))
        request.setCallback(object : PayCallback {
            override fun onSuccess(data: Any?) {
                finishWith(true, 0, "支付成功")
            }

            override fun onFailure(result: PayResult) {
                finishWith(false, result.code, result.msg)
            }
        })
        dispatcher = PayDispatcher(this, request).also { it.pay() }
    }

    /** WeChat's answer comes back as a new intent for this activity. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (dispatcher?.handler as? WeChatPayTask)?.handleIntent2(intent)
    }

    // The platforms may answer on a worker thread.
    private fun finishWith(success: Boolean, code: Int, msg: String?) = runOnUiThread {
        EventBus.getDefault().post(Event.PayEvent(success, code, msg ?: ""))
        setResult(
            if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent().putExtra(KEY_CODE, code).putExtra(KEY_MSG, msg)
        )
        finish()
    }

    companion object {
        private const val KEY_CHANNEL = "PAY_CHANNEL"
        private const val KEY_PARAMS = "PAY_PARAMS"
        const val KEY_CODE = "PAY_CODE"
        const val KEY_MSG = "PAY_MSG"

        @JvmStatic
        fun startForResult(activity: Activity, channel: PayChannel, payParams: String, bundle: Bundle?, requestCode: Int) {
            val intent = Intent(activity, PayActivity::class.java)
            bundle?.let { intent.putExtras(it) }
            intent.putExtra(KEY_CHANNEL, channel)
            intent.putExtra(KEY_PARAMS, payParams)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
