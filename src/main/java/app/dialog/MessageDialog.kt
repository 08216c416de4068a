/*
 * Builds a title-and-message dialog in two steps: show() inflates the layout, fills title and
 * message and displays the dialog, and only then can setCancelButton and setConfirmButton reveal
 * and wire their buttons on that same view. Each button runs its optional listener and then
 * dismisses, and every show() replaces the held dialog and view.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

class MessageDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private var view: View? = null

    /**
     * Has effect only after show(), since view is null before it; text is applied first and
     * textRes second, so passing both shows the resource text.
     */
    fun setCancelButton(
        text: CharSequence = "",
        textRes: Int = 0,
        listener: View.OnClickListener? = null
    ): MessageDialog {
        if (view != null) {
            view!!.findViewById<TextView>(R.id.dialogCancel).visibility = View.VISIBLE
            if (text.isNotEmpty()) view!!.findViewById<TextView>(R.id.dialogCancel)
                .text = text
            if (textRes != 0) view!!.findViewById<TextView>(R.id.dialogCancel).setText(textRes)
            // The listener, when given, runs before the dialog is dismissed; with no listener the
            // button just closes it.
            view!!.findViewById<TextView>(R.id.dialogCancel).setOnClickListener { v: View? ->
                if (listener != null) listener.onClick(v)
                dialog?.dismiss()
            }
        }
        return this
    }

    fun setConfirmButton(
        text: CharSequence = "",
        textRes: Int = 0,
        listener: View.OnClickListener? = null
    ): MessageDialog {
        if (view != null) {
            // The divider line is revealed together with the confirm button.
            view!!.findViewById<ImageView>(R.id.ivLine).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.dialogConfirm).visibility = View.VISIBLE
            if (text.isNotEmpty()) view!!.findViewById<TextView>(R.id.dialogConfirm)
                .text = text
            if (textRes != 0) view!!.findViewById<TextView>(R.id.dialogConfirm).setText(textRes)
            view!!.findViewById<TextView>(R.id.dialogConfirm).setOnClickListener { v: View? ->
                if (listener != null) listener.onClick(v)
                dialog?.dismiss()
            }
        }
        return this
    }

    /**
     * Title and message keep their layout default state unless the text is non-empty or a non-zero
     * resource is given; with both, the resource wins because it is set last, e.g. title "A" plus
     * a titleRes shows the resource string.
     */
    fun show(
        title: CharSequence = "",
        msg: CharSequence = "",
        titleRes: Int = 0,
        msgRes: Int = 0,
        gravity: Int = Gravity.CENTER
    ): MessageDialog {
        dialog = Dialog(context, 2131951856)
        view = View.inflate(context, 2131558704, null)
        // gravity affects only the message text alignment and defaults to centered.
        view!!.findViewById<TextView>(R.id.dialogMessage).gravity = gravity
        if (title.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.dialogTitle).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.dialogTitle).text = title
        }
        if (titleRes != 0) {
            view!!.findViewById<TextView>(R.id.dialogTitle).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.dialogTitle).setText(titleRes)
        }
        if (msg.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.dialogMessage).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.dialogMessage).text = msg
        }
        if (msgRes != 0) {
            view!!.findViewById<TextView>(R.id.dialogMessage).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.dialogMessage).setText(msgRes)
        }
        val view = dialog
        if (view != null) {
            view.window?.requestFeature(Window.FEATURE_NO_TITLE)
            view.setContentView(this.view!!)
            var params = view.window!!.attributes
            // 85% of the first getScreenSize value, e.g. 1080 px gives 918; no
            // setCanceledOnTouchOutside call is made here.
            params.width = (DisplayUtil.getScreenSize(view.context)[0] * 0.85).toInt()
            view.window?.attributes = params
        }
        dialog?.show()
        return this
    }
}
