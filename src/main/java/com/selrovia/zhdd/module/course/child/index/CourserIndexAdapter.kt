/*
 * Binds course rows into adapter_courser_live, the same layout and view ids that
 * CourserChildIndexLiveCourserAdapter uses. Each value is read from a camelCase CourseBean field
 * or its snake_case twin. For each position it loads the cover and sets the name. A single when
 * then chooses between the play count and the booking views, and after that the tag is set and the
 * divider is hidden on the last row. Views are looked up on every bind, and every branch sets both
 * booking views' visibility, so recycled rows carry nothing over.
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

class CourserIndexAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, CourserIndexAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataBean = items[position]
        holder.itemView.run {
            // The cover path is the account's imageRootPath followed by coursePic, or by
            // course_pic when coursePic is null.
            ImageLoader.loadImage(
                context,
                "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${dataBean.coursePic ?: dataBean.course_pic}",
                findViewById<ImageView>(R.id.courseIv)
            )
            //课程名称
            findViewById<TextView>(R.id.courseNameTv).text = dataBean.courseName ?: dataBean.course_name
            //用户数
            var people_num =
                if ((dataBean.peopleNumber == 0)) dataBean.people_number else dataBean.peopleNumber
            //真实数
            var people_num_true =
                if ((dataBean.peopleNumberActual == 0)) dataBean.people_number_actual?.toIntOrNull() ?: 0 else dataBean.peopleNumberActual
            // Example: peopleNumber 80, peopleNumberActual 0 and a null people_number_actual give
            // 80 + 0 = 80. The snake_case counts are read only when their camelCase value is
            // exactly 0.
            var peopleTotal = people_num + people_num_true

            // Either spelling of the type can match, and type 1 is tested before type 3. Other types
            // show the play count like type 1.
            when {
                // This case comes first, so a bean with 1 in one type field and 3 in the other is
                // treated as type 1.
                dataBean.courseType == 1 || dataBean.course_type == 1 -> {
                    findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE
                    findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                    findViewById<TextView>(R.id.videoPlayNumTv).text =
                        "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }
                dataBean.courseType == 3 || dataBean.course_type == 3 -> {
                    // True when either live state field is 5. It alone decides whether the booking
                    // views show.
                    var isLive = false
                    when {
                        dataBean.liveState == 5 || dataBean.live_state == 5 -> {
                            isLive = true
                        }

                        else -> {
                            isLive = false
                        }
                    }
                    // Live rows show the booking button and count, and reuse videoPlayNumTv for
                    // the start time.
                    if (isLive) {
                        findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.VISIBLE
                        // ordered == 1 gets the white, grey-outlined "已预约" style. Other values get
                        // "预约" on a yellow fill with no stroke.
                        if (dataBean.ordered == 1) {
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .shapeDrawableBuilder
                                .setSolidColor(Color.parseColor("#FFFFFF"))
                                .setStrokeColor(Color.parseColor("#CCCCCC"))
                                .setStrokeWidth(2)
                                .intoBackground()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .textColorBuilder
                                .setTextColor(Color.parseColor("#999999"))
                                .intoTextColor()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).text = "已预约"
                        } else {
                            // Here the stroke width is set to 0 and the stroke colour is not
                            // touched. The other live adapter sets a transparent stroke of width 2
                            // instead.
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .shapeDrawableBuilder
                                .setSolidColor(Color.parseColor("#FDCF00"))
                                .setStrokeWidth(0)
                                .intoBackground()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv)
                                .textColorBuilder
                                .setTextColor(Color.parseColor("#333333"))
                                .intoTextColor()
                            findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).text = "预约"
                        }



                        findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.VISIBLE
                        // Stays empty when both start time fields are null or empty. Otherwise the
                        // first non-empty one is converted from yyyy-MM-dd HH:mm to MM-dd HH:mm
                        // and followed by 开播.
                        var start_time = ""
                        if (dataBean.liveStartTime?.isNotEmpty() ?: false) {
                            start_time = DateUtils.convertTimeFormat(dataBean.liveStartTime,"yyyy-MM-dd HH:mm","MM-dd HH:mm") + " 开播"
                        } else if (dataBean.live_start_time?.isNotEmpty() ?: false) {
                            start_time = DateUtils.convertTimeFormat(dataBean.live_start_time,"yyyy-MM-dd HH:mm","MM-dd HH:mm") + " 开播"
                        }
                        findViewById<TextView>(R.id.videoPlayNumTv).text = start_time
                        // The reservation count goes through the same NumberFormatter.formatCount
                        // call as the play counts, with 人已预约 appended.
                        findViewById<ShapeTextView>(R.id.orderNumTv).text =
                            "${NumberFormatter.formatCount(dataBean.reservationNumber.toLong())}人已预约"
                    } else {
                        // Type 3 outside live state 5 hides both booking views and shows the play
                        // count.
                        findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                        findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE



                        findViewById<TextView>(R.id.videoPlayNumTv).text =
                            "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                    }
                }
                else -> {
                    // Types other than 1 and 3 display exactly as type 1 does.
                    findViewById<ShapeTextView>(R.id.liveOrderStatuesIv).visibility = View.GONE
                    findViewById<ShapeTextView>(R.id.orderNumTv).visibility = View.GONE
                    findViewById<TextView>(R.id.videoPlayNumTv).text =
                        "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }
            }


            //标签
            findViewById<TextView>(R.id.courserTagTv).text = dataBean.nameplate ?: ""

            // Hidden when nameplate is null or empty, after the text was reset so that a recycled
            // row shows no old tag.
            findViewById<TextView>(R.id.courserTagTv).visibility =
                if (dataBean.nameplate.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Only the row at the last index of items hides its divider.
            if (position == items.size - 1) findViewById<View>(R.id.line).visibility = View.GONE
            else findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_courser_live, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
