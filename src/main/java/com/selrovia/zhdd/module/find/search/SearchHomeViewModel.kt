/*
 * Backs the search screen with a refreshHistory flag and two binding commands. finishAction posts
 * an empty search term and then finishes the screen. deleteAction clears the stored history and
 * flips refreshHistory, which makes the activity reload its list.
 */
package com.selrovia.zhdd.module.find.search

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.LocalSearchHistoryStore
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class SearchHomeViewModel(application: Application) : BaseViewModel(application) {
    val refreshHistory: ObservableField<Boolean> by lazy { ObservableField(false) }

    val finishAction: BindingCommand<Any> = BindingCommand<Any>(object : Action {
        override fun call() {
            EventBus.getDefault().post(Event.SearchHomeEvent(""))
            finish()
        }
    })
    val deleteAction: BindingCommand<Any> = BindingCommand<Any>(object : Action {
        override fun call() {
            LocalSearchHistoryStore.getLazyInstance().clearHistory()
            // The flag is toggled rather than set to true because ObservableField only notifies
            // listeners when the value actually changes. A second delete would otherwise refresh
            // nothing.
            refreshHistory.set(!(refreshHistory.get()!!))
        }
    })
}
