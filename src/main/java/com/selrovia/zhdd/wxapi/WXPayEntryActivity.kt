package com.selrovia.zhdd.wxapi

import android.app.Activity
import android.os.Bundle
import com.selrovia.zhdd.component.pay.PayEventCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import pay.task.WeChatPayTask

/**
 * WeChat calls this screen back after a pay request. WeChatPayTask reads the response from the
 * intent and reports it as an Event.PayEvent; the screen then closes.
 */
class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The task hands the intent to WeChat's API while it is being constructed, so the
        // callback is attached when the response arrives.
        object : WeChatPayTask(this) {
            override fun onResp(baseResp: BaseResp) {
                setCallback(PayEventCallback())
                super.onResp(baseResp)
            }
        }
        finish()
    }
}
