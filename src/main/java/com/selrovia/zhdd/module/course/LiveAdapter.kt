/*
 * Binds CourseBean items into item_course_layout rows for a RecyclerView. When live_state is 1,
 * the status label shows the live text and courseStatues is visible. Otherwise courseStatues is
 * hidden and ordered chooses between the booked and bookable label. Taps on the row and on the
 * status label are passed to listener with that row's course.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import kotlinx.android.synthetic.main.item_course_layout.view.*

class LiveAdapter constructor(context: Context) : BaseRecyclerViewAdapter<CourseBean, LiveAdapter.ViewHolder>(context) {

    // Must be assigned before any row is tapped; reading an unassigned lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var listener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(course: CourseBean)
        fun onBookClick(course: CourseBean)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val liveCourse: CourseBean = items[position]
        holder.itemView.run {
            holder.itemView.courseName.text = liveCourse.course_name
            holder.itemView.teacherName.text = "主播：${liveCourse.teacher_name}"
            // Each branch sets the text, background and visibility it changes, because a recycled
            // holder still shows the previous item's values.
            if (liveCourse.live_state == 1) {
                holder.itemView.liveStatues.text = "直播中"
                holder.itemView.liveStatues.setBackgroundResource(R.drawable.circle25r_3185fc)
                holder.itemView.courseStatues.visibility = View.VISIBLE
            } else {
                holder.itemView.courseStatues.visibility = View.GONE
                if (liveCourse.ordered == 1) {
                    holder.itemView.liveStatues.text = "已预约"
                    holder.itemView.liveStatues.setBackgroundResource(R.drawable.circlewhite25rff666e_stroke)
                } else {
                    holder.itemView.liveStatues.text = "预约"
                    holder.itemView.liveStatues.setBackgroundResource(R.drawable.circle25r_3185fc)
                }
            }
            // The image path is the account's imageRootPath followed by course_pic, with
            // default_img passed as the fallback drawable.
            ImageLoader.load(holder.itemView.context,UserSession.getInstance().accountInfo?.imageRootPath + liveCourse.course_pic, holder.itemView.courseImg, R.drawable.default_img)
            // Listeners are set again on every bind so they capture the current item, replacing
            // the ones left from the holder's previous item.
            holder.itemView.setOnClickListener {
               listener.onItemClick(liveCourse)
            }
            holder.itemView.liveStatues.setOnClickListener {
                // Fires for every status label, including live or already booked courses; the
                // listener decides what a tap means.
                listener.onBookClick(liveCourse)
            }
            holder.itemView.liveTimeTv.text = liveCourse.live_start_time
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_course_layout, parent, false)
        return ViewHolder(view)
    }


}
