/*
 * Forwards Aria download-group events to the MomentChildFragment passed to setListener, turning
 * completion, failure and running callbacks into calls to group handlers on that fragment.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

// Aria finds this proxy by the name "<listener class>$$DownloadGroupListenerProxy".
class `MomentChildFragment$$DownloadGroupListenerProxy` : AptNormalTaskListener<DownloadGroupTask>() {
    /**
     * Set only in setListener; a callback that arrives before it throws, because the lateinit
     * field is still unset.
     */
    private lateinit var fragment: MomentChildFragment
    override fun setListener(obj: Any) {
        // An object of any other type fails this cast with ClassCastException.
        fragment = obj as MomentChildFragment;
    }

    override fun onTaskComplete(task: DownloadGroupTask) {
        fragment.onGroupDownloadSuccess(task)
    }

    override fun onTaskFail(task: DownloadGroupTask, e: java.lang.Exception?) {
        // The exception is dropped, so only the task reaches the fragment.
        fragment.onGroupTaskFail(task)
    }

    override fun onTaskRunning(task: DownloadGroupTask) {
        fragment.onGroupTaskComplete(task)
    }

}
