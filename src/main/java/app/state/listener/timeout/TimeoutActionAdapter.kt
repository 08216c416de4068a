package app.state.listener.timeout

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an OnNotifyListener; equality follows the wrapped lambda rather than the wrapper instance.
 */
internal class TimeoutActionAdapter(private val callback: (MultiState) -> Unit) : OnNotifyListener<MultiState>, FunctionAdapter {

    override fun onNotify(multiState: MultiState) {
        callback(multiState)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equal to any OnNotifyListener adapter wrapping the same lambda, so separate wrappers of it match.
     */
    override fun equals(other: Any?): Boolean =
        other is OnNotifyListener<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
