/*
 * Forwards Aria's single-download callbacks to UploadActivity, the object Aria passes to
 * setListener, which must happen before any task event. Each event maps straight to the activity
 * method of the same name.
 */
package com.selrovia.zhdd.module.find.upload

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the activity's class name (what its annotation processor would generate)
class `UploadActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var activity: UploadActivity
    override fun setListener(obj: Any) {
        activity = obj as UploadActivity
    }

    override fun onTaskPre(task: DownloadTask) {
        activity.onTaskPre(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        activity.onTaskComplete(task)
    }

    /**
     * The exception is not passed on; UploadActivity.onTaskFail receives only the task.
     */
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        activity.onTaskFail(task)
    }

    override fun onTaskCancel(task: DownloadTask) {
        activity.onTaskCancel(task)
    }
}
