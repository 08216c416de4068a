/*
 * Backs the payment-result screen: it sets the toolbar title to a payment-success message when
 * created and exposes a command that opens the order record list.
 */
package com.selrovia.zhdd.module.youliao.statues

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.module.mine.order.OrderRecordActivity
import app.binding.command.Action
import app.binding.command.BindingCommand

class PayStatesViewModel(application: Application) : BaseToolBarViewModel(application) {
    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("支付成功")
    }

    /**
     * 查看订单
     */
    val queryOrderAction: BindingCommand<*> = BindingCommand<Any?>(Action {
        // Runs each time the bound view fires the command, so repeated taps can open more than one
        // order record screen.
        startActivity(OrderRecordActivity::class.java)
    })
}
