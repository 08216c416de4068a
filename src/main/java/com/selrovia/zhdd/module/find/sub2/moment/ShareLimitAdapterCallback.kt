/*
 * Handles a share-limit response for one adapter row. When the result is true, it shares the
 * ResourceBean at the stored index; otherwise it shows the returned prompt in a message dialog.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import app.dialog.MessageDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver

class ShareLimitAdapterCallback(private val adapter: BaseQuickAdapter<*, *>, private val index: Int, private val fragment: MomentChildFragment) : BaseObserver<ShareLimitBean>() {
    override fun onSuccess(shareLimitBean: ShareLimitBean) {
        if (shareLimitBean.result == true) {
            // The row is looked up when the response arrives, not when the check began.
            val momentBean = adapter.data[index] as ResourceBean
            fragment.shareResource(momentBean)
            } else {
            // If promptMessage is null, the dialog shows the text null, because toString on null
            // yields that.
            MessageDialog(fragment.requireActivity()).show("温馨提示", shareLimitBean.promptMessage.toString()).setConfirmButton("我知道了")
        }
    }
}
