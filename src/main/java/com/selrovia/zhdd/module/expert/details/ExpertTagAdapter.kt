/*
 * Shows each string in the adapter's items as one select_type_item row, with the text placed in
 * tvType.
 */
package com.selrovia.zhdd.module.expert.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import kotlinx.android.synthetic.main.select_type_item.view.*

class ExpertTagAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, ExpertTagAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        /**
         * Items are plain tag strings and are bound as they are, with no formatting.
         */
        items[i].let { tag ->
            holder.itemView.apply {
                tvType.text = tag
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent supplies the
        // layout params.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.select_type_item, parent, false)
        return ViewHolder(view)
    }
}
