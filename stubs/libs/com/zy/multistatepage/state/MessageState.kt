// Stand-in for MultiStatePage (not served): a centred message, the body of the empty and error states.
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

abstract class MessageState(private val msg: String) : MultiState() {
    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
        }

    override fun onMultiStateViewCreate(view: View) {
        (view as TextView).text = msg
    }
}
