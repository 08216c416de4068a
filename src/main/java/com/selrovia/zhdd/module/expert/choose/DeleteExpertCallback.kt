/*
 * Shows a cancelled-successfully toast once a remove-expert request succeeds; the response content
 * is not read.
 */
package com.selrovia.zhdd.module.expert.choose

import app.model.ToastUtils
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp

class DeleteExpertCallback : BaseObserver<BaseResp<Any>>() {
    override fun onSuccess(t: BaseResp<Any>) {

        ToastUtils.showToast("取消成功")
    }

}
