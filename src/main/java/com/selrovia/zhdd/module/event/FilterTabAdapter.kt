/*
 * Shows each FilterBean as a row inflated from filter_tab_item, filling only its filterName. The
 * item list lives in BaseRecyclerViewAdapter's items, and the base onBindViewHolder runs before
 * the text is set.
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

class FilterTabAdapter(context: Context):BaseRecyclerViewAdapter<FilterBean, FilterTabAdapter.ViewHolder>(context){
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The TextView is looked up again on every bind, because ViewHolder stores no view
        // references. A layout without tv_tab_name would make this assignment throw.
        holder.itemView.findViewById<TextView>(R.id.tv_tab_name).text = item.filterName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_tab_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view:View):RecyclerView.ViewHolder(view)
}
