package com.selrovia.zhdd.module.mine.event.detail

import com.selrovia.core.data.protocol.BaseResp
import lib.common.app.http.network.BaseObserver

/**
 * The share-record response is discarded, because onSuccess does nothing with it.
 */
class ShareRecordCallback : BaseObserver<BaseResp>() {
    override fun onSuccess(t: BaseResp) {
    }
}
