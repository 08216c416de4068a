/*
 * Lets a GridView measure every row, so it can sit inside a scrolling parent at its full content
 * height.
 */
package com.selrovia.zhdd.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class FixedGridView : GridView{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 fits in the spec's size bits, and AT_MOST lets GridView grow to all
        // rows up to that bound.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
