/*
 * Receives the reply to a resource-share request; its success handler leaves every result unused.
 */
package com.selrovia.zhdd.module.mine.prew

import com.selrovia.core.data.protocol.BaseResp
import f.w.b.e.network.BaseObserver

class NewCountShareNumCallback : BaseObserver<BaseResp<Any>>(){
    override fun onSuccess(t: BaseResp<Any>) {

    }
}
