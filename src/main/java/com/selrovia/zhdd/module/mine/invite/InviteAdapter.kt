/*
 * Binds each InviteBean to an invite_item row, showing the avatar, the phone number and the
 * insertion time. The item list lives in BaseRecyclerViewAdapter. InviteActivity fills it with
 * setData for page 1 and addData for later pages.
 */
package com.selrovia.zhdd.module.mine.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.InviteBean
import de.hdodenhof.circleimageview.CircleImageView

class InviteAdapter(context: Context) : BaseRecyclerViewAdapter<InviteBean, InviteAdapter.ViewHolder>(context) {

    /**
     * Holds only the row view, so onBindViewHolder looks up each child view by id on every bind.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        constructor(view: View) : super(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.invite_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemData = items[position]
        holder.itemView.also { view ->
            val context = view.context
            // The avatar URL is the signed-in account's image root path followed directly by
            // headimgurl, with no separator added here.
            ImageLoader.load(
                context,
                "${UserSession.instance.accountInfo?.imageRootPath}${itemData.headimgurl}",
                view.findViewById<CircleImageView>(R.id.headIv)
            )
            view.findViewById<TextView>(R.id.tvCompanyName).text = itemData.phone
            view.findViewById<TextView>(R.id.inviteTimeTv).text = itemData.insertTime
        }

    }
}
