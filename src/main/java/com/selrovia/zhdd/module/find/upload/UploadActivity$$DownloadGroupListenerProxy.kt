package com.selrovia.zhdd.module.find.upload

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

// Aria finds this proxy by the activity's class name (what its annotation processor would generate)
class `UploadActivity$$DownloadGroupListenerProxy` : AptNormalTaskListener<DownloadGroupTask>() {
    private lateinit var activity: UploadActivity
    override fun setListener(obj: Any) {
        activity = obj as UploadActivity
    }

    override fun onTaskRunning(task: DownloadGroupTask) {
        activity.onGroupTaskRunning(task)
    }

    override fun onTaskComplete(task: DownloadGroupTask) {
        activity.onGroupTaskComplete(task)
    }
}
