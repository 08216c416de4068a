package app.state.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.zy.multistatepage.MultiStateContainer
import f.u0.a.a

class EmptyStatePage : a() {

    private var rootView: View? = null
    private var context: Context? = null

    override fun a(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        this.context = context
        return inflater.inflate(2131558631, container, false)
    }

    override fun b(view: View) {
        rootView = view
    }

    /**
     * Does nothing until b stores the view; context!! is evaluated only then. Defaults clear the
     * message and make the background transparent.
     */
    fun showEmpty(@ColorRes color: Int = R.color.transparent, emptyMsg: String = "") {
        val emptyText: TextView? = rootView?.findViewById(R.id.tv_empty_text)
        emptyText?.text = emptyMsg
        // Throws if b ran without a first, since context would still be null.
        rootView?.setBackgroundColor(ContextCompat.getColor(context!!, color))
    }
}
