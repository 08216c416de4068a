/*
 * Binds one course row: a cover image whose address is the account's image root path joined to the
 * course picture, the course name, and a play count. It also hides the divider under the last row.
 * Implementing LoadMoreModule is what gives the fragment the loadMoreModule it uses for paging.
 */
package com.selrovia.zhdd.module.course.child.audio

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.widget.GeneralRoundImageView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.NumberFormatter
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.ArrayList

class SecondAudioCourserAdapter(data: ArrayList<CourseBean>) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_audio_list_item, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val view = holder.itemView
        view.findViewById<GeneralRoundImageView>(R.id.ivSinglePic).run {
            ImageLoader.loadImage(
                view.context,
                UserSession.instance.accountInfo?.imageRootPath + item.coursePic,
                this,
            )
        }
        view.findViewById<TextView>(R.id.courseNameTv).run {
            text = item.courseName
        }
        view.findViewById<TextView>(R.id.viewNumTv).run {
            // Shown count is the sum of both people fields before formatting; for example 120 and
            // 30 give formatCount(150) followed by the play suffix.
            text =
                NumberFormatter.formatCount((item.peopleNumber + item.peopleNumberActual).toLong()) + "次播放"
        }
        // Only the row at the last data position hides its divider; rows are reused, so the else
        // branch must show it again on every other row.
        if (holder.layoutPosition == data.size - 1) {
            view.findViewById<View>(R.id.audioLine).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.audioLine).visibility = View.VISIBLE
        }
    }
}
