/*
 * Supplies a MultiState page whose inflated layout holds an invite text view, and calls the
 * listener stored by toInvite directly from that view's click handler.
 */
package app.state.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

class InviteStatePage : MultiState() {

    private lateinit var tvInvite: TextView
    lateinit var onInviteClickListener: OnInviteClickListener

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(2131558555, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {
        // R.id.toInvite
        tvInvite = view.findViewById(2131363755)
        // Read at click time, so toInvite must be called before the first tap; otherwise accessing
        // the unset lateinit listener throws.
        tvInvite.setOnClickListener { onInviteClickListener.onClick() }
    }

    fun toInvite(onInviteClickListener: OnInviteClickListener) {
        this.onInviteClickListener = onInviteClickListener
    }

    fun interface OnInviteClickListener {

        fun onClick()
    }
}
