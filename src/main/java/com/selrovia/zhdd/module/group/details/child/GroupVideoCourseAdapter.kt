/*
 * Binds course items into grid cells that show a cover image, the title, the teacher with a play
 * count, and a label for one course type. The view holder keeps no references, so each bind looks
 * its views up again with findViewById. Item data comes from the base adapter's items list.
 */
package com.selrovia.zhdd.module.group.details.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.NumberFormatter
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean

class GroupVideoCourseAdapter constructor(context: Context) :
    BaseRecyclerViewAdapter<CourseBean,GroupVideoCourseAdapter.ViewHolder>(context){

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        with(holder.itemView){
            ImageLoader.load(context,
                UserSession.getInstance().accountInfo?.imageRootPath + item.course_pic, findViewById<ImageView>(R.id.courseIv))
            findViewById<TextView>(R.id.courseTitle).text = item.course_name
            // The name and its separator appear only when a teacher name is present: a teacher "A"
            // gives "A | " followed by the formatted count and suffix, while no name gives only
            // the count part.
            findViewById<TextView>(R.id.teacherTv).text =
                (if(item.teacher_name.isNullOrEmpty()) ""
                else item.teacher_name + " | ") + "${NumberFormatter.formatCount(item.people_total.toLong(),false)}次播放"
            // Shown only for course_type 3 and GONE otherwise, so it takes no space. It is set on
            // every bind because recycled views keep their old state.
            findViewById<TextView>(R.id.liveLabelTv).visibility = if(item.course_type == 3) View.VISIBLE else View.GONE
        }
    }

}
