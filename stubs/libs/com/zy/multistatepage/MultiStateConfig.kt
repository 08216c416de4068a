// Stand-in for MultiStatePage (not served): app-wide look of the states: fade time, empty-state icon and message.
package com.zy.multistatepage

class MultiStateConfig private constructor(
    val alphaDuration: Long,
    val emptyIcon: Int,
    val emptyMsg: String
) {
    class Builder {
        private var alphaDuration = 500L
        private var emptyIcon = 0
        private var emptyMsg = "暂无数据"

        fun alphaDuration(duration: Long) = apply { alphaDuration = duration }
        fun emptyIcon(icon: Int) = apply { emptyIcon = icon }
        fun emptyMsg(msg: String) = apply { emptyMsg = msg }
        fun build() = MultiStateConfig(alphaDuration, emptyIcon, emptyMsg)
    }
}
