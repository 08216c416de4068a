package com.selrovia.zhdd.widget.exposure

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.exposure.ExposureCallback
import app.ui.exposure.ViewExposureTracker

/**
 * A frame that reports its exposure: [exposureCallback] is told when at least [showRatio] of it has
 * been on screen (for longer than [timeLimit] ms, when that is set).
 */
class ExposureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Nullable: the View constructor can report a visibility change before this is set.
    private val tracker: ViewExposureTracker? = ViewExposureTracker(this)

    var showRatio: Float = 0f
        set(value) {
            field = value
            tracker?.setVisibleRatio(value)
        }

    var timeLimit: Int = 0
        set(value) {
            field = value
            tracker?.setDelay(value)
        }

    var exposureCallback: ExposureCallback? = null
        set(value) {
            field = value
            value?.let { tracker?.setCallback(it) }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tracker?.register()
    }

    override fun onDetachedFromWindow() {
        tracker?.unregister()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            tracker?.viewVisible = visibility == View.VISIBLE
        } else {
            tracker?.parentVisible = changedView.visibility == View.VISIBLE
        }
    }
}
