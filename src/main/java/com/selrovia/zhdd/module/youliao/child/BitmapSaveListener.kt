/*
 * Glide listener for bitmap loads. When a bitmap is ready, it hands the bitmap to
 * ColorPaletteCache, keyed by the account's image root path followed by the banner's linkurl.
 */
package com.selrovia.zhdd.module.youliao.child

import android.graphics.Bitmap

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean

import app.history.UserSession
import app.util3.ColorPaletteCache

class BitmapSaveListener(private val bean: BannerJumpBean): RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.run {
            ColorPaletteCache.applyPalette(this, UserSession.getInstanceLazy().accountInfo?.imageRootPath + bean.linkurl)
        }

        // Returning false from both callbacks leaves Glide's default handling in place, so the
        // target still receives the bitmap or the failure.
        return false
    }
}
