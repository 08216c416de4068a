/*
 * Opens the multi-post preview for a resource as a type-2 post. It copies the same display fields
 * as PostPreviewTypeOneAction into a fresh MarkResourceBean and launches the same activity.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.os.Bundle
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity

class PostPreviewTypeTwoAction(private val sourceData: ResourceBean, private val fragment: MomentChildFragment) : Function0<Unit> {
    override fun invoke() {
        val markResourceBean = MarkResourceBean()
        // Only this value differs from the bean that PostPreviewTypeOneAction builds.
        markResourceBean.type = 2
        markResourceBean.describe = sourceData.describe
        markResourceBean.pic_bre = sourceData.pic_bre
        markResourceBean.name = sourceData.name
        markResourceBean.labelName = sourceData.labelName
        markResourceBean.abstractText = sourceData.abstractText
        markResourceBean.resourceId = sourceData.id
        markResourceBean.posterStyle = sourceData.posterStyle
        val bundle = Bundle()
        // The same POST_RESOURCE key is used, so one preview activity receives both post types.
        bundle.putSerializable("POST_RESOURCE", markResourceBean)
        fragment.launchActivity(MultiPostPreviewActivity::class.java, bundle)
    }
}
