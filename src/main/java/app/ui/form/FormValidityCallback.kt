/*
 * Receives whether every bound EditText holds text, from CallbackHolder's watchers.
 */
package app.ui.form

interface FormValidityCallback {

    fun onFormValid(isAllFilled: Boolean)
}
