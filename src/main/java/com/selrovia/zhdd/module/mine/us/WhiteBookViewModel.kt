/*
 * Sets the toolbar title and a right-hand action that opens company authentication. It closes the
 * screen when a RequestAuthEvent is delivered.
 */
package com.selrovia.zhdd.module.mine.us

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.mine.auth.AuthCompanyActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WhiteBookViewModel(application: Application) : BaseToolBarViewModel(application) {
    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("关于我们")
        toolBarData.setRightText("去认证")
    }

    /**
     * The right toolbar text opens AuthCompanyActivity.
     */
    override fun handRightText() {
        super.handRightText()
        startActivity(AuthCompanyActivity::class.java)
    }

    /**
     * Runs on the main thread. Any RequestAuthEvent received closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.RequestAuthEvent) {
        finish()
    }

}
