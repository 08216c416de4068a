package app.state.listener.action

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener
import kotlin.jvm.internal.FunctionAdapter

/**
 * description: 带参回调适配器
 */
internal class ActionCallbackAdapter(private val callback: (MultiState) -> Unit) : OnNotifyListener<MultiState>, FunctionAdapter {

    override fun onNotify(multiState: MultiState) {
        callback.invoke(multiState)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equal to any OnNotifyListener adapter wrapping the same lambda, so two separate wrappers of one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is OnNotifyListener<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
