/*
 * Binds each chapter of a course to a row of the chapter list, showing its name, a free badge, its
 * duration, and either a now-playing label or a watched percentage. The row whose chapter has
 * isChecked set gets blue text, a selected background and focus. Every other row gets grey text
 * and a normal background, so a flag set elsewhere decides the styling.
 */
package com.selrovia.zhdd.module.course.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.DateUtils
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import kotlinx.android.synthetic.main.course_details_rv_item.view.*

/**
 * 课程详情章节列表
 */

class ChapterAdapter(context: Context) : BaseRecyclerViewAdapter<ChapterBean, ChapterAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The row is inflated without attaching, since RecyclerView adds it to the list itself.
         */
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.course_details_rv_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val chapter = items[position]
        val itemView=holder.itemView
        holder.itemView.freeTv.visibility = View.VISIBLE

        itemView.chapterTv.text = chapter.chapter_name
        itemView.freeTv.visibility =
            if (chapter.feeState == 1) View.VISIBLE else View.GONE

        // Both branches set every color, background and text, because a recycled row keeps
        // whatever the previous chapter left on it.
        if (chapter.isChecked) {
            itemView.chapterTv.setTextColor(Color.parseColor("#3472F8"))
            itemView.itemLayout.setBackgroundResource(R.drawable.bg_shape_play_selected_8)
            itemView.chapterTime.setTextColor(Color.parseColor("#3472F8"))
            // A duration that does not parse as an integer is shown as zero.
            itemView.chapterTime.text = "${DateUtils.formatDuration(chapter.chapter_longtime.toIntOrNull() ?: 0)} ｜ 正在播放"
            itemView.chapterTv.requestFocus()
        } else {
            itemView.chapterTv.isFocusableInTouchMode = true
            itemView.chapterTv.setTextColor(Color.parseColor("#333333"))

            itemView.itemLayout.setBackgroundResource(R.drawable.sub_corner_normal_16)
            itemView.chapterTime.setTextColor(Color.parseColor("#999999"))
            val watchProgress =
                if (chapter.watchProgress * 100 > 100) "100" else NumberUtils.formatDouble(chapter.watchProgress * 100, 0)
            // When the formatted percentage is exactly "0", only the duration is shown, with no
            // watched suffix.
            itemView.chapterTime.text = "${DateUtils.formatDuration(chapter.chapter_longtime.toIntOrNull() ?: 0)} ${
                if (watchProgress == "0") {
                    ""
                } else {
                    "｜ 已播$watchProgress%"
                }
            }"
        }
    }
}
