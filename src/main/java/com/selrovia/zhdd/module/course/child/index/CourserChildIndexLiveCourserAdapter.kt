/*
 * Binds course rows for a RecyclerView from CourseBean items that can carry each value in a
 * camelCase field or a snake_case twin. onBindViewHolder takes the item at the position from the
 * base adapter's items list. It loads the cover and fills the name, then uses course type and live
 * state to choose between a play count and the booking views, and finally sets the tag and the
 * divider. Views are looked up by id on every bind, and each branch sets both booking views'
 * visibility, so a recycled row keeps nothing from its previous item.
 */
package com.selrovia.zhdd.module.course.child.index

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.DateUtils
import app.util3.NumberFormatter
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.zhdd.shape.view.ShapeTextView

class CourserChildIndexLiveCourserAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, CourserChildIndexLiveCourserAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // For the cover and the name, the camelCase field is used and the snake_case one is read
        // only when it is null. The counts below instead fall back when the camelCase value is 0.
        var dataBean = items[position]
        holder.itemView.run {
            //课程封面
            ImageLoader.loadImage(
                context,
                "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${dataBean.coursePic ?: dataBean.course_pic}",
                findViewById<ImageView>(R.id.courseIv)
            )
            //课程名称
            findViewById<TextView>(R.id.courseNameTv).setText(dataBean.courseName ?: dataBean.course_name)
            //用户数
            var people_num =
                if (dataBean.peopleNumber == 0) dataBean.people_number else dataBean.peopleNumber
            //真实数
            var people_num_true =
                if (dataBean.peopleNumberActual == 0) dataBean.people_number_actual?.toIntOrNull()
                    ?: 0 else dataBean.peopleNumberActual
            // Example: peopleNumber 0, people_number 120, peopleNumberActual 0 and
            // people_number_actual "35" give 120 + 35 = 155, shown as formatCount(155) followed by
            // 次播放. A null or non-numeric people_number_actual counts as 0.
            var peopleTotal = people_num + people_num_true

            // Type 1 is handled by the else branch. Of the other types, type 3 gets the live status
            // and count views, and the rest show the play count.
            if (dataBean.courseType != 1 && dataBean.course_type != 1) {
                //直播
                if (dataBean.courseType == 3 || dataBean.course_type == 3) {
                    //直播中
                    if (dataBean.liveState == 5 || dataBean.live_state == 5) {
                        // Reached only when neither type field is 1, one of them is 3 and one live
                        // state field is 5.
                        findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.VISIBLE
                        // ordered == 1 gets the white, grey-outlined "已预约" style. Any other value
                        // gets "预约" on a yellow fill with dark text.
                        if (dataBean.ordered == 1) {
                            // Both branches set the fill, stroke and text colour, so a row last
                            // bound in the other state is fully restyled.
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .shapeDrawableBuilder
                                .setSolidColor(Color.WHITE)
                                .setStrokeColor(Color.parseColor("#CCCCCC"))
                                .setStrokeWidth(2)
                                .intoBackground()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .textColorBuilder
                                .setTextColor(Color.parseColor("#999999"))
                                .intoTextColor()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).text = "已预约"
                        } else {
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .shapeDrawableBuilder
                                .setSolidColor(Color.parseColor("#FDCF00"))
                                .setStrokeColor(Color.TRANSPARENT)
                                .setStrokeWidth(2)
                                .intoBackground()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .textColorBuilder
                                .setTextColor(Color.parseColor("#333333"))
                                .intoTextColor()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).text = "预约"
                        }

                        // In this state videoPlayNumTv shows the start time instead of a play
                        // count.
                        findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.VISIBLE
                        // Stays empty, which clears the text, when both start time fields are null
                        // or empty.
                        var start_time = ""
                        if (dataBean.liveStartTime?.isNotEmpty() ?: false) {
                            // liveStartTime wins over live_start_time. The value is converted from
                            // yyyy-MM-dd HH:mm to MM-dd HH:mm, and 开播 is appended.
                            start_time = DateUtils.convertTimeFormat(dataBean.liveStartTime,"yyyy-MM-dd HH:mm","MM-dd HH:mm") + " 开播"
                        } else if (dataBean.live_start_time?.isNotEmpty() ?: false) {
                            start_time = DateUtils.convertTimeFormat(dataBean.live_start_time,"yyyy-MM-dd HH:mm","MM-dd HH:mm") + " 开播"
                        }
                        findViewById<TextView>(R.id.videoPlayNumTv).text = start_time
                        findViewById<ShapeTextView>(R.id.orderNumTv).text =
                            "${NumberFormatter.formatCount(dataBean.reservationNumber.toLong())}人已预约"
                    } else {
                        // Type 3 outside live state 5 hides both booking views and shows the
                        // combined play count.
                        findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                        findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE
                        findViewById<TextView>(R.id.videoPlayNumTv).text =
                            "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                    }
                } else {
                    findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                    findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE
                    findViewById<TextView>(R.id.videoPlayNumTv).text =
                        "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }
            } else {
                findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE
                findViewById<TextView>(R.id.videoPlayNumTv).text =
                    "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
            }


            //标签
            findViewById<TextView>(R.id.courserTagTv).text = dataBean.nameplate ?: ""
            // The text was reset to empty first, and the tag is hidden when nameplate is null or
            // empty.
            findViewById<TextView>(R.id.courserTagTv).visibility =
                if (dataBean.nameplate.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The divider is hidden only on the row bound at the last index of items.
            if (position == items.size - 1) findViewById<View>(R.id.line).visibility = View.GONE
            else findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
        // Repeats the combined condition of the nested checks above, so the booking button is set
        // visible only in that same case.
        holder.itemView.run {
            if (dataBean.courseType != 1 && dataBean.course_type != 1 &&
                (dataBean.courseType == 3 || dataBean.course_type == 3) &&
                (dataBean.liveState == 5 || dataBean.live_state == 5)
            ) findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.VISIBLE
        }
    }

    /**
     * Inflates adapter_courser_live with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_courser_live, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
