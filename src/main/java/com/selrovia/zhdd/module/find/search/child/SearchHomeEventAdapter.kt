/*
 * Binds each event search result to one list row, filling in its name, location, start date with
 * weekday, and image. The adapter also carries the library's load-more support, which the hosting
 * fragment uses to page through results.
 */
package com.selrovia.zhdd.module.find.search.child

import android.annotation.SuppressLint
import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.android.synthetic.main.search_home_event_item.view.*
import app.util2.ImageLoader
import app.history.UserSession
import app.util3.DateUtils
import java.util.Date

class SearchHomeEventAdapter(context: Context) :
    BaseQuickAdapter<EventBean, BaseViewHolder>(R.layout.search_home_event_item), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: EventBean) {
        holder.itemView.run {
            evenNameTv.text = item.activityName
            eventAddressTv.text = item.activityLocation

            // The start time is parsed twice with the "yyyy.MM.dd HH:mm" pattern: once for the
            // "MM/dd" text and once for the weekday label, which comes from a Sunday-first array
            // of Chinese weekday names. If a parse returns null, the current date is shown
            // instead.
            eventDateTv.text = DateUtils.formatDate(
                DateUtils.parseDateSafe(
                    item.activityStartTime, "yyyy.MM.dd HH:mm"
                ) ?: Date(), "MM/dd"
            ) + " " + DateUtils.getWeekdayName(
                DateUtils.parseDateSafe(
                    item.activityStartTime, "yyyy.MM.dd HH:mm"
                ) ?: Date(), arrayOf(
                    "周日", "周一", "周二", "周三", "周四", "周五", "周六"
                )
            )
            // The image address is the session's image root path followed by the item's own image
            // path.
            ImageLoader.load(
                context,
                UserSession.getInstance().accountInfo?.imageRootPath + item.activityImg,
                eventImageIv
            )
        }
    }
}
