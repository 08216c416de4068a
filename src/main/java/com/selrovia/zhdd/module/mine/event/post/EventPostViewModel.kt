/*
 * Holds the poster screen's title and two Boolean fields that act as click signals. Each click
 * command negates its field, so every click causes a property change that the activity observes.
 */
package com.selrovia.zhdd.module.mine.event.post

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel

class EventPostViewModel(application: Application) : BaseToolBarViewModel(application) {
    val share by lazy { ObservableField<Boolean>(false) }
    val save by lazy { ObservableField<Boolean>(false) }


    override fun onCreate() {
        super.onCreate()
        //标题
        toolBarData.setTitleText("活动海报")
    }


    /**
     * 分享海报点击
     */
    val eventPostShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The non-null assertion relies on the field starting at false and only ever being set
            // to a negated value.
            val oldValue = share.get()!!

            share.set(!oldValue)//发布一个改变

        }
    })

    /**
     * 保存海报点击
     */
    val eventPostSaveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val oldValue = save.get()!!
            save.set(!oldValue)//发布一个改变
        }
    })

}
