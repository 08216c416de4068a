package app.state.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selrovia.zhdd.R
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

class EmptyStatePage : MultiState() {

    private var rootView: View? = null
    private var context: Context? = null

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        this.context = context
        return inflater.inflate(2131558631, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {
        rootView = view
    }

    /**
     * Does nothing until onMultiStateViewCreate stores the view; context!! is evaluated only then. Defaults clear the
     * message and make the background transparent.
     */
    fun showEmpty(@ColorRes color: Int = R.color.transparent, emptyMsg: String = "") {
        val emptyText: TextView? = rootView?.findViewById(R.id.tv_empty_text)
        emptyText?.text = emptyMsg
        // Throws if onMultiStateViewCreate ran without onCreateMultiStateView first, since context would still be null.
        rootView?.setBackgroundColor(ContextCompat.getColor(context!!, color))
    }
}
