/*
 * When invoked with true, starts the fragment's download for its resource with a true flag; false
 * does nothing.
 */
package com.selrovia.zhdd.module.find.v3

import com.selrovia.zhdd.model.vo.bean.ResourceBean

class ResourceRefreshAction(
    private val fragment: HomeV3Fragment, private val sourceData: ResourceBean
) : (Boolean) -> Unit {
    override fun invoke(isRefresh: Boolean) {
        if (isRefresh) {
            fragment.startDownloadFor(sourceData, true)
        }
    }
}
