/*
 * Holds the event for the sign-in code screen and a save trigger that the activity observes;
 * onCreate sets the toolbar title.
 */
package com.selrovia.zhdd.module.mine.event.publish.code

import android.app.Application

import androidx.databinding.ObservableField

import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.EventBean

class EventSignedCodeViewModel(application: Application) : BaseToolBarViewModel(application) {

    val saveToAlbum: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val eventData: ObservableField<EventBean> by lazy {
        ObservableField()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("签到码")
    }

    /**
     * Flipping the value makes every tap a change, because ObservableField notifies only when the
     * value differs: false to true fires, then true to false fires again.
     */
    val saveCardCodeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            //这是通过set方法来进行回调
            saveToAlbum.set(!saveToAlbum.get()!!)
        }
    })
}
