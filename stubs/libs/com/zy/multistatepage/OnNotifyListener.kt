// Stand-in for MultiStatePage (not served): told when a state has been shown.
package com.zy.multistatepage

fun interface OnNotifyListener<in T : MultiState> {
    fun onNotify(multiState: T)
}
