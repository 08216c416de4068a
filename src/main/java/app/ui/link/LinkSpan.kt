/*
 * Clickable span that passes each click to a LinkClickListener and draws its text in a fixed color
 * without underline.
 */
package app.ui.link

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 用于修改TextView中部分文字有链接的color以及点击事件
 */
class LinkSpan(private val listener: LinkClickListener) : ClickableSpan() {

    override fun onClick(view: View) {
        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Runs first, so the two assignments below override its defaults.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#FDCF00")
        ds.isUnderlineText = false
    }

    interface LinkClickListener {
        fun onClick()
    }

}
