/*
 * Holds the observable search text and the search-mode toggle that ResourceLinkedActivity listens
 * to. It also exposes click commands for leaving the screen, toggling search mode and opening
 * PersonalDownloadCodeActivity.
 */
package com.selrovia.zhdd.module.mine.invite.linked

import android.app.Application

import androidx.databinding.ObservableField

import app.binding.command.Action
import app.binding.command.BindingCommand

import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeActivity

import org.greenrobot.eventbus.EventBus

class ResourceLinkedViewModel(application: Application) : BaseViewModel(application) {
    val searchContent: ObservableField<String> by lazy { ObservableField<String>() }
    /**
     * Starts as false, so the non-null assertion in rightIconAction holds.
     */
    val rightIcon: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 返回
     */
    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Sends type 1, the same value the first role tab sends, before closing.
            EventBus.getDefault().post(Event.RecommendTypeChangeEvent(1))
            finish()
        }
    })

    /**
     * Each toggle fires the activity's rightIcon callback, which opens the search layout for
     * either value.
     */
    val rightIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            rightIcon.set(!rightIcon.get()!!)
        }
    })

    /**
     *获取下载码
     */
    val downloadCodeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(PersonalDownloadCodeActivity::class.java)
        }
    })
}
