/*
 * Binds each SharePeopleBean to a row showing an avatar, a WeChat name and a sign-up time. Rows
 * come from the base adapter's items list, which the activity fills with setData and addData. The
 * holder keeps no view references, so each bind looks its views up by id.
 */
package com.selrovia.zhdd.module.mine.event.mine.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.SharePeopleBean
import de.hdodenhof.circleimageview.CircleImageView

class SigintFormMeAdapter(context: Context) :
    BaseRecyclerViewAdapter<SharePeopleBean, SigintFormMeAdapter.ViewHolder>(context) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val sharePeopleBean = items[position]
        holder.itemView.apply {
            // The avatar is loaded with the row view's own context.
            ImageLoader.load(context, sharePeopleBean.img, findViewById<CircleImageView>(R.id.userAvatarIv))
            findViewById<TextView>(R.id.userNameTv).text = sharePeopleBean.wxName
            findViewById<TextView>(R.id.siginTimeTv).text = sharePeopleBean.createTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sigin_me_form_item, parent, false
            )
        )
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

}
