/*
 * Binds each AboutUsBean to a collapsible row with a title, a description and a divider. Its
 * isOpen flag decides the title color and end icon, and whether the description shows. The divider
 * is hidden on the last row. Rows are recycled, so each branch sets every property it touches.
 */
package com.selrovia.zhdd.module.mine.us

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.AboutUsBean

class AboutUsAdapter(usData : ArrayList<AboutUsBean>) : BaseQuickAdapter<AboutUsBean, BaseViewHolder>(2131558849,null){
    override fun convert(helper: BaseViewHolder, data: AboutUsBean) {
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
        helper.itemView.findViewById<TextView>(R.id.tvDesc).text = data.desc
        // An open entry gets the highlighted title color, its own end icon and a visible
        // description.
        if (data.isOpen){
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#2C79EF"))
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0,0,2131231841,0)
            helper.itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(Color.parseColor("#333333"))
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setCompoundDrawablesWithIntrinsicBounds(0,0,2131231809,0)
            helper.itemView.findViewById<TextView>(R.id.tvDesc).visibility = View.GONE
        }
        // The last row hides its divider. For example, with 5 items only layoutPosition 4 hides
        // the line.
        if (helper.layoutPosition == this.data.size - 1){
            helper.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        }else{
            helper.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
    }
}
