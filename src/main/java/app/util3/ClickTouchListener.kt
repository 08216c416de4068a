package app.util3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] when a touch on the view ends (finger lifted), and leaves the touch to the view's
 * own click handling.
 */
class ClickTouchListener(private val action: () -> Unit) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) action()
        return false
    }
}
