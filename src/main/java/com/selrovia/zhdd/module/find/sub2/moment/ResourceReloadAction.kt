/*
 * Calls downloadOrShare on the fragment for the resource, with flag true, only when invoked with
 * true; false does nothing.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.selrovia.zhdd.model.vo.bean.ResourceBean

class ResourceReloadAction(private val fragment: MomentChildFragment, private val sourceData: ResourceBean) : Function1<Boolean, Unit> {
    override fun invoke(unsaved: Boolean) {
        if (unsaved) {
            fragment.downloadOrShare(sourceData, true)
        }
    }
}
