/*
 * Holds the message hub's state as observable fields bound into the layout. getMessageHome fetches
 * the summary through UserApi and stores it in messageHomeData. The activity observes that field
 * and derives the text, red dot and time from it. Three binding commands handle navigation.
 */
package com.selrovia.zhdd.module.mine.message

import android.app.Application

import androidx.databinding.ObservableField

import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.data.MessageHomeData
import com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageActivity
import com.selrovia.zhdd.module.mine.message.system.SystemMessageActivity

import app.api.UserApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import f.w.b.e.network.BaseObserver

class MessageHomeViewModel(application: Application) : BaseToolBarViewModel(application) {


    val messageContent by lazy { ObservableField<String>("暂无新消息") }
    val showRedPoint by lazy { ObservableField<Boolean>(false) }
    /**
     * This is a trigger, not real state: the activity reacts to any change of it by opening the
     * history screen.
     */
    val viewerHistory by lazy { ObservableField<Boolean>(false) }
    val systemMessage by lazy { ObservableField<Boolean>(false) }
    val notification by lazy { ObservableField<Boolean>(false) }
    val messageTime by lazy { ObservableField<String>("") }
    val messageHomeData by lazy { ObservableField<MessageHomeData>() }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "消息提醒"
    }

    val gotoViewerHistoryAction: BindingCommand<Any?> = BindingCommand(object : Action {
        override fun call() {
            // The value starts as false, so get() is non-null here. Each tap flips it, which
            // notifies observers every time.
            viewerHistory.set(!viewerHistory.get()!!)
        }
    })

    val gotoSystemMessageAction: BindingCommand<Any?> = BindingCommand(object : Action {
        override fun call() {
           startActivity(SystemMessageActivity::class.java)
        }
    })

    val gotoNotificationAction: BindingCommand<Any?> = BindingCommand(object : Action {
        override fun call() {
            startActivity(NotificationMessageActivity::class.java)
        }
    })


    /**
     * Only the success case is handled here: the result replaces messageHomeData, and its
     * observers then recompute the view.
     */
    fun getMessageHome() {
        UserApi().loadMessageHome(object : BaseObserver<MessageHomeData>() {
            override fun onSuccess(data: MessageHomeData) {
                messageHomeData.set(data)
            }
        }, lifecycleProvider)
    }
}
