/*
 * Binds ResourceBean items into recycled feed rows and refreshes their counters. The full convert
 * resets every view a reused holder might carry from an earlier item, then fills title, VIP lock,
 * advice text, description, time, media and collect state. The media area is chosen from typeids
 * after all media containers are hidden. Several images go into a nested grid backed by
 * MutiImageAdapter, whose clicks pass through MultiImageItemClickListener to itemExHelper. When
 * the list sends payloads, the second convert redraws only the collect icon and the collect, share
 * and comment counts.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.widget.GeneralRoundImageView
import com.selrovia.zhdd.widget.GridSpacingItemDecoration
import com.selrovia.zhdd.widget.exposure.ExposureLayout
import com.selrovia.zhdd.widget.text.ExpandableTextView
import com.minminaya.widget.GeneralRoundLinearLayout
import com.minminaya.widget.GeneralRoundRelativeLayout

import me.jessyan.autosize.AutoSize
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.ImageLoader
import app.util3.DateUtils
import app.util3.HtmlFormatter
import com.selrovia.zhdd.widget.text.ExpandStatus
import app.model.ToastUtils
import app.history.UserSession

/**
 * ac is used only to reset AutoSize density on each bind. itemExHelper is public because
 * MultiImageItemClickListener reads it to report grid image clicks.
 */
open class MomentChildQuickAdapter constructor(
    private val ac: Activity,
    data: ArrayList<ResourceBean>,
    val itemExHelper: MultiImageClickCallback
) :
    BaseQuickAdapter<ResourceBean, BaseViewHolder>(R.layout.item_random_recommend, data), LoadMoreModule {

    companion object {
        /**
         * Sets the row's ExpandableTextView to STATUS_CONTRACT. It finds the text view from the
         * row root passed as view, not from the clicked view v.
         */
        private fun expandContent(view: View, v: View) {
            view.findViewById<ExpandableTextView>(R.id.expandTextView)
                .currStatus = ExpandStatus.STATUS_CONTRACT
        }
    }

    override fun convert(holder: BaseViewHolder, item: ResourceBean) {
        // Density is reset against the activity before any view is touched, so sizes in this bind
        // use AutoSize's global conversion.
        AutoSize.autoConvertDensityOfGlobal(ac)
        // A new callback is set on every bind, so exposure reports the item now in this holder
        // rather than the one it held before.
        holder.itemView.findViewById<ExposureLayout>(R.id.exposure_layout).apply {
            showRatio = 0.1f
            timeLimit = 100
            exposureCallback = ResourceExposureCallback(item)
        }

        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = "示例商户"

        // Only an isvip of exactly 0 hides the badge, so a null isvip shows it here. The lock rule
        // below treats null as 0.
        holder.itemView.findViewById<ImageView>(R.id.vipResourceIv).visibility =
            if (item.isvip == 0) View.GONE else View.VISIBLE

        // Clear any truncation left by a locked item that used this holder before, so unlocked
        // text shows in full.
        holder.itemView.findViewById<TextView>(R.id.tvInfo).maxLines = Int.MAX_VALUE
        holder.itemView.findViewById<TextView>(R.id.tvInfo).ellipsize = null
        // The text is locked when the item's isvip is above 0 and the current user's isvip is 0.
        // With no account info the user counts as 0. Locked text is cut to one line ending in an
        // ellipsis, and the lock label is shown.
        if ((item.isvip ?: 0) > 0) {
            val isVip = UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0
            if (isVip == 0) {
                holder.itemView.findViewById<TextView>(R.id.tvInfo).maxLines = 1
                holder.itemView.findViewById<TextView>(R.id.tvInfo).ellipsize =
                    TextUtils.TruncateAt.END
                holder.itemView.findViewById<TextView>(R.id.vipLockTv).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.vipLockTv).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.vipLockTv).visibility = View.GONE
        }


        holder.itemView.findViewById<TextView>(R.id.tvInfo).setTextIsSelectable(true)
        holder.itemView.findViewById<TextView>(R.id.commontTv).text =
            item.commentCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tvShare).text = (item.share_num ?: 0).toString()
        val mLlAdvice = holder.itemView.findViewById<LinearLayout>(R.id.adviceLayout)
        // The advice block is shown only for a non-null, non-empty suggestion.
        mLlAdvice.visibility =
            if (item.forwardSuggestions != null && !TextUtils.isEmpty(item.forwardSuggestions)) View.VISIBLE else View.GONE
        if (item.forwardSuggestions != null) {
            val expandTextView = holder.itemView.findViewById<ExpandableTextView>(R.id.expandTextView)
            // The HTML is turned into spans and then back into a plain String, so markup is
            // dropped and only the text reaches the view.
            expandTextView.content = HtmlFormatter.toSpanned(item.forwardSuggestions ?: "").toString()
            expandTextView.setNeedSelf(true)
            // A click on this container collapses the advice text.
            holder.itemView.findViewById<GeneralRoundLinearLayout>(R.id.haha)
                .setOnClickListener { v ->
                    expandContent(holder.itemView, v)
                }
        }
        val describe = item.describe;
        // In HTML a raw newline is plain whitespace, so each newline becomes <br> before fromHtml.
        // For example, "a\nb" becomes "a<br>b" and shows on two lines.
        var result = if (!TextUtils.isEmpty(describe) && describe.contains("\n")) {
            describe.replace(Regex("\n"), "<br>")
        } else {
            describe
        };
        holder.itemView.findViewById<TextView>(R.id.tvInfo).text =
            ToastUtils.fromHtml(result)
        // An empty description hides the text and the lock label. Otherwise the lock label is
        // shown again only under the same rule as above, and an earlier GONE is left in place.
        if (TextUtils.isEmpty(describe)) {
            holder.itemView.findViewById<TextView>(R.id.tvInfo).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.vipLockTv).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvInfo).visibility = View.VISIBLE
            if ((item.isvip ?: 0) > 0) {
                val isVip = UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0
                if (isVip == 0) {
                    holder.itemView.findViewById<TextView>(R.id.vipLockTv).visibility = View.VISIBLE
                }
            }
        }

        //日期
        if (item.releasetime != null) {
            // releasetime is used whenever it is non-null, and inserttime only when it is null. A
            // non-empty value is turned into relative time only if it contains a space, that is, a
            // date and a time; an empty value clears the field.
            if (!TextUtils.isEmpty(item.releasetime)) {
                if (item.releasetime.contains(" ")) {
                    holder.itemView.findViewById<TextView>(R.id.tvTime).setText(
                        DateUtils.formatTimeAgo(
                            DateUtils.parseTimeMillis(
                                item.releasetime
                            )
                        )
                    )
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvTime).setText("")
            }
        } else {
            // Same rule as above, applied to inserttime.
            if (!TextUtils.isEmpty(item.inserttime)) {
                if (item.inserttime.contains(" ")) {
                    holder.itemView.findViewById<TextView>(R.id.tvTime).setText(
                        DateUtils.formatTimeAgo(
                            DateUtils.parseTimeMillis(
                                item.inserttime
                            )
                        )
                    )
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvTime).setText("")
            }
        }

        //处理分类
        holder.itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic).visibility = View.GONE
        // Every media container is hidden first, so at most the one picked below for typeids is
        // visible in a reused holder.
        holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic).visibility = View.GONE
        holder.itemView.findViewById<RelativeLayout>(R.id.file_layout).visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.msgLayout).visibility = View.GONE
        holder.itemView.findViewById<GeneralRoundRelativeLayout>(R.id.videoLayout).visibility =
            View.GONE


        // A null typeids is treated as "0". Any value other than "0" to "3" leaves all media
        // hidden.
        when (item.typeids ?: "0") {

            "0" -> {
                //0-图文
                if (!TextUtils.isEmpty(item.pic_bre)) {
                    // A comma means several images. For example, "a.jpg,b.jpg" gives two grid
                    // cells. split keeps empty pieces, so "a.jpg," gives two entries, the second
                    // one empty.
                    if (item.pic_bre.contains(",")) {
                        var data = ArrayList<String>()
                        data.addAll(item.pic_bre!!.split(","))
                        holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic)
                            .visibility = View.VISIBLE
                        holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic).layoutManager =
                            GridLayoutManager(holder.itemView.context, 3)
                        var adapter = MutiImageAdapter(holder.itemView.context)
                        adapter.items = data
                        // The decoration is added only when none exists. Adding it on each rebind
                        // of a reused holder would stack the spacing.
                        if (holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic).getItemDecorationCount() == 0) {
                            holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic)
                                .addItemDecoration(
                                    GridSpacingItemDecoration(
                                        3,
                                        10,
                                        true,
                                        10
                                    )
                                )
                        }
                        // The listener gets this adapter and holder, so a click can report the
                        // grid view and the whole image list to itemExHelper.
                        adapter.setOnItemClickListener(
                            MultiImageItemClickListener(
                                adapter,
                                this,
                                holder
                            )
                        )
                        // A fresh adapter is made on every bind, so the grid never shows images
                        // from an earlier item.
                        holder.itemView.findViewById<RecyclerView>(R.id.gvMulPic).adapter = adapter
                    } else {
                        holder.itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic)
                            .visibility = View.VISIBLE
                        // A single image goes straight into the rounded image view, using the raw
                        // pic_bre string.
                        ImageLoader.loadImage(
                            holder.itemView.context,
                            item.pic_bre, holder.itemView.findViewById<GeneralRoundImageView>(R.id.ivSinglePic)
                        )
                    }
                }

            }

            "1" -> {
                //1-视频
                holder.itemView.findViewById<GeneralRoundRelativeLayout>(R.id.videoLayout).visibility =
                    View.VISIBLE
                // For a video, pic_bre holds the cover image drawn in ivVideo.
                ImageLoader.loadImage(
                    holder.itemView.context,
                    item.pic_bre, holder.itemView.findViewById<ImageView>(R.id.ivVideo)
                )
            }
            "2" -> {
                //2-消息
                holder.itemView.findViewById<LinearLayout>(R.id.msgLayout).visibility = View.VISIBLE
                // For a message, pic_bre is the thumbnail and name is the text beside it.
                ImageLoader.loadImage(
                    holder.itemView.context,
                    item.pic_bre, holder.itemView.findViewById<ImageView>(R.id.ivMsgPic)
                )
                holder.itemView.findViewById<TextView>(R.id.tvMsg).text = item.name
            }
            "3" -> {
                //3-文件
                holder.itemView.findViewById<RelativeLayout>(R.id.file_layout).visibility =
                    View.VISIBLE
                // unknown is the icon for zip files and for any unmatched url.
                var icon = R.drawable.unknown;
                var showName = ""
                // The first substring match on the url wins, so the order matters. For example,
                // "x/report.docx" matches "doc" and shows the word icon with name + ".doc".
                // "x/a.xlsx" matches "xls" before any later check.
                when {
                    item.url.contains("xls") -> {
                        icon = R.drawable.excel
                        showName = item.name + ".xls"
                    }
                    item.url.contains("ppt") -> {
                        icon = R.drawable.ppt
                        showName = item.name + ".ppt"
                    }
                    item.url.contains("pdf") -> {
                        icon = R.drawable.pdf
                        showName = item.name + ".pdf"
                    }
                    item.url.contains("doc") -> {
                        icon = R.drawable.word
                        showName = item.name + ".doc"
                    }
                    item.url.contains("zip") -> {
                        icon = R.drawable.unknown
                        showName = item.name + ".zip"
                    }
                    else -> {
                        icon = R.drawable.unknown
                        // Unmatched urls take their extension from ToastUtils.getFileExtension.
                        showName = item.name + "." + ToastUtils.getFileExtension(item.url)
                    }
                }
                holder.itemView.findViewById<ImageView>(R.id.ivFile)
                    .setImageResource(icon)
                holder.itemView.findViewById<TextView>(R.id.tvFileInfo).text = showName
            }
        }

        //收藏图标
        holder.itemView.findViewById<TextView>(R.id.ivCollect)
            .setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (item.is_collect == 1) R.drawable.view_push_like_selected else R.drawable.view_push_like
                ), null, null, null
            ) //处理数据
        // The icon shows the selected state only when is_collect is exactly 1. The count is shown
        // as is.
        holder.itemView.findViewById<TextView>(R.id.ivCollect).text = item.collect_num.toString()

        //类型
        holder.itemView.findViewById<TextView>(R.id.typeTv).text =
            (if (item.labelName.contains(","))
                item.labelName.split(",")[0]
            else
                item.labelName).trim()

        // The comment counter is hidden on every full bind, even though its text was set earlier
        // and is set again by the payload bind.
        holder.itemView.findViewById<TextView>(R.id.commontTv).visibility = View.GONE

    }

    /**
     * The payload contents are never read. Any payload triggers the same partial refresh of the
     * collect icon, the collect, share and comment counts, and nothing else in the row.
     */
    override fun convert(
        holder: BaseViewHolder,
        resourceBean: ResourceBean,
        payloads: List<Any>
    ) {
        holder.itemView.findViewById<TextView>(R.id.ivCollect)
            .setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (resourceBean.is_collect == 1) R.drawable.view_push_like_selected else R.drawable.view_push_like
                ), null, null, null
            ) //处理数据
        holder.itemView.findViewById<TextView>(R.id.ivCollect).text = resourceBean.collect_num.toString()
        holder.itemView.findViewById<TextView>(R.id.tvShare).text = (resourceBean.share_num ?: 0).toString()

        holder.itemView.findViewById<TextView>(R.id.commontTv).text =
            resourceBean.commentCount.toString()

    }

    /**
     * Receives the grid view, the clicked position and the full image list.
     * MultiImageItemClickListener builds that list, with relative paths given the account's image
     * root.
     */
    interface MultiImageClickCallback {
        fun onImageClick(view: View, position: Int, datas: ArrayList<String>)
    }

}
