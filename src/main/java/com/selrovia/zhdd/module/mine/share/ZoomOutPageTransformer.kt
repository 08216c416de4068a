/*
 * Gives a ViewPager2 a zoom-out look: each page within one page-width of the centre is scaled by
 * its distance from it, shifted sideways and faded, and any page farther off is made fully
 * transparent.
 */
package com.selrovia.zhdd.module.mine.share

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * Poster pages shrink and fade as they move away from the centre, so the neighbours show smaller
 * beside the current one.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 || position > 1 -> alpha = 0f
                else -> {
                    // Scale falls with distance but stops at MIN_SCALE: position 0.1 gives 0.9,
                    // and position 0.5 already gives 0.85.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    translationX = if (position < 0) horzMargin - vertMargin / 2 else horzMargin + vertMargin / 2
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Alpha maps scale 0.85..1 onto 0.5..1, so scale 0.9 gives 0.5 + 0.05 / 0.15 ×
                    // 0.5 ≈ 0.67.
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
