/*
 * Binds a list of PriceBean ticket options into rows showing the name, price, description and a
 * sold-out mark, and passes row taps to the OnPriceClickListener the host supplies. The full bind
 * sets every view from the bean: the selection background, the colors and the link icon, and
 * whether the details panel or the show-details link is visible, which isStatues decides. The
 * payload bind reapplies only that panel toggle. A saleQuantity of exactly 0 marks a row sold out,
 * which greys its text, swaps the link icon and blocks the details callback.
 */
package com.selrovia.zhdd.module.mine.event.detail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.PriceBean

class PriceChooseAdapter(context: Context, tickerCLickListener: OnPriceClickListener) :
    BaseRecyclerViewAdapter<PriceBean, PriceChooseAdapter.ViewHolder>(context) {
    private val clickListener: OnPriceClickListener = tickerCLickListener
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemBean = items[position] as PriceBean
        holder.itemView.run {
            findViewById<TextView>(R.id.showDetails).setOnClickListener {
                // sold-out tickets do not open their details
                if (itemBean.saleQuantity != 0)
                    clickListener.onShowDetailsClick(itemBean)
            }
            findViewById<TextView>(R.id.closeTv).setOnClickListener {
                // Close taps are forwarded whatever the sale quantity, unlike the details link
                // above.
                clickListener.onCloseClick(itemBean)
            }
            findViewById<TextView>(R.id.priceNameTv).text = itemBean.nameType
            // The price is the ¥ sign followed by the string form of salePrice, so a salePrice of
            // 99 shows as "¥99".
            findViewById<TextView>(R.id.priceTv).text = "¥" + itemBean.salePrice
            // Only exactly zero counts as sold out, and the same test is repeated for the link
            // color and icon below.
            val isSoldOut = itemBean.saleQuantity == 0
            findViewById<TextView>(R.id.soldOutTv).isVisible = isSoldOut
            findViewById<TextView>(R.id.ticketCOntentTv).text = itemBean.descriptionTypeInfo
            // The background is set on every bind from isSelected, so a recycled row never keeps
            // the background of the bean it showed before.
            setBackgroundResource(if (itemBean.isSelected) 2131231512 else 2131231467)
            // The expanded panel and the show-details link are mutually exclusive: when isStatues
            // is true the panel shows and the link hides.
            findViewById<ConstraintLayout>(R.id.detailsInfo).isVisible = itemBean.isStatues
            findViewById<TextView>(R.id.showDetails).isVisible = !itemBean.isStatues
            findViewById<TextView>(R.id.priceNameTv).setTextColor(Color.parseColor(if (isSoldOut) "#999999" else "#333333"))
            findViewById<TextView>(R.id.showDetails).setTextColor(Color.parseColor(if (itemBean.saleQuantity != 0) "#3472F8" else "#999999"))
            // Both branches set the end drawable, so a recycled row always gets the icon that
            // matches its own stock state.
            if (itemBean.saleQuantity == 0)
                findViewById<TextView>(R.id.showDetails).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131231066,
                    0
                )
            else findViewById<TextView>(R.id.showDetails).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                2131231896,
                0
            )

        }
    }

    /**
     * Payload bind: this resets only the panel and link visibility from isStatues, matching the
     * full bind, and leaves the text, colors and background as they are.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val itemBean = items[position] as PriceBean

        holder.itemView.run {
            if (itemBean.isStatues) {
                findViewById<ConstraintLayout>(R.id.detailsInfo).isVisible = true
                findViewById<TextView>(R.id.showDetails).isVisible = false
            } else {
                findViewById<ConstraintLayout>(R.id.detailsInfo).isVisible = false
                findViewById<TextView>(R.id.showDetails).isVisible = true
            }
        }
    }

    /**
     * The holder keeps no view references, so each bind looks its views up with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131559039, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both callbacks receive the bound bean, but onShowDetailsClick fires only for rows that are
     * in stock.
     */
    interface OnPriceClickListener {
        fun onShowDetailsClick(priceBean: PriceBean)

        fun onCloseClick(priceBean: PriceBean)
    }
}
