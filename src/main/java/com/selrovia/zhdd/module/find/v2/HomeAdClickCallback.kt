/*
 * Observer for the popup-click recording request; its success handler discards the response.
 */
package com.selrovia.zhdd.module.find.v2

import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp

class HomeAdClickCallback : BaseObserver<BaseResp<Any>>() {

    override fun onSuccess(t: BaseResp<Any>) {

    }
}
