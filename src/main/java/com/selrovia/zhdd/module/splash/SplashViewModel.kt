package com.selrovia.zhdd.module.splash

import android.app.Application
import androidx.databinding.ObservableField
import app.history.UserSession
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean
import com.selrovia.zhdd.module.MainActivity
import com.selrovia.zhdd.module.login.LoginActivity

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /** The splash image and colour cached by the main screen on the last run (null on the first). */
    val splashConfig: ObservableField<SplashConfigBean> by lazy { ObservableField<SplashConfigBean>() }

    fun loadSplashConfig() {
        val json = PreferenceStore.getString("LAST_SPLASH_BG")
        if (json.isNotEmpty()) {
            splashConfig.set(Gson().fromJson(json, SplashConfigBean::class.java))
        }
    }

    /** The login gate: a stored token opens the main screen, otherwise the login. */
    fun goNext() {
        if (UserSession.getInstance().isLoggedIn()) {
            startActivity(MainActivity::class.java)
        } else {
            startActivity(LoginActivity::class.java)
        }
        finish()
    }
}
