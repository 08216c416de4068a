/*
 * Screen where the user enters the SMS code sent to the number passed in the "PHONE_NUMBER" extra.
 * On start it focuses the input, shows the keyboard and displays the sent-to message. It then
 * either sends a new code or resumes the countdown, based on the last send time saved in
 * preferences as "millis--phone". Two view-model fields act as triggers: one clears the input, and
 * the other turns the tail of the resend text into a link that calls sendPhoneCode again. The
 * input listener enables the confirm button only when the code has exactly 6 characters.
 */
package com.selrovia.zhdd.module.login.inputCode

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.InputCodeBinding
import app.ui.callback.TextCallback
import app.ui.link.LinkSpan
import app.util3.PreferenceStore

class InputMessageCodeActivity : BaseMVVMActivity<InputCodeBinding, InputMessageCodeViewModel>() {
    override fun initViewObservable() {
        super.initViewObservable()
        // clearCode works only as a trigger; any change empties the code input.
        viewModel?.clearCode?.addOnPropertyChangedCallback(
            object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.codeInput.setText("")
                }
            })
        viewModel?.resendCode?.addOnPropertyChangedCallback(
            object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val text: String = (viewModel?.context?.get() as Context).getString(R.string.resend_code)
                    val spanText = SpannableStringBuilder(text)
                    // Characters from index 7 to the end become a link, and tapping it sends a
                    // fresh code. The resource text must be at least 7 characters long.
                    spanText.setSpan(LinkSpan(object : LinkSpan.LinkClickListener {

                        override fun onClick() {
                            viewModel?.sendPhoneCode()
                        }
                    }), 7, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // codeMessage gets only the plain string, without the span; the clickable
                    // version is set directly on verifyCode.
                    viewModel?.codeMessage?.set(spanText.toString())
                    binding.verifyCode.text = spanText
                }
            }
        )
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_input_message_code
    }

    /**
     * 自动获取输入焦点并弹出键盘
     */
    private fun showKeyboard() {
        // Focus is requested first so that the input method targets codeInput when the keyboard
        // opens.
        binding.codeInput.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.codeInput, InputMethodManager.SHOW_FORCED)
    }

    override fun initData() {
        super.initData()
        showKeyboard()
        val phoneNumber = intent.extras?.getString("PHONE_NUMBER")
        viewModel?.sendMessage?.set(String.format(resources.getString(R.string.input_message_code_send), phoneNumber))
        viewModel?.phoneCode?.set(phoneNumber)
        // The saved value has the form "millis--phone"; the default is an empty string when
        // nothing has been saved.
        val lastSendCodeTimeAndPhone =
            PreferenceStore.getStringWithDefault("LAST_SEND_CODE_TIME_AND_PHONE", "")
        // 如果保存过同一个手机号
        if (lastSendCodeTimeAndPhone.isNotEmpty() &&
            lastSendCodeTimeAndPhone.split("--")[1] == viewModel?.phoneCode?.get()
        ) {
            val lastTime = lastSendCodeTimeAndPhone.split("--")[0].toLong()
            // Elapsed milliseconds since the last send to this number.
            val currentTime = System.currentTimeMillis() - lastTime
            // After more than 60 seconds a new code is sent at once. Otherwise the countdown
            // resumes with the remaining whole seconds: 25,000 ms elapsed gives 60 - 25 = 35.
            if (currentTime > 60000L) {
                viewModel?.sendPhoneCode()
            } else {
                viewModel?.countdown(60 - currentTime / 1000)
            }
        } else {
            // No saved entry, or one for a different number, means a code is sent immediately.
            viewModel?.sendPhoneCode()
        }
        binding.codeInput.setOnInputListener(object : TextCallback() {
            override fun onSuccess(text: String?) {
                // A null text compares as false, so the button stays disabled.
                viewModel?.buttonEnable?.set(text?.length == 6)
            }

            override fun onError(error: String?) {
                // The error text is stored as smsCode, and the button is enabled regardless of
                // length.
                viewModel?.smsCode?.set(error)
                viewModel?.buttonEnable?.set(true)
            }
        })
    }

    companion object
}
