/*
 * Loads images into views with Glide. Every public overload ends in into(), each with its own
 * RequestOptions: plain, a placeholder that also serves as the error image, center crop, circle
 * crop, or center crop with 6 dp rounded corners. Several names are plain aliases: display for
 * load, loadAvatar and loadAvatarImage for loadCircleImage, and loadRound for loadRoundImage. A
 * null context, a null view, or a finishing or destroyed activity drops the load without notice.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The app's image loading on Glide: every screen hands it a context, a path (url, Uri, File or
 * resource id) and the target view.
 */
object ImageLoader {

    /** Corner radius in dp of [loadRound]/[loadRoundImage]. */
    private const val ROUND_RADIUS_DP = 6

    /**
     * This returns the object itself, so Java callers can write ImageLoader.getInstance().
     */
    @JvmStatic
    val instance: ImageLoader
        get() = this

    /**
     * Empty options leave every choice to Glide's defaults.
     */
    fun load(context: Context?, path: Any?, imageView: ImageView?) =
        into(context, path, imageView, RequestOptions())

    /**
     * The same resource is used for the error image, so a failed load keeps showing the
     * placeholder.
     */
    fun load(context: Context?, path: Any?, imageView: ImageView?, placeholder: Int) =
        into(context, path, imageView, RequestOptions().placeholder(placeholder).error(placeholder))

    fun display(context: Context?, path: Any?, imageView: ImageView?) = load(context, path, imageView)

    fun display(context: Context?, path: Any?, imageView: ImageView?, placeholder: Int) =
        load(context, path, imageView, placeholder)

    /**
     * This behaves the same as load without a placeholder.
     */
    fun loadImage(context: Context?, path: Any?, imageView: ImageView?) =
        into(context, path, imageView, RequestOptions())

    fun loadImage(context: Context?, path: Any?, imageView: ImageView?, imageViewRes: Int) =
        into(context, path, imageView, RequestOptions().placeholder(imageViewRes).error(imageViewRes))

    /**
     * The caller's options are applied exactly as given.
     */
    fun loadImage(context: Context?, path: Any?, imageView: ImageView?, options: RequestOptions) =
        into(context, path, imageView, options)

    /**
     * A null drawable means no placeholder and no error image.
     */
    fun loadImageDrawable(context: Context?, path: Any?, imageView: ImageView?, placeholder: Drawable?) =
        into(context, path, imageView, RequestOptions().placeholder(placeholder).error(placeholder))

    /**
     * The image is cropped to fill the view's bounds.
     */
    fun loadCommonImage(context: Context?, path: Any?, imageView: ImageView?) =
        into(context, path, imageView, RequestOptions().centerCrop())

    fun loadSingleImage(context: Context?, path: Any?, imageView: ImageView?, placeholder: Int) =
        into(context, path, imageView, RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))

    /**
     * Glide's shared circle-crop options, with no placeholder.
     */
    fun loadCircleImage(context: Context?, path: Any?, imageView: ImageView?) =
        into(context, path, imageView, RequestOptions.circleCropTransform())

    fun loadAvatar(context: Context?, path: Any?, imageView: ImageView?) = loadCircleImage(context, path, imageView)

    fun loadAvatarImage(context: Context?, path: Any?, imageView: ImageView?) = loadCircleImage(context, path, imageView)

    fun loadRound(context: Context?, path: Any?, imageView: ImageView?) = loadRoundImage(context, path, imageView)

    fun loadRoundImage(context: Context?, path: Any?, imageView: ImageView?) =
        into(context, path, imageView, roundOptions())

    fun loadRoundImage(context: Context?, path: Any?, imageView: ImageView?, placeholder: Int) =
        into(context, path, imageView, roundOptions().placeholder(placeholder).error(placeholder))

    /**
     * The crop runs before the rounding, so the corners are cut on the cropped image. The radius
     * uses the system density: 6 dp at density 3 gives 6·3+0.5 = 18.5, which becomes 18 px.
     */
    private fun roundOptions() =
        RequestOptions().transform(CenterCrop(), RoundedCorners(DisplayUtil.dp2px(ROUND_RADIUS_DP.toFloat())))

    /** Glide refuses a destroyed activity, so such a load is dropped. */
    private fun into(context: Context?, path: Any?, imageView: ImageView?, options: RequestOptions) {
        if (context == null || imageView == null) return
        // A finishing activity is skipped as well, not only one that is already destroyed.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        // Glide.with binds the request to the activity's lifecycle when given an activity, or to
        // the application's lifetime when given the app context.
        Glide.with(context).load(path).apply(options).into(imageView)
    }
}
