/*
 * RecyclerView adapter for expert rows on the home screen. Each row inflates item_home_v3_expert
 * into a holder that keeps no view references, and binding is left to the base adapter.
 */
package com.selrovia.zhdd.module.find.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ExpertBean

/**
 * Adapter starts with no data; items are supplied later through the base adapter.
 */
class HomeV3ExpertAdapter(context: Context) :
    BaseRecyclerViewAdapter<ExpertBean?, HomeV3ExpertAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_v3_expert, parent, false)
        return ViewHolder(inflate)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
