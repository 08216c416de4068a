/*
 * Receives the result of a share-permission request for one marketing resource. When sharing is
 * allowed, it copies the resource's description to the clipboard, logs the share, and opens the
 * screen that matches the type code that WorkbenchFragment passed in. When sharing is refused, it
 * shows the server's prompt message in a dialog. Newlines become <br> first, so the text goes
 * through HTML handling before it is turned back into plain text.
 */
package com.selrovia.zhdd.module.workbench

import android.os.Bundle
import android.text.TextUtils

import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity

import app.util3.EventTracker
import app.util3.HtmlFormatter
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog
import app.model.ToastUtils

class ShareCallback(val bean: MarkResourceBean, val fragment: WorkbenchFragment, val type: Int) : BaseObserver<ShareLimitBean>(){

    override fun onSuccess(t: ShareLimitBean) {
        // result is nullable, and a null result counts as a refusal and goes to the dialog branch.
        if(t.result == true){
            var  content: String = bean.describe
            if(!TextUtils.isEmpty(content) && content.contains("\n")){
                content = content.replace(Regex("\n"),"<br>")
            }
            EventTracker.logShareEvent(fragment.requireActivity(),ToastUtils.toDisplayText(content).toString())
            ToastUtils.copyToClipboard(HtmlFormatter.toSpanned(content).toString())

            ToastUtils.showToast("文案已复制")
            // Types 1 and 2 both open the multi-post preview with the whole serialized bean. Any
            // other type only copies the text and shows the toast.
            when(type){
                0 ->{
                    //分享链接
                    val bundle = Bundle()
                    bundle.putString("POST_URL",bean.url)
                    bundle.putString("POST_CONTENT_ID",bean.resourceId.toString())
                   fragment.launchActivity(PostShareActivity::class.java,bundle)
                }
                1 ->{
                    val bundle = Bundle()
                    bundle.putSerializable("POST_RESOURCE",bean)
                    fragment.launchActivity(MultiPostPreviewActivity::class.java,bundle)
                }
                2 ->{
                    val bundle = Bundle()
                    bundle.putSerializable("POST_RESOURCE",bean)
                    fragment.launchActivity(MultiPostPreviewActivity::class.java,bundle)
                }


            }
        }else{
            MessageDialog(fragment.requireActivity())
                .show(
                    "温馨提示",
                    t.promptMessage.toString()
                )
                .setConfirmButton("我知道了")
        }

    }

}
