package com.selrovia.zhdd.module.download

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the activity's class name (what its annotation processor would generate
// for the @Download methods of DownloadingActivity)
class `DownloadingActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var activity: DownloadingActivity

    override fun setListener(obj: Any) {
        activity = obj as DownloadingActivity
    }

    override fun onTaskPre(task: DownloadTask) {
        activity.onTaskPre(task)
    }

    override fun onTaskRunning(task: DownloadTask) {
        activity.onTaskRunning(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        activity.onTaskComplete(task)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task != null && e != null) activity.onTaskFail(task, e)
    }
}
