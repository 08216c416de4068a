/*
 * Supplies a MultiState page whose inflated layout holds an invite text view, and forwards each
 * tap on that view through onInviteClicked to the listener stored by toInvite.
 */
package app.state.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

class InviteStateCard : MultiState() {

    private lateinit var tvInvite: TextView
    lateinit var onInviteClickListener: OnInviteClickListener

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return inflater.inflate(2131558909, container, false)
    }

    override fun onMultiStateViewCreate(view: View) {
        // R.id.toInvite
        tvInvite = view.findViewById(2131363755)
        // The listener is read only when tapped, so toInvite may come before or after view
        // creation but must precede the first tap, or the unset lateinit read throws.
        tvInvite.setOnClickListener { onInviteClicked(it) }
    }

    fun toInvite(onInviteClickListener: OnInviteClickListener) {
        this.onInviteClickListener = onInviteClickListener
    }

    private fun onInviteClicked(view: View) {
        onInviteClickListener.onClick()
    }


    fun interface OnInviteClickListener {

        fun onClick()
    }
}
