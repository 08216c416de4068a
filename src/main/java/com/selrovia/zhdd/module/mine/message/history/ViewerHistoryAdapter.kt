/*
 * Binds each viewer entry to a row showing an avatar, a name and a creation time. The time appears
 * as a time of day for today's entries and as a date otherwise. Rows come from the base adapter's
 * items, which the activity fills with setData for the first page and addData for later pages.
 */
package com.selrovia.zhdd.module.mine.message.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import app.util3.DateUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ViewerBean
import kotlinx.android.synthetic.main.viewer_item_layout.view.*

class ViewerHistoryAdapter(context: Context) :
    BaseRecyclerViewAdapter<ViewerBean, ViewerHistoryAdapter.ViewHolder>(context) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewerBean = items[position]
        holder.itemView.run {
            // Values starting with http are loaded as full addresses; any other value is treated
            // as a relative path and prefixed with the account's image root path.
            if (viewerBean.img.startsWith("http")) {
                ImageLoader.load(context, viewerBean.img, userAvatarIv)
            } else {
                ImageLoader.load(
                    context,
                    UserSession.instanceLazy.accountInfo?.imageRootPath + viewerBean.img,
                    userAvatarIv
                )
            }
            viewerNameTv.text = viewerBean.name
            // Today's entries show only hour and minute on a 24-hour clock; older ones show a
            // two-digit year, month and day separated by slashes.
            if (DateUtils.isToday(viewerBean.create_time)) {
                timeTv.text = DateUtils.formatMillis(
                    DateUtils.parseTimeMillis(viewerBean.create_time),
                    "HH:mm"
                )
            } else {
                timeTv.text = DateUtils.formatMillis(
                    DateUtils.parseTimeMillis(viewerBean.create_time),
                    "yy/MM/dd"
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewer_item_layout, parent, false)
        )
    }

    // Holds only the item view; binding reaches child views through the synthetic properties on
    // itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
