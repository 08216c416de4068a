/*
 * Copies a resource's share text to the clipboard and confirms with a toast: the description with
 * HTML cleaned off, a newline, then a detail URL built from the resource's id.
 */
package com.selrovia.zhdd.module.find.v3

import com.selrovia.zhdd.model.vo.bean.ResourceBean
import app.model.ToastUtils
import app.util3.HtmlFormatter
import app.util3.ZddUrlBuilder

class CopyShareTextAction(private val sourceData: ResourceBean) : () -> Unit {
    override fun invoke() {
        val resourceDetailUrl =
            ZddUrlBuilder.resourceDetailUrl(sourceData.id.toString())
        val describe = sourceData.describe
        ToastUtils.copyToClipboard(
            HtmlFormatter.cleanHtml(describe).toString() + "\n" + resourceDetailUrl
        )
        ToastUtils.showToast("分享文案已自动复制")
    }
}
