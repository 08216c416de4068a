/*
 * Shows a text-entry dialog with a hint, a live length counter and optional cancel and confirm
 * buttons. show inflates the view and must be called first: setCancelButton and setConfirmButton
 * act on that view and silently do nothing while it is null. The confirm button reads the EditText
 * stored by show and hands non-empty text to the caller's lambda.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.util2.DisplayUtil
import app.util2.SimpleTextWatcher
import com.selrovia.zhdd.R

class TextInputDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private var view: View? = null
    private var input: EditText? = null

    @JvmOverloads
    fun setCancelButton(
            text: CharSequence = "",
            @StringRes textResId: Int = 0,
            listener: View.OnClickListener? = null
    ): TextInputDialog {
        // The button stays hidden unless this is called. When both text and textResId are given,
        // the resource is applied last and wins.
        view?.run {
            findViewById<TextView>(R.id.dialogCancel).visibility = View.VISIBLE
            if (text.isNotEmpty()) {
                findViewById<TextView>(R.id.dialogCancel).setText(text)
            }
            if (textResId != 0) {
                findViewById<TextView>(R.id.dialogCancel).setText(textResId)
            }
            findViewById<TextView>(R.id.dialogCancel).setOnClickListener {
                listener?.onClick(it)
                dialog?.dismiss()
            }
        }

        return this
    }

    @JvmOverloads
    fun setConfirmButton(
            text: CharSequence = "",
            @StringRes textResId: Int = 0,
            input: (String) -> Unit
    ): TextInputDialog {
        view?.run {
            findViewById<ImageView>(R.id.ivLine).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialogConfirm).visibility = View.VISIBLE
            if (text.isNotEmpty()) {
                findViewById<TextView>(R.id.dialogConfirm).setText(text)
            }
            if (textResId != 0) {
                findViewById<TextView>(R.id.dialogConfirm).setText(textResId)
            }
            findViewById<TextView>(R.id.dialogConfirm).setOnClickListener {
                //判断输入
                if (this@TextInputDialog.input?.text.toString().isNotEmpty()) {
                    input(this@TextInputDialog.input?.text.toString())
                }
                dialog?.dismiss()
            }
        }
        return this
    }

    fun show(hint: CharSequence): TextInputDialog {
        dialog = Dialog(context, R.style.transparentDialogTheme)
        view = View.inflate(context, R.layout.dialog_input_text, null)
        input = view?.findViewById(R.id.inputEt)
        input?.hint = hint
        input?.run {
            addTextChangedListener(SimpleTextWatcher().apply {
                // Updates the counter after each edit, using the view just inflated.
                setAfterTextChanged(ContentLengthWatcher(view!!))
            })
        }
        view?.let {
            dialog?.run {
                //设置窗口属性
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                //设置布局
                setContentView(it)
                //重新设置宽高
                val window: Window = window!!
                val attributes = window.attributes
                val point = DisplayUtil.getScreenSize(context)
                // Width is 85% of the first screen-size value, truncated, so 720 gives 612.
                attributes.width = (point[0] * 0.85).toInt()
                this.window?.setAttributes(attributes)
            }
        }
        dialog?.show()
        return this
    }


    /**
     * Called with the edited text, it shows the character count over a fixed 4, so typing "abc"
     * displays 3/4.
     */
    class ContentLengthWatcher(private val view: View) : (Editable?) -> Unit {
        override fun invoke(t: Editable?) {
            val toString = t.toString()
            view.run {
                findViewById<TextView>(R.id.contentLengthTv).text = "${toString.length}/4"
            }
        }

    }
}
