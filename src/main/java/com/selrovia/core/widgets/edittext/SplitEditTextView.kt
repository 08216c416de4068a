/*
 * Numeric EditText limited to boxCount characters. onDraw paints its own row of boxes with one
 * digit each and does not call the superclass draw. A TextWatcher passes every edit to the
 * TextCallback set through setOnInputListener. Edits before a listener is set reach no one.
 */
package com.selrovia.core.widgets.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.callback.TextCallback

/**
 * A code input drawn as a row of boxes, one digit in each. The listener hears every change
 * through onSuccess and the complete code through onError, as TextBinding and the code screen
 * expect.
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Drives the length filter, the completeness check and the drawing loop together.
     */
    private val boxCount = 6
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // One density-independent pixel, so the stroke looks the same on every screen density.
        strokeWidth = resources.displayMetrics.density
        color = Color.LTGRAY
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 20 * resources.displayMetrics.scaledDensity
        color = Color.BLACK
    }
    private var listener: TextCallback? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The filter keeps the text at no more than boxCount characters, so pasted longer text is
        // cut. Because of this, equality is the only completion case.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        // Transparent text and background keep the default rendering hidden.
        setTextColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                listener?.onSuccess(code)
                // This fires every time the length reaches boxCount, including after a digit is
                // deleted and typed again.
                if (code.length == boxCount) {
                    listener?.onError(code)
                }
            }
        })
    }

    fun setOnInputListener(listener: TextCallback) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * resources.displayMetrics.density
        // Example: width 300, density 2 and height 50 give gap 16 and side (300−80)/6 ≈ 36.7.
        // Boxes start at left 0.
        val side = minOf((width - gap * (boxCount - 1)) / boxCount, height.toFloat())
        val top = (height - side) / 2
        val code = text?.toString() ?: ""
        // ascent is negative, so subtracting (descent+ascent)/2 centres the glyphs vertically in
        // the box.
        val baseline = top + side / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2
        for (i in 0 until boxCount) {
            val left = i * (side + gap)
            canvas.drawRect(left, top, left + side, top + side, boxPaint)
            if (i < code.length) {
                canvas.drawText(code[i].toString(), left + side / 2, baseline, digitPaint)
            }
        }
    }
}
