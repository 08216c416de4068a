/*
 * Forwards Aria download-task callbacks to a FileResourceTypeActivity: setListener stores the
 * activity, then the pre-start and completion events call its onDownloadStart and
 * onDownloadComplete.
 */
package com.selrovia.zhdd.module.file.collecton

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Download callback proxy that Aria finds by the activity's class name.
 */
class `FileResourceTypeActivity$$DownloadListenerProxy` :
    AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: FileResourceTypeActivity
    override fun setListener(listener: Any?) {
        // Any listener that is not a FileResourceTypeActivity throws ClassCastException here, and
        // obj must be set before either callback runs.
        obj = listener as FileResourceTypeActivity
    }


    override fun onTaskComplete(task: DownloadTask?) {
        obj.onDownloadComplete(task!!)
    }

    override fun onTaskPre(task: DownloadTask?) {
        obj.onDownloadStart(task!!)
    }



}
