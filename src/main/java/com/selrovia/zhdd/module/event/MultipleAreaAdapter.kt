/*
 * Lists City entries as rows inflated from choose_auth_item, writing only each city's name. The
 * backing items list comes from BaseRecyclerViewAdapter, and the base onBindViewHolder runs first.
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
import com.selrovia.zhdd.model.local.db.City

class MultipleAreaAdapter(context: Context) :
    BaseRecyclerViewAdapter<City, RecyclerView.ViewHolder>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The text view is found on each bind, because the holder caches nothing. The layout must
        // contain itemNameTv, or the assignment fails on a null view.
        holder.itemView.findViewById<TextView>(R.id.itemNameTv).text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choose_auth_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){}

}
