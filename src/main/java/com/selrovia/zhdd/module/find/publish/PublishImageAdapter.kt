/*
 * Binds each path in the publish grid. A non-empty string loads that image and shows the delete
 * icon, and an empty string shows the add drawable with the delete icon hidden.
 */
package com.selrovia.zhdd.module.find.publish

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import kotlinx.android.synthetic.main.item_publish_image.view.*
import app.util2.ImageLoader

class PublishImageAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemView = holder.itemView
        itemView?.apply {
            ivDel.visibility=if(item.isEmpty()) View.GONE else View.VISIBLE
            if(item.isNotEmpty()){
                ImageLoader.load(context,item,iv)
            }else{
                // Loading the placeholder through Glide as well replaces any earlier image request
                // on this recycled view.
                com.bumptech.glide.Glide
                    .with(itemView.context)
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.context, R.drawable.ic_publish_add))
                    .into(iv)
            }
        }
    }
}
