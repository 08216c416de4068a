package com.selrovia.zhdd.module.mine.share.type

import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.ralrafen.ui.activity.BaseActivity

/**
 * Styles the picker's status bar with light text. A given view is used as its title bar.
 */
object StatusBarStyler : (BaseActivity, View?) -> Unit {
    override fun invoke(params: BaseActivity, view: View?) {
        ImmersionBar.with(params).apply {
            statusBarDarkFont(false)
            view?.also {
                titleBar(it)
            }
        }.run {
            init()
        }
    }

}
