/*
 * Fills the shared toolbar data with a fixed title and a left icon when the view model is created.
 */
package com.selrovia.zhdd.module.vip.details

import android.app.Application
import androidx.core.content.ContextCompat
import com.selrovia.zhdd.base.BaseToolBarViewModel

class VipRightDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "会员权益"
        // Loads the drawable by a raw numeric resource id, and the !! requires context.get() to
        // return a non-null context.
        toolBarData.leftImg = ContextCompat.getDrawable(context.get()!!, 2131230832)
    }
}
