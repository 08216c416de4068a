/*
 * IM SDK callback that ignores both success and error.
 */
package com.selrovia.zhdd.module.find.v3

import com.tencent.imsdk.v2.V2TIMCallback

class ImCallbackNoOp : V2TIMCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }
}
