/*
 * Binds TeamMemberBean items to rows of item_team_member_info. Each row shows avatar, name, phone
 * and remark, and marks administrators. It dims members whose delFlag is 0 and hides the divider
 * under the last row. Item storage comes from BaseRecyclerViewAdapter; this class only inflates
 * rows and fills them.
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
import kotlinx.android.synthetic.main.item_team_member_info.view.*

/**
 * 团队成员
 */
class TeamMemberAdapter(context: Context): BaseRecyclerViewAdapter<TeamMemberBean, TeamMemberAdapter.ViewHolder>(context){
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]

        holder.itemView.apply {
            // The avatar address is the session's image root joined to the member's relative path.
            ImageLoader.load(
                context,
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + item.wxHeadimgurl,
                userAvatarIv
            )
            // An administrator whose nickname is null or empty gets a prompt text instead. For
            // example, an admin with a null nickname shows the prompt, while a non-admin with a
            // null nickname shows nothing.
            userName.text =
                if (item.isAdministration == 1) ( if ((item.wxNickname?:"").isEmpty())"去完善姓名" else item.wxNickname) else item.wxNickname
            mangerTitle.visibility =
                if (item.isAdministration == 1) View.VISIBLE else View.GONE
            userPhoneTV.text = item.phone ?: ""
            beizhuTV.text = item.remark ?: ""
            // Both branches set every color, alpha and visibility, because a recycled row keeps
            // whatever the previous item set. With delFlag 0 the row is greyed, with the avatar at
            // 0.3 alpha, and the status label appears only when the member has a phone.
            if(item.delFlag == 0){
                userName.setTextColor(Color.parseColor("#CCCCCC"))
                userPhoneTV.setTextColor(Color.parseColor("#CCCCCC"))
                userAvatarIv.setAlpha(0.3f)
                if (item.phone != null) {
                    memberStatuesTv.setVisibility(View.VISIBLE)
                } else {
                    memberStatuesTv.setVisibility(View.GONE)
                }
            }else{
                userName.setTextColor(Color.parseColor("#333333"))
                userPhoneTV.setTextColor(Color.parseColor("#999999"))
                userAvatarIv.setAlpha(1.0f)
                memberStatuesTv.setVisibility(View.GONE)
            }
            // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
            teamBottomLine.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_team_member_info,
            parent, false
        )
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
