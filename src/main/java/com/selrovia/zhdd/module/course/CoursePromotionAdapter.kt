/*
 * Binds PromotionBean items into promotion rows showing a rounded product image, the product name,
 * the snap-up price and the original price, each price prefixed with "¥". The original price goes
 * into a DrawLineTextView. The image uses ImageLoader.loadRound rather than the plain load used by
 * the other lists.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.widget.DrawLineTextView
import com.selrovia.zhdd.widget.GeneralRoundImageView

class CoursePromotionAdapter(context: Context) :
    BaseRecyclerViewAdapter<PromotionBean, CoursePromotionAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]

        /**
         * The URL is imageRootPath from the session plus the item's pic path.
         */
        ImageLoader.loadRound(
            holder.itemView.context,
            UserSession
                .instanceLazy
                .accountInfo?.imageRootPath + item.pic,
            holder.itemView.findViewById<GeneralRoundImageView>(R.id.goodsIv)
        )
        holder.itemView.findViewById<TextView>(R.id.goodsTitleTv).text = item.productName
        /**
         * Prices are joined to "¥" as given, with no NumberUtils formatting, so the text follows
         * each field's own string form.
         */
        holder.itemView.findViewById<TextView>(R.id.promotionPriceTv).text =
            "¥" + item.snapUpPrice
        holder.itemView.findViewById<DrawLineTextView>(R.id.orignalPriceTv).text =
            "¥" + item.originalPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(2131558655, parent, false)
        return ViewHolder(itemView)
    }
}
