/*
 * Passes Aria single-download events to the TypeLabelActivity given to setListener, which must be
 * called first. The pre-start event calls onDownloadPre, and completion calls onDownloadComplete.
 */
package com.selrovia.zhdd.module.find.type

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

class `TypeLabelActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var obj: TypeLabelActivity
    override fun setListener(obj: Any?) {
        this.obj = obj as TypeLabelActivity
    }


    override fun onTaskComplete(task: DownloadTask) {
        obj.onDownloadComplete(task)
    }


    override fun onTaskPre(task: DownloadTask) {
        obj.onDownloadPre(task)
    }

}
