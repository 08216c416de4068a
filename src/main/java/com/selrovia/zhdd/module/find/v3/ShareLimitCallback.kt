/*
 * Handles the share-limit reply for one resource. Only a result of exactly true goes on to the
 * fragment's resource click handling; false or null shows a notice dialog with the prompt message.
 */
package com.selrovia.zhdd.module.find.v3

import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog

class ShareLimitCallback(
    private val fragment: HomeV3Fragment,
    private val resource: ResourceBean
) : BaseObserver<ShareLimitBean>() {

    override fun onSuccess(t: ShareLimitBean) {
        if (t.result == true) {
            fragment.onResourceClick(resource)
        } else {
            val activity = fragment.requireActivity()
            MessageDialog(activity).show("温馨提示", t.promptMessage.toString())
                .setConfirmButton("我知道了")
        }
    }
}
