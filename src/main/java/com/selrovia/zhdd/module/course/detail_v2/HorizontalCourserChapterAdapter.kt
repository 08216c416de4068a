/*
 * Binds each ChapterBean into a chapter card of a horizontal list, showing its name, total
 * duration, watch percentage and a free badge. Watch progress is a fraction that is turned into a
 * whole percent string, and that string then decides both the label text and whether the label is
 * shown. A checked chapter overrides that label and recolors the card, so the checked branch has
 * to run after the progress label is set.
 */
package com.selrovia.zhdd.module.course.detail_v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util3.DateUtils
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.minminaya.widget.GeneralRoundLinearLayout

class HorizontalCourserChapterAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChapterBean, HorizontalCourserChapterAdapter.ViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.horizontal_course_chapter_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = items[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.chapterTitleTv).text = model.chapter_name
            // A chapter_longtime that is not a whole number is shown as a zero duration instead of
            // failing.
            findViewById<TextView>(R.id.courserTotalTimeTv).text =
                DateUtils.formatDuration(model.chapter_longtime.toIntOrNull() ?: 0)
            // Progress above 1.0 is capped: watchProgress 1.2 gives 120, which exceeds 100 and
            // becomes "100", while 0.45 gives 45, formatted with no decimals.
            val percentage = if (model.watchProgress * 100 > 100) {
                "100"
            } else {
                NumberUtils.formatDouble(model.watchProgress * 100, 0)
            }
            // A capped "100" shows a fixed finished label, and any other value is shown as a
            // percent, such as "45%".
            findViewById<TextView>(R.id.courserWatchTimeTv).text =
                if (percentage == "100") "已播完" else "$percentage%"
            // Hides the label when the chapter has zero progress; the checked branch below can
            // show it again.
            findViewById<TextView>(R.id.courserWatchTimeTv).visibility =
                if (percentage == "0") View.GONE else View.VISIBLE
            // The badge appears only when feeState is exactly 1.
            findViewById<GeneralRoundLinearLayout>(R.id.freeLayout).visibility =
                if (model.feeState == 1) View.VISIBLE else View.GONE

            if (model.isChecked) {
                findViewById<TextView>(R.id.chapterTitleTv).setTextColor(Color.parseColor("#3472F8"))
                findViewById<TextView>(R.id.courserWatchTimeTv).setTextColor(Color.parseColor("#3472F8"))
                findViewById<ConstraintLayout>(R.id.chapterLayout).setBackgroundResource(R.drawable.bg_chapter_check)
                findViewById<TextView>(R.id.courserWatchTimeTv).apply {
                    text = "正在播放 ▶"
                    visibility = View.VISIBLE
                }

            } else {
                findViewById<TextView>(R.id.chapterTitleTv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.courserWatchTimeTv).setTextColor(Color.parseColor("#333333"))
                findViewById<ConstraintLayout>(R.id.chapterLayout).setBackgroundResource(R.drawable.bg_chapter_uncheck)
                findViewById<TextView>(R.id.courserTotalTimeTv).setTextColor(Color.parseColor("#999999"))
            }
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

}
