/*
 * Binds each LabelBean by writing its name into the TextView with id tv in the item layout passed
 * to BaseQuickAdapter.
 */
package com.selrovia.zhdd.widget.bottomview

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.LabelBean

class PublishTypeAdapter : BaseQuickAdapter<LabelBean, BaseViewHolder>(2131558852) {
    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        holder.itemView.findViewById<TextView>(R.id.tv).setText(item.name)
    }
}
