// Stand-in for MultiStatePage (not served): the empty state page, with the configured icon and message.
package com.zy.multistatepage.state

import com.zy.multistatepage.MultiStatePage

class EmptyState : MessageState() {
    override val icon get() = MultiStatePage.config.emptyIcon
    override val msg get() = MultiStatePage.config.emptyMsg
}
