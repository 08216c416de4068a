/*
 * Holds the observable flags and click commands behind the deprecated home screen. Each command
 * flips a boolean field, and that flip is what makes the fragment's property callback fire,
 * because ObservableField only notifies when its value actually changes. The delete command clears
 * the shared LocalSearchHistoryStore before flipping refreshHistory, so the fragment reloads a
 * list that is already cleared.
 */
package com.selrovia.zhdd.module.deprecated

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.LocalSearchHistoryStore
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

class DeprecatedHomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every boolean field starts non-null, which the !! reads in the commands below depend on;
     * searchContent alone starts as null.
     */
    val showUpdate: ObservableField<Boolean> by lazy { ObservableField(true) }
    val searchContent: ObservableField<String> by lazy { ObservableField() }
    val searchIcon: ObservableField<Boolean> by lazy { ObservableField(false) }
    val cancelSearchIcon: ObservableField<Boolean> by lazy { ObservableField(false) }
    val refreshHistory: ObservableField<Boolean> by lazy { ObservableField(false) }

    val versionInfo: Unit
        get() {
        }

    val versionAction: BindingCommand<*> = BindingCommand<Any?>(Action{
        showUpdate.set(!showUpdate.get()!!)
    })

    /**
     * Posts an empty search term before closing the screen with finish.
     */
    val finishAction: BindingCommand<*> = BindingCommand<Any?>(Action{
        EventBus.getDefault().post(Event.HomeSearchEvent(""))
        finish()
    })
    val searchIconAction: BindingCommand<*> = BindingCommand<Any?>(Action{
        searchIcon.set(!searchIcon.get()!!)
    })
    val cancelIconAction: BindingCommand<*> = BindingCommand<Any?>(Action{
        cancelSearchIcon.set(!cancelSearchIcon.get()!!)
    })
    val deleteHistoryAction: BindingCommand<*> = BindingCommand<Any?>(Action{
        LocalSearchHistoryStore.getLazyInstance().clearHistory()
        refreshHistory.set(!refreshHistory.get()!!)
    })

}
