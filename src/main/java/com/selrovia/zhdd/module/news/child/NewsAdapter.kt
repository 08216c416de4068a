/*
 * Feeds a RecyclerView of news items, picking one of two row layouts by whether the item has a
 * cover picture. getItemViewType makes the choice, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills rows according to the holder class. Title, relative release
 * time and a pinned tag are shown in both layouts, and image rows also load the cover.
 */
package com.selrovia.zhdd.module.news.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.history.UserSession
import app.util3.DateUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

 class NewsAdapter (context: Context) : BaseRecyclerViewAdapter<NewsItemBean,RecyclerView.ViewHolder>(context) {

    override fun getItemViewType(position: Int): Int {
        val bean = items[position]
        val cover = bean.coverPic
        // An empty coverPic, for example "", gives NO_IMAGE (2), which selects the text-only row.
        return if (cover.isNotEmpty()) HAVE_IMAGE else NO_IMAGE
    }
    companion object {
        private const val HAVE_IMAGE = 1
        private const val NO_IMAGE = 2
    }

     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         // Calls the base adapter first so its per-row behaviour still runs before the fields are
         // filled.
         super.onBindViewHolder(holder, position)
         val data = items[position]
         when (holder) {
             is ImageViewHolder -> {
                 val itemView = holder.itemView
                 itemView.findViewById<TextView>(R.id.newsTitleTv).text = data.title
                 // If the release time cannot be parsed, 0L is passed, so the age is measured from
                 // the epoch.
                 itemView.findViewById<TextView>(R.id.newsTime).text = DateUtils.formatTimeAgoDetailed (
                     DateUtils.parseDefaultDate(data.releaseTime)?.time ?: 0L)
                 // Only topStatus 1 shows the tag; any other value hides it, which also resets
                 // recycled rows.
                 itemView.findViewById<TextView>(R.id.tag_iv).visibility = if (data.topStatus==1) View.VISIBLE else View.GONE
                 ImageLoader.loadImage(itemView.context,
                     UserSession.getInstanceLazy().accountInfo?.imageRootPath + data.coverPic,itemView.findViewById<GeneralRoundImageView>(R.id.newsIv))
             }
             is TextViewHolder -> {
                 val itemView = holder.itemView
                 itemView.findViewById<TextView>(R.id.newsTitleTv_tv)
                     .text = data.title
                 itemView.findViewById<TextView>(R.id.newsTimeTv_tv)
                     .text = DateUtils.formatTimeAgoDetailed(DateUtils.parseDefaultDate(data.releaseTime)?.time ?: 0L)
                 // Visibility is set both ways for the same reason as in image rows, since views
                 // are reused.
                 itemView.findViewById<TextView>(R.id.tag_tv).visibility = if (data.topStatus==1) View.VISIBLE else View.GONE
             }
         }
     }

     override fun onCreateViewHolder(
         parent: ViewGroup,
         viewType: Int
     ): RecyclerView.ViewHolder {
         // Both layouts are inflated on every call, but only the one matching viewType is wrapped
         // in a holder.
         val viewImage = LayoutInflater.from(parent.context).inflate(
             R.layout.item_news, parent, false)
         val viewText = LayoutInflater.from(parent.context).inflate(
             R.layout.item_news1, parent, false
         )
         // Any view type other than HAVE_IMAGE falls back to the text holder.
         return if (viewType == HAVE_IMAGE) ImageViewHolder(viewImage)
         else  TextViewHolder(viewText)
     }

     /**
      * The holders keep no view references, so binding looks each view up by id every time.
      */
     class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

     class TextViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
