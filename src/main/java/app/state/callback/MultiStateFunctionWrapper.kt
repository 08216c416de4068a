package app.state.callback

import f.u0.a.a
import f.u0.a.d_2
import kotlin.jvm.internal.FunctionAdapter

class MultiStateFunctionWrapper(@JvmField val block: (a) -> Unit) : d_2, FunctionAdapter {
    override fun a(multiState: a) = block(multiState)

    /**
     * Equal to any d_2 adapter wrapping the same block, whatever its concrete class.
     */
    override fun equals(other: Any?) = (other is d_2 && other is FunctionAdapter && block == other.functionDelegate)

    override fun hashCode() = block.hashCode()

    override val functionDelegate: Function<*>
        get() = block
}
