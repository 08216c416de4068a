package com.selrovia.zhdd.module.find.upload

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog

/**
 * The item is read by its position at click time and kept until the reply arrives. A list
 * change in between therefore does not change which item is used.
 */
class ShareAbilityListObserver(
    private val adapter: BaseQuickAdapter<*, *>,  // 接收 Adapter 实例
    private val position: Int,
    private val activity: UploadActivity
) : BaseObserver<ShareLimitBean>() {

    private val clickedBean = adapter.data[position] as ResourceBean

    override fun onSuccess(t: ShareLimitBean) {
        // Only result == true proceeds. Both false and null show promptMessage instead.
        t.takeIf { it.result == true }
            ?.let { _ ->
                val bean = clickedBean
                activity.handleSourceAction(bean)
            } ?: run {
            MessageDialog(activity)
                .show("温馨提示", t.promptMessage.toString())
                .setConfirmButton("我知道了")
        }
    }
}
