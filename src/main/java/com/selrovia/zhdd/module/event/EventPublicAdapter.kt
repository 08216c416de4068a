/*
 * Binds EventBean items into event cards and forwards taps to an EventClickListener given at
 * construction. Each bind fills the title, cover image, date range and type label. It shows the
 * group detail link only for events with associations, and attaches two click handlers: one for
 * the whole card and one for that link.
 */
package com.selrovia.zhdd.module.event

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.DateUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.widget.RoundedRectangleImageView

class EventPublicAdapter(context: Context, eventClickCallBack: EventClickListener) :
    BaseRecyclerViewAdapter<EventBean, EventPublicAdapter.ViewHolder>(context) {
    interface EventClickListener {
        fun onEventClick(event: EventBean)
        fun onGroupDetailClick(event: EventBean)
    }

    val clickListener: EventClickListener = eventClickCallBack

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val event = items[position]
        holder.itemView.findViewById<TextView>(R.id.eventTitleTv).text = event.activityName
        // Image paths that start with http are loaded as they are; any other path is appended to
        // the signed-in account's imageRootPath, so a root R and a path p/a.png give R followed by
        // p/a.png.
        ImageLoader.load(
            holder.itemView.context,
            if (event.activityImg.startsWith("http")) event.activityImg
            else "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${event.activityImg}",
            holder.itemView.findViewById<RoundedRectangleImageView>(R.id.eventImageIv)
        )
        holder.itemView.findViewById<TextView>(R.id.toGroupDetailTv).apply {
            // A null or empty associationIds list hides the link, so the click handler set on it
            // below can only fire for events that have associations.
            visibility = when (event.associationIds?.size ?: 0) {
                0 -> {
                    View.GONE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }
        // Start and end are parsed with the minute-level pattern, printed as dates only and joined
        // by a hyphen; a time that can't be parsed falls back to 0 millis before formatting.
        holder.itemView.findViewById<TextView>(R.id.eventDurationTv).text =
            "${
                DateUtils.formatMillis(
                    DateUtils.parseMillisOrNull(
                        event.activityStartTime,
                        "yyyy.MM.dd HH:mm"
                    ) ?: 0, "yyyy/MM/dd"
                )
            }-${
                DateUtils.formatMillis(
                    DateUtils.parseMillisOrNull(
                        event.activityEndTime,
                        "yyyy.MM.dd HH:mm"
                    ) ?: 0, "yyyy/MM/dd"
                )
            }"


        holder.itemView.findViewById<TextView>(R.id.eventType).apply {
            // Only type 0 gets the first label; every other value, including unknown ones, gets
            // the second.
            text = when (event.type) {
                0 -> "线下活动"
                else -> "线上活动"
            }
        }
        holder.itemView.apply {
            ToastUtils.setOnClick(this) {
                clickListener.onEventClick(event)
            }
        }
        holder.itemView.findViewById<TextView>(R.id.toGroupDetailTv).apply {
            ToastUtils.setOnClickAction(this) {
                clickListener.onGroupDetailClick(event)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // item layout resource
        val view = LayoutInflater.from(parent.context).inflate(2131558722, parent, false)
        return ViewHolder(view)
    }
}
