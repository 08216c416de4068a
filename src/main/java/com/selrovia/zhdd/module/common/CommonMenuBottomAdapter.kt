/*
 * Shows a list of LocalImageConteBean items as rows inflated from common_menu_bottom_item, where
 * each row displays only the item's name. The base adapter holds the item list and handles the
 * bind call first.
 */
package com.selrovia.zhdd.module.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean

class CommonMenuBottomAdapter(context: Context) : BaseRecyclerViewAdapter<LocalImageConteBean, CommonMenuBottomAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The TextView is looked up on every bind because the ViewHolder keeps no view references.
        holder.itemView.findViewById<TextView>(R.id.funNameTv).text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_menu_bottom_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
