/*
 * Forwards Aria download-task callbacks to a DownloadingFragment. setListener stores the fragment,
 * and the pre, running and complete events each call the matching handle method on it. setListener
 * must run before any event arrives, because obj is lateinit.
 */
package com.selrovia.zhdd.module.download.downloading

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `DownloadingFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
        override fun setListener(obj: Any) {
            this.obj = obj as DownloadingFragment
        }

        override fun onTaskComplete(task: DownloadTask) {
            obj.handleTaskComplete(task)
        }

        override fun onTaskPre(task: DownloadTask) {
            obj.handleTaskPre(task)
        }

        override fun onTaskRunning(task: DownloadTask) {
            obj.handleTaskRunning(task)
        }

        private lateinit var obj: DownloadingFragment
    }
