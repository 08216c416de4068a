/*
 * Draws order-type chips in a RecyclerView from order_type_item. The base adapter supplies items,
 * and each chip's background drawable depends on the item's isSelected flag.
 */
package com.selrovia.zhdd.module.mine.order

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.OrderTypeBean

class OrderTypeAdapter(contex: Context) :
    BaseRecyclerViewAdapter<OrderTypeBean, OrderTypeAdapter.ViewHolder>(contex) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.order_type_item,
                parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // items comes from the base adapter, and position is within its bounds for a bound holder.
        val item = items[position]
        holder.itemView.apply {
            // Selection is read only at bind time, so changing isSelected shows on screen only
            // after the item is rebound.
            findViewById<ConstraintLayout>(R.id.rootLayout).setBackgroundResource(if (item.isSelected) R.drawable.round_1e3a6a_7 else R.drawable.round_f6f6f6_7)
            findViewById<TextView>(R.id.typeTv).text = item.typeName
            findViewById<TextView>(R.id.typeTv).setTextColor(
                if (item.isSelected) Color.parseColor("#333333") else {
                    Color.parseColor("#333333")
                }
            )
        }
    }

    /**
     * A plain holder; views are looked up by id on every bind instead of being cached here.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
