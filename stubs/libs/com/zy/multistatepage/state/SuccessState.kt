// Stand-in for MultiStatePage (not served): the content state, i.e. the container's own first child.
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class SuccessState : MultiState() {
    override fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View = View(context)

    override fun onMultiStateViewCreate(view: View) {}
}
