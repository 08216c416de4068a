/*
 * Fills each team member row: a full bind sets the avatar, nickname, phone, remark, text colours,
 * selection icon and divider, while the payload bind re-sets only the selection icon. Both binds
 * read the same items list by position and pick the icon from isChecked. A change to a checked
 * flag alone can then be pushed with a payload, so the avatar is not loaded again.
 */
package com.selrovia.zhdd.module.mine.team

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean
import kotlinx.android.synthetic.main.item_restart_team_member_layout.view.*

class RestartTeamMemberAdapter(context: Context)
    : BaseRecyclerViewAdapter<TeamMemberBean, RestartTeamMemberAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val businessInfo = items[position] as TeamMemberBean
        holder.itemView.apply {
            // The avatar URL is the account's imageRootPath followed directly by the member's
            // wxHeadimgurl, with no separator added here.
            ImageLoader.loadImage(
                context,
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + businessInfo.wxHeadimgurl,
                userAvatarIv
            )
            userName.text = businessInfo.wxNickname ?: ""
            userPhoneTV.text = businessInfo.phone ?: ""
            beizhuTV.text = businessInfo.remark ?: ""
            // The remark row is hidden only when remark is null, so an empty-string remark still
            // takes up a visible row.
            beizhuTV.visibility = if (businessInfo.remark == null) View.GONE else View.VISIBLE


            // A delFlag of 0 greys out both name and phone in #CCCCCC; any other value uses dark
            // #333333 for the name and #999999 for the phone.
            if (businessInfo.delFlag == 0) {
                userName.setTextColor(Color.parseColor("#CCCCCC"))
                userPhoneTV.setTextColor(Color.parseColor("#CCCCCC"))
            } else {
                userName.setTextColor(Color.parseColor("#333333"))
                userPhoneTV.setTextColor(Color.parseColor("#999999"))
            }

            // Two drawable resource ids chosen by isChecked; this must match the choice in the
            // payload bind below, or a partial refresh would show a different icon.
            chooseIv.setBackgroundResource(
                if (businessInfo.isChecked) {
                    2131231352
                } else {
                    2131231349
                }
            )

            // The divider is hidden only on the last row, e.g. with 5 items position 4 hides it
            // and positions 0 to 3 show it.
            lineview.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Payload path: only the selection icon is re-set, with the same id choice as the full
        // bind.
        val businessInfo = items[position] as TeamMemberBean
        holder.itemView.apply {
            chooseIv.setBackgroundResource(
                if (businessInfo.isChecked) {
                    2131231352
                } else {
                    2131231349
                }
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_restart_team_member_layout, parent, false)
        return ViewHolder(view)
    }
}
