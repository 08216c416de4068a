/*
 * Routes group download events to the fragment. A completed group goes to shareGroupFiles, a
 * failure to onGroupTaskFail, and a running update to onGroupTaskPre.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

// Aria finds this class by its name and forwards group download events to the fragment.
class `MomentChildV3dFragment$$DownloadGroupListenerProxy` : AptNormalTaskListener<DownloadGroupTask?>() {
    private var target: MomentChildV3dFragment? = null
    override fun setListener(target: Any?) {
        // This must run before any event arrives, because each handler dereferences target and
        // task with !! and throws on null.
        this.target = target as MomentChildV3dFragment?
    }

    override fun onTaskComplete(task: DownloadGroupTask?) {
        target!!.shareGroupFiles(task!!)
    }

    override fun onTaskFail(task: DownloadGroupTask?, e: Exception?) {
        target!!.onGroupTaskFail(task!!)
    }

    override fun onTaskRunning(task: DownloadGroupTask?) {
        target!!.onGroupTaskPre(task!!)
    }
}
