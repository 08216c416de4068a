/*
 * Holds the toolbar title and a download flag for a document screen. simpleDownloadFile starts a
 * download through FileApi and flips the observable downloaded flag when the observer completes,
 * so a bound view can react to each finished download.
 */
package com.selrovia.zhdd.module.common

import android.app.Application
import androidx.databinding.ObservableField
import app.api.FileApi
import com.selrovia.zhdd.base.BaseToolBarViewModel
import f.w.b.e.network.BaseObserver
import okhttp3.ResponseBody

class TencentFileViewModel(application: Application) : BaseToolBarViewModel(application) {
    val downloaded: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * An empty string falls back to the fixed title "文档". Any other value, including whitespace,
     * is used as given.
     */
    fun setTitle(str: String) {
        toolBarData.setTitleText(if ((str == "")) "文档" else str)
    }

    fun simpleDownloadFile(fileUrl: String, filePath: String, fileName: String) {
        FileApi().downloadFile(
            fileUrl, filePath,
            fileName, object : BaseObserver<ResponseBody>() {
                override fun onComplete() {
                    super.onComplete()
                    // Toggles instead of setting true, so the value changes on every completion
                    // and ObservableField notifies observers even on repeated downloads.
                    downloaded.set(!downloaded.get()!!)
                }

                override fun onSuccess(baseBean: ResponseBody) {}
            }
        )
    }
}
