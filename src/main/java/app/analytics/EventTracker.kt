package app.analytics

import android.content.Context

/**
 * Sends analytics events; `EventTracker.trackEvent(…)` goes to the app's sender (Umeng).
 */
interface EventTracker {
    fun trackEvent(context: Context, eventId: String, params: Map<String, String> = emptyMap())

    companion object : EventTracker by AnalyticsEventSender()
}
