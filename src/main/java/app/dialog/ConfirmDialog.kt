/*
 * Shows a confirm-only dialog whose button calls ConfirmCallback.confirm() and then dismisses;
 * each show() builds a fresh Dialog sized to 70% of the first getScreenSize value.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

class ConfirmDialog(private val context: Context, private val callBack: ConfirmCallback) {
    private var dialog: Dialog? = null
    private var view: View? = null
    fun show(): ConfirmDialog {
        dialog = Dialog(context, 2131951856)
        view = View.inflate(context, 2131558699, null)
        // The callback runs before dismissal, while closing by an outside touch dismisses without
        // calling it.
        view!!.findViewById<TextView>(R.id.confirmTv).setOnClickListener { v: View? ->
            callBack.confirm()
            dialog?.dismiss()
        }
        val view = dialog
        if (view != null) {
            view.window?.requestFeature(Window.FEATURE_NO_TITLE)
            view.setContentView(this.view!!)
            view.setCanceledOnTouchOutside(true)
            var params = view.window!!.attributes
            // For example, 1080 px gives 756.
            params.width = (DisplayUtil.getScreenSize(view.context)[0] * 0.7).toInt()
            view.window?.attributes = params
        }
        dialog?.show()
        return this
    }

    interface ConfirmCallback {
        fun confirm()
    }
}
