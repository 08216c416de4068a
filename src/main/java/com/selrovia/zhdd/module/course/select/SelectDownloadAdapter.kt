/*
 * Binds ChapterBean rows for a download-selection list. Each row shows the chapter name, its
 * duration and a status icon whose background depends on whether the chapter is already downloaded
 * or checked. The full bind fills all three views, while the payload bind repaints only the icon,
 * so a partial refresh leaves the text as it was. Rows are inflated from a fixed layout resource,
 * and their data comes from the base adapter's items list.
 */
package com.selrovia.zhdd.module.course.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ChapterBean

import app.util3.DateUtils

class SelectDownloadAdapter(context: Context) : BaseRecyclerViewAdapter<ChapterBean, SelectDownloadAdapter.ViewHolder>(context) {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = items[position]
        holder.itemView.findViewById<TextView>(R.id.courserNameTv).text = data.chapter_name
        // chapter_longtime is text. An empty or non-numeric value becomes 0 before formatting, so
        // the row still shows a duration instead of throwing.
        holder.itemView.findViewById<TextView>(R.id.courserDurationTv).text = DateUtils.formatDuration(data.chapter_longtime.toIntOrNull() ?: 0)
        // A downloaded chapter always gets the same background whatever its isChecked value,
        // because downloaded rows are not meant to be selected again.
        if (data.isDownloaded) {
            holder.itemView.findViewById<ImageView>(R.id.downloadSyblomIv).setBackgroundResource(2131231169)

        } else {
            holder.itemView.findViewById<ImageView>(R.id.downloadSyblomIv).setBackgroundResource(if (data.isChecked) 2131231171 else 2131231172)
        }
    }

    /**
     * Used for partial updates such as notifyItemChanged. It touches only the status icon, so
     * checking a row does not re-read the name or duration views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val data = items[position]
        if (data.isDownloaded) {
            holder.itemView.findViewById<ImageView>(R.id.downloadSyblomIv).setBackgroundResource(2131231169)

        } else {
            holder.itemView.findViewById<ImageView>(R.id.downloadSyblomIv).setBackgroundResource(2131231172)
            holder.itemView.findViewById<ImageView>(R.id.downloadSyblomIv).setBackgroundResource(if (data.isChecked) 2131231171 else 2131231172)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(2131558709, viewGroup, false)
        return ViewHolder(itemView)

    }

}
