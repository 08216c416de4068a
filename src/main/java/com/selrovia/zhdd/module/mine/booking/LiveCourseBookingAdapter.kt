/*
 * Binds each CourseBean to a booked-course row showing a cover image, title, speaker, reservation
 * count and a one-line tag strip. The tags come from the comma-separated labelName, which is split
 * into a list and fed to a nested CourseTagAdapter. That adapter gets a fresh flexbox layout
 * manager on every bind. The base adapter's onBindViewHolder runs first, before the row fields are
 * filled.
 */
package com.selrovia.zhdd.module.mine.booking

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.CourseTagAdapter
import com.selrovia.zhdd.module.group.LinesFlexBoxLayoutManager
import kotlinx.android.synthetic.main.live_course_booking_item.view.*

class LiveCourseBookingAdapter (context:Context): BaseRecyclerViewAdapter<CourseBean, LiveCourseBookingAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.live_course_booking_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val courseBean = items[position]
        with(holder.itemView) {
            // The URL is imageRootPath followed by course_pic; with no cached account, Kotlin's
            // nullable string concatenation yields the text "null" as the prefix.
            ImageLoader.loadImage(context, UserSession.getInstance().getAccountInfo()?.imageRootPath + courseBean.course_pic, courseIv)
            courseTitleTv.text = courseBean.course_name
            // The speaker text is still assigned below when the view is hidden, so a recycled row
            // never shows a stale name.
            teacherTv.visibility = if (courseBean.teacher_name != null) { View.VISIBLE } else { View.GONE }
            teacherTv.text = "主讲人: ${courseBean.teacher_name}"
            peopleNumTv.text = "${courseBean.reservationNumber.toString()}人预约"
            if (courseBean.labelName != null) {
                val tagLayoutManager = LinesFlexBoxLayoutManager(context)
                tagLayoutManager.setFlexDirection(FlexDirection.ROW)
                tagLayoutManager.setJustifyContent(FlexWrap.NOWRAP)
                tagLayoutManager.lineLimit = 1
                tagRv.layoutManager = tagLayoutManager
                var tagAdapter = CourseTagAdapter(context)
                tagRv.adapter = tagAdapter
                val tagList = mutableListOf<String>()
                val labels = courseBean.labelName
                // A label such as "a,b" gives two tags, one without a comma gives one tag, and an
                // empty label gives none. split keeps empty pieces, so "a,,b" yields an empty
                // middle tag.
                if (!TextUtils.isEmpty(labels) && labels.contains(",")) {
                    val labelArray = labels.split(",").toTypedArray()
                    for (s in labelArray) {
                        tagList.add(s)
                    }
                } else if (!TextUtils.isEmpty(labels)) {
                    tagList.add(labels)
                }
                tagAdapter.setData(tagList)
                tagAdapter.notifyDataSetChanged()
            } else {
                // Rows are recycled, so clearing the adapter stops a course without labels from
                // showing the tags of the row's previous course.
                tagRv.adapter = null
            }
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
