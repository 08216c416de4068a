/*
 * Binds each CourseBean to a second_course_item row: its image, name, play count, bottom divider
 * and optional tag. LoadMoreModule gives the adapter the load-more footer that the fragment
 * configures and drives.
 */
package com.selrovia.zhdd.module.course.child.common

import android.view.View
import android.widget.TextView
import app.history.UserSession
import app.util3.NumberFormatter
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.CourseBean

class SecondCourserAdapter() : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.second_course_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val view = holder.itemView
        val context = view.context
        // The image address joins the account's image root path with the course's picture path.
        val uri = UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + item.coursePic
        ImageLoader.loadImage(context, uri, view.findViewById(R.id.courseIv))
        view.findViewById<TextView>(R.id.courseNameTv).text = item.courseName
        // The count shown is the sum of the two people fields. For example, 1200 + 34 passes 1234
        // to formatCount, and "次播放" is appended.
        view.findViewById<TextView>(R.id.videoPlayNumTv).text =
                NumberFormatter.formatCount((item.peopleNumber + item.peopleNumberActual).toLong()) + "次播放"
        // Only the row at the last data index hides its divider. Both branches set visibility, so
        // a recycled row does not keep a hidden divider.
        if (holder.layoutPosition == data.size - 1) {
            view.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
        val nameplate = item.nameplate
        // The tag shows only for a non-null, non-empty nameplate and is hidden otherwise, which
        // also resets recycled rows.
        if (nameplate != null && nameplate.isNotEmpty()) {
            view.findViewById<TextView>(R.id.courserTagTv).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.courserTagTv).text = nameplate
        } else {
            view.findViewById<TextView>(R.id.courserTagTv).visibility = View.GONE
        }
    }
}
