/*
 * Holds the share poster's observable state and turns EventBus events into flag flips that the
 * fragment observes. Each field is created lazily by a factory object, and countShareNum fires the
 * share-count request with a callback that ignores the result.
 */
package com.selrovia.zhdd.module.mine.share.type

import android.app.Application

import androidx.databinding.ObservableField

import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event

import app.api.ZhddRepository

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharePostTyp1ViewModel(application: Application) : BaseViewModel(application) {
    val userInfo: ObservableField<AccountInfoBean?> by lazy(UserInfoFactory)
    val actionId: ObservableField<Int> by lazy(ActionIdFactory)
    val share: ObservableField<Boolean> by lazy(ShareFlagFactory)
    val addSticker: ObservableField<Boolean> by lazy(AddStickerFactory)

    fun countShareNum(id: String) {
        ZhddRepository().updateResourceShareCount(id, ShareCountCallback())
    }

    override fun onCreate() {
        super.onCreate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.PostShareEvent) {
        // Set before share flips, so the fragment callback that runs on the flip reads this
        // event's position.
        actionId.set(event.po)
        // ObservableField notifies only when the value changes, so flipping makes every event fire
        // the callback. The !! relies on the field's non-null false start.
        share.set(!share.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postAddSticker(event: Event.PostAddStickerEvent) {
        addSticker.set(!addSticker.get()!!)
    }


}
