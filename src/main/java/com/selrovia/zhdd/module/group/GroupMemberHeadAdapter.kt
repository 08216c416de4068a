/*
 * Binds group member avatars: each row loads the member's image as a circle from the account image
 * root and overlays a role mask chosen by leaderStatus.
 */
package com.selrovia.zhdd.module.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import app.history.UserSession
import com.selrovia.zhdd.model.vo.bean.GroupMemberBean
import de.hdodenhof.circleimageview.CircleImageView

class GroupMemberHeadAdapter protected constructor(context: Context) :
        BaseRecyclerViewAdapter<GroupMemberBean, GroupMemberHeadAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // items is indexed directly, so position must fall within the adapter's current data.
        val bean = items[position]

        holder.itemView.apply {
            ImageLoader.loadCircleImage(
                    context,
                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${bean.imgUrl}",
                    findViewById<CircleImageView>(R.id.headIv)
            )
            val maskIv = this.findViewById<ImageView>(R.id.maskIv)


            // 1 selects the leader mask, -1 selects the assistant mask, and any other value clears
            // it with resource 0, so a recycled row never keeps a previous member's mask.
            if (bean.leaderStatus == 1) {
                maskIv.setBackgroundResource(R.mipmap.mask_leader_ic)
            } else if (bean.leaderStatus == -1) {
                maskIv.setBackgroundResource(R.mipmap.mask_assistant_ic)

            } else {
                maskIv.setBackgroundResource(0)
            }


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.group_member_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
