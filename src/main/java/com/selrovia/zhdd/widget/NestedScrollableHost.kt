/*
 * Wraps one scrollable child inside a ViewPager2 so that swipes along the pager's axis go to the
 * child while it can still scroll, and to the pager otherwise. Each intercepted event looks up the
 * nearest ViewPager2 ancestor. A down event records the start point. Each move weighs the
 * distances against touch slop to decide whether ancestors may intercept.
 */
package com.selrovia.zhdd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Delta is negated because a finger moving forward scrolls content backward, e.g. delta 1f
        // checks direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values; with no child
            // the answer is false.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only the first child is considered.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun updateParentInterception(event: MotionEvent) {
        parentViewPager?.let { parentViewPager ->
            val orientation = parentViewPager.orientation

            // If the child cannot scroll either way, interception is left untouched and the pager
            // handles the gesture normally.
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
                // Blocks ancestors until the gesture's direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val dx = event.x - downX
                val dy = event.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // The pager-axis distance is halved, so off-axis motion wins close calls, e.g. a
                // horizontal pager with dx 20, dy 12 gives 10 vs 12 and lets the parent intercept.
                val scaleDx = Math.abs(dx) * if (isVpHorizontal) 0.5f else 1f
                val scaleDy = Math.abs(dy) * if (isVpHorizontal) 1f else 0.5f

                // Under the slop nothing changes, so the down-time block stays in place.
                if (scaleDx > touchSlop || scaleDy > touchSlop) {
                    if (isVpHorizontal == (scaleDy > scaleDx)) {
                        // 手势方向与 ViewPager2 方向垂直，允许父视图拦截
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 检查子视图是否能滑动
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        updateParentInterception(event)
        // The host only adjusts its ancestors and returns FrameLayout's normal decision.
        return super.onInterceptTouchEvent(event)
    }
}
