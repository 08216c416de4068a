package app.state.receiver

import com.zy.multistatepage.MultiState
import com.zy.multistatepage.OnNotifyListener
import kotlin.jvm.internal.FunctionAdapter

class MultiStateRunner(@JvmField val block: (MultiState) -> Unit) : OnNotifyListener<MultiState>, FunctionAdapter {
    override fun onNotify(multiState: MultiState) = block(multiState)

    /**
     * Equal to any OnNotifyListener adapter wrapping the same block, whatever its concrete class.
     */
    override fun equals(other: Any?) = (other is OnNotifyListener<*> && other is FunctionAdapter && block == other.functionDelegate)

    override fun hashCode() = block.hashCode()

    override fun getFunctionDelegate(): Function<*> = block
}
