/*
 * Shows a list of plain strings as tags, one TextView per row, each bound to the string at its
 * position with no formatting.
 */
package com.selrovia.zhdd.module.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

class CourseTagAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, CourseTagAdapter.ViewHolder>(context) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvType).text = item

    }

    /**
     * Each row is inflated from a fixed layout with attachToRoot false. The ViewHolder keeps no
     * references, so the TextView is looked up on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(2131558874, parent, false)
        return ViewHolder(itemView)
    }
}
