/*
 * Shows each download type as a chip labelled with its type name. A selected entry gets dark text
 * and the selected background, and any other entry gets gray text and the unselected background.
 * Selection is stored in each bean's isSelected flag, and the owner changes those flags before
 * asking for a redraw.
 */
package com.selrovia.zhdd.module.download.downloaded

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.DownloadTypeBean
import kotlinx.android.synthetic.main.item_download_type.view.*

class DownloadTypeAdapter(context: Context) :
    BaseRecyclerViewAdapter<DownloadTypeBean, DownloadTypeAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_download_type, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The chip's look is rebuilt from the item's own flag on every bind, so a recycled view
        // never keeps the colors of the row it showed before.
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.fileTypeTv.text = item.typeName
        holder.itemView.fileTypeTv.setTextColor(
            Color.parseColor(
                if (item.isSelected) "#333333" else "#999999"
            )
        )
        holder.itemView.setBackgroundResource(
            if (item.isSelected) R.drawable.icon_down_type_bg else R.drawable.icon_down_type_bg_n
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
