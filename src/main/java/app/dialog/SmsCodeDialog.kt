/*
 * Shows a dialog for entering an SMS verification code, with a send button that locks itself
 * during a countdown. show() inflates the layout and stores the send button and its label in
 * fields, which resetSendCode and the countdown then update; before show() those fields are null
 * and the updates do nothing. Tapping send notifies the listener and starts a 60-second countdown.
 * Once the pin field holds as many characters as its item count, the code goes to the listener and
 * the dialog closes.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.history.UserSession
import app.util2.DisplayUtil
import app.util2.SimpleTextWatcher
import com.selrovia.zhdd.R
import com.selrovia.zhdd.widget.pin.PinView
import com.minminaya.widget.GeneralRoundLinearLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 短信验证码对话框
 *
 * 显示短信验证码输入框和发送按钮，支持倒计时和重新发送功能。
 *
 * @property context 上下文
 * @property inputFinishListener 验证码回调接口
 */
class SmsCodeDialog(
    private val context: Context,
    val inputFinishListener: SmsCodeListener
) {

    private var sendLayout: GeneralRoundLinearLayout? = null
    private var codeText: TextView? = null
    /**
     * Holds the running countdown subscription; each startCountdown call replaces it.
     */
    private var timer: Disposable? = null
    private var dialog: Dialog? = null
    private var dialogView: View? = null

    /**
     * 重置发送验证码按钮状态
     */
    private fun resetSendCode() {
        codeText?.text = "重新获取"
        codeText?.setTextColor(Color.WHITE)
        sendLayout?.setBackgroundColor(Color.parseColor("#FDCF00"))
        sendLayout?.isEnabled = true
    }

    /**
     * 开始短信验证码倒计时
     *
     * @param number 倒计时秒数
     */
    fun startCountdown(number: Long) {
        // Disposing the previous subscription first means only one countdown updates the button at
        // a time.
        timer?.dispose()
        // intervalRange emits 0 through number-1, the first at once and then one per second, on a
        // background scheduler; observeOn moves them to the main thread so views can be touched.
        // For 60 the label counts from 60 down to 1, and completion then re-enables the button
        // through resetSendCode.
        val flow: Flowable<Long> = Flowable // every 1 seconds
            .intervalRange(0L, number, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
        timer = flow.doOnNext { aLong: Long ->
            sendLayout?.setEnabled(false)
            sendLayout?.setBackgroundColor(Color.parseColor("#F2F2F2"))
            codeText?.setTextColor(Color.parseColor("#999999"))
            codeText?.text = String.format(
                context.getString(2131887209),
                number - aLong
            )
        }
            .doOnComplete { resetSendCode() }.subscribe()
    }

    /**
     * 关闭按钮点击事件
     *
     * @param view 关闭按钮视图
     */
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * 发送验证码点击事件
     *
     * @param v 发送按钮视图
     */
    private fun onSendClick(v: View) {
        // The listener is told first, then the button locks for 60 seconds, blocking repeat
        // requests until the countdown completes.
        inputFinishListener.onSendRequested()
        startCountdown(60)
    }

    @SuppressLint("SetTextI18n")
    fun show(): SmsCodeDialog {
        dialog = Dialog(context, R.style.Translucent_NoTitle)
        val view = View.inflate(context, R.layout.dialog_sms_code_input_layout, null)
        val codeText = view.findViewById<TextView>(R.id.code_text)
        this.codeText = codeText
        val sendLayout = view.findViewById<GeneralRoundLinearLayout>(R.id.code_text_container)
        this.sendLayout = sendLayout
        view.findViewById<ImageView>(R.id.close_image_view).setOnClickListener { v: View ->
            this.onCloseClick(
                v
            )
        }
        sendLayout?.setOnClickListener { v: View ->
            this.onSendClick(
                v
            )
        }
        val textView = view.findViewById<TextView>(R.id.payTitle)

        // The phone number is masked to its first three and last four characters, so an 11-digit
        // number shows 3 digits, four stars, then 4 digits.
        textView.text = "为了保障您的资金安全，该笔交易需短信确认。验证码已发送至手机" + UserSession.getInstanceLazy().getAccountInfo()?.user?.phone?.take(3) + "****" + UserSession.getInstanceLazy().getAccountInfo()?.user?.phone?.takeLast(4)
        // 验证码输入

        view.findViewById<PinView>(R.id.gpvPassword).setPasswordHidden(true)
        view.findViewById<PinView>(R.id.gpvPassword).setFocusable(true)
        view.findViewById<PinView>(R.id.gpvPassword).setFocusableInTouchMode(true)
        // This focus, together with the always-visible soft input mode set below, brings up the
        // keyboard as soon as the dialog shows.
        view.findViewById<PinView>(R.id.gpvPassword).requestFocus()
        val textWatcher = SimpleTextWatcher()
        textWatcher.setOnTextChanged { text, start, before, count ->
            if (text.toString().length == view.findViewById<PinView>(R.id.gpvPassword).itemCount.toInt()) {
                inputFinishListener.onInputFinished(text.toString())
                dialog?.dismiss()
            }
        }
        // The same view is fetched as an EditText to attach the watcher, so the PinView is used
        // through its EditText type here.
        view.findViewById<EditText>(R.id.gpvPassword).addTextChangedListener(textWatcher)
        // 设置对话框视图
        dialogView = view
        dialog?.let { d ->
            val window = d.window
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            d.setContentView(view)
            // Tapping outside closes the dialog. Only the width is set below, so the height
            // follows the layout.
            d.setCanceledOnTouchOutside(true)
            val layoutParams = d.window!!.attributes
            layoutParams.width = (DisplayUtil.getScreenSize(d.context)[0] * 0.8).toInt()  // 设置对话框宽度为屏幕宽度的 80%
            d.window?.attributes = layoutParams
        }
        // 显示对话框
        dialog!!.show()
        return this
    }

    /**
     * 短信验证码回调接口
     */
    interface SmsCodeListener {
        /**
         * 当用户点击发送验证码按钮时调用
         */
        fun onSendRequested()

        fun onInputFinished(text: String)
    }
}
