package app.state.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiStateContainer
import f.u0.a.a

class InviteStatePage : a() {

    private lateinit var tvInvite: TextView
    lateinit var onInviteClickListener: OnInviteClickListener

    override fun a(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(2131558555, container, false)
    }

    override fun b(view: View) {
        // R.id.toInvite
        tvInvite = view.findViewById(2131363755)
        // The listener is read at tap time; tapping before toInvite throws
        // UninitializedPropertyAccessException.
        tvInvite.setOnClickListener { onInviteClickListener.onClick() }
    }

    /**
     * May be called before or after b; the latest listener set wins.
     */
    fun toInvite(onInviteClickListener: OnInviteClickListener) {
        this.onInviteClickListener = onInviteClickListener
    }

    fun interface OnInviteClickListener {

        fun onClick()
    }
}
