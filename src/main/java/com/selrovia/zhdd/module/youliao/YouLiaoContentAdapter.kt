/*
 * Binds a sectioned product list. BaseSectionQuickAdapter routes each item either to
 * convertHeader, which uses item_header_module_time, or to convert, which uses
 * item_recommend_linear. Header rows show only the title. Product rows load the image from the
 * resolved URL and fill in the store name and keyword.
 */
package com.selrovia.zhdd.module.youliao

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util3.resolveImageUrl
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean

class YouLiaoContentAdapter(data: ArrayList<ShopProductBean>) :
    BaseSectionQuickAdapter<ShopProductBean, BaseViewHolder>(
        R.layout.item_header_module_time,
        R.layout.item_recommend_linear,
        data
    ) {
    /**
     * A header item needs only its title; its other fields are ignored here.
     */
    override fun convertHeader(helper: BaseViewHolder, item: ShopProductBean) {
        helper.itemView.findViewById<TextView>(R.id.moduleTv).text = item.title
    }

    override fun convert(holder: BaseViewHolder, shopProductBean: ShopProductBean) {
        val itemView = holder.itemView
        ImageLoader.load(
            itemView.context,
            resolveImageUrl(shopProductBean.image),
            itemView.findViewById(R.id.imageIv)
        )
        itemView.findViewById<TextView>(R.id.nameTv).text = shopProductBean.storeName
        // The view named timeTv shows keyword, not a time value.
        itemView.findViewById<TextView>(R.id.timeTv).text = shopProductBean.keyword
    }


    class ViewHolder protected constructor(view: View) : RecyclerView.ViewHolder(view)
}
