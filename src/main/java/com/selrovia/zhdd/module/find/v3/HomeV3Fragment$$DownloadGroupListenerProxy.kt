package com.selrovia.zhdd.module.find.v3

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

// Aria finds this proxy by the fragment's class name, so the name must stay as it is
class `HomeV3Fragment$$DownloadGroupListenerProxy` :
    AptNormalTaskListener<DownloadGroupTask>() {
    /**
     * Set by setListener; any callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: HomeV3Fragment
    override fun setListener(obj: Any) {
        // Throws ClassCastException unless the registered object is a HomeV3Fragment.
        fragment = obj as HomeV3Fragment
    }

    override fun onTaskComplete(task: DownloadGroupTask) {
        // 使用task对象进行任务完成后的操作
        fragment.shareGroupFiles(task)
    }

    override fun onTaskFail(task: DownloadGroupTask, e: Exception?) {
        fragment.onGroupTaskFailed(task)
    }

    /**
     * Called on each running update, not just once.
     */
    override fun onTaskRunning(task: DownloadGroupTask) {
        fragment.onDownloadGroupComplete(task)
    }
}
