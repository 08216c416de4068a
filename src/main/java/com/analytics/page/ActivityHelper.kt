package com.analytics.page

import android.app.Activity
import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.trackNode

/**
 * Page analytics: names the activity's page for the events posted from it.
 */
object ActivityHelper {
    @JvmStatic
    fun init(activity: Activity) {
        activity.trackNode = TrackNode("page_name" to activity.javaClass.simpleName)
    }
}
