/*
 * Holds the toolbar state for the event list screen and lets the fragment replace its title text
 * inside toolBarData.
 */
package com.selrovia.zhdd.module.event

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel

class EventPublicViewModel(application: Application) : BaseToolBarViewModel(application) {
    override fun onCreate() {
        super.onCreate()
    }

    fun setUiTitle(title:String){
        toolBarData.apply {
            this.titleText = title
        }
    }
}
