/*
 * Supplies pages to a banner carousel of posts, choosing one of three page layouts from each
 * post's postType. getItemViewType turns postType into a view type, onCreateHolder inflates the
 * matching layout as a full-size page, and onBindView loads an image into that layout's image
 * view.
 */
package com.selrovia.zhdd.module.mine.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.PostBean
import com.youth.banner.adapter.BannerAdapter

class PostShareRvAdapter protected constructor() :
    BannerAdapter<PostBean, RecyclerView.ViewHolder>(null) {

    private var items: List<PostBean>? = null

    override fun getItemCount(): Int = super.getItemCount()

    override fun getItemViewType(position: Int): Int {
        // postType values 1, 2 and 3 keep their own number as the view type; any other value, for
        // example 0 or 7, becomes type 0. mDatas is the data list held by BannerAdapter.
        return when (mDatas[position].postType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Only view types 1 and 2 have their own holders. Type 3 falls into the else branch and is
        // inflated the same way as type 0.
        return when (viewType) {
            1 -> ViewHolderType1(
                LayoutInflater.from(parent?.context).inflate(2131559037, parent, false)
                    .apply {
                        // Banner pages are placed inside a ViewPager2, which requires each page to
                        // fill the pager with match_parent. Replacing the inflated params keeps
                        // that true for every layout.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    })
            2 -> ViewHolderType2(
                LayoutInflater.from(parent?.context).inflate(2131559038, parent, false)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    })
            else -> ViewHolderType0(
                LayoutInflater.from(parent?.context).inflate(2131559036, parent, false)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    })
        }
    }

    /**
     * The bound PostBean is not read here. Each holder type loads the same fixed image address
     * into the image view of its own layout.
     */
    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        url: PostBean?,
        position: Int,
        size: Int
    ) {
        if (holder is ViewHolderType0) {
            ImageLoader.load(
                holder.itemView.context,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202106%2F14%2F20210614162717_2be8c.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648301636&t=d179855e603fab127a2b3dba8d9ad4b6",
                holder.itemView.findViewById(R.id.type0_ivSC)
            )
        } else if (holder is ViewHolderType1) {
            ImageLoader.load(
                holder.itemView.context,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202106%2F14%2F20210614162717_2be8c.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648301636&t=d179855e603fab127a2b3dba8d9ad4b6",
                holder.itemView.findViewById(R.id.type2_ivSC)
            )
        } else if (holder is ViewHolderType2) {
            ImageLoader.load(
                holder.itemView.context,
                "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202106%2F14%2F20210614162717_2be8c.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648301636&t=d179855e603fab127a2b3dba8d9ad4b6",
                holder.itemView.findViewById(R.id.type3ivSC)
            )
        }
    }

    companion object

    /**
     * The three holders add no fields. They exist only so that onBindView can tell the layouts
     * apart with is checks.
     */
    class ViewHolderType0(view: View) : RecyclerView.ViewHolder(view)
    class ViewHolderType1(view: View) : RecyclerView.ViewHolder(view)
    class ViewHolderType2(view: View) : RecyclerView.ViewHolder(view)
}
