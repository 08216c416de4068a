/*
 * Shares the given ResourceBean when the share-limit response's result is true; otherwise shows
 * its prompt message in a dialog with one confirm button.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import app.dialog.MessageDialog
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver

class ShareLimitResourceCallback(private val fragment: MomentChildFragment, private val bean: ResourceBean) : BaseObserver<ShareLimitBean>() {
    override fun onSuccess(shareLimitBean: ShareLimitBean) {
        // A null result goes to the dialog branch.
        if (shareLimitBean.result == true) {
            fragment.shareResource(bean)
        } else {
            MessageDialog(fragment.requireActivity()).show("温馨提示", shareLimitBean.promptMessage.toString())
                .setConfirmButton("我知道了")
        }
    }
}
