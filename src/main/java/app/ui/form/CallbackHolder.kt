/*
 * Enables a button only while every EditText in a bound list has text, and reports that state
 * through one callback shared by all binders. bindEditTexts stores the list and adds a watcher to
 * each field, and every text change then rechecks all fields.
 */
package app.ui.form

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

object CallbackHolder {

    /**
     * Global: every ButtonBinder reports to whichever callback was set last.
     */
    var callback: FormValidityCallback? = null

    class ButtonBinder(private val button: Button) {

        private lateinit var editTexts: ArrayList<EditText>

        fun bindEditTexts(editTexts: ArrayList<EditText>): ButtonBinder {
            this.editTexts = editTexts
            addWatchers()
            return this
        }

        private fun checkAllFilled(): Boolean {
            for (e in editTexts) {
                if (TextUtils.isEmpty("" + e.text)) {
                    return false
                }
            }
            return true
        }

        /**
         * Each call adds another watcher per field, and it needs bindEditTexts first because
         * editTexts is lateinit.
         */
        fun addWatchers() {
            for (e in editTexts) {
                e.addTextChangedListener(EditTextWatcher())
            }
        }

        inner class EditTextWatcher : TextWatcher {

            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (checkAllFilled()) {
                    callback?.onFormValid(true)
                    button.isEnabled = true
                } else {
                    button.isEnabled = false
                    callback?.onFormValid(false)
                }
            }

        }
    }
}
