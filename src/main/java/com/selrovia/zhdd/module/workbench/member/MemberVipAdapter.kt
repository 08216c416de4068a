/*
 * Binds one member per row: avatar, name, and how long ago the membership began. Rows come from
 * the base adapter's items, which MemberActivity replaces or extends through setData and addData.
 */
package com.selrovia.zhdd.module.workbench.member

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.VisitorsBean
import app.util2.ImageLoader
import app.util3.DateUtils

class MemberVipAdapter(context: Context) :
    BaseRecyclerViewAdapter<VisitorsBean, MemberVipAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        val view = holder.itemView
        // img goes through toString(), so a null img reaches the loader as the text "null".
        ImageLoader.load(
            view.context,item.img.toString(),view.findViewById<ImageView>(R.id.memberIv)
        )
        view.findViewById<TextView>(R.id.memberNameTv).text = item.name
        // createTime is parsed to milliseconds and formatted as a relative time, then followed by
        // the text for opening a membership.
        view.findViewById<TextView>(R.id.memberTimeTv).text = "${
           DateUtils.formatTimeAgoDetailed(
               DateUtils.parseTimeMillis(item.createTime)
           )}开通会员"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.context).inflate(2131558910,parent,false)
            .run {
                ViewHolder(this)
            }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
