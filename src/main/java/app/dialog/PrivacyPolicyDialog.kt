/*
 * Shows a privacy notice whose body text has two tappable spans over the agreement titles, and
 * lets the caller attach cancel and confirm actions. show() builds the Dialog, inflates and keeps
 * the view, and sizes the window. The button setters find their views through that kept view, so
 * they change nothing unless show() has already run. Confirming dismisses the dialog and reports
 * consent to PrivacyAgreement before the caller's listener runs; cancelling only dismisses and
 * forwards the click.
 */
package app.dialog

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.privacy.PrivacyAgreement
import app.ui.link.PrivacyPolicySpan
import app.ui.link.UserAgreementSpan
import app.util2.DisplayUtil
import com.selrovia.zhdd.R

open class PrivacyPolicyDialog {
    private var dialog: Dialog? = null
    private var dialogView: View? = null

    /**
     * 设置取消按钮文本和点击事件
     *
     * @param text 按钮文本
     * @param listener 点击回调
     * @return 链式调用返回 this
     */
    fun setCancelButton(
        text: CharSequence = "",
        textRes: Int = 0,
        listener: View.OnClickListener? = null,
    ): PrivacyPolicyDialog {
        // dialogView stays null until show() runs, so calling this earlier does nothing. If both
        // text and textRes are given, textRes wins because it is applied last; with neither, the
        // layout's own label stays.
        dialogView?.let {
            it.findViewById<TextView>(R.id.dialogCancel).visibility = View.VISIBLE
            if (text.length > 0) {
                it.findViewById<TextView>(R.id.dialogCancel).text = text
            }
            if (textRes != 0) {
                it.findViewById<TextView>(R.id.dialogCancel).setText(textRes)
            }
            it.findViewById<TextView>(R.id.dialogCancel).setOnClickListener { v ->
                dialog?.dismiss()
                listener?.onClick(v)
            }
        }
        return this
    }

    /**
     * 设置确认按钮文本和点击事件
     *
     * @param text 按钮文本
     * @param listener 点击回调
     * @return 链式调用返回 this
     */
    fun setConfirmButton(
        text: CharSequence = "",
        textRes: Int = 0,
        listener: View.OnClickListener? = null,
    ): PrivacyPolicyDialog {
        dialogView?.let {
            it.findViewById<TextView>(R.id.dialogConfirm).visibility = View.VISIBLE
            if (text.length > 0) {
                it.findViewById<TextView>(R.id.dialogConfirm).text = text
            }
            if (textRes != 0) {
                it.findViewById<TextView>(R.id.dialogConfirm).setText(textRes)
            }

            // On click the order is dismiss, then report agreement, then run the caller's
            // listener, so the listener runs after PrivacyAgreement has been told.
            it.findViewById<TextView>(R.id.dialogConfirm).setOnClickListener { v ->
                dialog?.dismiss()
                PrivacyAgreement.instance.onAgreed()
                listener?.onClick(v)
            }
        }
        return this
    }

    /**
     * 关闭对话框
     */
    fun dismiss() {
        dialog?.dismiss()
    }


    /**
     * 显示隐私政策及用户协议对话框
     *
     * @param activity 上下文 Activity
     * @return 链式调用返回 this
     */
    fun show(activity: FragmentActivity): PrivacyPolicyDialog {
        // Each call creates a new Dialog and overwrites the field, so dismiss() and the button
        // handlers act on the latest one only.
        this.dialog = Dialog(activity, R.style.Translucent_NoTitle)
        val view = View.inflate(activity, R.layout.dialog_policy_layout, null)
        // 构建富文本内容
        val contentSpan = SpannableStringBuilder(
            """
            |    本个人信息保护指引将通过《用户协议》与《隐私政策》帮助你了解我们如何手机，处理个人信息。
            |1.我们可能会申请系统设备权限收集，用于初始化腾讯信鸽推送(腾讯移动推送 TPNS SDK)来进行内容推送.
            |2.我们可能会申请位置权限，用于帮助你在发布的活动中能够更方便的定位活动地址(你也可以根据需要选择不授权并不会影响使用该功能)
            |3.我们可能会申请设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等）用于初始化U-APM(友盟应用性能监控)。
            |3.在使用应用的过程中我们可能会申请用户手机SD卡/相机 权限用来上传用户头像，文件下载等功能。
            |4.上述权限均不会默认开启或强制手机用户信息，你有权拒绝开启，拒绝开启并不会影响APP提供的基本功能服务。
        """.trimMargin()
        )
        // 设置可点击文本
        contentSpan.setSpan(UserAgreementSpan(), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets are character indices into the trimmed text. Four leading spaces plus twelve
        // characters put the first bracketed title at 16 to 21 and the second at 23 to 28, so
        // editing the opening sentence or its indentation shifts both ranges.
        contentSpan.setSpan(PrivacyPolicySpan(), 23, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // 设置文本视图
        view.findViewById<TextView>(R.id.contentTv).movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod routes taps to clickable spans; a highlight colour of 0 is
        // transparent, so a tapped link gets no highlight background.
        view.findViewById<TextView>(R.id.contentTv).highlightColor = 0
        view.findViewById<TextView>(R.id.contentTv).text = contentSpan
        // 配置对话框样式和大小
        dialogView = view
        dialog?.let { dialog ->
            val window = dialog.window
            // requestFeature must come before setContentView, or Android throws.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            val layoutParams = dialog.window!!.attributes
            // Width is 80% of the first value from getScreenSize, and height is 1.2 times that
            // width, both truncated: 1080 gives 864 by 1036.
            layoutParams.width = (DisplayUtil.getScreenSize(dialog.context)[0] * 0.8).toInt()
            layoutParams.height = (layoutParams.width * 1.2).toInt()
            dialog.window?.attributes = layoutParams
        }
        dialog!!.show()
        return this
    }
}
