package app.util3

/**
 * Splits rich-text HTML into its pieces in order: each `<img …>` tag on its own, the text between
 * them as it stands.
 */
class HtmlParser private constructor() {

    private val imgTag = Regex("<img[^>]*>", RegexOption.IGNORE_CASE)
    private val srcAttr = Regex("src\\s*=\\s*[\"']?([^\"'\\s>]+)", RegexOption.IGNORE_CASE)

    fun extractImages(html: String): List<String> {
        val pieces = ArrayList<String>()
        var last = 0
        for (match in imgTag.findAll(html)) {
            if (match.range.first > last) pieces.add(html.substring(last, match.range.first))
            pieces.add(match.value)
            last = match.range.last + 1
        }
        if (last < html.length) pieces.add(html.substring(last))
        return pieces.filter { it.isNotBlank() }
    }

    /** The src of an `<img>` tag, or "" when it has none. */
    fun extractImageUrl(tag: String): String = srcAttr.find(tag)?.groupValues?.get(1) ?: ""

    companion object {
        @JvmStatic
        val instance: HtmlParser by lazy { HtmlParser() }
    }
}
