/*
 * Builds a SpannableString in which one range, start inclusive to end exclusive, is coloured with
 * a colour parsed by Color.parseColor.
 */
package app.util3

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {

    fun createColorSpan(
        content: String,
        color: String,
        start: Int,
        end: Int
    ):SpannableString {
        val spanText = SpannableString(content)

        val span = ForegroundColorSpan(Color.parseColor(color))

        spanText.setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return  spanText
    }


}
