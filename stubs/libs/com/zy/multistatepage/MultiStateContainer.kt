// Stand-in for MultiStatePage (not served): a FrameLayout whose first child is the content; show() swaps in state views.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private val states = LinkedHashMap<Class<out MultiState>, MultiState>()
    private val stateViews = HashMap<Class<out MultiState>, View>()

    var currentState: MultiState? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
    }

    inline fun <reified T : MultiState> show(enableAnimator: Boolean = true, noinline notify: (T) -> Unit = {}) {
        show(T::class.java, enableAnimator, OnNotifyListener(notify))
    }

    @JvmOverloads
    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, onNotifyListener: OnNotifyListener<T>? = null) {
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
        @Suppress("UNCHECKED_CAST")
        val state = states.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
        val shown: View? = if (state is SuccessState) {
            contentView
        } else {
            stateViews[clazz] ?: state.onCreateMultiStateView(context, LayoutInflater.from(context), this).also {
                stateViews[clazz] = it
                addView(it)
                state.onMultiStateViewCreate(it)
            }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === shown) View.VISIBLE else View.GONE
        }
        if (shown != null && enableAnimator && currentState !== state) {
            shown.alpha = 0f
            shown.animate().alpha(1f).setDuration(MultiStatePage.config.alphaDuration).start()
        }
        currentState = state
        onNotifyListener?.onNotify(state)
    }
}
