/*
 * Shows one row per GroupMemberBean in the item_group_member layout, with the member's nickname
 * and a circular avatar. Rows are built by BaseQuickAdapter through convert. Because the adapter
 * implements LoadMoreModule it exposes the loadMoreModule that MemberHomeActivity uses to end or
 * complete paging.
 */
package com.selrovia.zhdd.module.group.member

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.GroupMemberBean
import de.hdodenhof.circleimageview.CircleImageView
import app.history.UserSession
import app.util2.ImageLoader

class GroupMemberAdapter(data: ArrayList<GroupMemberBean>) :
    BaseQuickAdapter<GroupMemberBean, BaseViewHolder>(
        R.layout.item_group_member, data
    ), LoadMoreModule {

    /**
     * Looks views up on the row's itemView on every bind. A null nickname falls back to a fixed
     * placeholder label. The avatar URL is the account's imageRootPath from UserSession joined
     * with the member's relative headimgurl.
     */
    override fun convert(holder: BaseViewHolder, item: GroupMemberBean) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.menmberNameTv).text = item.nickname ?: "匿名用户"
            ImageLoader.load(
                context,
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + item.headimgurl,
                findViewById<CircleImageView>(R.id.menmberIv)
            )
        }
    }

    // Never instantiated; RecyclerView rejects a null item view.
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(View::class.java.cast(null))
}
