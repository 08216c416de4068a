/*
 * Progress listener that posts PostShareEventProcess(true, 1) on the default EventBus once current
 * equals total.
 */
package com.selrovia.zhdd.module.mine.share.type

import android.graphics.drawable.Drawable

import com.selrovia.zhdd.model.vo.bean.Event

import app.progress.ProgressListener

import org.greenrobot.eventbus.EventBus

class ShareProgressCallback : ProgressListener<Drawable>() {
    override fun onProgress(current: Long, total: Long, progress: Float) {
        if (current == total) {
            EventBus.getDefault().post(Event.PostShareEventProcess(true, 1))
        }

    }
}
