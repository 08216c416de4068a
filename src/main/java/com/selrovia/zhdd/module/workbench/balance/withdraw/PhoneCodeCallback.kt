/*
 * Toasts the server's message when an SMS code request succeeds; on any error it runs the base
 * error handling, then toasts a fixed "too frequent, try again later" notice.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import com.selrovia.core.data.protocol.BaseResp

import app.model.ToastUtils

import f.w.b.e.network.BaseObserver

class PhoneCodeCallback : BaseObserver<BaseResp<*>>() {
    override fun onSuccess(t: BaseResp<*>) {
        ToastUtils.showToast(t.msg)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        ToastUtils.showToast("发送过于频繁，请稍后重试")
    }
}
