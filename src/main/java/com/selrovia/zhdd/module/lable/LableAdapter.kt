/*
 * Binds each LabelBean's name into the lable_change_item text view; implementing DraggableModule
 * supplies the draggableModule that LabelChangeActivity uses to enable drag reordering.
 */
package com.selrovia.zhdd.module.lable

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.LabelBean

class LableAdapter : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.lable_change_item),
    DraggableModule{
    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        holder.itemView.findViewById<TextView>(R.id.lableTv).text = item.name
    }
}
