package app.binding.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.util2.ImageLoader
import com.selrovia.zhdd.R

/**
 * ImageView 图片加载绑定工具类。
 * 提供多种图片加载方式，统一调用 [ImageLoader] 完成实际加载。
 */
object ImageBinding {

    /**
     * 加载图片 URL，始终使用固定的占位图资源。
     *
     * @param imageView 目标 ImageView。
     * @param url 图片地址，可为空。
     * @param placeholderRes 占位图资源 ID（未使用）。
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, @DrawableRes placeholderRes: Int) {
        // A null url is passed on as an empty string, so ImageLoader always gets a non-null path.
        ImageLoader.loadImage(
            context = imageView.context,
            path = url ?: "",
            imageView = imageView,
            imageViewRes = R.drawable.default_img
        )
    }

    /**
     * 加载图片 URL，并指定占位图资源。
     *
     * @param imageView 目标 ImageView。
     * @param url 图片地址，可为空。
     * @param placeholderRes 占位图资源 ID。
     */
    @JvmStatic
    fun loadImageRes(imageView: ImageView, url: String?, @DrawableRes placeholderRes: Int) {
        // Same null-to-empty mapping; the caller's placeholderRes is forwarded unchanged.
        ImageLoader.loadImage(
            context = imageView.context,
            path = url ?: "",
            imageView = imageView,
            imageViewRes = placeholderRes
        )
    }


    /**
     * 加载图片 URL，并指定占位 Drawable。
     *
     * @param imageView 目标 ImageView。
     * @param url 图片地址，可为空。
     * @param placeholderRes 占位图 Drawable。
     */
    @JvmStatic
    fun loadImageDrawable(imageView: ImageView, url: String?, placeholderRes: Drawable) {
        // The Drawable overload takes placeholders that are not resource IDs.
        ImageLoader.loadImageDrawable(
            context = imageView.context,
            path = url ?: "",
            imageView = imageView,
            placeholder = placeholderRes
        )
    }
}
