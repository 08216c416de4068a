/*
 * Writes app-wide defaults into the SuperPlayer global configuration singleton: floating window
 * on, a five-item cache, hardware acceleration, a time-shift domain and a header map sent with
 * requests.
 */
package app.util.player

import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig

object PlayerConfig {
    fun configure() {
        val instance = SuperPlayerGlobalConfig.getInstance()

        // 开启悬浮窗并设置其位置与大小
        instance.enableFloatWindow = true
        val rect = SuperPlayerGlobalConfig.TXRect()
        rect.x = 0
        rect.y = 0
        // The floating window starts at the top-left corner, 810 by 540 pixels, a 3:2 frame.
        rect.width = 810
        rect.height = 540
        instance.floatViewRect = rect
        // 设置最大缓存个数
        instance.maxCacheItem = 5
        // 开启硬件加速
        instance.enableHWAcceleration = true
        instance.renderMode = 0
        // 设置 Domain
        instance.playShiftDomain = "liteavapp.timeshift.qcloud.com"
        // 设置全局请求头
        val headers: MutableMap<String, String> = HashMap()
        headers["Referer"] = "https://app.example/"
        instance.headers = headers
    }
}
