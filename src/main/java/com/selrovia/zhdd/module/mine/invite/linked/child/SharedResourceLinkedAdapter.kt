/*
 * Fills each row of the linked-user list from a ResourceLinkedBean and sends taps on a row's phone
 * number to the CallUserClickListener the host supplies. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder then fills it with the avatar, nickname, phone, registration date
 * and source. onBindViewHolder also attaches a PhoneCallAction that passes that row's phone to the
 * listener.
 */
package com.selrovia.zhdd.module.mine.invite.linked.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.kt.ResourceLinkedBean

import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.DateUtils

class SharedResourceLinkedAdapter(context: Context, val callUserOnClickListener: CallUserClickListener) :
    BaseRecyclerViewAdapter<ResourceLinkedBean, SharedResourceLinkedAdapter.ViewHolder>(context) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_resource_linked, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position] as ResourceLinkedBean
        with(holder.itemView) {

            // The avatar address is the session's image root path joined directly with the item's
            // relative headimgurl.
            val headUrl = UserSession.getInstance().accountInfo?.imageRootPath + item.headimgurl

            ImageLoader.load(
                context,
                headUrl,
                findViewById<ImageView>(R.id.userAvtarIv)
            )

            // 设置数据
            findViewById<TextView>(R.id.userNameTv).text = item.nickname
            findViewById<TextView>(R.id.userAccountTv).text = item.phone
            // A null createTime becomes an empty string, so the formatter never receives null; the
            // output pattern is year.month.day.
            val regitTime = item.createTime ?: ""
            findViewById<TextView>(R.id.userRegetTimeTv).text =
                DateUtils.formatTimeString(regitTime, "yyyy.MM.dd")

            // A known source shows its title inside 《》, and a null source falls back to the fixed
            // APP recommendation label.
            if (item.sourceContent != null) {
                findViewById<TextView>(R.id.userSourceTv).text = "来源：《${item.sourceContent}》"
            } else {
                findViewById<TextView>(R.id.userSourceTv).text = "来源：APP推荐"
            }

            // This is the same view as userAccountTv. The click is rebound on every bind, so a
            // recycled row calls the phone of its current item, not an earlier one.
            val bindAccount = findViewById<TextView>(R.id.userAccountTv)
            ToastUtils.bindClick(
                bindAccount,
                PhoneCallAction(item)
            )

        }
    }

    /**
     * A function object, so it fits the () -> Unit that bindClick takes; it is inner so it can
     * reach the adapter's listener. A null phone is sent as an empty string.
     */
    inner class PhoneCallAction(private val resourceLinkedBean: ResourceLinkedBean) : () -> Unit {
        override fun invoke() {
            callUserOnClickListener.call(resourceLinkedBean.phone ?: "")
        }
    }

    interface CallUserClickListener {
        fun call(userAccount: String)
    }
}
