/*
 * Backs the member info screen's toolbar, setting its title text once when the view model is
 * created.
 */
package com.selrovia.zhdd.module.mine.event.publish.memberinfo

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class MemberInfoViewModel (application: Application) :
    BaseToolBarViewModel(application) {

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("报名客户")
    }

}
