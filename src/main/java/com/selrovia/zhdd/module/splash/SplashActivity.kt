package com.selrovia.zhdd.module.splash

import android.graphics.Color
import android.os.Bundle
import app.dialog.PrivacyPolicyDialog
import app.privacy.PrivacyAgreement
import app.util2.ImageLoader
import app.util3.resolveImageUrl
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SplashViewBinding

/**
 * The launcher. Shows the cached splash; on the first start it asks for consent to the privacy
 * policy (refusing closes the app), then passes the login gate.
 */
class SplashActivity : BaseMVVMActivity<SplashViewBinding, SplashViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_splash

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        viewModel?.loadSplashConfig()
        viewModel?.splashConfig?.get()?.let { config ->
            runCatching { binding.rootLayout.setBackgroundColor(Color.parseColor(config.splashBackgroundColor)) }
            if (config.splashPageImage.isNotEmpty()) {
                ImageLoader.load(this, resolveImageUrl(config.splashPageImage), binding.imageCenter)
            }
        }
        if (PrivacyAgreement.instance.isAgreed()) {
            viewModel?.goNext()
        } else {
            // Agreeing is stored by the dialog itself (PrivacyAgreement.onAgreed) before this runs.
            PrivacyPolicyDialog().show(this)
                .setConfirmButton(text = "同意") { viewModel?.goNext() }
                .setCancelButton(text = "不同意") { finish() }
        }
    }
}
