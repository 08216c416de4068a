/*
 * Builds a SpannableString in which each tag occupies a run of placeholder characters. The plain
 * text is assembled from the text plus one placeholder per item. Each item's view is then padded,
 * rendered to a bitmap and set as an ImageSpan over its placeholder. computeItemOffset must follow
 * the same order as buildPlainText so each span lands on its own placeholder.
 */
package app.span

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.DataAdapter
import app.adapter.ItemViewAdapter
import app.config.SpanConfig
import android.text.style.ImageSpan

internal fun buildImageText(text: String?, images: List<String>, config: SpanConfig, adapter: DataAdapter<*>): SpannableString {
    val spannableString = SpannableString(buildPlainText(text, images, config))
    for (i in images.indices) {
        val imagePlaceholder = images[i]
        val imageView = adapter.createView(i)
        // The first tag gets headOffset on its left when text follows the tags, and tailOffset
        // when text precedes them.
        val itemHeadOffset = if (i == 0) (if (config.textPosition == 1) config.headOffset else config.tailOffset) else 0
        // Non-last tags get itemSpacing on the right. The last tag gets tailOffset only when text
        // follows; a single item gets both the head and the tail rules.
        val itemTailOffset = if (i == images.size - 1) (if (config.textPosition == 1) config.tailOffset else 0) else config.itemSpacing
        val linearLayout = LinearLayout(adapter.getContext()).apply {
            setPadding(itemHeadOffset, 0, itemTailOffset, 0)
            addView(imageView)
        }
        // toBitmap lays out the wrapper, so the width and height used for the bounds below are
        // valid only after this call.
        val bitmap = linearLayout.toBitmap()
        val bitmapDrawable: Drawable = BitmapDrawable(bitmap)
        bitmapDrawable.setBounds(0, 0, linearLayout.width, linearLayout.height)
        val span = ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BASELINE)
        // Example: placeholders "0", "1", "2" and text "ab" with textPosition 1 give "012ab". Item
        // 2 starts at 0+1+1=2 and spans [2,3).
        val itemOffset = computeItemOffset(images, i, config, text ?: "")
        spannableString.setSpan(
            span,
            itemOffset,
            imagePlaceholder.length + itemOffset,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

/**
 * 构建纯文本
 * [config]
 * @see SpanConfig.textPosition
 */
internal fun buildPlainText(text: String?, images: List<String>?, config: SpanConfig): StringBuffer {
    return StringBuffer().apply {
        if (config.textPosition == 2) {
            append(text.toString())
            images?.forEach {
                append(it)
            }
        } else {
            images?.forEach {
                append(it)
            }
            append(text.toString())
        }
    }
}

/**
 * The start index is 0 when tags lead, or the text length when text leads. The lengths of all
 * earlier placeholders are then added.
 */
private fun computeItemOffset(images: List<String>, i: Int, config: SpanConfig, text: String) = run {
    var headIndex = if (config.textPosition == 1) 0 else text.length
    for (j in 0 until i) {
        headIndex += images[j].length
    }
    headIndex
}

internal fun <T> applyImageAdapter(textView: TextView, config: SpanConfig, adapter: DataAdapter<T>) {
    // 占位字符串
    val imagePlaceholders = mutableListOf<String>().apply {
        for (i in 0 until adapter.getItemCount()) {
            // Placeholders are the indices as strings, so their lengths vary; from index 10 on
            // they take two characters.
            add(i.toString())
        }
    }
    // 构建图文 SpannableString
    val spannableString: SpannableString = buildImageText(
        textView.text.toString(),
        imagePlaceholders,
        config,
        adapter
    )

    // 将SpannableString设置到TextView
    textView.text = spannableString
    textView.gravity = Gravity.CENTER_VERTICAL
}

internal fun <T> applyImageList(textView: TextView, config: SpanConfig, dataList: List<T>) {
    // An empty list leaves the TextView untouched.
    if (dataList.isNotEmpty()) {
        val adapter = ItemViewAdapter<T>(
            textView.context,
            dataList,
            config
        )
        applyImageAdapter(textView, config, adapter)
    }
}
