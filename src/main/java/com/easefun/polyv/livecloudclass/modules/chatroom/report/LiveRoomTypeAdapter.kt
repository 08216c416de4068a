/*
 * Renders each report-reason string into a row of `live_room_report_type_layout`. Storage, item
 * count and tap handling come from BaseRecyclerViewAdapter; this class only inflates rows and sets
 * their text.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.easefun.polyv.livecommon.ui.widget.BaseRecyclerViewAdapter
import kotlinx.android.synthetic.main.live_room_report_type_layout.view.*

/**
 * 举报类型适配器
 */
class LiveRoomTypeAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, LiveRoomTypeAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing `false` lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_room_report_type_layout, parent, false)
        return ViewHolder(
            view
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base call installs the row's click listener; without it, taps would not reach
        // `mItemClickListener`.
        super.onBindViewHolder(holder, position)
        holder.itemView.typeTv.text = items[position]
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
