/*
 * Binds each EventBean to an event_manage_item row and forwards taps on the row to a listener
 * supplied by its creator. The rows come from the items list of BaseRecyclerViewAdapter, which the
 * activity fills through setData and addData. Each bind sets the creation time, image, name,
 * deadline, and sign-up and sign-in counts. It then maps auditStatus to a status label, a
 * background and whether the sign-in code section is visible. Click handlers are set again on
 * every bind so they capture the current item.
 */
package com.selrovia.zhdd.module.mine.event.publish

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.widget.GeneralRoundImageView
import app.ext.onClick
import app.util2.ImageLoader
import app.history.UserSession

class EventManageAdapter(context: Context, val onEventItemClickListener: OnEventItemClickListener) :
    BaseRecyclerViewAdapter<EventBean, EventManageAdapter.ViewHolder>(context){

    /**
     * The row body and the info area both call onItemClick, the sign-in text calls onSignInClick,
     * and the sign-in code area calls onSignCodeClick.
     */
    interface OnEventItemClickListener{
        fun onItemClick(eventBean: EventBean)
        fun onSignInClick(eventBean: EventBean)
        fun onSignCodeClick(eventBean: EventBean)
    }

    /**
     * Keeps no view references, so every bind looks its views up again with findViewById.
     */
    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.event_manage_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rows come from the base adapter's items list, which setData and addData fill.
        val item = items[position]
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.eventPublishTimeTv).text = item.createTime

        // The image address is the account's imageRootPath followed directly by activityImg, with
        // nothing inserted between them.
        ImageLoader.loadCommonImage(itemView.context, UserSession.instanceLazy.getAccountInfo()?.imageRootPath+item.activityImg, itemView.findViewById<GeneralRoundImageView>(R.id.eventImageIv))
        itemView.findViewById<TextView>(R.id.eventName).text = item.activityName
        itemView.findViewById<TextView>(R.id.eventEndTime).text = "报名截止时间" + item.registrationDeadline

        // For example, userCount 12 and signUserCount 5 render as 12报名｜5签到.
        itemView.findViewById<TextView>(R.id.totalMenmber).text = item.userCount.toString() + "报名｜" + item.signUserCount + "签到"
        // Statuses 0 to 4 each set the label, background and sign-in code visibility; any other
        // value sets none of these, so the row keeps what a recycled holder last showed.
        when(item.auditStatus){
            0 -> {
                itemView.findViewById<LinearLayout>(R.id.singInCode).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.eventStatuesTv).setBackgroundResource(R.drawable.icon_view_event_manage_yellow)
                itemView.findViewById<TextView>(R.id.eventStatuesTv).text = "审核中"
            }
            1 -> {
                itemView.findViewById<TextView>(R.id.eventStatuesTv).setBackgroundResource(R.drawable.icon_view_event_manage)
                itemView.findViewById<TextView>(R.id.eventStatuesTv).text = "进行中"
                // An ongoing event shows the sign-in code area only when type is 0; for example,
                // type 1 hides it.
                itemView.findViewById<LinearLayout>(R.id.singInCode).visibility = if(item.type == 0) View.VISIBLE else View.GONE
            }

            2 -> {
                itemView.findViewById<TextView>(R.id.eventStatuesTv).setBackgroundResource(R.drawable.icon_view_event_manage_gray)
                itemView.findViewById<TextView>(R.id.eventStatuesTv).text = "已结束"
                itemView.findViewById<LinearLayout>(R.id.singInCode).visibility = View.GONE
            }

            3 -> {
                itemView.findViewById<TextView>(R.id.eventStatuesTv).setBackgroundResource(R.drawable.icon_view_event_manage_back)
                itemView.findViewById<TextView>(R.id.eventStatuesTv).text = "被驳回"
                itemView.findViewById<LinearLayout>(R.id.singInCode).visibility = View.GONE
            }

            4 -> {
                itemView.findViewById<TextView>(R.id.eventStatuesTv).setBackgroundResource(R.drawable.icon_view_event_manage_green)
                itemView.findViewById<TextView>(R.id.eventStatuesTv).text = "未开始"
                // A not-yet-started event always shows the sign-in code area, whatever its type.
                itemView.findViewById<LinearLayout>(R.id.singInCode).visibility = View.VISIBLE
            }
        }

        // Rebinding replaces the listener, so a recycled row reports its new item rather than the
        // one it showed before.
        itemView.findViewById<ConstraintLayout>(R.id.contentLayout).onClick {
            onEventItemClickListener.onItemClick(item)
        }

        itemView.findViewById<LinearLayout>(R.id.eventInfo).onClick {
            onEventItemClickListener.onItemClick(item)
        }

        itemView.findViewById<TextView>(R.id.singInTv).onClick {
            onEventItemClickListener.onSignInClick(item)
        }

        itemView.findViewById<LinearLayout>(R.id.singInCode).onClick {
            onEventItemClickListener.onSignCodeClick(item)
        }
    }
}
