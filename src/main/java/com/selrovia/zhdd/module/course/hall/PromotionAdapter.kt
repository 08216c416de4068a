/*
 * Binds each PromotionBean to a promotion_item row. The row shows the product image, title, sale
 * and original prices, and a circular progress of units bought against the sale quota. It also
 * shows a buy button whose background and text depend on stock and start time.
 */
package com.selrovia.zhdd.module.course.hall

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util3.DateUtils
import app.util3.NumberUtils
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.widget.CircularArcProgressView
import com.selrovia.zhdd.widget.DrawLineTextView
import com.selrovia.zhdd.widget.GeneralRoundImageView
import java.util.Date

class PromotionAdapter(context: Context) : BaseRecyclerViewAdapter<PromotionBean, PromotionAdapter.ViewHolder>(context){

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean=items[position]
        val context=holder.itemView.context
        // The image URL is the account's image root path with the bean's pic appended.
        ImageLoader.load(context,UserSession.getInstanceLazy().accountInfo?.imageRootPath+bean.pic,holder.itemView.findViewById<GeneralRoundImageView>(R.id.goodsIv))
        holder.itemView.findViewById<TextView>(R.id.goodsTitleTv).text=bean.productName
        holder.itemView.findViewById<TextView>(R.id.promotionPriceTv).text="¥${bean.snapUpPrice}"
        holder.itemView.findViewById<DrawLineTextView>(R.id.orignalPriceTv).text="¥${bean.originalPrice}"

        holder.itemView.findViewById<CircularArcProgressView>(R.id.capv_first).setMin(bean.bought.toInt())
        // Max and percent are set only for a positive quota, which avoids dividing by zero; min is
        // set from bought in every case. Example: 3 bought of 10 passes 0.3 to setPercent,
        // computed by divide2 with scale 2.
        if( bean.snapUpNum.toInt()>0) {
            holder.itemView.findViewById<CircularArcProgressView>(R.id.capv_first).setMax(bean.snapUpNum.toInt())
            val percent = NumberUtils.divide2(bean.bought.toInt().toDouble(), bean.snapUpNum.toInt().toDouble(), 2).toFloat()
            holder.itemView.findViewById<CircularArcProgressView>(R.id.capv_first).setPercent(percent)
        }
        holder.itemView.findViewById<TextView>(R.id.buyButton).let {
            // The background is fillet_noraml when the quota is used up or the start time is still
            // ahead, and fillet_yellow otherwise. A quota of 0 with 0 bought already counts as
            // used up.
            it.setBackgroundResource(if (bean.bought.toInt()>=bean.snapUpNum.toInt()||Date().before(DateUtils.parseDate(bean.startTime, "yyyy-MM-dd HH:mm:ss")))
                R.drawable.fillet_noraml else R.drawable.fillet_yellow)
            // The text depends only on stock, so an upcoming session with stock left shows 立即抢 on
            // the fillet_noraml background.
            it.text=if (bean.bought.toInt()>=bean.snapUpNum.toInt()) "抢光了" else "立即抢"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.promotion_item,parent,false))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
