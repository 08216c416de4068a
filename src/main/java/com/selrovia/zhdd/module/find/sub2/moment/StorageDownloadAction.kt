/*
 * Handles a storage-permission result. When granted, it shows a toast, then starts an Aria group
 * download of the resource's images into the cache resource folder and stores the group id on the
 * fragment. When denied, it shows a toast.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import app.history.UserSession
import app.model.ToastUtils
import app.util3.FilePathUtils
import com.arialyy.aria.core.Aria
import com.selrovia.zhdd.model.vo.bean.ResourceBean

class StorageDownloadAction(private val sourceData: ResourceBean, private val fragment: MomentChildFragment) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            var msg = "文案已复制"
            ToastUtils.showToast(msg)
            msg = sourceData.getUrl()
            // The URLs come comma-separated; empty pieces, such as from "a,,b" or a trailing
            // comma, are dropped.
            val urls = msg.split(",")
            val ns = urls.filter { t -> t.isNotEmpty() }
            val nr = ns.map {url->
                return@map if(!url.startsWith("http")){
                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}$url"
                }else url
            }
            val groupId = Aria.download(fragment)
                .loadGroup(nr)
                .setDirPath("${FilePathUtils.getCacheImageDir()}resource/")
                .ignoreFilePathOccupy()
                .unknownSize()
                .create()
            fragment.groupTaskId = groupId
        } else {
            val msg = "需要SD卡读写权限"
            ToastUtils.showToast(msg)
        }
    }
}
