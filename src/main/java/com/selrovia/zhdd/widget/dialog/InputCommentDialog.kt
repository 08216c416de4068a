/*
 * Bottom-anchored comment input dialog: text typed into the EditText goes to an
 * OnTextSendListener, either from the send button or from the keyboard's editor action. The
 * counter shows the current length against maxLength. The constructor wires the views first and
 * then sets up the window: full width, pinned to the bottom, with the keyboard requested visible.
 * A layout listener on the root tracks the soft keyboard's height and closes the dialog when the
 * keyboard goes away. Every dismiss, whatever triggers it, resets that height and forwards to the
 * listener's dismiss.
 */
package com.selrovia.zhdd.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.zhdd.shape.view.ShapeTextView

@SuppressLint("RestrictedApi")
class InputCommentDialog(
    private val mContext: Context,
    theme: Int
) :
    AppCompatDialog(mContext, theme) {

    private var inputEditText: EditText? = null
    private var countView: TextView? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Last measured keyboard height in pixels. Only a change from a positive value to zero
     * triggers the automatic dismiss.
     */
    private var keyboardHeight = 0
    /**
     * Must be set through setmOnTextSendListener before the send button sends anything, because
     * that path dereferences it with !!.
     */
    private var textSendListener: OnTextSendListener? = null
    /**
     * Checked only when sending. Typing is not capped, so the counter can read 120/100.
     */
    private var maxLength: Int = 100


    init {
        initView()
        initWindow()
    }

    private fun initView() {
        setContentView(R.layout.dialog_input_comment)
        inputEditText = findViewById(R.id.inputEditText)
        countView = findViewById(R.id.countView)
        val rootLayout: LinearLayout? = findViewById(R.id.rootLayout)
        inputEditText?.requestFocus()

        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                countView?.text = "${editable.length}/${maxLength}"
            }
        })
        inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<ShapeTextView>(R.id.sendTextView)!!.setOnClickListener {
            // Trims every char up to space at both ends, so input made only of spaces becomes
            // empty and gets the prompt below.
            val inputStr = inputEditText!!.text.toString().trim { it <= ' ' }
            // The check runs on the trimmed text. With 101 chars, a toast is shown and the text
            // stays in the field.
            if (inputStr.length > maxLength) {
                ToastUtils.show("超过最大字数限制${maxLength}")
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(inputStr)) {
                textSendListener!!.onTextSend(inputStr)
                inputMethodManager!!.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED)
                inputMethodManager!!.hideSoftInputFromWindow(
                    inputEditText!!.windowToken,
                    0
                )
                inputEditText!!.setText("")
                dismiss()
            } else {
                ToastUtils.show("请输入文字")
            }
            inputEditText?.setText(null)
        }

        inputEditText?.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    // Unlike the button, this path checks and sends the untrimmed text.
                    if (inputEditText!!.text.length > maxLength) {
                        ToastUtils.show("超过最大字数限制")
                        return@setOnEditorActionListener true
                    }
                    val inputStr = inputEditText?.text
                    if (inputStr!=null&&inputStr.isNotEmpty()) {
                        textSendListener?.onTextSend(inputStr.toString())
                        inputMethodManager?.hideSoftInputFromWindow(inputEditText!!.windowToken, 0)
                        dismiss()
                    } else {
                        ToastUtils.show("请输入文字")
                    }
                    // Returns true for both outcomes, so the action counts as handled.
                    return@setOnEditorActionListener true
                }
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    return@setOnEditorActionListener false
                }
                else -> return@setOnEditorActionListener false
            }
        }

        inputEditText?.setOnKeyListener { _, _, event ->
            val keyText = "onKey " + event.characters
            return@setOnKeyListener false
        }

        rootLayout?.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val r = Rect()
            window!!.decorView.getWindowVisibleDisplayFrame(r)
            val H = window!!.decorView.rootView.height
            // h is the part of the root hidden below the visible frame. With a 2000px root and the
            // frame ending at 1200, h is 800. When the keyboard closes the frame reaches 2000, h
            // drops to 0, and the check below fires.
            val h: Int = H - r.bottom
            // Close the dialog once the soft keyboard has been hidden
            if (h <= 0 && keyboardHeight > 0) {
                dismiss()
            }
            keyboardHeight = h
        }
        // The first back press (repeatCount 0) closes the dialog. Returning false still lets the
        // default back handling run.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                this@InputCommentDialog.dismiss()
            }
            return@setOnKeyListener false
        }

    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the height stops a reshown dialog from treating its first keyboard-less layout
        // as a close.
        keyboardHeight = 0
        textSendListener?.dismiss()
    }

    private fun initWindow() {
        window?.run {
            setGravity(Gravity.BOTTOM)
        }
        window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        setCancelable(true)
        // Requests the soft keyboard when the window gains focus, which matches the focus
        // requested on the EditText.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    interface OnTextSendListener {
        fun onTextSend(text: String)
        fun dismiss()
    }

    fun setmOnTextSendListener(listener: OnTextSendListener?) {
        textSendListener = listener
    }
}
