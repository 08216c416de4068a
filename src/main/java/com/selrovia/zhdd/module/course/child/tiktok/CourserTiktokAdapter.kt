/*
 * Binds each course into a grid cell, loading a cover image, showing the course name and a
 * formatted play count; the load-more support it mixes in drives the fragment's paging footer.
 */
package com.selrovia.zhdd.module.course.child.tiktok

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.ImageLoader
import app.util3.NumberFormatter
import app.history.UserSession

class CourserTiktokAdapter :
    // item layout resource id
    BaseQuickAdapter<CourseBean, BaseViewHolder>(2131558658), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.itemView.let { view ->
            val url =
                StringBuilder().append(UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath)
                    .append(item.coursePic).toString()
            ImageLoader.loadImage(view.context, url, view.findViewById<ImageView>(R.id.courserIv))
            view.findViewById<TextView>(R.id.courseNameTv).text = item.courseName
            // The shown count adds both counters, so 1200 and 34 become 1234 before formatting.
            val num = item.peopleNumber + item.peopleNumberActual
            view.findViewById<TextView>(R.id.videoNumTv).text =
                "${NumberFormatter.formatCount(num.toLong())}次播放"
        }
    }
}
