package com.selrovia.zhdd.module.mine.prew

import com.selrovia.core.data.protocol.BaseResp
import app.common.business.network.observer.BaseObserver

class CountShareNumCallback : BaseObserver<BaseResp>(){
    /**
     * The response is ignored; nothing in the view model changes after the count update.
     */
    override fun onSuccess(t: BaseResp) {

    }
}
