package com.selrovia.zhdd.module.find.v3

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the fragment's class name, so the name must stay as it is
class `HomeV3Fragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Set by setListener; a callback before it runs throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: HomeV3Fragment
    override fun setListener(obj: Any) {
        // Throws ClassCastException unless the registered object is a HomeV3Fragment.
        fragment = obj as HomeV3Fragment
    }

    override fun onTaskComplete(task: DownloadTask) {
        // 使用task对象进行任务完成后的操作
        fragment.onShareTaskComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        fragment.onTaskFailed(task)
    }

    /**
     * Runs when the task is about to start, before any download progress.
     */
    override fun onTaskPre(task: DownloadTask) {
        fragment.onDownloadTaskComplete(task)
    }
}
