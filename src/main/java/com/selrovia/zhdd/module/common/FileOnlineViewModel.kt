/*
 * Holds the toolbar title and two observable flags for the preview screen. Tapping the download
 * control inverts downloadFile, so every tap fires a change that the activity observes.
 * canDownLoad is only set from outside, by the activity.
 */
package com.selrovia.zhdd.module.common

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.zhdd.base.BaseToolBarViewModel
import app.binding.command.Action
import app.binding.command.BindingCommand

class FileOnlineViewModel(application: Application) : BaseToolBarViewModel(application) {
    public val downloadFile: ObservableField<Boolean> by lazy { ObservableField(false) }
    public val canDownLoad: ObservableField<Boolean> by lazy { ObservableField(false) }
    public val downloadFileAction: BindingCommand<*> = BindingCommand<Any>(object : Action {
        override fun call() {
            downloadFile.set(!downloadFile.get()!!)
        }
    })

    override fun handRightText() {
        super.handRightText()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("文档预览")
    }
}
