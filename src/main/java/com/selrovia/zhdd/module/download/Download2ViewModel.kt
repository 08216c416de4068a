/*
 * Holds the state for a screen that lists downloaded items. Entries come from DownloadRepository
 * by movie type and reach the view through a LiveData list. Boolean ObservableFields carry edit
 * mode, select-all, delete and refresh signals. Most of these fields are flipped rather than set,
 * so the view reacts to each change and not to the value itself. Edit mode switches from the
 * toolbar's right image, but only while the list has entries. refreshEvent is an EventBus
 * subscriber that runs on the main thread.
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
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Download2ViewModel(application: Application) : BaseToolBarViewModel(application) {

    val downloadedData by lazy {
        MutableLiveData<ArrayList<DownLoadEntity>>()
    }

    val downloadingSize by lazy { ObservableField<String>() }
    val editModel by lazy {
        ObservableField(false)
    }
    val allCheckSymbol by lazy {
        ObservableField(false)
    }
    val deleteSymbol by lazy {
        ObservableField(false)
    }

    val allCheck by lazy {
        ObservableField(false)
    }


    val refreshDownloadInfo by lazy {
        ObservableField(false)
    }

    val downloadingAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(DownloadingActivity::class.java)
        }
    })

    val allCheckAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipped instead of set to true, so every tap changes the value and sends a
            // notification, even on repeated taps.
            allCheckSymbol.set(!allCheckSymbol.get()!!)
        }
    })
    val deleteAction = BindingCommand<Any>(object : Action {
        override fun call() {
            deleteSymbol.set(!deleteSymbol.get()!!)
        }
    })
    override fun handRightImg() {
        super.handRightImg()
        // With a null or empty list, the tap does only the base toolbar handling and edit mode
        // stays unchanged.
        downloadedData.value.let {
            if (!it.isNullOrEmpty()) {
                editModel.set(!(editModel.get()!!))
            }
        }

    }

    fun loadDownloadedData(movieType: Int) {
        // Every entry is reset to non-edit and unchecked before posting, so a reload clears
        // selection left from an earlier edit session; postValue lets this run off the main
        // thread.
        DownloadRepository.getInstanceLazy().getPendingByType(movieType)?.also {
            for (item in it) {
                item.isEditModule = false
                item.isChecked = false
            }
        }.let {
            downloadedData.postValue(it as ArrayList<DownLoadEntity>)
        }


    }



    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("历史下载")
        toolBarData.setRightImg(ContextCompat.getDrawable(context.get()!!, R.mipmap.title_right_selector_app))
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: Event.RefreshDownloadEvent) {
        // Flipped as a bare refresh signal, so each event gives observers a change whatever the
        // current value.
        refreshDownloadInfo.set(!refreshDownloadInfo.get()!!)
    }




}
