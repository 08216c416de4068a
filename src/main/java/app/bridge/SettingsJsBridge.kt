/*
 * Lets JavaScript in a WebView trigger a native callback; every call is posted to run later on the
 * main thread rather than the calling thread.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * JS 桥接
 * 提供打开商学院设置的能力，回调在主线程执行
 */
class SettingsJsBridge(private val callback: Callback) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun gotoBusinessSchoolSetting() {
        mainHandler.post { callback.onAction() }
    }

    interface Callback {
        fun onAction()
    }
}
