/*
 * Provides an Activity liveness check and a builder for the Intent that opens this app's system
 * details settings.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {

    /**
     * 判断Activity是否Destroy
     *
     * @param activity
     * @return true:已销毁 false:正常
     */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean {
        if (activity == null) {
            return true
        }
        // A finishing activity counts as destroyed; otherwise isDestroyed decides, and if it
        // throws, the error is printed and the activity is treated as alive.
        return if (activity.isFinishing) {
            true
        } else try {
            activity.isDestroyed
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun appSettingsIntent(context: Context) :Intent{
        val localIntent = Intent()
        // NEW_TASK lets the Intent be started from a non-Activity context such as the application
        // context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        localIntent.data = Uri.fromParts("package", context.packageName, null)
        return localIntent
    }
}
