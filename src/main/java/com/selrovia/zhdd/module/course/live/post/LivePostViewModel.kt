/*
 * Holds the share and save flags that the live poster screen binds to. Each command flips its
 * flag, so every click changes the value and notifies observers. The toolbar title is set on
 * creation.
 */
package com.selrovia.zhdd.module.course.live.post

import android.app.Application

import androidx.databinding.ObservableField

import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel

class LivePostViewModel(application: Application) : BaseToolBarViewModel(application) {
    val share: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val save: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val eventPostShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! requires a non-null value, which the false initial value provides.
            share.set(!share.get()!!)
        }
    })

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("直播海报")
    }

    val eventPostSaveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            save.set(!save.get()!!)
        }
    })
}
