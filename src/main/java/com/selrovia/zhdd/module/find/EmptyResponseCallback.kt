/*
 * Response handler that accepts a BaseResp with any payload and does nothing when it succeeds.
 */
package com.selrovia.zhdd.module.find

import com.selrovia.core.data.protocol.BaseResp
import f.w.b.e.network.BaseObserver

/**
 * 空回调
 */
class EmptyResponseCallback : BaseObserver<BaseResp<Any>>() {
    override fun onSuccess(response: BaseResp<Any>) {
    }
}
