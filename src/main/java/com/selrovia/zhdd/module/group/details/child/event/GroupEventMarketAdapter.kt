/*
 * Adapts a list of group event resources into a RecyclerView with three card layouts, chosen by
 * each item's contentType: 0 for posts, 1 for videos and 2 for news, and any other value shown as
 * a post. getItemViewType turns the type code into a view type. onCreateViewHolder inflates the
 * matching layout into one of the three holder classes, and onBindViewHolder fills that holder
 * according to its class. Taps on a card or on its share button go to the OnMarketClickListener
 * given at construction, together with the bound item.
 */
package com.selrovia.zhdd.module.group.details.child.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util3.HtmlFormatter
import app.util3.DateUtils
import app.history.UserSession
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.GroupEventResourceBean
import com.selrovia.zhdd.widget.GeneralRoundImageView

class GroupEventMarketAdapter(context: Context, val onMarketOnClickListener: OnMarketClickListener) :
    BaseRecyclerViewAdapter<GroupEventResourceBean, RecyclerView.ViewHolder>(context) {

    companion object

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callbacks for the two taps each card supports. The position argument receives the card's
     * content type code (0, 1 or 2) from onBindViewHolder, and onItemClick also gets the whole
     * card view.
     */
    interface OnMarketClickListener {
        fun onShareClick(position: Int, marketBean: GroupEventResourceBean)
        fun onItemClick(position: Int, marketBean: GroupEventResourceBean, view: View)
    }

    /**
     * Only 0, 1 and 2 pass through unchanged; for example, contentType 7 yields 0, so that item is
     * drawn with the post layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].contentType) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first, and then the holder's class decides which views
        // are filled.
        super.onBindViewHolder(holder, position)
        val markResourceBean = items[position]
        when (holder) {
            is VideoViewHolder -> {
                val itemView = holder.itemView
                // The cover URL is the account's image root path followed directly by the item's
                // videoCover path.
                ImageLoader.loadImage(
                    itemView.context,
                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${markResourceBean.videoCover}",
                    itemView.findViewById<GeneralRoundImageView>(R.id.videoCoverIv)
                )
                itemView.findViewById<TextView>(R.id.videoContentTv)
                    .text = HtmlFormatter.toSpanned(markResourceBean.description ?: "")
                // Listeners are set again on every bind, replacing those of the item this recycled
                // holder showed before.
                itemView.findViewById<TextView>(R.id.videoShareTv).setOnClickListener {
                    onMarketOnClickListener.onShareClick(1, markResourceBean)
                }
                itemView.findViewById<ConstraintLayout>(R.id.rootLayout).setOnClickListener {
                    onMarketOnClickListener.onItemClick(1, markResourceBean, holder.itemView)
                }
            }
            is NewsViewHolder -> {
                val itemView = holder.itemView
                itemView.findViewById<TextView>(R.id.newsTitleTv_tv)
                    .setText(markResourceBean.description)
                // createTime is parsed to milliseconds and then formatted as a relative time for
                // display.
                itemView.findViewById<TextView>(R.id.newsTimeTv_tv).text =
                    DateUtils.run {
                        formatTimeAgo(parseTimeMillis(markResourceBean.createTime))
                    }
                itemView.findViewById<TextView>(R.id.newsShareTv).setOnClickListener {
                    onMarketOnClickListener.onShareClick(2, markResourceBean)
                }
                itemView.findViewById<ConstraintLayout>(R.id.newsRootLayout).setOnClickListener {
                    onMarketOnClickListener.onItemClick(2, markResourceBean, holder.itemView)
                }
            }

            is PostViewHolder -> {
                val itemView = holder.itemView
                // Post images append contentUploading to the same image root path used for video
                // covers.
                ImageLoader.loadImage(
                    itemView.context,
                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${markResourceBean.contentUploading}",
                    itemView.findViewById<GeneralRoundImageView>(R.id.postIv)
                )
                HtmlFormatter.toSpanned(markResourceBean.description ?: "")
                itemView.findViewById<TextView>(R.id.postContent)
                    .text = HtmlFormatter.toSpanned(markResourceBean.description ?: "")
                itemView.findViewById<TextView>(R.id.postShareTv).setOnClickListener {
                    onMarketOnClickListener.onShareClick(0, markResourceBean)
                }
                itemView.findViewById<ConstraintLayout>(R.id.postRootLayout).setOnClickListener {
                    onMarketOnClickListener.onItemClick(0, markResourceBean, holder.itemView)
                }
            }
        }
    }

    /**
     * Mirrors getItemViewType: each view type gets its own layout and holder class, and any
     * unknown type falls back to the post layout, so onBindViewHolder always receives one of the
     * three holder classes it handles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // post layout
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558822, parent, false)
                PostViewHolder(view)
            }
            1 -> {
                // video layout
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558823, parent, false)
                VideoViewHolder(view)
            }
            2 -> {
                // news layout
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558821, parent, false)
                NewsViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(2131558822, parent, false)
                PostViewHolder(view)
            }
        }
    }
}
