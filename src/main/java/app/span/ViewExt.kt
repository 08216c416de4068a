/*
 * Renders a view to a bitmap and gives views rounded backgrounds, either solid or left-to-right
 * gradient GradientDrawables. Each background helper builds a fresh drawable and picks the setter
 * by API level.
 */
package app.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

internal fun View.toBitmap(): Bitmap {
    // UNSPECIFIED specs let the view measure at its content size with no parent limit. layout then
    // assigns that size, so draw has valid bounds.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)
    // Bitmap.createBitmap throws when the measured width or height is zero.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.save()
    return bitmap
}

/**
 * 设置背景色
 * 兼容api 16
 */
internal fun setSolidBackground(view: View, color: Int, cornerRadii: FloatArray) {
    val shape = GradientDrawable()
    shape.setColor(color)
    shape.cornerRadii = cornerRadii
    // setBackground exists from API 16; older versions use setBackgroundDrawable.
    if (Build.VERSION.SDK_INT > 15) {
        view.background = shape
    } else {
        view.setBackgroundDrawable(shape)
    }
}

/**
 * 背景色(渐变)
 * 兼容api 16
 */
internal fun setGradientBackground(view: View, colors: IntArray, cornerRadius: Float) {
    val shape = GradientDrawable()
    // LEFT_RIGHT puts the first color at the left edge and the last at the right.
    shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    shape.colors = colors
    shape.cornerRadius = cornerRadius
    if (Build.VERSION.SDK_INT > 15) {
        view.background = shape
    } else {
        view.setBackgroundDrawable(shape)
    }
}

/**
 * 背景色(渐变)，按照四个角不同设置圆角
 * 兼容api 16
 */
internal fun setGradientBackgroundRadii(
    view: View,
    colors: IntArray,
    cornerRadii: FloatArray
) {
    val shape = GradientDrawable()
    shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    shape.colors = colors
    shape.cornerRadii = cornerRadii
    if (Build.VERSION.SDK_INT > 15) {
        view.background = shape
    } else {
        view.setBackgroundDrawable(shape)
    }
}

internal fun setRadius(
    view: View,
    radius: Float
) {
    val shape = GradientDrawable()
    shape.setColor(Color.TRANSPARENT)
    shape.cornerRadius = radius
    if (Build.VERSION.SDK_INT > 15) {
        view.background = shape
    } else {
        view.setBackgroundDrawable(shape)
    }
}
