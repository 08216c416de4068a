/*
 * Drives the pay-success toolbar and its finish button. The toolbar's left click and finishAction
 * each post FinishEventProcess on the default EventBus before finishing. This matches the
 * activity's back-key path, so all three exits announce themselves first.
 */
package com.selrovia.zhdd.module.mine.event.buy.statues

import android.app.Application
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class PaySuccessViewModel(application: Application) :
    BaseToolBarViewModel(application) {

    /**
     * Runs the base left-click handling first, then posts the event and finishes.
     */
    override fun handLeftClick() {
        super.handLeftClick()
        EventBus.getDefault().post(Event.FinishEventProcess())
        finish()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "报名成功"
    }

    /**
     * Exposed for data binding; it does the same as the left click, without the base handling.
     */
    val finishAction = BindingCommand<Any>(object : Action{
        override fun call() {
            EventBus.getDefault().post(Event.FinishEventProcess())
            finish()
        }
    })

}
