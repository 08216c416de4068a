package app.state.listener.action

import f.u0.a.a
import f.u0.a.d_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * description: 带参回调适配器
 */
internal class ActionCallbackAdapter(private val callback: (a) -> Unit) : d_2, FunctionAdapter {

    override fun a(multiState: a) {
        callback.invoke(multiState)
    }

    override val functionDelegate: Function<*>
        get() = callback

    /**
     * Equal to any d_2 adapter wrapping the same lambda, so two separate wrappers of one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is d_2 && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
