/*
 * Gives the downloads screen's binding a single command, backAction, which finishes the screen
 * when the bound view triggers it.
 */
package com.selrovia.zhdd.module.download

import android.app.Application
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel

class DownloadViewModel(application: Application) : BaseViewModel(application) {


    val backAction = BindingCommand<Any>(object : Action {
        override fun call() {
            finish()
        }
    })


}
