/*
 * Stores the label chosen in the type dialog into the view model's currentType, which
 * SendSymbolCallback reads when publishing.
 */
package com.selrovia.zhdd.module.find.publish

import com.selrovia.zhdd.model.vo.bean.LabelBean
import app.dialog.publish.TypeSelectCallback

class PublishTypeCallback constructor(private val viewModel: PublishViewModel) :TypeSelectCallback{
    override fun onTypeSelected(labelBean: LabelBean?) {
        viewModel.currentType.set(labelBean)
    }
}
