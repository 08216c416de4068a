/*
 * Holds the poster screen's save and share Boolean flags, which CommonPosterActivity observes. The
 * bound commands flip a flag on each tap, and setUpTitle puts the passed title in the toolbar.
 */
package com.selrovia.zhdd.module.common

import android.app.Application

import androidx.databinding.ObservableField

import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel

class CommonPosterViewModel(application: Application) : BaseToolBarViewModel(application) {
    val eventPostShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Inverting the value guarantees a change, so observers are notified on every tap.
            // Setting true each time would notify only on the first tap.
            share.set(!share.get()!!)
        }
    })
    val share by lazy {ObservableField<Boolean>(false)}
    val save by lazy {ObservableField<Boolean>(false)}

    val eventPostSaveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            save.set(!save.get()!!)
        }
    })

    fun setUpTitle(title: String) {
        toolBarData.setTitleText(title)
    }
}
