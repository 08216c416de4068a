/*
 * Shows or hides the soft keyboard. Every hide variant ends in hideKeyboard(view), which asks the
 * InputMethodManager to hide the keyboard for that view's window token. The activity variants pick
 * the focused view first. A null argument does nothing.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view or for the focused view of an activity.
 */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // The decor view shares the activity's window token, so the keyboard still hides when no
        // view has focus.
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    /**
     * A given view wins over the activity's focused view. If both are null, nothing happens.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity?, view: View?) = hideKeyboard(view ?: activity?.currentFocus)

    @JvmStatic
    fun hideKeyboardFrom(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideKeyboardFor(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideKeyBoard(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun showKeyBoard(view: View?) {
        view ?: return
        // The input method serves only the focused view, so focus is requested before asking for
        // the keyboard.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
