/*
 * Response observer for the share-count request; its success handler does nothing.
 */
package com.selrovia.zhdd.module.mine.share.type

import com.selrovia.core.data.protocol.BaseResp

import f.w.b.e.network.BaseObserver

class ShareCountCallback : BaseObserver<BaseResp<Any>>() {
    override fun onSuccess(t: BaseResp<Any>) {
        // 分享统计结果无需处理
    }
}
