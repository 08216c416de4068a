/*
 * Reports the SMS-code request result: the server message on success, and a fixed toast after the
 * base error handling on failure.
 */
package com.selrovia.zhdd.module.binding

import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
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
