/*
 * Holds the contact screen's toolbar title and two Boolean flags flipped by its binding commands;
 * the activity listens to the flags, so each flip stands for one tap.
 */
package com.selrovia.zhdd.module.mine.setting

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.zhdd.base.BaseToolBarViewModel
import app.binding.command.Action
import app.binding.command.BindingCommand

class ContactUsViewModel(application: Application) : BaseToolBarViewModel(application) {

    val saveToAlbum by lazy { ObservableField<Boolean>(false) }

    val callService by lazy { ObservableField<Boolean>(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "联系我们"
    }

    /**
     * Inverting matters because ObservableField notifies only when the value differs. With false
     * to true, then true to false, every tap fires a change, where setting true again would stay
     * silent.
     */
    val saveCardCodeAction = BindingCommand<Any>(Action {
        saveToAlbum.set(!saveToAlbum.get()!!)
    })

    val callServiceAction = BindingCommand<Any>(Action {
        callService.set(!callService.get()!!)
    })
}
