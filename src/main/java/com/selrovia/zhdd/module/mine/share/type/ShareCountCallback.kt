package com.selrovia.zhdd.module.mine.share.type

import com.selrovia.core.data.protocol.BaseResp

import common.kit.app.net.observer.BaseObserver

/**
 * The share count response carries nothing this page uses.
 */
class ShareCountCallback : BaseObserver<BaseResp>() {
    override fun onSuccess(t: BaseResp) {
        // 分享统计结果无需处理
    }
}
