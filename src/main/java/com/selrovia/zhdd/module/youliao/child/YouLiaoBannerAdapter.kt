/*
 * Binds each banner item's image and live-course overlay for the carousel in YouLiaoChildFragment.
 * onBindView picks a GIF or bitmap Glide load from the link's file extension. It builds a full URL
 * from the session's image root when the link lacks "http", then sets the badge, action button,
 * title and cover from the item's live fields. Bitmap loads also hand the decoded image to
 * ColorPaletteCache through BitmapLoadListener, and taps on the frame and cover are routed back to
 * the fragment's two banner click handlers.
 */
package com.selrovia.zhdd.module.youliao.child

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.module.course.BannerCostumeAdapter
import com.selrovia.zhdd.module.mine.booking.BannerCustomHolder
import app.model.ToastUtils
import app.util3.buildImageUrl
import app.history.UserSession
import app.util3.ColorPaletteCache
import app.util3.DateUtils

/**
 * YouLiao模块专用的Banner适配器
 */
internal class YouLiaoBannerAdapter(
    list: ArrayList<BannerJumpBean>,
    private val fragment: YouLiaoChildFragment
) : BannerCostumeAdapter<BannerJumpBean>(list) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBindView(holder: BannerCustomHolder, data: BannerJumpBean, position: Int, size: Int) {
        val imageUrl = data.linkurl
        // Only "gif" goes through asGif; any other value, including an unrecognized extension, is
        // loaded as a bitmap so its colors can be cached.
        when (ToastUtils.getFileExtension(imageUrl)) {
            "gif" -> {
                // A link containing "http" is used as an absolute URL; otherwise the session's
                // imageRootPath is prepended, and buildImageUrl is applied in both cases.
                Glide.with(fragment.requireActivity()).asGif().load(if (data.linkurl.contains("http")) {
                    data.linkurl
                } else {
                    "${
                        UserSession.getInstance().accountInfo?.imageRootPath
                    }${data.linkurl}"
                }.buildImageUrl()).addListener(GifLoadListener()).into(holder.avatar)

            }
            else -> {
                Glide.with(fragment.requireActivity()).asBitmap().load(if (data.linkurl.contains("http")) {
                    data.linkurl
                } else {
                    "${
                        UserSession.getInstance().accountInfo?.imageRootPath
                    }${data.linkurl}"
                }.buildImageUrl()).addListener(BitmapLoadListener(data)).into(holder.avatar)
            }
        }
        // The live overlay applies only to moduleJumpType 1. Within it, courseType 3 shows the
        // root, title, right panel and cover, any other course type hides them, and the badge and
        // button below are set either way.
        if (data.moduleJumpType == 1) {
            val visible = if (data.courseType == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.rootLayout.visibility = visible
            holder.titleText.visibility = visible
            holder.rightLayout.visibility = visible
            holder.cover.visibility = visible
            // liveState 1 shows the badge alone; 2 to 5 hide the badge and show the button with a
            // fixed label for that state; any other value hides both.
            when (data.liveState) {
                1 -> {
                    holder.badge.visibility = View.VISIBLE
                    holder.actionButton.visibility = View.GONE
                }
                2 -> {
                    holder.badge.visibility = View.GONE
                    holder.actionButton.visibility = View.VISIBLE
                    holder.actionButton.text = "回放中"
                }
                3 -> {
                    holder.badge.visibility = View.GONE
                    holder.actionButton.visibility = View.VISIBLE
                    holder.actionButton.text = "已结束"
                }
                4 -> {
                    holder.badge.visibility = View.GONE
                    holder.actionButton.visibility = View.VISIBLE
                    holder.actionButton.text = "等待中"
                }
                5 -> {
                    holder.badge.visibility = View.GONE
                    holder.actionButton.visibility = View.VISIBLE
                    holder.actionButton.text = "即将开始"
                }
                else -> {
                    holder.badge.visibility = View.GONE
                    holder.actionButton.visibility = View.GONE
                }
            }
            // A start time other than "0" or empty is reformatted from yyyy-MM-dd HH:mm to MM-dd
            // HH:mm and placed before the reservation count; a null value also passes these checks
            // and reaches the converter as an empty string.
            if (data.liveStartTime != "0" && data.liveStartTime != "") {
                holder.titleText.text = "${
                    DateUtils.convertTimeFormat(
                        data.liveStartTime ?: "",
                        "yyyy-MM-dd HH:mm",
                        "MM-dd HH:mm",
                    )
                }开播 ${data.reservationNumber}人已预约"
            } else {
                holder.titleText.text = " ${data.reservationNumber}人已预约"
            }
        } else {
            holder.rootLayout.visibility = View.GONE
            holder.cover.visibility = View.GONE
        }
        // This runs after both branches above, so the cover's final visibility depends only on
        // liveState: 5 shows it, anything else hides it.
        holder.cover.visibility = if (data.liveState == 5) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The cover's background reflects the ordered flag: 1 uses live_flag, and any other value
        // uses live_order_flag.
        if (data.ordered == 1) {
            holder.cover.setBackgroundResource(R.drawable.live_flag)
        } else {
            holder.cover.setBackgroundResource(R.drawable.live_order_flag)
        }
        // Frame and cover taps are reported to the fragment separately, and both pass the same
        // bean.
        holder.frame.setOnClickListener { 
            fragment.bannerPrimaryClickHandler(data)
        }
        holder.cover.setOnClickListener {
            fragment.bannerSecondaryClickHandler(data)
        }
    }

    /**
     * Both callbacks return false so Glide still delivers the bitmap to the ImageView. On success
     * the bitmap is given to ColorPaletteCache under a key made of imageRootPath plus the bean's
     * linkurl.
     */
    private class BitmapLoadListener(val bean: BannerJumpBean) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            return false
        }
        override fun onResourceReady(
            resource: Bitmap, model: Any,
            target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            resource?.let {
                ColorPaletteCache.applyPalette(
                    resource,
                    "${
                        UserSession.getInstance().accountInfo?.imageRootPath
                    }${(bean.linkurl)}"
                )
            }
            return false
        }
    }

    private class GifLoadListener : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<GifDrawable>, isFirstResource: Boolean
        ): Boolean {
            return false
        }
        override fun onResourceReady(
            resource: GifDrawable, model: Any,
            target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
}
