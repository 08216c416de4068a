package com.selrovia.zhdd.module.find

import com.selrovia.core.data.protocol.BaseResp
import lib.common.app.remote.network.BaseObserver

/**
 * 空回调
 */
class EmptyResponseCallback : BaseObserver<BaseResp>() {
    /**
     * Success is ignored on purpose; use it for calls whose result is not needed.
     */
    override fun onSuccess(response: BaseResp) {
    }
}
