package app.state.listener.refresh

import f.u0.a.a
import f.u0.a.d_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as d_2; equality follows the wrapped lambda rather than the wrapper instance.
 */
internal class RefreshActionAdapter(private val callback: (a) -> Unit) : d_2, FunctionAdapter {

    override fun a(multiState: a) {
        callback(multiState)
    }

    override val functionDelegate: Function<*>
        get() = callback

    /**
     * Equal to any d_2 adapter wrapping the same lambda, so separate wrappers of it match.
     */
    override fun equals(other: Any?): Boolean =
        other is d_2 && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
