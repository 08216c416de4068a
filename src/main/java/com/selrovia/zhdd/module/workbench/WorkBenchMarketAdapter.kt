/*
 * Shows a mixed list of market resources (posts, videos, news, albums, courses) in a RecyclerView,
 * one layout per resource kind. getItemViewType turns each item's type field into a view type
 * code. onCreateViewHolder inflates the layout for that code. onBindViewHolder then fills the
 * video, news and post rows and routes taps to OnMarketOnClickListener. Each tap carries the same
 * numeric code, so the listener can tell which kind of row was used.
 */
package com.selrovia.zhdd.module.workbench

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.DateUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

/**
 * Items come from the base class's items list and are cast to MarkResourceBean. All click handling
 * is delegated to the listener passed in here.
 */
class WorkBenchMarketAdapter(
    context: Context,
    private val onMarketOnClickListener: OnMarketOnClickListener) :
    BaseRecyclerViewAdapter<MarkResourceBean, RecyclerView.ViewHolder>(context) {

    companion object

    /**
     * The type argument is the row's view type code: 0 for post, 1 for video and 2 for news.
     * onItemClick also receives the tapped row's root view.
     */
    interface OnMarketOnClickListener {
        fun onItemClick(type:Int, itemData: MarkResourceBean, view: View)
        fun onShareClick(type:Int,itemData: MarkResourceBean)
    }


    /**
     * Types 0 to 4 map to the same view type. Any other value keeps the default of 0, so a type of
     * 7 becomes 0 and is shown with the post layout by onCreateViewHolder's else branch.
     */
    override fun getItemViewType(position: Int): Int {
        val type = (items[position] as MarkResourceBean).type
        var result = 0
        when (type) {
          0  -> {//帖子
                result = 0
            }
            1 -> {//视频
               result = 1
            }
            2 -> {//新闻
               result = 2
            }
            3 -> {//专辑
              result = 3
            }
            4 -> {//课程
               result = 4
            }
        }
        return result
    }

    /**
     * The holders keep no view references. Every bind looks up child views again with findViewById
     * on itemView.
     */
    class  PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class  VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class  CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class  NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class  PackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Text, visibility and click listeners are set again on every bind, so a recycled row shows
     * only the current item's values. Package and course holders match no branch here and get
     * nothing set by this method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemData = items[position] as MarkResourceBean
        when (holder) {
            is VideoViewHolder -> {
                val itemView = holder.itemView
                val context = itemView.context
                // The account's image root path is put in front of the item's relative picture
                // path.
                val url = "${UserSession.instanceLazy.accountInfo?.imageRootPath}${itemData.pic_bre}"
                ImageLoader.loadImage(context, url, itemView.findViewById<GeneralRoundImageView>(R.id.videoCoverIv))
                itemView.findViewById<TextView>(R.id.videoContentTv).text =
                    ToastUtils.formatHtml(itemData.describe)
                // A null label becomes an empty string, and the next statement hides the view. A
                // reused row therefore never shows an older label.
                itemView.findViewById<TextView>(R.id.videoLabelTv).text = itemData.labelName ?: ""
                itemView.findViewById<TextView>(R.id.videoLabelTv).visibility =
                    if (itemData.labelName.isNullOrEmpty()) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(R.id.videoShareTv).setOnClickListener {
                    onMarketOnClickListener.onShareClick(1,itemData)
                }
                itemView.findViewById<ConstraintLayout>(R.id.rootLayout).setOnClickListener {
                    onMarketOnClickListener.onItemClick(1,itemData,holder.itemView)
                }
            }
            is NewsViewHolder -> {
                val itemView = holder.itemView
                itemView.findViewById<TextView>(R.id.newsTitleTv_tv).text = itemData.name
                // createTime is parsed to milliseconds, and those milliseconds are then formatted
                // as a relative "time ago" text.
                itemView.findViewById<TextView>(R.id.newsTimeTv_tv).text =
                    DateUtils.formatTimeAgo(DateUtils.parseTimeMillis(itemData.createTime))
                itemView.findViewById<TextView>(R.id.newsDescibe_tv).text =
                    ToastUtils.formatHtml(itemData.describe)
                // The tag is shown only when topStatus is exactly 1. Any other value hides it.
                itemView.findViewById<TextView>(R.id.tag_tv).visibility =
                    if (itemData.topStatus == 1) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.newsShareTv)
                    .setOnClickListener {
                        onMarketOnClickListener.onShareClick(2,itemData)
                    }
                itemView.findViewById<ConstraintLayout>(R.id.newsRootLayout)
                    .setOnClickListener {
                        onMarketOnClickListener.onItemClick(2,itemData,holder.itemView)
                    }

            }
            is PostViewHolder -> {
                val itemView = holder.itemView
                val context = itemView.context
                val url = "${UserSession.instanceLazy.accountInfo?.imageRootPath}${itemData.pic_bre}"
                ImageLoader.loadImage(context, url, itemView.findViewById<GeneralRoundImageView>(R.id.postIv))
                // When describe is null, the text is set to null, which clears any text left from
                // an earlier item.
                itemView.findViewById<TextView>(R.id.postContent).text =
                    itemData.describe?.let { ToastUtils.formatHtml(it) }
                // A non-empty label that contains commas shows only its first part, so "a,b,c"
                // displays "a". An empty or null label leaves the text unchanged, but the line
                // below hides the view.
                if (itemData?.labelName?.isNotEmpty() == true) {
                    itemView.findViewById<TextView>(R.id.postLabelTv).setText(
                        if (itemData?.labelName?.contains(",") == true)
                            itemData?.labelName!!.split(",")[0]
                        else {
                            itemData?.labelName
                        }
                    )
                }
                itemView.findViewById<TextView>(R.id.postLabelTv).isVisible= itemData?.labelName?.isNotEmpty() == true
                itemView.findViewById<TextView>(R.id.postShareTv).setOnClickListener {
                    onMarketOnClickListener.onShareClick(0,itemData)
                }

                itemView.findViewById<ConstraintLayout>(R.id.postRootLayout).setOnClickListener {
                    onMarketOnClickListener.onItemClick(0,itemData,holder.itemView)
                }

            }
        }


    }

    /**
     * Codes 1 to 4 each inflate their own layout. Code 0 and any other value fall to the post
     * layout, which matches getItemViewType's default of 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {//视频
                val  itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_video_type, parent, false)
                 VideoViewHolder(itemView)
            }
            2 -> {//新闻
                val  itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_news_type, parent, false)
                 NewsViewHolder(itemView)
            }
            3 -> {//专辑
                val itemView = LayoutInflater.from(parent.context)
                         .inflate(R.layout.item_market_package_type, parent, false)
                    PackageViewHolder(itemView)
            }

            4 -> {//课程
                val itemView =   LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_course_type, parent, false)
                CourseViewHolder(itemView)
            }
            else -> {//帖子
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_post_type, parent, false)
                PostViewHolder(itemView)
            }
        }
    }
}
