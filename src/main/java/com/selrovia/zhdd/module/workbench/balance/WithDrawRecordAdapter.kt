/*
 * Shows the withdrawal records held in BaseRecyclerViewAdapter's items, one inflated row per
 * record. Each row shows the amount and the creation time.
 */
package com.selrovia.zhdd.module.workbench.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.WithDrawRecordBean

class WithDrawRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<WithDrawRecordBean, WithDrawRecordAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.withdraw_record_item_layout, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class binding runs before this row's text fields are filled.
        super.onBindViewHolder(holder, position)
        val withDrawRecordBean = items[position] as WithDrawRecordBean
        holder.itemView.apply {
            // The amount is shown after a yen sign and a space, so a money of 12.5 shows as "¥
            // 12.5".
            findViewById<TextView>(R.id.withDrawMoneyTv).text = "¥ ${withDrawRecordBean.money}"
            findViewById<TextView>(R.id.withDrawTimeTv).text =  withDrawRecordBean.createTime
        }
    }


    /**
     * The holder caches no views, so each bind looks up both TextViews again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
