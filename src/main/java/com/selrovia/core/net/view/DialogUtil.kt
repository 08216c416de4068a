/*
 * Shows a square loading dialog, optionally with a tip text, and hands back a DismissListener that
 * closes it later. show creates nothing and returns null when the context is an Activity that is
 * finishing. The returned listener applies the same check before it dismisses. Cancelling with
 * back forwards to the caller's CancelListener, which is wired up in onCreate.
 */
package com.selrovia.core.net.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

class DialogUtil {
    companion object {
        fun show(
            context: Context,
            cancelListener: CancelListener?,
            tips: String
        ): DismissListener? {
            if (context is Activity) {
                if (context.isFinishing) {
                    return null
                }
            }
            val dialog = CustomLoadingDialog(context, tips)
            dialog.cancelListener = cancelListener
            // Touching outside never closes it, but back still cancels, and that runs the cancel
            // listener registered in onCreate.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            dialog.show()
            // The dialog itself is not returned, so this handle is the caller's way to close it.
            return object : DismissListener {
                override fun onDismiss() {
                    if (context !is Activity || !context.isFinishing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    internal class CustomLoadingDialog(context: Context, private val tips: String) :
        AlertDialog(context, R.style.LoadingDialogStyle) {
        /**
         * Assigned by show right after construction and before the dialog appears.
         */
        var cancelListener: CancelListener? = null
        private var animation: AnimationDrawable? = null

        @SuppressLint("InflateParams")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_loading, null)
            // The tip view keeps its layout-defined visibility unless tips is non-empty.
            if (tips.isNotEmpty()) {
                val tipsTextView = view.findViewById<TextView>(R.id.tv_loading_tips)
                tipsTextView.visibility = View.VISIBLE
                tipsTextView.text = tips
            }
            window?.setContentView(view)
            val params: WindowManager.LayoutParams? = window?.attributes
            // Side is 30% of the first value from DisplayUtil.getScreenSize, truncated to Int; for
            // example, 1080 gives 324.
            val lenSide =
                (DisplayUtil.getScreenSize(context)[0] * 0.3).toInt()
            params!!.height = lenSide
            params.width = lenSide
            window?.attributes = params
            // The lambda reads cancelListener when a cancel happens, so a later reassignment still
            // takes effect.
            setOnCancelListener {
                if (animation != null) {
                    animation!!.stop()
                }
                if (cancelListener != null) {
                    cancelListener!!.onCancel()
                }
            }
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
            if (animation != null) {
                animation!!.start()
            }
        }
    }

    interface CancelListener {
        fun onCancel()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
