package com.selrovia.zhdd.module.find.sub2.moment

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter

import app.history.UserSession

class MultiImageItemClickListener(
    val adapter: MutiImageAdapter,
    val quickAdapter: MomentChildQuickAdapter,
    val holder: BaseViewHolder
) : BaseRecyclerViewAdapter.OnItemClickListener<String> {

    /**
     * Entries containing "https:" or "http:" pass through; others get imageRootPath prefixed. With no account
     * info the prefix becomes the text "null".
     */
    override fun onItemClick(item: String, position: Int) {
        var all = adapter.items.map {
            if (it.contains("https:") || it.contains("http:")) {
                it
            } else {
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + it
            }
        }
        // Passes every image of the row, not only the tapped one.
        quickAdapter.itemExHelper.onImageClick(
            holder.itemView.findViewById(R.id.gvMulPic),
            position,
            ArrayList(all)
        )
    }
}
