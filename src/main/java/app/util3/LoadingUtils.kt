/*
 * Ends whichever loading animation the RefreshLayout is running: finishRefresh for a refresh,
 * finishLoadMore for a load-more, and nothing for any other state or a null layout.
 */
package app.util3

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

object LoadingUtils {

    /**
     * 结束各种加载状态
     */
    fun finishPendingRefreshOrLoad(refLayout: RefreshLayout?) {
        refLayout?:return
        if (refLayout.getState() == RefreshState.Refreshing) {
            refLayout.finishRefresh()
        } else if (refLayout.getState() == RefreshState.Loading) {
            refLayout.finishLoadMore()
        }
    }


}
