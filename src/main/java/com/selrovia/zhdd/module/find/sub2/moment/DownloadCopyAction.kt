/*
 * Runs with a permission result. When it is granted, it tells the user the text was copied, turns
 * the resource's comma-separated URL list into full addresses without query strings, and starts
 * one Aria group download of them into the cache "resource" folder. When it is refused, it only
 * shows a notice that storage read/write permission is needed.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.arialyy.aria.core.Aria
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import app.history.UserSession
import app.model.ToastUtils
import app.util3.FilePathUtils

internal class DownloadCopyAction(
    private val sourceData: ResourceBean,
    private val fragment: MomentChildV3dFragment
) :
    Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        if (b) {
            ToastUtils.show("文案已复制")
            val url: String = sourceData.url
            val splitSign = ","
            // Relative paths get the image root prefix; query strings are stripped.
            val removeEmptyStr = url.split(splitSign).filter { it.isNotEmpty() }.map { path ->
                if (!path.startsWith("http")) {
                    UserSession.getInstance().accountInfo?.imageRootPath + path
                } else path
            }.map {
                if (it.contains("?")) it.substring(0, it.indexOf("?")) else it
            }
            // The id returned by create() is stored on the fragment as the id of this group
            // download.
            fragment.groupDownloadId = (
                Aria.download(fragment).loadGroup(
                    removeEmptyStr
                )
                    .setDirPath(FilePathUtils.getCacheImageDir() + "resource")
                    .ignoreFilePathOccupy()
                    .unknownSize()
                    .create()
            )
        } else {
            ToastUtils.show("需要SD卡读写权限")
        }
    }
}
