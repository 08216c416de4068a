/*
 * Opens the multi-post preview for a resource as a type-1 post. It copies the ResourceBean's
 * display fields into a new MarkResourceBean and passes that bean, serialized, in a Bundle to
 * MultiPostPreviewActivity.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.os.Bundle
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity

class PostPreviewTypeOneAction(private val sourceData: ResourceBean, private val fragment: MomentChildFragment) : Function0<Unit> {
    override fun invoke() {
        val bean = MarkResourceBean()
        bean.type = 1
        bean.describe = sourceData.describe
        bean.abstractText = sourceData.abstractText
        bean.pic_bre = sourceData.pic_bre
        bean.name = sourceData.name
        bean.labelName = sourceData.labelName
        // The resource's id travels as resourceId.
        bean.resourceId = sourceData.id
        bean.posterStyle = sourceData.posterStyle
        val bundle = Bundle()
        // The receiving activity has to read this same key to get the bean.
        bundle.putSerializable("POST_RESOURCE", bean)
        fragment.launchActivity(MultiPostPreviewActivity::class.java, bundle)
    }
}
