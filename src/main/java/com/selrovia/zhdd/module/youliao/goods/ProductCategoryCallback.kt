/*
 * Receives the specification-check response and does nothing with it.
 */
package com.selrovia.zhdd.module.youliao.goods

import com.selrovia.core.data.protocol.BaseResp
import f.w.b.e.network.BaseObserver

class ProductCategoryCallback : BaseObserver<BaseResp<*>>() {
    override fun onSuccess(t: BaseResp<*>) {
    }
}
