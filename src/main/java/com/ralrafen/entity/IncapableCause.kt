/*
 * Describes why an action cannot go ahead: a message, an optional title, a display form and a
 * dismissLoading flag. Every constructor chains down to the four-argument one, which fills all
 * fields and takes a notice callback from CommonDialogFactory. show2 prefers that callback and
 * passes it the form, title and message, with null text turned into empty strings. Only when the
 * callback is null does show2 switch on form itself, showing a dialog fragment or a short toast.
 */
package com.ralrafen.entity

import android.content.Context
import android.widget.Toast

import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity

import com.ralrafen.widget.IncapableDialog

import common.view.helper.dialog.CommonDialogFactory

class IncapableCause {
    var form: Int = 1

    var title: String? = null
    var message: String? = null
    var callback: ((Context, Int, String, String) -> Unit)? = null
    var dismissLoading: Boolean? = null

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FORM_TOAST, FORM_DIALOG, FORM_NOTIFICATION, FORM_CUSTOM)
    annotation class Form;

    /**
     * A bare message becomes a toast with an empty title and dismissLoading set to true.
     */
    constructor(message: String) : this(FORM_TOAST, message)

    constructor(@Form form: Int, message: String) : this(form, "", message)
    constructor(@Form form: Int, title: String, message: String) : this(form, title, message, true)
    constructor(@Form form: Int, title: String, message: String, dismissLoading: Boolean) {
        this.form = form
        this.title = title
        this.message = message
        this.dismissLoading = dismissLoading
        callback = CommonDialogFactory.getInstance().getNoticeCallback()
    }

    companion object {
        const val FORM_TOAST = 1
        const val FORM_DIALOG = 2
        const val FORM_NOTIFICATION = 3
        const val FORM_CUSTOM = 4

        fun show2(context: Context, cause: IncapableCause?) {
            if (cause?.callback != null) {
                cause.callback?.invoke(
                    context,
                    cause.form,
                    cause.title ?: "",
                    cause.message ?: ""
                )
                return;
            }
            // A null cause falls through to the empty branch, so nothing is shown.
            when (cause?.form) {
                FORM_DIALOG -> {
                    // This branch needs the context to be a FragmentActivity, because the cast
                    // throws for any other context.
                    IncapableDialog.newInstance(cause.title, cause.message)
                        .show((context as FragmentActivity).supportFragmentManager, IncapableDialog::class.java.name);
                }

                FORM_TOAST -> {
                    Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                }

                // Notification, custom and unknown forms show nothing unless a callback handles
                // them.
                FORM_NOTIFICATION -> {}
                else -> {}
            }
        }
    }
}
