package com.selrovia.zhdd.module.find.v2

import app.lib.main.network.observer.BaseObserver
import com.selrovia.core.data.protocol.BaseResp

/**
 * Click recording is fire-and-forget, so a successful response needs no handling.
 */
class HomeAdClickCallback : BaseObserver<BaseResp>() {

    override fun onSuccess(t: BaseResp) {

    }
}
