/*
 * Sets up the toolbar for a course-study screen. On creation it fills in the title and the back
 * and menu icons. The back tap posts an empty SearchHomeEvent on the default EventBus, and the
 * right-icon tap flips rightIcon so that observers can react.
 */
package com.selrovia.zhdd.module.type.audio

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class AudioCourseTypeViewModel(application: Application) : BaseToolBarViewModel(application) {

    val searchContent: ObservableField<String> by lazy { ObservableField() }
    val rightIcon: ObservableField<Boolean> by lazy { ObservableField(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.apply {
            titleText = "课程学习"
            leftImg = ContextCompat.getDrawable(context.get()!!, R.drawable.ic_back)
            rightImg = ContextCompat.getDrawable(context.get()!!, R.drawable.list_navi)
        }
    }

    override fun handLeftClick() {
        super.handLeftClick()
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
    }

    override fun handRightImg() {
        super.handRightImg()
        // The value is flipped rather than set to true because ObservableField only notifies
        // observers when the new value differs from the old one. Flipping turns every tap into a
        // real change.
        rightIcon.set(!rightIcon.get()!!)
    }
}
