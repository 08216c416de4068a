package com.selrovia.zhdd.module.mine.prew

import com.selrovia.core.data.protocol.BaseResp
import app.common.business.network.observer.BaseObserver

class NewCountShareNumCallback : BaseObserver<BaseResp>(){
    /**
     * The response is ignored; newCountShareNum updates no observable state.
     */
    override fun onSuccess(t: BaseResp) {

    }
}
