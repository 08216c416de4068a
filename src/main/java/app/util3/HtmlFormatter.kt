/*
 * Turns an HTML fragment into a Spanned after stripping paragraph and break tags, using compact
 * mode on API 24 and later.
 */
package app.util3

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlFormatter {

    fun cleanHtml(hmtlData: String): String {
        // Paragraphs become <br> first and every <br> is then dropped, so "<p>a</p><p>b</p>"
        // becomes "<br>a<br>b" and then "ab".
        return hmtlData.replace("<p>", "<br>").replace("</p>", "")
            .replace("<br>", "").replace("<br/>", "").replaceFirst("<br>".toRegex(), "")
    }

    fun toSpanned(source: String): Spanned {
        val cleanedHtml = cleanHtml(source)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(cleanedHtml,Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(cleanedHtml)
        }
    }
}
