package com.selrovia.zhdd.module.find.sub2.moment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the name "<listener class>$$DownloadListenerProxy".
class `MomentChildFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var fragment: MomentChildFragment
    /**
     * Must run before any task callback, because each forwarding call reads the lateinit fragment.
     */
    override fun setListener(obj: Any) {
        fragment = obj as MomentChildFragment;
    }
    override fun onTaskComplete(task: DownloadTask) {
        fragment.onDownloadSuccess(task)
    }
    /**
     * Aria passes a null e when a failure carries no error, as the group proxy's onTaskFail allows.
     */
    override fun onTaskFail(task: DownloadTask, e: java.lang.Exception?) {
        fragment.onTaskFail(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        fragment.onDownloadFinished(task)
    }
}
