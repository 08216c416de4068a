/*
 * Starts a payment for one channel and reports the outcome twice: as an activity result to the
 * screen that called startForResult, and through PayEventCallback as an Event.PayEvent on the
 * default EventBus. startForResult packs the channel and the order string into the intent.
 * onCreate reads them back, builds a PayRequest and hands it to PayDispatcher.
 */
package com.selrovia.zhdd.component.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus
import pay.callback.PayCallback
import pay.callback.PayResult
import pay.launch.PayChannel
import pay.launch.PayContext
import pay.launch.PayDispatcher
import pay.launch.PayRequest

/**
 * 支付中转页：把服务器下发的订单按渠道交给 PayDispatcher（支付宝 / 微信 SDK），结果以 Event.PayEvent 广播。
 * 微信的支付结果由 WeChat 回调 WXPayEntryActivity，这里发出请求后即关闭。
 */
class PayActivity : Activity() {

    companion object {
        const val KEY_CHANNEL = "PAY_CHANNEL"
        const val KEY_PARAMS = "PAY_PARAMS"

        @JvmStatic
        fun startForResult(activity: Activity, channel: PayChannel, payParams: String?, bundle: Bundle?, requestCode: Int) {
            val intent = Intent(activity, PayActivity::class.java)
            // Caller extras go in first, so a KEY_CHANNEL or KEY_PARAMS key in the bundle is
            // overwritten by the two puts below.
            bundle?.let { intent.putExtras(it) }
            intent.putExtra(KEY_CHANNEL, channel)
            intent.putExtra(KEY_PARAMS, payParams)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var dispatcher: PayDispatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The channel extra is required; without it, casting null to PayChannel throws.
        val channel = intent.getSerializableExtra(KEY_CHANNEL) as PayChannel
        val request = PayRequest(channel, PayContext(intent.getStringExtra(KEY_PARAMS)))
        request.setCallback(PayEventCallback { paid ->
            runOnUiThread {
                // This runs inside runOnUiThread, so setResult and finish happen on the main
                // thread whichever thread the callback arrives on.
                setResult(if (paid) RESULT_OK else RESULT_CANCELED)
                finish()
            }
        })
        dispatcher = PayDispatcher(this, request).also { it.pay() }
        // For WeChat the screen closes right after the request unless the callback already
        // finished it. With no setResult call, the caller then gets RESULT_CANCELED.
        if (channel == PayChannel.WEIXIN && !isFinishing) {
            finish()
        }
    }
}

/**
 * 支付结果统一广播为 Event.PayEvent：成功 code 1，失败带上 PayResult 的 code 和 msg
 */
class PayEventCallback(private val onDone: ((Boolean) -> Unit)? = null) : PayCallback {
    /**
     * The event is posted first, then onDone runs; with the default null onDone, only the event is
     * posted.
     */
    override fun onSuccess(data: Any?) {
        EventBus.getDefault().post(Event.PayEvent(true, 1, "支付成功"))
        onDone?.invoke(true)
    }

    override fun onFailure(result: PayResult) {
        EventBus.getDefault().post(Event.PayEvent(false, result.code, result.msg ?: ""))
        onDone?.invoke(false)
    }
}
