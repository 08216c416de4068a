// Stand-in for MultiStatePage (not served): the error state page.
package com.zy.multistatepage.state

class ErrorState : MessageState() {
    override val icon get() = 0
    override val msg get() = "加载失败"
}
