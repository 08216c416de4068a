/*
 * Binds a list of ImageConteBean items to microservice_item rows. Each row shows the item name and
 * an image that Glide loads, and it passes taps to a ServiceActionListener. The constructor
 * receives that listener and the init block stores it. The adapter sends the bound position for
 * both service clicks and removal taps, and it changes no items itself.
 */
package com.selrovia.zhdd.module.mine.micweb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import com.bumptech.glide.Glide
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ImageConteBean
import kotlinx.android.synthetic.main.microservice_item.view.*

class MicroServiceAdapter constructor(
    context: Context,
    onItemClickListener: ServiceActionListener
) :
    BaseRecyclerViewAdapter<ImageConteBean, MicroServiceAdapter.ViewHolder>(context) {
    // These are the row callbacks: taps on the name or the image go to onServiceClick, and a tap
    // on rightIv goes to removeItem.
    interface ServiceActionListener {
        /**
         * 条目点击事件
         * @param position
         * @param bean
         */
        fun onServiceClick(position: Int, bean: ImageConteBean?)

        fun removeItem(position: Int)
    }

    val listener: ServiceActionListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.microservice_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean: ImageConteBean = items[position]
        holder.itemView.serviceEt.text = bean.name
        // The image URL is the account's imageRootPath joined to bean.img and passed through
        // ToastUtils.formatUrl. The placeholder drawable stays up until the load finishes.
        Glide.with(holder.itemView.context)
            .load(ToastUtils.formatUrl(UserSession.getInstanceLazy().accountInfo?.imageRootPath + bean.img))
            .placeholder(R.drawable.iv_placeh0lder_avatar)
            .into(holder.itemView.serviceImg)
        // The name text and the image report the same position and bean, so both parts of the row
        // act as one click target.
        holder.itemView.serviceEt.setOnClickListener { listener.onServiceClick(position, bean) }
        holder.itemView.serviceImg.setOnClickListener { listener.onServiceClick(position, bean) }
        // This passes only the position to the listener, which decides what to remove.
        holder.itemView.rightIv.setOnClickListener { listener.removeItem(position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        listener = onItemClickListener
    }
}
