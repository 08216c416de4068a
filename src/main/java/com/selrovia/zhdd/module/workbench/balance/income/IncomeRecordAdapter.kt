/*
 * Shows income records in a RecyclerView, one item_income_record row per BalanceRecordBean, with
 * the amount prefixed by a yuan sign and the income time shown via toString.
 */
package com.selrovia.zhdd.module.workbench.balance.income

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean

class IncomeRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<BalanceRecordBean, IncomeRecordAdapter.ViewHolder>(context) {
    /**
     * Calls the base binding first, then looks up both TextViews on every bind, since the
     * ViewHolder keeps no view references.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val balanceRecordBean = items[position]
        holder.itemView.findViewById<TextView>(R.id.inconmeMoneyTv).text = "¥" + balanceRecordBean.money
        holder.itemView.findViewById<TextView>(R.id.incomeTimeTv).text = balanceRecordBean.incometime.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_income_record, parent, false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
