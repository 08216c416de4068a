// Stand-in for EasyFloat (not served): a draggable floating view from a layout, laid over the current Activity's content.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

class EasyFloat {

    fun interface OnInvokeView {
        fun invoke(view: View)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var tag: String? = null
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0

        fun setTag(floatTag: String?) = apply { tag = floatTag }

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun show() {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (tag != null && content.findViewWithTag<View>(tag) != null) return
            val frame = DragFrame(activity)
            frame.tag = tag
            val view = LayoutInflater.from(activity).inflate(layoutId, frame, false)
            frame.addView(view)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            frame.translationX = offsetX.toFloat()
            frame.translationY = offsetY.toFloat()
            content.addView(frame, lp)
            invokeView?.invoke(view)
        }
    }

    // Takes over a touch once it moves past the touch slop and moves with the finger; taps reach the content.
    private class DragFrame(activity: Activity) : FrameLayout(activity) {
        private val slop = ViewConfiguration.get(activity).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    startX = translationX
                    startY = translationY
                }
                MotionEvent.ACTION_MOVE -> return Math.hypot((ev.rawX - downX).toDouble(), (ev.rawY - downY).toDouble()) > slop
            }
            return false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                translationX = startX + ev.rawX - downX
                translationY = startY + ev.rawY - downY
            }
            return true
        }
    }
}
