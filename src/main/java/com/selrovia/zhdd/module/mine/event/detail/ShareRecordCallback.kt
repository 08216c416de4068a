/*
 * Receives the share-record response without acting on its body.
 */
package com.selrovia.zhdd.module.mine.event.detail

import com.selrovia.core.data.protocol.BaseResp
import f.w.b.e.network.BaseObserver

class ShareRecordCallback : BaseObserver<BaseResp<Any>>() {
    override fun onSuccess(t: BaseResp<Any>) {
    }
}
