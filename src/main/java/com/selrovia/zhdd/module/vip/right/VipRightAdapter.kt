/*
 * Binds each VipRightsBean to an inflated item_right cell. The cell shows the right's name in a
 * TextView and its icon as an ImageView background. The item list and the click listener used by
 * the activity are inherited from BaseRecyclerViewAdapter.
 */
package com.selrovia.zhdd.module.vip.right

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.VipRightsBean

/**
 * @desc VipRightAdapter
 */
class VipRightAdapter(context:Context): BaseRecyclerViewAdapter<VipRightsBean, VipRightAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base call runs first. The views are then looked up again on every bind because
        // ViewHolder keeps no references to them.
        super.onBindViewHolder(holder, position)
        val airportBean = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.rightTv).text = airportBean.rightName
        // The icon is set as a background, so it stretches to the view's bounds instead of
        // following a scale type; an id of 0 clears the background.
        view.findViewById<ImageView>(R.id.rightIv).setBackgroundResource(airportBean.rightResource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_right, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
