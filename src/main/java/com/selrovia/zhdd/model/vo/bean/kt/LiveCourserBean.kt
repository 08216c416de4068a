/*
 * Live channel data with non-null defaults, where startTime is a string defaulting to "0".
 */
package com.selrovia.zhdd.model.vo.bean.kt

data class LiveCourserBean(
    var channelId:Int = 0,
    var name:String = "",
    var watchStatusText:String = "",
    var coverImg:String = "",
    var splashImg:String = "",
    var startTime:String = "0",
    var desc:String ="",
    var reserveStatus:Int = 0,
    var poster:String = ""
) {
}
