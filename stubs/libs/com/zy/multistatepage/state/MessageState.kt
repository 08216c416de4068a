// Stand-in for MultiStatePage (not served): a centred icon over a message, the body of the empty and error states.
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

abstract class MessageState : MultiState() {
    protected abstract val icon: Int
    protected abstract val msg: String

    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context))
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.GRAY)
            })
        }

    override fun onMultiStateViewCreate(view: View) {
        val root = view as LinearLayout
        val image = root.getChildAt(0) as ImageView
        if (icon != 0) image.setImageResource(icon) else image.visibility = View.GONE
        (root.getChildAt(1) as TextView).text = msg
    }
}
