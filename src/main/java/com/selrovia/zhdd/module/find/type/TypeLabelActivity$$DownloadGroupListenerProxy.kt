/*
 * Passes Aria group-download events to the TypeLabelActivity given to setListener, which must be
 * called before any event arrives. Running and completion events then call that activity's group
 * handlers.
 */
package com.selrovia.zhdd.module.find.type

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

class `TypeLabelActivity$$DownloadGroupListenerProxy` : AptNormalTaskListener<DownloadGroupTask>() {
    private lateinit var obj: TypeLabelActivity
    override fun setListener(obj: Any?) {
        this.obj = obj as TypeLabelActivity
    }

    override fun onTaskComplete(task: DownloadGroupTask) {
        obj.onGroupTaskComplete(task)
    }

    override fun onTaskRunning(task: DownloadGroupTask) {
        obj.onGroupTaskRunning(task)
    }

}
