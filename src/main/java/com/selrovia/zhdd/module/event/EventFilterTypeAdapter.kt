/*
 * Shows a list of FilterBean items in a RecyclerView, one row with one text each. Rows are
 * inflated from a fixed layout resource, and the holder keeps no view references, so every bind
 * looks up the name view again.
 */
package com.selrovia.zhdd.module.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.FilterBean

class EventFilterTypeAdapter(context: Context) : BaseRecyclerViewAdapter<FilterBean, EventFilterTypeAdapter.ViewHolder>(context) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base adapter's bind runs before the name is set.
        super.onBindViewHolder(holder, position)
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.itemNameTv).text = item.filterName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // item layout resource
        val view = LayoutInflater.from(parent.context).inflate(2131558721, parent, false)
        return ViewHolder(view)
    }
}
