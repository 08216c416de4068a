/*
 * Backs a download list screen whose list of unfinished downloads is published through
 * downloadedData. Binding commands flip the observable flags, and the observers of those flags do
 * the actual work. The toolbar's right icon toggles edit mode only when the list is loaded and
 * non-empty.
 */
package com.selrovia.zhdd.module.download

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.DownloadRepository
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.local.db.DownLoadEntity

class Downloading2ViewModel(application: Application): BaseToolBarViewModel(application) {
    val currentTaskStatues by lazy { ObservableField(true) }
    val allTaskSymbol by lazy { ObservableField(false) }
    val downloadedData by lazy { MutableLiveData<ArrayList<DownLoadEntity>>() }
    val editModel by lazy { ObservableField(false) }

    // 全选 和 删除处理
    val allCheckSymbol by lazy { ObservableField(false) }
    val deleteSymbol by lazy { ObservableField(false) }
    val allCheck by lazy { ObservableField(false) }

    val allTaskAction = BindingCommand<Void>(object: Action {
        override fun call() {
            // Comparing against false means the all-task flag stays put while in edit mode, and
            // also while editModel holds null.
            if (editModel.get() == false)
                allTaskSymbol.set(!allTaskSymbol.get()!!)
        }
    })

    val downloadingAction = BindingCommand<Void>(object: Action {
        override fun call() {
            startActivity(DownloadingActivity::class.java)
        }
    })

    val allCheckAction = BindingCommand<Void>(object: Action {
        override fun call() {
            // Only the flag flips here, so observers must treat each change as a select-all
            // request, not its value.
            allCheckSymbol.set(!allCheckSymbol.get()!!)
        }
    })

    val deleteAction = BindingCommand<Void>(object: Action {
        override fun call() {
            deleteSymbol.set(!deleteSymbol.get()!!)
        }
    })


    override fun handRightImg() {
        super.handRightImg()
        // Before the first load the value is null, so tapping the icon does nothing.
        downloadedData.value?.let {
            if (it.isNotEmpty())
                editModel.set(!editModel.get()!!)
        }
    }


    fun loadDownloadedData(type: Int) {
        val info = DownloadRepository.getInstanceLazy().getUnfinished()
        info?.let {
            // Clearing every entry's edit flag keeps a reloaded list from showing stale edit
            // state.
            it.forEach {d-> d.isEditModule = false }
        }
        downloadedData.value = info as ArrayList<DownLoadEntity>
    }


    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "缓存列表"
        toolBarData.rightImg = ContextCompat.getDrawable(context.get()!!, R.drawable.icon_bianji)
    }
}
