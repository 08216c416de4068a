package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * Bitmaps of views (for posters and QR cards) and the few steps the posters put them through.
 */
object BitmapUtils {

    /** The view as it is laid out now. */
    @JvmStatic
    fun viewToBitmap(view: View): Bitmap {
        val width = if (view.width > 0) view.width else view.measuredWidth
        val height = if (view.height > 0) view.height else view.measuredHeight
        if (width <= 0 || height <= 0) return captureView(view, 1, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun captureView(view: View): Bitmap = viewToBitmap(view)

    /** The view measured and laid out at exactly [width]×[height] px, then drawn. */
    @JvmStatic
    fun captureView(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A copy with transparent rounded corners of [radius] px. */
    @JvmStatic
    fun roundCorners(bitmap: Bitmap, radius: Float): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return out
    }

    /** [first] and [second] joined: one above the other when [vertical], else side by side. */
    @JvmStatic
    fun compose(first: Bitmap, second: Bitmap, vertical: Boolean): Bitmap {
        val width = if (vertical) maxOf(first.width, second.width) else first.width + second.width
        val height = if (vertical) first.height + second.height else maxOf(first.height, second.height)
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(first, 0f, 0f, null)
        if (vertical) {
            canvas.drawBitmap(second, 0f, first.height.toFloat(), null)
        } else {
            canvas.drawBitmap(second, first.width.toFloat(), 0f, null)
        }
        return out
    }

    /** [foreground] drawn in the centre of [background]. */
    @JvmStatic
    fun overlay(background: Bitmap, foreground: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(
            foreground,
            (background.width - foreground.width) / 2f,
            (background.height - foreground.height) / 2f,
            null
        )
        return out
    }
}
