/*
 * Fulfils EventTracker by passing each event id and its string parameters unchanged to
 * MobclickAgent.onEventObject.
 */
package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * 分析事件发送实现
 * 负责实际向分析平台发送事件
 */
class AnalyticsEventSender : EventTracker {

    override fun trackEvent(context: Context, eventId: String, params: Map<String, String>) {
        MobclickAgent.onEventObject(context, eventId, params)
    }
}
