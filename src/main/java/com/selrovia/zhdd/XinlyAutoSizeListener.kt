/*
 * Updates AutoSize's screen height from the activity's current screen size before each page is
 * adapted. It also logs the adapted target's class name before and after adaptation.
 */
package com.selrovia.zhdd

import android.app.Activity
import app.util2.DisplayUtil
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog
import java.util.Locale

class XinlyAutoSizeListener : onAdaptListener {
    override fun onAdaptBefore(target: Any, activity: Activity) {
        // Index 1 of getScreenSize is used as the height; it is re-read on every adaptation, not
        // cached once.
        AutoSizeConfig.getInstance().setScreenHeight(DisplayUtil.getScreenSize(activity)[1])
        AutoSizeLog.d(
            String.format(
                Locale.ENGLISH, "%s onAdaptBefore!",
                target.javaClass.name
            )
        )
    }

    override fun onAdaptAfter(target: Any, activity: Activity) {
        AutoSizeLog.d(
            String.format(
                Locale.ENGLISH, "%s onAdaptAfter!",
                target.javaClass.name
            )
        )
    }
}
