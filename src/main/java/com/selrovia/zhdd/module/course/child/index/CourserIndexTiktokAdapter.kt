/*
 * Supplies rows for a list of strings, each inflated from adapter_courser_tiktok. The class
 * overrides only view creation, so binding is whatever BaseRecyclerViewAdapter does.
 */
package com.selrovia.zhdd.module.course.child.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

class CourserIndexTiktokAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, CourserIndexTiktokAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_courser_tiktok, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Holds no view references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
