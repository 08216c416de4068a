/*
 * Gives the system message screen its toolbar title and two boolean flags for refresh and
 * load-more, which smartRefreshAction flips so that a bound refresh layout can see each change.
 */
package com.selrovia.zhdd.module.mine.message.system

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel

/***
 * 功能描述：系统消息
 */
class SystemMessageViewModel(application: Application) :
    BaseToolBarViewModel(application) {

    val refreshSymbol by lazy {
        ObservableField(false)
    }

    val loadMoreSymbol by lazy {
        ObservableField(false)
    }

    //刷新布局的命令
    val smartRefreshAction = BindingCommand<Int>(ArgAction {
        // An argument of 0 flips refreshSymbol and 1 flips loadMoreSymbol; any other value is
        // ignored. For example, two 1s in a row take loadMoreSymbol from false to true and back to
        // false.
        when (it) {
            0 -> refreshSymbol.set(!refreshSymbol.get()!!)
            1 -> loadMoreSymbol.set(!loadMoreSymbol.get()!!)
        }
    })

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("系统消息")

    }

}
