/*
 * Reports the send-code result: success toasts the server's message, and an error, after the base
 * handling, toasts a fixed try-again-later notice.
 */
package com.selrovia.zhdd.module.login.inputCode

import f.w.b.e.network.BaseObserver
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp

class SendCodeCallback : BaseObserver<BaseResp<*>>() {
    override fun onSuccess(t: BaseResp<*>) {
        ToastUtils.show(t.msg)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastUtils.show("发送过于频繁，请稍后重试")
    }
}
