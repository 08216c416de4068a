/*
 * Reports custom Umeng analytics events through MobclickAgent. Each event carries one title label
 * holding the given name, and video and share events use separate fixed event ids.
 */
package app.util3

import android.content.Context

import com.umeng.analytics.MobclickAgent

internal object EventTracker {
    /** 上报视频事件（video_001），记录课程名称  */
    fun logVideoEvent(context: Context, courserName: String) {
        // A fresh map per call keeps labels from carrying over between events.
        val eventLabels: MutableMap<String, Any> = HashMap()
        eventLabels["title"] = courserName
        MobclickAgent.onEventObject(context, "video_001", eventLabels)
    }

    /** 上报分享事件（share_001），记录资源名称  */
    fun logShareEvent(context: Context, resourceName: String) {
        val eventLabels: MutableMap<String, Any> = HashMap()
        eventLabels["title"] = resourceName
        MobclickAgent.onEventObject(context, "share_001", eventLabels)
    }
}
