/*
 * Forwards Aria download events to the Download2Activity passed to setListener, which must be set
 * before any event arrives because obj starts null and is dereferenced with !!.
 */
package com.selrovia.zhdd.module.download

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `Download2Activity$$DownloadListenerProxy` :
    AptNormalTaskListener<DownloadTask>() {
    override fun setListener(obj: Any?) {
        this.obj = obj as Download2Activity?
    }

    private var obj: Download2Activity? = null
    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.onTaskCompleted(task!!)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.onTaskRunningUpdate(task!!)
    }

}
