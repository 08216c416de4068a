/*
 * Binds each CourseBean to a course_play_item row showing a cover image, title, teacher label,
 * last chapter studied and watch progress. Rows come from the base adapter's items, which the
 * activity fills with setData or addData. The ViewHolder holds no view references, so each bind
 * looks its views up by id.
 */
package com.selrovia.zhdd.module.mine.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.widget.GeneralRoundImageView
import kotlin.math.roundToInt

class CourserPlayerHistoryAdapter(context:Context):BaseRecyclerViewAdapter<CourseBean,CourserPlayerHistoryAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: CourserPlayerHistoryAdapter.ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        val item = items[i]
        val itemView = holder.itemView
        // The image URL is the account's image root path followed directly by coursePic.
        ImageLoader.loadImage(itemView.context,"${ UserSession.instance.accountInfo?.imageRootPath}${item.coursePic}",itemView.findViewById<GeneralRoundImageView>(R.id.courseIv))
        itemView.findViewById<TextView>(R.id.courseTitleTv).text = item.courseName
        // A null teacherName leaves the label empty instead of showing the prefix.
        itemView.findViewById<TextView>(R.id.teacherTv).text = if(item.teacherName!=null) "主讲人："+item.teacherName else ""
        itemView.findViewById<TextView>(R.id.lastStudyTv).text = "已学习到${item.chapterName}"
        // watchProgress is scaled by 100, rounded and capped at 100. For example, 0.456 gives 46
        // and 1.2 gives 120, which is capped to 100.
        itemView.findViewById<ProgressBar>(R.id.progressBar).progress = if((item.watchProgress*100).roundToInt()<=100) (item.watchProgress*100).roundToInt() else 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CourserPlayerHistoryAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.course_play_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view:View) :RecyclerView.ViewHolder(view)
}
