/*
 * Implements Matisse's image engine on top of Glide. Full-size loads fit the image inside the
 * requested width and height at high request priority. Both thumbnail loads decode a still bitmap,
 * crop it to a square of width pixels and show the supplied placeholder until it arrives.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.zhihu.matisse.engine.ImageEngine

class ImageLoaderImpl : ImageEngine {
    /**
     * Glide needs no setup here, because each load gets its request manager from the context it is
     * given.
     */
    override fun init(context: Context) {
    }

    /**
     * The full-size loads use width and height as given; the thumbnails pass width for both
     * dimensions.
     */
    override fun loadGifImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?) {
        // asGif decodes the animation, so the GIF plays in the preview.
        Glide.with(context).asGif()
            .load(uri)
            .apply(
                RequestOptions().override(width, height).priority(
                    Priority.HIGH).fitCenter()
            )
            .into(imageView)
    }

    /**
     * Same as loadThumbnail apart from the extra dontAnimate() in the options chain.
     */
    override fun loadGifThumbnail(context: Context, width: Int, placeholderDrawable: Drawable?, imageView: ImageView, uri: Uri?) {
        // asBitmap turns the GIF into a single still image for the grid, and dontAnimate skips the
        // crossfade when it replaces the placeholder.
        Glide.with(context).asBitmap()
            .load(uri)
            .apply(
                RequestOptions().override(width, width)
                    .dontAnimate()
                    .placeholder(placeholderDrawable)
                    .centerCrop()
            )
            .into(imageView)
    }

    override fun loadImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri?) {
        Glide.with(context).load(uri)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH).fitCenter()
            )
            .into(imageView)
    }

    override fun loadThumbnail(context: Context, width: Int, placeholderDrawable: Drawable?, imageView: ImageView, uri: Uri?) {
        Glide.with(context).asBitmap().load(uri).apply(
            RequestOptions().override(width, width)
                .placeholder(placeholderDrawable).centerCrop()
        )
            .into(imageView)
    }
}
