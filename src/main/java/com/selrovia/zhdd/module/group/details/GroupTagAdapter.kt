/*
 * Adapter that shows each String item as the text of one tag row, inflating item_group_tag for
 * each new holder.
 */
package com.selrovia.zhdd.module.group.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

class GroupTagAdapter(context: Context) : BaseRecyclerViewAdapter<String, GroupTagAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_tag, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base class's bind runs first; then the item at this position becomes the tvType
        // text, found again on every bind because ViewHolder keeps no view reference.
        super.onBindViewHolder(holder, position)
        val entity = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvType).text = entity
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
