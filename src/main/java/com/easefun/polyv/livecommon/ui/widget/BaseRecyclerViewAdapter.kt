/*
 * Generic RecyclerView adapter base that owns the item list, reports the item count from it and
 * forwards row taps to an optional listener. Subclasses inflate and fill their rows, and they must
 * call `super.onBindViewHolder` so that taps are wired.
 */
package com.easefun.polyv.livecommon.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * [RecyclerView.Adapter] 基类
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> constructor(mContext: Context) :
    RecyclerView.Adapter<VH>() {

    var items: MutableList<T> = ArrayList()
    var context: Context = mContext
    var mItemClickListener: OnItemClickListener<T>? = null

    fun setData(sources: MutableList<T>, refresh: Boolean = true) {
        // The caller's list becomes the backing list, so later changes the caller makes to it show
        // up in the adapter.
        items = sources
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    fun addData(sources: List<T>) {
        // This appends to whatever list is current, including one handed in through `setData`.
        items.addAll(sources)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position is captured at bind time; if items move without a rebind, a tap could
        // report a stale index.
        holder.itemView.setOnClickListener {
            // With no listener set, taps are simply ignored.
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(items[position], position)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mItemClickListener = listener
    }

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }
}
