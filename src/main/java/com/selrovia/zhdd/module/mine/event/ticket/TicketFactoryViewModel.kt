/*
 * Holds the ticket create/edit form as observable fields bound to a layout. A create click runs
 * checkParams and flips create only if every check passes. A delete click flips delete with no
 * checks. Flipping the flag, instead of setting it to true, means each click changes the value, so
 * observers are notified each time. deleteTicket shows a toast, posts a ModifyTicketEvent on the
 * default EventBus and then closes the screen.
 */
package com.selrovia.zhdd.module.mine.event.ticket

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class TicketFactoryViewModel(application: Application) :
    BaseToolBarViewModel(application) {

    //门票名称
    val ticketName by lazy { ObservableField<String>("") }
    //门票价格
    val ticketPrice by lazy { ObservableField<String>("") }
    //门票数量
    val ticketNum by lazy { ObservableField<String>("") }

    //门票内容
    val ticketContent by lazy { ObservableField<String>("") }

    //创建门票
    val create by lazy { ObservableField<Boolean>(false) }
    //删除门票
    val delete by lazy { ObservableField<Boolean>(false) }

    //是否是编辑门票
    val edit by lazy { ObservableField<Boolean>(false) }

    val needId by lazy { ObservableField<Boolean>(false) }

    val offerVip by lazy { ObservableField<Boolean>(false) }

    val offerCompanyVip by lazy { ObservableField<Boolean>(false) }

    val needInputName by lazy { ObservableField<Boolean>(false) }

    val needInputPosition by lazy { ObservableField<Boolean>(false) }

    val needInputCompanyName by lazy { ObservableField<Boolean>(false) }

    //创建点击
    val ticketCreateAction = BindingCommand<Any>(object :
        Action {
        override fun call() {
            // Invalid input shows a toast from checkParams and leaves create unchanged.
            if (checkParams()){
                //创建
                create.set(!create.get()!!)
            }

        }
    })

    //删除门票点击
    val ticketDeleteAction = BindingCommand<Any>(object :
        Action {
        override fun call() {
            //删除门票
            delete.set(!delete.get()!!)

        }
    })

    //参数判空
    fun checkParams(): Boolean {
        // A null field skips this check, because null == true is false.
        if (ticketName.get()?.isEmpty() == true){
            ToastUtils.showToast("请填写门票名字")
            return false
        }
        if (ticketPrice.get()?.isEmpty() == true){
            ToastUtils.showToast("请填写门票价格")
            return false
        }

        // A price that is null or can't be parsed counts as 0.0 and passes this bound. For
        // example, "100000.01" is rejected.
        if ((ticketPrice.get()?.toDoubleOrNull()?:0.0) > 100000){
            ToastUtils.showToast("门票金额不能超过10万元")
            return false
        }

        if (ticketPrice.get()?.contains(".") == true){
            // Checks the digits after the first dot. For example, "12.345" gives "345", which has
            // length 3 and is rejected, while "12.3" passes.
            if (ticketPrice.get()!!.split(".")[1].length > 2){
                ToastUtils.showToast("请输入正确的门票价格")
                return false
            }
        }

        if (ticketNum.get()?.isEmpty() == true){
            ToastUtils.showToast("请填写门票数量")
            return false
        }

        // A count that can't be parsed becomes 0.0 and is rejected here, as are "0" and "-1".
        // Because the count is parsed as a Double, "2.5" passes.
        if ((ticketNum.get()?.toDoubleOrNull()?:0.0) <= 0){
            ToastUtils.showToast("单种门票类型的数量需要大于0")
            return false
        }

        // Together with the check above, this limits a valid count to more than 0 and at most 500.
        if ((ticketNum.get()?.toDoubleOrNull()?:0.0) > 500){
            ToastUtils.showToast("单种门票类型的数量不能超过500张")
            return false
        }
        return true
    }

    fun deleteTicket(userId: Int, ticketId: Int) {
        ToastUtils.showToast("删除成功")
        // Sends the deleted ticketId to any subscriber of the default EventBus before the screen
        // finishes.
        EventBus.getDefault().post(Event.ModifyTicketEvent(ticketId))
        finish()
    }


    override fun onCreate() {
        super.onCreate()
        // The !! throws if the context reference is already cleared or the string lookup returns
        // null.
        toolBarData.titleText = context.get()?.getString(R.string.ticket_detail)!!
    }
}
