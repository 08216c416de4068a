package app.util2

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen size and dp conversion. The size is the display's real width and height in px.
 */
object DisplayUtil {

    @JvmStatic
    val instance: DisplayUtil
        get() = this

    /** [width, height] of the screen in px. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (wm != null) {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(metrics)
        } else {
            metrics.setTo(context.resources.displayMetrics)
        }
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = getScreenSize(context)[0]

    @JvmStatic
    fun getScreenHeight(context: Context): Int = getScreenSize(context)[1]

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Same, on the system density (no context at hand). */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/** dp to px on the system density, e.g. `12.dp2px()`. */
fun Number.dp2px(): Int = DisplayUtil.dp2px(toFloat())

/** dp to px on the system density, e.g. `12.dp`. */
val Number.dp: Int
    get() = DisplayUtil.dp2px(toFloat())
