package app.util2

import android.annotation.SuppressLint
import android.provider.Settings
import app.util.AppHolder

/**
 * This device's id (Android's per-app ANDROID_ID), sent as the source key of anonymous requests.
 */
object DeviceInfo {

    @JvmStatic
    val instance: DeviceInfo
        get() = this

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(AppHolder.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
