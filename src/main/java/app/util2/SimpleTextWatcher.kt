/*
 * Lets callers set one lambda per text callback. Setting again replaces the earlier lambda. An
 * unset callback is skipped, and beforeTextChanged is always ignored. The watcher works once it is
 * added to an EditText with addTextChangedListener.
 */
package app.util2

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the changes on to the lambdas set on it.
 */
class SimpleTextWatcher : TextWatcher {
    /**
     * Both lambdas stay null until a setter is called.
     */
    private var afterChanged: ((Editable?) -> Unit)? = null
    private var textChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun setAfterTextChanged(block: (Editable?) -> Unit) {
        afterChanged = block
    }

    fun setOnTextChanged(block: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        textChanged = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke(s)
    }
}
