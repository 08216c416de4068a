/*
 * Wraps a ViewPager2 and uses onInterceptTouchEvent to tell its own parent whether that parent may
 * take over the gesture. onFinishInflate must find the pager first, because onInterceptTouchEvent
 * unwraps it with !!. ACTION_DOWN records the start point and sets the parent's disallow flag from
 * interceptOnDown. Each ACTION_MOVE measures travel from that start and passes it to
 * handleVerticalMove or handleHorizontalMove, depending on the pager's orientation. UP and CANCEL
 * release the parent. The container's own return value is always the RelativeLayout default.
 */
package com.selrovia.zhdd.widget.viewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 *
 *  包含 ViewPager2 的自定义视图，用于处理嵌套滑动冲突，逻辑如下：
 *
 *  一、当 ViewPager2 方向为垂直方向，且用户滑动方向为纵向（无论上滑还是下滑）时，
 *      此时若 ViewPager已经展示的是第一个（positon=0）或是最后一个（position=maxPosition），
 *      且此时用户仍想滑动 ViewPager 里的页面，此时应将事件向父 View 传递。
 *      即允许 ViewPager2 的父 View 拦截事件
 *
 *  二、当 ViewPager2 方向为横向方向，且用户滑动方向为横向（无论左滑还是右滑）时，
 *      此时若 ViewPager已经展示的是第一个（positon=0）或是最后一个（position=maxPosition），
 *      且此时用户仍想滑动 ViewPager 里的页面，此时应将事件向父 View 传递。
 *      即允许 ViewPager2 的父 View 拦截事件
 *
 *  其他情况下（ViewPager已经展示的不是第一个或最后一个）：
 *      禁止 ViewPager2 的父 View 拦截事件
 */

class ViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {


    /**
     * These are written only on ACTION_DOWN and never on move, so every diff measures total travel
     * from the touch-down point.
     */
    var lastX = 0
    var lastY = 0

    /**
     * ViewPager2 实例
     */
    private var viewPager: ViewPager2? = null

    /**
     * 是否是ACTION_DOWN事件发生时是否需要拦截，true：拦截
     */
    var interceptOnDown: Boolean = true

    /**
     *
     * 水平滑动时处理事件
     *
     * @param curX 当前X坐标
     * @param x 移动X坐标
     * @param y 移动Y坐标
     */
    fun handleHorizontalMove(curX: Int, x: Int, y: Int) {
        // With no adapter nothing changes, and the flag set at ACTION_DOWN stays in force.
        if (viewPager?.adapter == null) {
            return
        }
        // x and y are absolute diffs. When they are equal, neither branch runs and the parent's
        // flag stays as it was last set.
        if (x > y) {
            // Example: with 5 pages, page 4 showing and a leftward drag of 30px, the else branch
            // evaluates false||false||false and releases the parent. On page 2 the same drag gives
            // true, so the parent stays blocked.
            val currentItem = viewPager?.currentItem
            val count = viewPager?.adapter!!.itemCount
            if (currentItem != null && currentItem == 0 && curX - lastX > 0) {
                // 用户正在尝试往右滑并且当前显示的是第一个，ViewPager2 已经无法处理此事件了，交给父 View 处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // 当前显示的是最后一个且用户正在尝试往左滑时，交给父 View 处理
                parent.requestDisallowInterceptTouchEvent(
                    currentItem == null || currentItem != count - 1 || curX - lastX >= 0
                )
            }
        } else if (y > x) {
            // 用户尝试上下滑
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * 垂直滑动时处理事件
     *
     * @param curY 当前Y坐标
     * @param x 移动X坐标
     * @param y 移动Y坐标
     */
    fun handleVerticalMove(curY: Int, x: Int, y: Int) {
        if (viewPager?.adapter == null) {
            return
        }
        // This mirrors handleHorizontalMove on the Y axis; a downward drag makes curY - lastY
        // positive.
        if (y > x) {
            val currentItem = viewPager?.currentItem
            val count = viewPager?.adapter!!.itemCount
            // Example: on page 0, dragging down by 40px releases the parent. Dragging up by 40px
            // falls to the else branch, which keeps the parent blocked unless page 0 is also the
            // last page.
            if (currentItem != null && currentItem == 0 && curY - lastY > 0) {
                // 用户正在尝试往下滑并且当前显示的是第一个，ViewPager2 已经无法处理此事件了，交给父 View 处理
                parent.requestDisallowInterceptTouchEvent(false)
            } else {
                // 当前显示的是最后一个且用户正在尝试往上滑时，交给父 View 处理
                parent.requestDisallowInterceptTouchEvent(
                    currentItem == null || currentItem != count - 1 || curY - lastY >= 0
                )
            }
        } else if (x > y) {
            // 用户尝试左右滑
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        var child: View?
        for (i in 0 until childCount) {
            child = getChildAt(i)
            if (child is ViewPager2) {
                viewPager = child
                break
            }
        }
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val shouldIntercept = viewPager!!.let {
            // With no adapter this is false, so the events go through the switch, but the move
            // handlers return early.
            !it.isUserInputEnabled || (it.adapter != null && it.adapter!!.itemCount <= 1)
        }

        // When user input is disabled or there is at most one page, the parent's flag is not
        // touched at all.
        if (shouldIntercept) {
            // ViewPager禁止用户输入，或ViewPager陈列页面数量小于等于1则走默认处理
            return super.onInterceptTouchEvent(ev)
        }
        // ev.action is compared unmasked, so secondary-pointer down and up actions match no
        // branch.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x.toInt()
                lastY = ev.y.toInt()
                //默认值为true
                parent.requestDisallowInterceptTouchEvent(!interceptOnDown)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x.toInt()
                val curY = ev.y.toInt()
                val xDiff = abs(curX - lastX)
                val yDiff = abs(curY - lastY)
                viewPager?.let { vp ->
                    if (vp.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                        // 垂直方向时
                        handleVerticalMove(curY, xDiff, yDiff)
                    } else if (vp.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        // 水平方向时
                        handleHorizontalMove(curX, xDiff, yDiff)
                    }
                }
            }
            // Clearing the flag here and on CANCEL means the next gesture starts with the parent
            // free to intercept.
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
