/*
 * Binds EventBean items into activity cards showing a cover image, name, online or offline type,
 * date range, share sign-up count and status label. It passes four kinds of tap to an
 * OnEventClickListener. Each bind builds the image URL from the root path in UserSession and
 * parses the start and end times through DateUtils. The listener field is a var, so the host can
 * replace it after construction.
 */
package com.selrovia.zhdd.module.mine.event.mine.child

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util3.DateUtils
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.widget.RoundedRectangleImageView
import java.util.Date

class MineEventChildAdapter(context: Context, mineEventOnClickListener: OnEventClickListener) :
    BaseRecyclerViewAdapter<EventBean, MineEventChildAdapter.ViewHolder>(context) {
    /**
     * Every click handler set in onBindViewHolder reads this field when the tap happens, so
     * replacing it also affects rows that are already bound.
     */
    var mineEventOnClickListener: OnEventClickListener = mineEventOnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(2131558926, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemBean = items[position] as EventBean
        holder.itemView.run {
            // The image URL is the session's imageRootPath followed by activityImg, and the last
            // argument is the resource shown as a placeholder.
            ImageLoader.load(
                context,
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + itemBean.activityImg,
                findViewById<RoundedRectangleImageView>(R.id.eventImageIv), 2131231193
            )
            findViewById<TextView>(R.id.eventTitleTv).text = itemBean.activityName
            // A type of 0 means an offline activity, and any other value shows as online.
            findViewById<TextView>(R.id.eventType).text = if (itemBean.type == 0) "线下活动" else "线上活动"
            // A time string that does not parse to this pattern gives null, which the next
            // statement replaces with the current time.
            val startTime = DateUtils.parseDateSafe(itemBean.activityStartTime, "yyyy.MM.dd HH:mm")
            val endTime = DateUtils.parseDateSafe(itemBean.activityEndTime, "yyyy.MM.dd HH:mm")
            // Only the date part of each bound is shown, joined by "~", so a missing bound shows
            // today's date.
            findViewById<TextView>(R.id.eventDurationTv).text =
                DateUtils.formatDateOnly((startTime ?: Date(System.currentTimeMillis())).time) + "~" + DateUtils.formatDateOnly(
                    (endTime ?: Date(System.currentTimeMillis())).time
                )
            // With a sharingCount of 3 this reads "已有3人报名您分享的活动".
            findViewById<TextView>(R.id.signFromMyShareLinkTv).text = "已有" + itemBean.sharingCount + "人报名您分享的活动"
            // Assigning flags replaces the whole flag set with underline alone, which is why
            // anti-aliasing and bitmap filtering are switched back on in the next two lines.
            findViewById<TextView>(R.id.signFromMyShareLinkTv).paint.flags = Paint.UNDERLINE_TEXT_FLAG//下划线
            findViewById<TextView>(R.id.signFromMyShareLinkTv).paint.isAntiAlias = true//抗锯齿
            findViewById<TextView>(R.id.signFromMyShareLinkTv).paint.isFilterBitmap = true
            // Status 1 shows in teal, 2 shows in grey, and 4 sets only the text; any other code
            // leaves the label as it was.
            when (itemBean.auditStatus) {
                1 -> {
                    findViewById<TextView>(R.id.eventStatuesTv).run {
                        text = "进行中"
                        setTextColor(Color.parseColor("#32CBC7"))
                    }
                }
                2 -> findViewById<TextView>(R.id.eventStatuesTv).run {
                    text = "已结束"
                    setTextColor(Color.parseColor("#999999"))
                }
                4 -> findViewById<TextView>(R.id.eventStatuesTv).text = "未开始"
            }
            // The group link appears only when the bean has at least one association id.
            findViewById<TextView>(R.id.toGroupDetailTv).isVisible=itemBean.associationIds.isNotEmpty()
            findViewById<TextView>(R.id.toGroupDetailTv).setOnClickListener { mineEventOnClickListener.onGroupDetailClick(itemBean) }
            rootView.setOnClickListener { mineEventOnClickListener.onItemClick(itemBean) }
            findViewById<TextView>(R.id.shareTv).setOnClickListener { mineEventOnClickListener.onShareClick(itemBean) }
            findViewById<TextView>(R.id.signFromMyShareLinkTv).setOnClickListener { mineEventOnClickListener.onSignFromShareClick(itemBean) }
        }
    }

    /**
     * Each callback receives the bean of the row that was tapped.
     */
    interface OnEventClickListener {
        fun onItemClick(eventBean: EventBean)
        fun onShareClick(eventBean: EventBean)
        fun onSignFromShareClick(eventBean: EventBean)
        fun onGroupDetailClick(eventBean: EventBean)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
