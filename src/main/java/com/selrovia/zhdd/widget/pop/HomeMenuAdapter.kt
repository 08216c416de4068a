/*
 * Binds HomeMoreMenuBean items into menu rows. Each row shows the bean's name with its srcId
 * drawable on the left. A horizontal divider line is shown under every row except the last one.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.HomeMoreMenuBean

class HomeMenuAdapter(context: Context) : BaseRecyclerViewAdapter<HomeMoreMenuBean, HomeMenuAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_home_menue_popup_adapter_item , parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item at this position is cast to HomeMoreMenuBean; any other element type would
        // throw a ClassCastException.
        val bean : HomeMoreMenuBean = items[position] as HomeMoreMenuBean
        holder.itemView.run {
            findViewById<TextView>(R.id.tv).text = bean.name
            // Passing 0 for top, right and bottom leaves only the left drawable set.
            findViewById<TextView>(R.id.tv).setCompoundDrawablesWithIntrinsicBounds(bean.srcId, 0, 0, 0)
            // With 4 items, positions 0 to 2 show the line and position 3 hides it; both branches
            // set visibility because recycled holders keep their old state.
            if (position != items.size -1) {
                findViewById<View>(R.id.lineHor).visibility = View.VISIBLE
            }else {
                findViewById<View>(R.id.lineHor).visibility = View.GONE
            }
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
