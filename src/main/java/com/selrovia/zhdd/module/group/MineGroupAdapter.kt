/*
 * Binds the user's own groups into a RecyclerView. Each row shows the group name and the group
 * icon in a rounded image view. Row data comes from the base adapter's items list, indexed by
 * position.
 */
package com.selrovia.zhdd.module.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import app.util2.dp2px
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.widget.RoundedRectangleImageView

class MineGroupAdapter(context: Context) :
    BaseRecyclerViewAdapter<GroupBean, MineGroupAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mine_group_adapter, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = items[position]
        val itemView = holder.itemView
        val headIv: RoundedRectangleImageView = itemView.findViewById(R.id.mineGroupHeadIv)
        // The corner radius is set on every bind, so recycled views always get the 8 dp radius
        // before the image loads into them.
        headIv.cornerRadius = 8.dp2px().toFloat()
        val name: TextView = itemView.findViewById(R.id.groupNameTv)
        name.text = data.association_name

        // The icon URL is the account's imageRootPath joined directly to association_icon. The
        // image view is the same one whose corner radius was just set.
        ImageLoader.load(itemView.context,UserSession.getInstanceLazy().accountInfo?.imageRootPath + data.association_icon,itemView.findViewById<RoundedRectangleImageView>(R.id.mineGroupHeadIv))
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view)
}
