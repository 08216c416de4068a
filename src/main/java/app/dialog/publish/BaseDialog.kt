/*
 * Wraps a Dialog that is built once, on the first show(), from either an inflated layout or a
 * given view, and then reused. That first show() fixes touch-outside cancelling, gravity, full
 * screen width, the optional tall height and the window animation; later calls only show it again
 * and are skipped while it is showing.
 */
package app.dialog.publish

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.util2.DisplayUtil

/**
 * A non-zero layoutRes replaces any contentView passed in; one of the two must yield a view before
 * show(), since it is unwrapped there.
 */
open class BaseDialog(
    @JvmField
    val context: Context,
    themeResId: Int,
    layoutRes: Int = 0,
    contentView: View? = null
) {
    private var dialog: Dialog? = null
    private var animStyle = 0
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private val themeResId: Int = themeResId
    var contentView: View? = contentView
        private set

    init {
        if (layoutRes != 0) {
            this.contentView = View.inflate(context, layoutRes, null)
        }
        // Applies a default animation id; setAnimStyle can replace it, but only before the first
        // show() builds the window.
        setAnimStyle(2131951855)
    }

    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    fun show(
        cancelable: Boolean,
        gravity: Int,
        tallHeight: Boolean
    ) {
        if (isShowing) {
            return
        }
        if (dialog == null) {
            // A themeResId of 0 falls back to the platform default theme.
            dialog = if (themeResId == 0) {
                Dialog(context)
            } else {
                Dialog(context, themeResId)
            }
            dialog!!.setOnDismissListener { dialog: DialogInterface ->
                if (dismissListener != null) {
                    dismissListener!!.onDismiss(dialog)
                }
            }
            dialog!!.setCanceledOnTouchOutside(cancelable)
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            dialog!!.setContentView(contentView!!)
            val params = dialog!!.window?.attributes!!
            params.width = DisplayUtil.getScreenWidth(dialog!!.context) * 1
            if (tallHeight) {
                // Height is derived from the screen width, not its height: 1080 px wide gives 1080
                // * 5 / 4 = 1350.
                params.height = DisplayUtil.getScreenWidth(dialog!!.context) * 5 / 4
            }
            params.gravity = gravity
            if (animStyle != 0) {
                dialog!!.window?.setWindowAnimations(animStyle)
            }
            dialog!!.window?.attributes = params
        }
        dialog?.show()
    }

    fun setAnimStyle(animStyle: Int): BaseDialog {
        this.animStyle = animStyle
        return this
    }
}
