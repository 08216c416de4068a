/*
 * Turns each list element into a standalone tag view styled by a SpanConfig. Strings become a
 * padded, rounded, colored text box, while Int resource ids, Bitmaps and Drawables become plain
 * image views. buildImageText calls createView by position, wraps the result and renders it to a
 * bitmap, so the layout params set here decide the size the tag is drawn at.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.config.SpanConfig
import app.span.setGradientBackgroundRadii
import app.span.setSolidBackground

internal class ItemViewAdapter<T>(
    context: Context,
    data: List<T>,
    private val config: SpanConfig
) : DataAdapter<T>(context, data) {

    /**
     * Element types not matched below leave an empty View, which still receives the configured
     * layout params.
     */
    override fun createView(position: Int): View {
        var view: View = View(getContext());
        val data = getData()[position]
        if (data is String) {
            // 文字
            view = LinearLayout(getContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(
                    config.paddingLeft ?: config.defaultPadding,
                    config.paddingTop ?: config.defaultPadding,
                    config.paddingRight ?: config.defaultPadding,
                    config.paddingBottom ?: config.defaultPadding
                )
                // GradientDrawable expects eight values, an x and a y radius per corner, in the
                // order top-left, top-right, bottom-right, bottom-left. That is why each corner is
                // listed twice; a null corner falls back to defaultRadius.
                val cornerRadii = listOf(
                    config.topLeftRadius ?: config.defaultRadius,
                    config.topLeftRadius ?: config.defaultRadius,
                    config.topRightRadius ?: config.defaultRadius,
                    config.topRightRadius ?: config.defaultRadius,
                    config.bottomRightRadius ?: config.defaultRadius,
                    config.bottomRightRadius ?: config.defaultRadius,
                    config.bottomLeftRadius ?: config.defaultRadius,
                    config.bottomLeftRadius ?: config.defaultRadius
                ).toFloatArray()
                // A gradient needs both colors; with only one of them set, the solid
                // backgroundColor is used instead.
                if (config.gradientStartColor != null && config.gradientEndColor != null) {
                    setGradientBackgroundRadii(
                        this,
                        intArrayOf(
                            config.gradientStartColor !!,
                            config.gradientEndColor !!
                        ), cornerRadii
                    )
                } else {
                    setSolidBackground(
                        this,
                        config.backgroundColor,
                        cornerRadii
                    )
                }
                addView(AppCompatTextView(context).apply {
                    text = data.toString()
                    setTextColor(config.textColor)
                    // 文字大小单位为 px，未设置时保持默认大小
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize ?: textSize)
                })
            }
        } else if (data is Int) {
            // 图片
            view = AppCompatImageView(getContext()).apply {
                // An Int element is taken as a drawable resource id, not as a number to display.
                setImageResource(data)
            }
        } else if (data is Bitmap) {
            // 图片
            view = AppCompatImageView(getContext()).apply {
                setImageBitmap(data)
            }
        } else if (data is Drawable) {
            // 图片
            view = AppCompatImageView(getContext()).apply {
                setImageDrawable(data)
            }
        }
        // A null width or height means WRAP_CONTENT, so the view takes the size of its content
        // when it is measured.
        view.layoutParams = ViewGroup.LayoutParams(
            config.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
            config.height ?: ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
        )
        return view
    }
}
