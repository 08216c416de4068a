/*
 * Loads the event level data through ShopApi and exposes it as an observable field the layout can
 * bind to.
 */
package com.selrovia.zhdd.module.event

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.data.EventLevelData
import app.api.ShopApi
import f.w.b.e.network.BaseObserver

class EventViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 活动区域列表
     */
    val eventLevelData by lazy { ObservableField<EventLevelData>() }

    /**
     * 获得活动区域列表
     */
    fun getBindCategory() {
        // Only onSuccess is overridden, so a failed request leaves eventLevelData unchanged. That
        // value is null until the first success, because the lazy field is created empty.
        ShopApi().loadEventLevels(object : BaseObserver<EventLevelData>() {
            override fun onSuccess(t: EventLevelData) {
                eventLevelData.set(t)
            }
        }, getLifecycleProvider())
    }
}
