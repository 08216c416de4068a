/*
 * Binds withdrawal records to list rows. onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder looks up the two text views on each bind and fills them from the record at
 * that position.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean

class WithDrawRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<BalanceRecordBean, WithDrawRecordAdapter.ViewHolder>(context) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base items list is cast to BalanceRecordBean, so every element must be that type or
        // the bind throws ClassCastException.
        val item: BalanceRecordBean = items[position] as BalanceRecordBean
        holder.itemView.findViewById<TextView>(R.id.withDrawMoneyTv).text =
            "¥ " + item.money
        holder.itemView.findViewById<TextView>(R.id.withDrawTimeTv).text = item.createTime
    }

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.with_draw_item_view,
                parent,
                false,
            )
        )
    }
}
