/*
 * Holds the state for a personal QR-code screen: the user in mUser and two Boolean flags that the
 * view watches to save the code to the album or to WeChat.
 */
package com.selrovia.zhdd.module.mine.qrcode

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean

class CardCodeViewModel(application: Application) : BaseToolBarViewModel(application) {

    val saveToAlbum: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val saveToWeChat: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val mUser: ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }


    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "我的二维码"
    }

    val saveCardCodeAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // The flag is toggled rather than set to true because ObservableField notifies only on
            // a changed value, so each tap gives one callback.
            saveToAlbum.set(!saveToAlbum.get()!!)
        }

    })
    val saveToWeChatAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // This uses the same toggling as the album flag.
            saveToWeChat.set(!saveToWeChat.get()!!)
        }

    })

}
