/*
 * Applies the share-limit response to a ResourceBean held directly. A true result opens that bean
 * on the fragment, while false or null shows the prompt message in a dialog.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import app.dialog.MessageDialog
import f.w.b.e.network.BaseObserver

internal class ShareLimitCallback(
    private val fragment: MomentChildV3dFragment,
    private val bean: ResourceBean
) :
    BaseObserver<ShareLimitBean>() {
    override fun onSuccess(`object`: ShareLimitBean) {
        // The bean was captured at construction, so the same bean opens whatever has happened to
        // the list since then.
        if (`object`.result==true){
            fragment.onResourceClick(bean)
        }else{
            MessageDialog(fragment.requireActivity())
                .show("温馨提示", "${`object`.promptMessage}")
                .setConfirmButton("我知道了")
        }
    }
}
