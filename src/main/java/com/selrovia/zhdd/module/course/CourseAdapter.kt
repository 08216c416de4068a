/*
 * Binds CourseBean items into course cards showing the title, chapter count, viewer count, a
 * Glide-loaded cover, a learner or buyer count and a price area chosen from isvip and the two
 * prices. onCreateViewHolder sets the cover height from the inflated row's width. onBindViewHolder
 * rewrites text, visibility, padding and text size on every bind, so recycled rows take on the
 * current item's state.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.dp2px
import app.util3.resolveImageUrl
import app.history.UserSession
import app.util3.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import kotlin.math.roundToInt

class CourseAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, CourseAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.courseTitle).text = item.course_name
        /**
         * Produces text such as "共12章" when chapter_count is 12.
         */
        holder.itemView.findViewById<TextView>(R.id.lessenNumTv).text =
            "共" + item.chapter_count + "章"
        holder.itemView.findViewById<TextView>(R.id.viwerNum).text = item.people_total.toString()
        /**
         * Shows a grey drawable while loading and on error, keeps memory caching on and stores the
         * transformed image on disk. The request is resized to 168 by 98 dp converted to pixels.
         */
        val options = RequestOptions()
            .placeholder(ColorDrawable(Color.GRAY))
            .error(ColorDrawable(Color.GRAY))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(
                168.dp2px(),
                98.dp2px()
            )
        Glide.with(holder.itemView.context)
            .load(
                resolveImageUrl(
                    UserSession.instanceLazy.accountInfo?.imageRootPath + item.course_pic
                )
            )
            .apply(options)
            .into(holder.itemView.findViewById<View>(R.id.courseIm) as ImageView)
        /**
         * A zero sold count falls back to people_total, in the same way as the audio list.
         */
        if (item.quantity_sold == 0) {
            holder.itemView.findViewById<TextView>(R.id.buyCountTv).text =
                "${item.people_total}人已学习"
        } else {
            holder.itemView.findViewById<TextView>(R.id.buyCountTv).text =
                "${item.quantity_sold}人已购买"
        }
        /**
         * Any positive isvip shows the members-only label and clears the price, whatever the
         * prices are.
         */
        if (item.isvip > 0) {
            holder.itemView.findViewById<TextView>(R.id.vipPriceTv)
                .setBackgroundResource(2131231217)
            holder.itemView.findViewById<TextView>(R.id.vipPriceTv)
                .setTextColor(Color.parseColor("#E6A467"))
            holder.itemView.findViewById<TextView>(R.id.priceTv).text = ""
            holder.itemView.findViewById<TextView>(R.id.vipPriceTv).text = "会员专享"
            holder.itemView.findViewById<TextView>(R.id.vipPriceTv).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE
        } else {
            // Padding and text size are reset on each non-VIP bind, so priceTv gets zero padding
            // and 15sp text whatever the recycled row had before.
            holder.itemView.findViewById<TextView>(R.id.priceTv).setPadding(0, 0, 0, 0);
            holder.itemView.findViewById<TextView>(R.id.priceTv).setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
            // When both prices are exactly zero the course is free: priceTv is emptied and the
            // label is drawn grey.
            if (item.regular_price == 0.0 && item.vip_price == 0.0) {
                //免费
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv)
                    .setBackgroundResource(2131231210)
                holder.itemView.findViewById<TextView>(R.id.priceTv).text = ""
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).text = "限免"
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv)
                    .setTextColor(Color.parseColor("#CCCCCC"))
            } else if (item.regular_price > 0 && item.vip_price == 0.0) {
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).text = "会员免费"
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.priceTv).text =
                    "¥" + NumberUtils.doubleToString(item.regular_price) + "  "
            } else if (item.regular_price > 0 && item.vip_price > 0) {
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).text =
                    "会员价:¥" + NumberUtils.doubleToString(item.vip_price)
                holder.itemView.findViewById<TextView>(R.id.priceTv).text =
                    "¥" + NumberUtils.doubleToString(item.regular_price) + "  "
                holder.itemView.findViewById<TextView>(R.id.vipPriceTv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.buyCountTv).visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(2131558653, parent, false)
        // The cover height is the row width divided by 1.5, so a 300 px wide row gives a 200 px
        // tall image. The width is read from the layout params the inflater set using the parent.
        val ivCourse = itemView.findViewById<ImageView>(R.id.courseIm)
        val layoutParams = ivCourse.layoutParams
        layoutParams.height = (itemView.layoutParams.width / 1.5).roundToInt()
        ivCourse.layoutParams = layoutParams
        return ViewHolder(itemView)
    }
}
