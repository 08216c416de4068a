package com.selrovia.zhdd.module.file.sub

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the fragment's class name (what its annotation processor would generate
// for the @Download methods of FileChildFragment)
class `FileChildFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {

  private var obj: FileChildFragment? = null

  override fun setListener(o: Any?) {
    obj = o as FileChildFragment?
  }

  override fun onTaskComplete(task: DownloadTask) {
    obj!!.onDownloadComplete(task)
  }

  override fun onTaskPre(task: DownloadTask) {
    obj!!.onDownloadPre(task)
  }
}
