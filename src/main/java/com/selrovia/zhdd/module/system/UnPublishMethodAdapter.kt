/*
 * Shows a list of strings in a staggered grid and gives each cell a randomized height on every
 * bind. onCreateViewHolder inflates the row, and the ViewHolder records the height from the
 * inflated layout params once. onBindViewHolder then either adds a random offset to that recorded
 * height or keeps it unchanged.
 */
package com.selrovia.zhdd.module.system

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

class UnPublishMethodAdapter(context: Context) :
  BaseRecyclerViewAdapter<String, UnPublishMethodAdapter.ViewHolder>(context) {

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int,
  ) {
    super.onBindViewHolder(holder, position)
    val item = items[position]
    // Inclusive range, so each bind adds 0 to 100 pixels to the row's base height.
    val height_offset = (0..100).random()
    // The cast only works while the RecyclerView uses a StaggeredGridLayoutManager; any other
    // layout manager makes this line throw.
    val params =
      holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
    // WRAP_CONTENT and MATCH_PARENT are negative, so those rows keep their size; a fixed base of
    // 200 with offset 37 becomes 237.
    params.height =
      if (holder.baseHeight >= 0) holder.baseHeight + height_offset else holder.baseHeight
    holder.itemView.layoutParams = params
    val funNameTv = holder.itemView.findViewById<TextView>(R.id.funNameTv)
    funNameTv.text = item
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): ViewHolder {
    val v = LayoutInflater.from(parent.context)
      .inflate(R.layout.layoutline_unpublish_item, parent, false)
    return ViewHolder(v)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This value is read once from the inflated params and reused on every bind, so offsets never
     * stack across rebinds.
     */
    val baseHeight: Int = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
  }
}
