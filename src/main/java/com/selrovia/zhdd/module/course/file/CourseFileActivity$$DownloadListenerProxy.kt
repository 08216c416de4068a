package com.selrovia.zhdd.module.course.file

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the activity's class name (what its annotation processor would generate
// for the @Download methods of CourseFileActivity)
class `CourseFileActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var activity: CourseFileActivity

    override fun setListener(obj: Any) {
        activity = obj as CourseFileActivity
    }

    override fun onTaskPre(task: DownloadTask) {
        activity.handleTaskPre(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        activity.handleTaskComplete(task)
    }
}
