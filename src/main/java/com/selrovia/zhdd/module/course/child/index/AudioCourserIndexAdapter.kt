/*
 * Fills the rows of an audio course list from the CourseBean items that the base adapter holds.
 * Each row inflates one layout and then binds a cover image, the course name, a count line and a
 * divider. Most fields exist in two spellings, camelCase and snake_case, and the binding uses
 * whichever one is filled. The divider is hidden only under the last row.
 */
package com.selrovia.zhdd.module.course.child.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

import app.history.UserSession
import app.util2.ImageLoader
import app.util3.NumberFormatter

class AudioCourserIndexAdapter(context: Context) : BaseRecyclerViewAdapter<CourseBean, AudioCourserIndexAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 创建一个ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_audio_course_item_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * 数据的绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val recommendData: CourseBean = items[position]
        val itemView = holder.itemView
        // The cover URL is the account's image root path followed by coursePic, or by course_pic
        // when coursePic is null.
        ImageLoader.load(itemView.context, "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${recommendData.coursePic ?: recommendData.course_pic}", itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic))
        itemView.findViewById<TextView>(R.id.courseNameTv).text = recommendData.courseName ?: recommendData.course_name
        // Each half takes the camelCase count unless it is 0, and then uses the snake_case one.
        // For example, peopleNumber 0, people_number 120 and peopleNumberActual 30 give 150. A
        // people_number_actual that is not numeric counts as 0.
        val viewNum = (if (recommendData.peopleNumber == 0) recommendData.people_number else recommendData.peopleNumber) + (if (recommendData.peopleNumberActual == 0) recommendData.people_number_actual?.toIntOrNull() ?: 0 else recommendData.peopleNumberActual)
        // Only courseType 2 shows the play count. Every other type shows the reservation count
        // instead.
        if (recommendData.courseType == 2) {
            itemView.findViewById<TextView>(R.id.viewNumTv).text = NumberFormatter.formatCount(viewNum.toLong()) + "次播放"
        } else {
            itemView.findViewById<TextView>(R.id.viewNumTv).text = NumberFormatter.formatCount(recommendData.reservationNumber.toLong()) + "人已预约"
        }

        // The else branch is needed because a recycled row may still have its divider set to GONE
        // from an earlier last position.
        if (holder.layoutPosition == items.size - 1) {
            itemView.findViewById<View>(R.id.audioLine).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.audioLine).visibility = View.VISIBLE
        }
    }
}
