/*
 * Binds recommended course rows into adapter_live_item: the cover image, title, tag label and one
 * count line. Unlike the other course adapters here, it reads only the camelCase cover, name, type
 * and live state fields. The counts still fall back to the snake_case values when the camelCase
 * count is 0.
 */
package com.selrovia.zhdd.module.course.child.index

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

class CourserChildIndexRecommendAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseBean, CourserChildIndexRecommendAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataBean = items[position]
        holder.itemView.apply {
            ImageLoader.loadImage(
                context,
                "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${dataBean.coursePic}",
                findViewById<ImageView>(R.id.courseIv)
            )
            findViewById<TextView>(R.id.courseTitle).text = dataBean.courseName
            // A null nameplate is interpolated as the text null. The visibility set at the end
            // hides the label whenever nameplate is null or empty.
            findViewById<TextView>(R.id.liveLabelTv).text = "${dataBean.nameplate}"
            var people_num =
                if (dataBean.peopleNumber == 0) dataBean.people_number else dataBean.peopleNumber
            //真实数
            var people_num_true =
                if (dataBean.peopleNumberActual == 0) dataBean.people_number_actual?.toIntOrNull()
                    ?: 0 else dataBean.peopleNumberActual
            // This is the sum of the shown and actual counts. Each one takes the snake_case value
            // when its camelCase value is 0, and a null or non-numeric people_number_actual counts
            // as 0.
            var peopleTotal = people_num + people_num_true
            // Only type 3 in live state 5 shows the reservation count with 人已预约. Types 1 and 2,
            // any other type, and type 3 in other live states all show the play count.
            when (dataBean.courseType) {
                1 -> {
                    findViewById<TextView>(R.id.viewNumTv).text = "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }

                2 -> {
                    findViewById<TextView>(R.id.viewNumTv).text = "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }

                3 -> {
                    when (dataBean.liveState) {
                        5 -> {
                            findViewById<TextView>(R.id.viewNumTv).text = "${NumberFormatter.formatCount(dataBean.reservationNumber.toLong())}人已预约"
                        }

                        else -> {
                            findViewById<TextView>(R.id.viewNumTv).text = "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                        }
                    }
                }

                else -> {
                    findViewById<TextView>(R.id.viewNumTv).text = "${NumberFormatter.formatCount(peopleTotal.toLong())}次播放"
                }

            }
            findViewById<TextView>(R.id.liveLabelTv).visibility = if (dataBean.nameplate.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    }

    /**
     * Each row is inflated without attaching it, which is left to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_live_item, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
