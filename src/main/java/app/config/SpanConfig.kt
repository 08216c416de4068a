/*
 * Holds the mutable styling and layout settings read by ItemViewAdapter and the span-building
 * functions. Fields are internal and change only through the public setters. Values are read when
 * the tag views are built, so changes must come before the list is applied. Nullable per-corner,
 * per-side and size fields override their default counterpart only when non-null.
 */
package app.config

import android.graphics.Color

public class SpanConfig {
    /**
     * 圆角
     */
    internal var defaultRadius: Float = 9999f

    /**
     * Each corner falls back to defaultRadius when null. That default of 9999 is far above typical
     * tag sizes, so tag ends are drawn as round as the shape allows.
     */
    internal var topLeftRadius: Float? = null
    internal var bottomLeftRadius: Float? = null
    internal var topRightRadius: Float? = null
    internal var bottomRightRadius: Float? = null

    /**
     * 内边距
     */
    internal var defaultPadding: Int = 0

    /**
     * Each side's padding is in pixels and replaces defaultPadding when non-null. It sits inside
     * the tag background, unlike the spacing offsets, which pad an outer wrapper.
     */
    internal var paddingLeft: Int? = null
    internal var paddingTop: Int? = null
    internal var paddingRight: Int? = null
    internal var paddingBottom: Int? = null

    /**
     * [android.graphics.Color]
     * 填充颜色
     */
    internal var backgroundColor: Int = Color.GRAY

    /**
     * 标签之间的间隔
     */
    internal var itemSpacing: Int = 0

    /**
     * 标签与文字之间的间隔
     */
    internal var tailOffset: Int = 0

    /**
     * 第一个标签左侧的间隔（文字在标签之后时生效）
     */
    internal var headOffset: Int = 0

    /**
     * 文字位置
     * 1：文字在标签之后；2：文字在标签之前
     */
    internal var textPosition: Int = 1

    /**
     * 颜色渐变，起始颜色
     */
    internal var gradientStartColor: Int? = null

    /**
     * 颜色渐变，结束颜色
     */
    internal var gradientEndColor: Int? = null

    /**
     * 文字大小
     */
    internal var textSize: Float? = null

    /**
     * 文字颜色
     */
    internal var textColor: Int = Color.WHITE

    /**
     * 标签宽度，未设置时为 WRAP_CONTENT
     */
    internal var width: Int? = null

    /**
     * 标签高度，未设置时为 WRAP_CONTENT
     */
    internal var height: Int? = null

    fun setDefaultRadius(defaultRadius: Float) {
        this.defaultRadius = defaultRadius
    }

    fun setTopLeftRadius(topLeftRadius: Float?) {
        this.topLeftRadius = topLeftRadius
    }

    fun setBottomLeftRadius(bottomLeftRadius: Float?) {
        this.bottomLeftRadius = bottomLeftRadius
    }

    fun setTopRightRadius(topRightRadius: Float?) {
        this.topRightRadius = topRightRadius
    }

    fun setBottomRightRadius(bottomRightRadius: Float?) {
        this.bottomRightRadius = bottomRightRadius
    }

    fun setDefaultPadding(defaultPadding: Int) {
        this.defaultPadding = defaultPadding
    }

    fun setPaddingLeft(paddingLeft: Int?) {
        this.paddingLeft = paddingLeft
    }

    fun setPaddingTop(paddingTop: Int?) {
        this.paddingTop = paddingTop
    }

    fun setPaddingRight(paddingRight: Int?) {
        this.paddingRight = paddingRight
    }

    fun setPaddingBottom(paddingBottom: Int?) {
        this.paddingBottom = paddingBottom
    }

    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    /**
     * Added as right padding to every tag except the last.
     */
    fun setItemSpacing(itemSpacing: Int) {
        this.itemSpacing = itemSpacing
    }

    /**
     * Acts as the gap on the text side. It is the right padding of the last tag when textPosition
     * is 1, and the left padding of the first tag when it is 2.
     */
    fun setTailOffset(tailOffset: Int) {
        this.tailOffset = tailOffset
    }

    fun setHeadOffset(headOffset: Int) {
        this.headOffset = headOffset
    }

    /**
     * Only 2 places the text first in buildPlainText.
     */
    fun setTextPosition(textPosition: Int) {
        this.textPosition = textPosition
    }

    fun setGradientStartColor(gradientStartColor: Int?) {
        this.gradientStartColor = gradientStartColor
    }

    fun setGradientEndColor(gradientEndColor: Int?) {
        this.gradientEndColor = gradientEndColor
    }

    /**
     * Interpreted in pixels; null keeps the TextView's own current size.
     */
    fun setTextSize(textSize: Float?) {
        this.textSize = textSize
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun setWidth(width: Int?) {
        this.width = width
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

}
