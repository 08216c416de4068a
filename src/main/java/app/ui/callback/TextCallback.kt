/*
 * Callback for text results: onSuccess is optional, onError must be overridden.
 */
package app.ui.callback

abstract class TextCallback  {
    open fun onSuccess(content: String?) {

    }
    abstract fun onError(message: String?)
}
