/*
 * Handles the share-limit response for a tapped list row. A result of true looks up the
 * ResourceBean at the stored position in the adapter's data and opens it through the fragment. Any
 * other result shows the response's prompt message in a dialog.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import app.dialog.MessageDialog
import f.w.b.e.network.BaseObserver

internal class ShareLimitAdapterV3Callback(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val fragment: MomentChildV3dFragment
) :
    BaseObserver<ShareLimitBean>() {
    override fun onSuccess(`object`: ShareLimitBean) {
        // A null result takes the refusal path, the same as false.
        if (`object`.result==true){
            // The position is read when the response arrives, so that row must still exist in the
            // adapter's data at that point.
            val resourceBean = adapter.data[position] as ResourceBean
            fragment.onResourceClick(resourceBean)
        }else{
            MessageDialog(fragment.requireActivity())
                .show("温馨提示", "${`object`.promptMessage}")
                .setConfirmButton("我知道了")
        }
    }
}
