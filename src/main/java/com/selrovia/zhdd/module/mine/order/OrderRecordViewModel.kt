/*
 * Sets the toolbar title of the purchase-history screen when it is created, after the base setup
 * runs.
 */
package com.selrovia.zhdd.module.mine.order

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class OrderRecordViewModel(application: Application) : BaseToolBarViewModel(application) {

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("购买记录")
    }
}
