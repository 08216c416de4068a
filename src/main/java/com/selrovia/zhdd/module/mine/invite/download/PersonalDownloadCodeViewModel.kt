/*
 * Holds the toolbar title and a share flag that PersonalDownloadCodeActivity watches to start
 * sharing its poster.
 */
package com.selrovia.zhdd.module.mine.invite.download

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel

class PersonalDownloadCodeViewModel(application: Application) : BaseToolBarViewModel(application) {
    val shareCode: ObservableField<Boolean> by lazy { ObservableField(false) }
    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("推广下载")
    }

    val shareCodeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping rather than setting true makes each tap change the value. ObservableField
            // notifies only on a change, so every tap reaches sharePost.
            shareCode.set(!shareCode.get()!!)
        }
    })
}
