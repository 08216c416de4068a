/*
 * Status bar styler passed to Matisse. It turns off dark status-bar text, uses the given view as
 * the title bar when one is supplied, and then initialises ImmersionBar.
 */
package com.selrovia.zhdd.module.mine.share.type

import android.app.Activity
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.zhihu.matisse.StatusBarFuture

object StatusBarStyler : StatusBarFuture {
    override fun onStatusBar(params: Activity, view: View?) {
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
