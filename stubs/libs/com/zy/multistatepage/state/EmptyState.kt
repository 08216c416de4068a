// Stand-in for MultiStatePage (not served): the empty state page.
package com.zy.multistatepage.state

class EmptyState : MessageState("暂无数据")
