/*
 * Same flow as PostPreviewAction: copies the resource's description, picture, name, label,
 * abstract, id and poster style into a MarkResourceBean. It then opens the multi-post preview
 * screen with that bean as the POST_RESOURCE extra.
 */
package com.selrovia.zhdd.module.find.v3

import android.os.Bundle
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity

class PostPreviewAltAction(
    private val sourceData: ResourceBean,
    private val fragment: HomeV3Fragment
) : () -> Unit {

    override fun invoke() {
        val markResourceRequest = MarkResourceBean().apply {
            // The type here is 2, against 1 in PostPreviewAction; every copied field is the same.
            type = 2
            describe = sourceData.describe
            pic_bre = sourceData.pic_bre
            name = sourceData.name
            labelName = sourceData.labelName
            abstractText = sourceData.abstractText
            resourceId = sourceData.id
            posterStyle = sourceData.posterStyle
        }
        val arguments = Bundle().apply {
            putSerializable("POST_RESOURCE", markResourceRequest)
        }
        fragment.launchActivity(MultiPostPreviewActivity::class.java, arguments)
    }
}
