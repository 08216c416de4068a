// Stand-in for MultiStatePage (not served): the error state page.
package com.zy.multistatepage.state

class ErrorState : MessageState("加载失败")
