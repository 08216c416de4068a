/*
 * Binds CourseBean items into audio course rows. Each bind fills the name, a learner or buyer
 * count, the cover image and a price area whose labels depend on the isvip flag and the regular
 * and VIP prices. The ViewHolder has no fields, so views are found by id on every bind.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

class AudioAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, AudioAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        /**
         * items comes from BaseRecyclerViewAdapter, and position must be within its bounds.
         */
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.courseNameTv).text = item.course_name
        /**
         * A zero sold count switches the line to the total learner count, so an unsold course
         * still shows a number. For example, quantity_sold 0 and people_total 120 gives "120人已学习".
         */
        if (item.quantity_sold == 0) {
            holder.itemView.findViewById<TextView>(R.id.courseInfo).text =
                "${item.people_total}人已学习"
        } else {
            holder.itemView.findViewById<TextView>(R.id.courseInfo).text =
                "${item.quantity_sold}人已购买"
        }
        /**
         * The image URL is the session account's imageRootPath with the course picture path
         * appended.
         */
        ImageLoader.load(
            holder.itemView.context,
            UserSession.instanceLazy.accountInfo?.imageRootPath + item.course_pic,
            holder.itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic)
        )
        /**
         * Any positive isvip value takes the members-only branch, which ignores both prices and
         * clears priceTv.
         */
        if (item.isvip > 0) {
            holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                .setBackgroundResource(2131231217)
            holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv).text = "会员专享"
            holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                .setTextColor(Color.parseColor("#E6A467"))
            holder.itemView.findViewById<TextView>(R.id.priceTv).text = ""
        } else {
            // priceTv is cleared first so a recycled row does not keep a price from an earlier
            // item. The paid branches below set it again.
            holder.itemView.findViewById<TextView>(R.id.priceTv).text = ""
            // These are exact 0.0 comparisons. When both prices are zero the course counts as free
            // and shows the grey "限免" label.
            if (item.regular_price == 0.0 && item.vip_price == 0.0) {
                //免费
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                    .setBackgroundResource(2131231210)
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv).text = "限免"
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                    .setTextColor(Color.parseColor("#CCCCCC"))
            } else if (item.regular_price > 0 && item.vip_price == 0.0) {
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv).text = "会员免费"
                holder.itemView.findViewById<TextView>(R.id.priceTv).text =
                    "¥" + NumberUtils.doubleToString(item.regular_price) + "  "
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                    .setTextColor(Color.parseColor("#E6A467"))
            } else if (item.regular_price > 0 && item.vip_price > 0) {
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv).text =
                    "会员价: ¥" + NumberUtils.doubleToString(item.vip_price) + "  "
                holder.itemView.findViewById<TextView>(R.id.priceTv).text =
                    "¥" + NumberUtils.doubleToString(item.regular_price) + "  "
                holder.itemView.findViewById<TextView>(R.id.audioVipPriceTv)
                    .setTextColor(Color.parseColor("#E6A467"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(2131558556, parent, false)
        return ViewHolder(itemView)
    }
}
