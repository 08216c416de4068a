/*
 * Glide listener for banner bitmaps: after a successful load it passes the bitmap, plus a path
 * built from the banner bean, to ColorPaletteCache. Both callbacks return false, so Glide carries
 * on with its own handling.
 */
package com.selrovia.zhdd.module.course.child.index

import android.graphics.Bitmap
import app.history.UserSession
import app.util3.ColorPaletteCache
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean

class BannerImageLoadListener(
    private val bean: BannerJumpBean
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            // The palette is stored against imageRootPath followed by the bean's linkurl.
            val imagePath = UserSession.getInstanceLazy().accountInfo?.imageRootPath + bean.linkurl
            ColorPaletteCache.applyPalette(it, imagePath)
        }
        // False lets Glide still put the bitmap into the target; returning true would keep the
        // image from being shown.
        return false
    }
}
