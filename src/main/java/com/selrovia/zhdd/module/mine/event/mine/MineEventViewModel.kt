/*
 * Supplies MineEventActivity's toolbar and sets its title text in onCreate after the base setup
 * runs.
 */
package com.selrovia.zhdd.module.mine.event.mine

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class MineEventViewModel(application: Application) : BaseToolBarViewModel(application) {

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的活动")
    }
}
