/*
 * Opens the multi-post preview screen for a resource. It copies the resource's description,
 * abstract, picture, name, label, id and poster style into a MarkResourceBean, which the fragment
 * sends as the serializable POST_RESOURCE extra.
 */
package com.selrovia.zhdd.module.find.v3

import android.os.Bundle
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity

class PostPreviewAction(
    private val sourceData: ResourceBean, private val fragment: HomeV3Fragment
) : () -> Unit {
    override fun invoke() {
        val markResourceRequest = MarkResourceBean().apply {
            // Type 1 is the only difference from PostPreviewAltAction, which sends 2.
            type = 1
            describe = sourceData.describe
            abstractText = sourceData.abstractText
            pic_bre = sourceData.pic_bre
            name = sourceData.name
            labelName = sourceData.labelName
            resourceId = sourceData.id
            posterStyle = sourceData.posterStyle
        }
        val arguments = Bundle().apply {
            putSerializable("POST_RESOURCE", markResourceRequest)
        }
        fragment.launchActivity(MultiPostPreviewActivity::class.java, arguments)
    }
}
