package com.selrovia.zhdd.base

import android.app.Application
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.component.data.ToolBarData

/**
 * A view model whose layout includes layout_toolbar: it holds the toolbar's data and the commands
 * its clicks run. The back icon finishes the screen unless handLeftClick is overridden; the sub
 * image sits beside the right text and does what the right text does.
 */
open class BaseToolBarViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val toolBarData = ToolBarData()

    val backClick = BindingCommand<Any>(Action { handLeftClick() })
    val leftTextClick = BindingCommand<Any>(Action { handLeftTextClick() })
    val rightTextClick = BindingCommand<Any>(Action { handRightText() })
    val rightImgClick = BindingCommand<Any>(Action { handRightImg() })
    val subImgClick = BindingCommand<Any>(Action { handRightText() })

    fun getToolBarData(): ToolBarData = toolBarData

    open fun handLeftClick() {
        finish()
    }

    open fun handLeftTextClick() {
    }

    open fun handRightText() {
    }

    open fun handRightImg() {
    }
}
