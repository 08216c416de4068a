package app.common.ui.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit whose resulting text is not a number or is a number above [max].
 */
class MaxValueInputFilter(private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty() || result == ".") return null
        val value = result.toDoubleOrNull() ?: return ""
        return if (value > max) "" else null
    }
}
