/*
 * Binds a list of GroupBean items into item_group_list rows. Each row shows the group's name,
 * labels, member count, icon and a join button. The icon path is the signed-in account's image
 * root path joined to the group's icon. The button's text and background follow the group's
 * status.
 */
package com.selrovia.zhdd.module.expert.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.GroupBean
import kotlinx.android.synthetic.main.item_group_list.view.*

class ExpertGroupAdapter(context: Context) :
    BaseRecyclerViewAdapter<GroupBean, ExpertGroupAdapter.ViewHolder>(context) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        items[i].apply {
            holder.itemView.apply {
                groupTitle.text = association_name
                groupContent.text = labels
                // The count gets a people suffix, so 12 becomes 12人.
                groupNum.text = people_number.toString() + "人"
                ImageLoader.loadImage(context, UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath+association_icon,groupIv)

                // 0: already joined, 1: can join
                when(status){
                    0 -> {
                        statuesTv.text = "已加入"
                        // Joined groups get the bg_btn_2 background and can-join groups get
                        // bg_btn, so the two states differ in look as well as in text.
                        statuesTv.setBackgroundResource(R.drawable.bg_btn_2)

                    }
                    1 -> {
                        statuesTv.text = "加入"
                        statuesTv.setBackgroundResource(R.drawable.bg_btn)

                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_list, parent, false)
        return ViewHolder(view)
    }
}
