/*
 * Forwards Aria's pre-start and completion callbacks for download tasks to the FileOnlineActivity
 * given through setListener. Either callback throws a NullPointerException if it arrives before
 * setListener.
 */
package com.selrovia.zhdd.module.common

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `FileOnlineActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

  private var obj: FileOnlineActivity? = null

  override fun setListener(o: Any?) {
    obj = o as FileOnlineActivity?
  }

  override fun onTaskComplete(task: DownloadTask) {
    obj!!.onDownloadComplete(task)
  }

  override fun onTaskPre(task: DownloadTask) {
    obj!!.onDownloadPre(task)
  }
}
