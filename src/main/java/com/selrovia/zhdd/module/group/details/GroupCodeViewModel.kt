/*
 * Holds the group shown on the QR code page and turns the save button command into a toggle of
 * saveToAlbum, which the activity observes to start saving.
 */
package com.selrovia.zhdd.module.group.details

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.GroupBean

class GroupCodeViewModel(application: Application) : BaseToolBarViewModel(application) {

    val groupData: ObservableField<GroupBean> by lazy { ObservableField<GroupBean>() }
    // ==================== 事件 ====================
    /** 保存卡片二维码事件 */
    val saveCardCodeAction: BindingCommand<Any> = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping instead of setting true makes every tap a real change, so each tap notifies
            // the activity. The field starts as false, so the non-null assertion holds.
            saveToAlbum.set(!saveToAlbum.get()!!)
        }
    })


    // ==================== 数据属性 ====================
    /** 保存到相册的触发标记，每次取反以通知页面执行保存 */
    val saveToAlbum: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("申请入群")
    }
}
