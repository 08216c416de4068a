/*
 * Detects when a view is on screen by checking before every draw, and notifies an
 * ExposureCallback. After register(), onPreDraw calls startExposure or stopExposure on each frame,
 * and the exposed flag turns a run of visible frames into one exposure. With delay 0 the callback
 * fires when an exposure starts; with a positive delay it fires only when an exposure that lasted
 * longer than delay milliseconds ends.
 */
package app.ui.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.abs

class ViewExposureTracker(private val view: View) : ViewTreeObserver.OnPreDrawListener {

    /**
     * view是否曝光过，没有时重置为未曝光
     */
    private var exposed = false
    /**
     * In milliseconds; 0 reports when the exposure starts.
     */
    private var delay: Int = 0
    private var exposeStartTime: Long = 0

    private val visibleRect = Rect()
    private var attached = false

    var viewVisible = true
        set(value) {
            field = value
            // Ends an exposure only if a flag is now false; setting it back to true lets the next
            // draw restart one.
            endExposure()
        }

    var parentVisible = true
        set(value) {
            field = value
            endExposure()
        }

    fun register() {
        attached = true
        view.viewTreeObserver.addOnPreDrawListener(this)
    }

    fun unregister() {
        // Cleared before endExposure so that the call always stops a running exposure.
        attached = false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        endExposure()
    }

    private var callback: ExposureCallback? = null
    private var visibleRatio = 0f

    fun setVisibleRatio(ratio: Float) {
        visibleRatio = ratio
    }

    fun setDelay(delay: Int) {
        this.delay = delay
    }

    fun setCallback(callback: ExposureCallback) {
        this.callback = callback
    }

    fun startExposure() {
        if (!attached || !viewVisible || !parentVisible) {
            return
        }
        if (!exposed) {
            exposed = true
            exposeStartTime = System.currentTimeMillis()
        } else {
            return
        }
        if (delay == 0) {
            callback?.show()
        }
    }

    fun endExposure() {
        if (!attached || !viewVisible || !parentVisible) {
            stopExposure()
        }
    }

    private fun stopExposure() {
        if (exposed) {
            exposed = false
            // Example: with delay 1000, a view visible for 1500 ms and then scrolled away fires
            // the callback here, while one visible for 800 ms does not.
            if (delay > 0 && System.currentTimeMillis() - exposeStartTime > delay) {
                callback?.show()
            }
        }
    }

    override fun onPreDraw(): Boolean {
        if (!view.getLocalVisibleRect(visibleRect) || !view.isShown) {
            stopExposure()
            return true
        }
        if (visibleRatio > 0) {
            // 可见区域的宽和高都需超过比例才算曝光
            if (abs(visibleRect.bottom - visibleRect.top) <= view.height * visibleRatio
                    || abs(visibleRect.right - visibleRect.left) <= view.width * visibleRatio) {
                stopExposure()
                return true
            }
        }
        startExposure()
        return true
    }


}
