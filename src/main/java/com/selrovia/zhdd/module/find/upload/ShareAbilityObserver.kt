/*
 * Handles the reply of a share-ability check for a resource fixed when the observer is built. A
 * result of exactly true passes it to handleSourceAction; false or null shows the reply's prompt
 * message in a dialog.
 */
package com.selrovia.zhdd.module.find.upload

import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog

class ShareAbilityObserver(
    private val activity: UploadActivity,
    private val bean: ResourceBean
) : BaseObserver<ShareLimitBean>() {

    override fun onSuccess(t: ShareLimitBean) {
        t.takeIf { it.result == true }
            ?.let {
                activity.handleSourceAction(bean)
            } ?: run {
            MessageDialog(activity)
                .show("温馨提示", t.promptMessage.toString())
                .setConfirmButton("我知道了")
        }
    }
}
