/*
 * Runs the withdrawal screen. initData writes the balance label and builds the SMS code dialog,
 * and initObservers ties the view model's showVerify flag to that dialog. A change of showVerify
 * opens the dialog, starts its countdown and asks for a code. A finished code entry calls withDraw
 * with the typed amount.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.os.Bundle
import androidx.databinding.Observable
import app.model.ToastUtils
import app.history.UserSession
import app.dialog.SmsCodeDialog
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.WithDrawBinding

class WithDrawActivity : BaseMVVMActivity<WithDrawBinding, WithDrawViewModel>() {
    /**
     * Created in initData and used by the showVerify callback, so showVerify must not change
     * before initData has run.
     */
    lateinit var verifyPhoneDialog: SmsCodeDialog
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_with_draw
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.showVerify?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Fires on any change of showVerify, whatever the new value is.
                verifyPhoneDialog.show().startCountdown(60L)
                viewModel?.sendPhoneCode()
            }
        })
    }

    override fun setupImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true)
            .titleBar(R.id.titleBar)
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }


    override fun initData() {
        super.initData()
        // If accountInfo or its balance is null, the string template writes the text null into the
        // label.
        viewModel?.balance?.set("剩余账额：¥${UserSession.getInstance().accountInfo?.userBrowsingBalance}")
        verifyPhoneDialog =
            SmsCodeDialog(this, object : SmsCodeDialog.SmsCodeListener {


                override fun onSendRequested() {
                    ToastUtils.showToast("重新发送验证码")
                    verifyPhoneDialog.startCountdown(60L)
                    viewModel?.sendPhoneCode()
                }

                override fun onInputFinished(verifyCode: String) {
                    viewModel?.withDraw(verifyCode,viewModel?.withDrawMoney?.get()?.toDoubleOrNull()?:0.0)
                }
            })
    }

}
