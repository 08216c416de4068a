/*
 * Turns each balance record into one order row. The row shows the order number, the commission and
 * order total with a yuan sign, the buyer as "name | phone", the order time and the goods title.
 * Rows are read from the base adapter's items list, which the activity fills.
 */
package com.selrovia.zhdd.module.workbench.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean

class YuShopOrderAdapter(context: Context) : BaseRecyclerViewAdapter<BalanceRecordBean, YuShopOrderAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_yu_shop_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Position indexes the items list that the activity replaced or extended before notifying.
        val item = items[position]

        // String templates turn a null getter result into the text "null" instead of failing.
        holder.itemView.findViewById<TextView>(R.id.orderNumTv).text = "订单编号:${item.getOutTradeNo()}"
        holder.itemView.findViewById<TextView>(R.id.salaryMoneyTv).text = "¥${item.getMoney()}"
        holder.itemView.findViewById<TextView>(R.id.buyerTv).text = "${item.getWxName()} | ${item.getPhone()}"
        holder.itemView.findViewById<TextView>(R.id.orderTotalTv).text = "¥${item.getOrderMoney()}"
        holder.itemView.findViewById<TextView>(R.id.orderTimeTv).text = "${item.getIncometime()}"
        holder.itemView.findViewById<TextView>(R.id.goodsTv).text = "${item.getContentTitle()}"
    }

    /**
     * The holder caches no views, so each bind looks up every TextView by id again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
