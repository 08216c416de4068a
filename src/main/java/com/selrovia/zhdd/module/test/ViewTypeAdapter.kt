/*
 * Recycler adapter that shows each LocalImageConteBean as one text row labelled with its name. The
 * icon resource each bean carries is not bound here.
 */
package com.selrovia.zhdd.module.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean

class ViewTypeAdapter(context: Context) :
  BaseRecyclerViewAdapter<LocalImageConteBean, ViewTypeAdapter.ViewHolder>(context) {
  class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    /**
     * items comes from the base adapter and is indexed directly by the adapter position.
     */
    val any = items[position]
    holder.itemView.findViewById<TextView>(R.id.typeTv).text = any.name
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while parent
    // still supplies the layout params.
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.view_type_item_layout, parent, false)
    return ViewHolder(
      view
    )
  }
}
