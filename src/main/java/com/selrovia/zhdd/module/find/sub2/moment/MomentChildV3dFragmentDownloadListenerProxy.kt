package com.selrovia.zhdd.module.find.sub2.moment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this class by its name and forwards single download events to the fragment.
class `MomentChildV3dFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask?>() {
    /**
     * Must be set through setListener before any download event, since each callback dereferences
     * it with !!.
     */
    private var target: MomentChildV3dFragment? = null
    override fun setListener(target: Any?) {
        this.target = target as MomentChildV3dFragment?
    }

    override fun onTaskComplete(task: DownloadTask?) {
        target!!.onSingleTaskComplete(task!!)
    }

    /**
     * Only the task is forwarded. The exception is not passed to the fragment.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        target!!.onTaskFail(task!!)
    }

    override fun onTaskPre(task: DownloadTask?) {
        target!!.onTaskStop(task!!)
    }
}
