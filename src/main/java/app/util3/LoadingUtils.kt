package app.util3

import f.g0.a.b.d.a.f_2
import f.g0.a.b.d.b.b_2

object LoadingUtils {

    /**
     * 结束各种加载状态
     */
    fun finishPendingRefreshOrLoad(refLayout: f_2?) {
        // A null layout, or any state other than Refreshing or Loading, leads to no call.
        refLayout?:return
        if (refLayout.getState() == b_2.Refreshing) {
            refLayout.a()
        } else if (refLayout.getState() == b_2.Loading) {
            refLayout.c()
        }
    }


}
