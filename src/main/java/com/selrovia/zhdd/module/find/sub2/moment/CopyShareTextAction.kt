/*
 * Copies a resource's description, rendered from HTML, and its detail-page URL to the clipboard,
 * then shows a confirmation toast.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.selrovia.zhdd.model.vo.bean.ResourceBean
import app.model.ToastUtils
import app.util3.HtmlFormatter
import app.util3.ZddUrlBuilder

class CopyShareTextAction(private val sourceData: ResourceBean) : Function0<Unit> {
    override fun invoke() {
        val url = ZddUrlBuilder.resourceDetailUrl(sourceData.id.toString())
        // The description comes first, then a newline, then the URL.
        ToastUtils.copyToClipboard("${HtmlFormatter.toSpanned(sourceData.describe)}\n$url")
        ToastUtils.showToast("分享文案已自动复制")
    }
}
