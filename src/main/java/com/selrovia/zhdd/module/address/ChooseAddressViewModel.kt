/*
 * Supplies the toolbar title for the address picker when the view model is created.
 */
package com.selrovia.zhdd.module.address

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class ChooseAddressViewModel(application: Application) : BaseToolBarViewModel(application) {

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("选择地址")
    }

}
