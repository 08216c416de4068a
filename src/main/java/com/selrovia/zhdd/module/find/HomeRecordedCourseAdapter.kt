/*
 * Shows recorded courses in a RecyclerView, each row with a cover image and the course name. The
 * item list and the base binding come from BaseRecyclerViewAdapter, whose onBindViewHolder is
 * called first on every bind.
 */
package com.selrovia.zhdd.module.find

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

class HomeRecordedCourseAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, HomeRecordedCourseAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = items[position] as CourseBean
        holder.itemView.apply {
            val ivCover = findViewById<GeneralRoundImageView>(R.id.recommedIv)
            val textcover = findViewById<TextView>(R.id.recommedTv)
            // The cover address is the account's imageRootPath followed by coursePic. With no
            // account info, the nullable concatenation puts the text null in front, so a/b.png
            // becomes nulla/b.png.
            ImageLoader.load(context,UserSession.instanceLazy.accountInfo?.imageRootPath + bean.coursePic,ivCover)
           textcover.text = bean.courseName
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // recommend item layout
        val view = LayoutInflater.from(parent.context).inflate(2131558835, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
