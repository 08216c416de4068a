/*
 * Shows a list of search-history strings, one row each, inflated from item_history_search and
 * written into its tvType view. Long entries are shortened for display.
 */
package com.selrovia.zhdd.module.type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

class SearchHistoryAdapter(context: Context) : BaseRecyclerViewAdapter<String, SearchHistoryAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The string comes from the base adapter's items list at the bound position.
        var bean = items.get(position)
        var tvType = holder.itemView.findViewById<TextView>(R.id.tvType)
        // Long entries are cut to 16 characters followed by an ellipsis
        if(bean.length > 17){
            tvType.text = "${bean.subSequence(0,16)}..."
        }else{
            tvType.text = bean
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_search, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder caches no views, so tvType is found by findViewById on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
