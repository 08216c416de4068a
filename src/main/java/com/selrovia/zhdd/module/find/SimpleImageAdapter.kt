/*
 * Supplies a banner carousel with image pages: onCreateHolder builds a full-size ImageView for
 * each page, and onBindView loads the item string, converted by ToastUtils.toImageUrl, into it
 * with Glide.
 */
package com.selrovia.zhdd.module.find

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import app.model.ToastUtils
import com.bumptech.glide.Glide

class SimpleImageAdapter(imageUrls: kotlin.collections.List<String>) : BannerAdapter<String, SimpleImageAdapter.ImageHolder>(imageUrls) {

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView).load(ToastUtils.toImageUrl(data)).into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent!!.context)

        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // Rounds the corners with a 20f radius; FIT_XY above stretches the image to fill the
        // banner without keeping its aspect ratio.
        BannerUtils.setBannerRound(imageView, 20f)

        return ImageHolder(imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view as ImageView
    }

}
