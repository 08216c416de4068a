/*
 * When invoked with true, downloads all of a resource's files as one Aria group into a cache
 * subfolder; with false it only shows a toast saying SD card read/write permission is needed.
 */
package com.selrovia.zhdd.module.find.v3

import com.arialyy.aria.core.Aria
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import app.model.ToastUtils
import app.history.UserSession
import app.util3.FilePathUtils

class DownloadResourcesAction(
    private val sourceData: ResourceBean,
    private val fragment: HomeV3Fragment
) : (Boolean) -> Unit {
    override fun invoke(isRefresh: Boolean) {
        if (isRefresh) {
            ToastUtils.showToast("文案已复制")
            val filterNotNull = sourceData.url
                .split(",")
                .filter { it.isNotEmpty() }
            val urlList = filterNotNull.map { url ->
                if (url.startsWith("http")) {
                    url
                } else {
                    StringBuilder()
                        .apply {
                            append(UserSession.instanceLazy.accountInfo?.imageRootPath).append(url)
                        }
                        .toString()
                }
            }
            // The group id returned by create() is stored on the fragment.
            fragment.downloadGroupId = Aria.download(fragment)
                .loadGroup(urlList)
                .setDirPath("${FilePathUtils.getCacheImageDir()}resource/")
                .ignoreFilePathOccupy()
                .unknownSize()
                .create()
        } else {
            ToastUtils.showToast("需要SD卡读写权限")
        }
    }
}
