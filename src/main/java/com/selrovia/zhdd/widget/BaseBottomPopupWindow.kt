/*
 * Gives BasePopupWindow popups bottom-sheet behaviour. Showing forces bottom gravity, then hands
 * off to the library. The show and dismiss animations come from one translate helper, so both
 * slide vertically by the popup's own height with the same timing.
 */
package com.selrovia.zhdd.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import razerdp.basepopup.BasePopupWindow

abstract class BaseBottomPopupWindow(context: Context?) : BasePopupWindow(context) {
    // 显示动画：从底部滑入
    override fun onCreateShowAnimation(): Animation {
        return createTranslateAnimation(0f, 0f, 1f, 0f)
    }

    // 消失动画：向底部滑出
    override fun onCreateDismissAnimation(): Animation {
        return createTranslateAnimation(0f, 0f, 0f, 1f)
    }

    // 设置弹窗位于底部
    override fun showPopupWindow() {
        // Bottom gravity is applied before super.showPopupWindow() runs.
        setPopupGravity(Gravity.BOTTOM)
        super.showPopupWindow()
    }

    fun createTranslateAnimation(
        fromXValue: Float,
        toXValue: Float,
        fromYValue: Float,
        toYValue: Float
    ): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, fromXValue,
            Animation.RELATIVE_TO_SELF, toXValue,
            Animation.RELATIVE_TO_SELF, fromYValue,
            Animation.RELATIVE_TO_SELF, toYValue
        ).apply {
            // 200 ms with deceleration, so the motion starts fast and eases into its end position.
            duration = 200
            interpolator = DecelerateInterpolator()
        }
    }
}
