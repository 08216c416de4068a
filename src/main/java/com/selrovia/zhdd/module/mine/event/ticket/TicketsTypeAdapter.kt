/*
 * Shows a list of TicketBean items as ticket_item rows. Each row shows the name, the sale price
 * formatted to two decimals after a ¥ sign, and a status image chosen from isSelected. Taps on the
 * choose icon and the info area go to the OnTicketClickListener given to the constructor, together
 * with the row's bound position.
 */
package com.selrovia.zhdd.module.mine.event.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.TicketBean
import kotlinx.android.synthetic.main.ticket_item.view.*

class TicketsTypeAdapter(context: Context,onTickerCLickListener: OnTicketClickListener) :
    BaseRecyclerViewAdapter<TicketBean, TicketsTypeAdapter.ViewHolder>(context){

    val onTicketClickListener = onTickerCLickListener

    // Callbacks for row taps: info taps pass only the position, while selection taps also pass the
    // bound bean.
    interface OnTicketClickListener{
        fun onTicketInfoClick(position: Int)
        fun onTicketSelected(ticketBean:TicketBean, position: Int)
    }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Casts the entry from the base adapter's items list for this position.
            val ticketBean = items[position] as TicketBean
            holder.itemView.run {
                ticketName.text = ticketBean.nameType
                ticketPrice.text = "¥ ${NumberUtils.formatDouble(ticketBean.salePrice,2)}"
                // Both listeners capture the position and bean from the moment this row was bound.
                chooseIv.setOnClickListener { onTicketClickListener.onTicketSelected(ticketBean,position) }
                ticketInfo.setOnClickListener{ onTicketClickListener.onTicketInfoClick(position) }
                // The image shows isSelected as it was at the last bind.
                statuesIv.setBackgroundResource(if (ticketBean.isSelected) R.mipmap.ticket_statues_selected else R.mipmap.ticket_statues_unselect)
            }
        }

        // Under RecyclerView's contract the second parameter is the view type. It is ignored, so
        // every row inflates ticket_item.
        override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.ticket_item,
                    parent, false
                )
            )
        }

        // The holder has no fields of its own. Row views are reached through synthetic properties
        // on itemView.
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

}
