/*
 * Receives the reply to a share-count update; its success handler leaves every result unused.
 */
package com.selrovia.zhdd.module.mine.prew

import com.selrovia.core.data.protocol.BaseResp
import f.w.b.e.network.BaseObserver

class CountShareNumCallback : BaseObserver<BaseResp<Any>>(){
    override fun onSuccess(t: BaseResp<Any>) {

    }
}
