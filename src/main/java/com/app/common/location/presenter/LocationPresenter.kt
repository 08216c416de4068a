package com.app.common.location.presenter

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * Locates the device with the AMap location SDK and hands each successful fix (with its address)
 * to the listener. Started only after the location permission is granted and the privacy policy
 * agreed.
 */
class LocationPresenter(context: Context) {

    private val context: Context = context.applicationContext
    private var client: AMapLocationClient? = null
    private var listener: ((AMapLocation) -> Unit)? = null

    fun setOnLocationReceived(listener: (AMapLocation) -> Unit) {
        this.listener = listener
    }

    /** once = one fix and stop; otherwise fixes keep coming until [stopLocation]. */
    fun startLocation(once: Boolean) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        val locationClient = client ?: AMapLocationClient(context).also { client = it }
        locationClient.setLocationOption(AMapLocationClientOption().apply {
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            isOnceLocation = once
            isNeedAddress = true
        })
        locationClient.setLocationListener { location ->
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener?.invoke(location)
            }
        }
        locationClient.startLocation()
    }

    fun stopLocation() {
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }
}
