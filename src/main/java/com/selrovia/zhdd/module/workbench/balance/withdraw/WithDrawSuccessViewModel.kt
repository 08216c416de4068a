/*
 * Backs the success screen's toolbar and button. The toolbar's left click and refreshAction each
 * post RefreshUserIfoEvent and then finish, and onCreate sets the toolbar title.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.app.Application
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class WithDrawSuccessViewModel(application: Application) :
    BaseToolBarViewModel(application) {

    val refreshAction: BindingCommand<Any> = BindingCommand<Any>(object : Action {
        override fun call() {
            // The event is posted before finish, so subscribers are notified as the screen closes.
            EventBus.getDefault().post(Event.RefreshUserIfoEvent())
            finish()
        }
    })

    override fun handLeftClick() {
        EventBus.getDefault().post(Event.RefreshUserIfoEvent())
        finish()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的余额")
    }
}
