/*
 * Binds public groups into a RecyclerView row showing the icon, name, a member line, view count, a
 * join-status label and a tag strip. Tags are parsed from the comma-separated labels string and
 * capped at three. They go into a nested RecyclerView whose LinesFlexBoxLayoutManager keeps a
 * single line. Every bind builds a fresh layout manager and GroupTagAdapter for the row.
 */
package com.selrovia.zhdd.module.group

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.module.group.details.GroupTagAdapter
import com.selrovia.zhdd.widget.GeneralRoundImageView

class PublicGroupAdapter(context: Context) :
    BaseRecyclerViewAdapter<GroupBean, PublicGroupAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_fragment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = items[position]
        val itemView = holder.itemView
        ImageLoader.load(itemView.context,UserSession.getInstanceLazy().accountInfo?.imageRootPath + data.association_icon,itemView.findViewById<GeneralRoundImageView>(R.id.groupHead))
        itemView.findViewById<TextView>(R.id.groupTitle).text = data.association_name
        // If expert_name is null or blank, the line reads "小组共12人" for 12 people. Otherwise it
        // reads "<expert_name> | 12人".
        itemView.findViewById<TextView>(R.id.memberNumTv).text = (if (data.expert_name == null || data.expert_name.isBlank()) "小组共" else (data.expert_name + " | ")) + data.people_number + "人"
        itemView.findViewById<TextView>(R.id.viewCountTv).text = data.view_count.toString()

        // Status 0 shows "已加入" with no background. Any other status shows "加入" on bg_home_term.
        if (data.status == 0){
            itemView.findViewById<TextView>(R.id.statuesTv).text = "已加入"
            // Passing 0 clears the background, so a recycled view does not keep the join
            // background from an earlier item.
            itemView.findViewById<TextView>(R.id.statuesTv).setBackgroundResource(0)
        }else{
            itemView.findViewById<TextView>(R.id.statuesTv).setBackgroundResource(R.drawable.bg_home_term)
            itemView.findViewById<TextView>(R.id.statuesTv).text = "加入"
        }

        val layoutManager = LinesFlexBoxLayoutManager(itemView.context)
        // Here 0 matches FlexDirection.ROW and AlignItems.FLEX_START in the flexbox library, so
        // tags run left to right along the top.
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(0)
        // With lineLimit 1, tags that would wrap to a second row are dropped from layout.
        layoutManager.lineLimit = 1

        itemView.findViewById<RecyclerView>(R.id.rvFlag).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.rvFlag).setHasFixedSize(true)
        // A new adapter on each bind means tags from a previously bound item never carry over.
        val flagAdapter = GroupTagAdapter(itemView.context)
        itemView.findViewById<RecyclerView>(R.id.rvFlag).adapter = flagAdapter
        var labels = arrayListOf<String>()
        // A string with commas is split into several tags, and one without commas becomes a single
        // tag. An empty or null string adds none. For example, "a,b,c,d" yields four tags, which
        // are then cut to three.
        if (!TextUtils.isEmpty(data.labels) && data.labels.contains(",")){
            data.labels.split(",").forEach {
                labels.add(it)
            }
        }else if (!TextUtils.isEmpty(data.labels)){
            labels.add(data.labels)
        }
        if (labels.size > 3){
            labels = ArrayList(labels.subList(0, 3))
        }
        flagAdapter.addData(labels)
        // addData alone is followed by a full refresh so the new tags are drawn.
        flagAdapter.notifyDataSetChanged()
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
