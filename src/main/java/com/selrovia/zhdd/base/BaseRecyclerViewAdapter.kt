/*
 * Generic RecyclerView adapter base that holds the item list and sends row clicks to at most one
 * listener; subclasses create and bind the view holders.
 */
package com.selrovia.zhdd.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ext.onClick

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) :
    RecyclerView.Adapter<VH>() {
        var items: MutableList<T> = mutableListOf()
    var mItemClickListener: OnItemClickListener<in T>? = null

    fun setData(sources: MutableList<T>, shouldNotify: Boolean = true) {
        // The caller's list itself is stored, not a copy, so a later addData appends into that
        // same list. Pass false to delay the refresh.
        items = sources
        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    fun addData(sources: List<T>) {
        items.addAll(sources)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    /**
     * Subclasses that override this keep row clicks only if they call super.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemView = holder.itemView
        itemView.onClick {
            mItemClickListener?.onItemClick(items[position], position)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener<in T>) {
        this.mItemClickListener = listener
    }
}
