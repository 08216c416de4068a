/*
 * Fetches pages of micro-member records through UserApi and posts them to viewerHistory. UI events
 * are sent as flips of Boolean ObservableFields, so each event fires a change notification even
 * though the value itself means nothing. It keeps no page state; the caller supplies the page
 * number every time.
 */
package com.selrovia.zhdd.module.find.micvip

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import app.net.exception.ApiException
import app.binding.command.BindingCommand
import app.binding.command.ArgAction
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ViewerBean
import com.selrovia.zhdd.model.vo.data.ViewerData
import f.w.b.e.network.BaseObserver

class MicVipViewModel(application: Application) : BaseToolBarViewModel(application) {

    val viewerHistory: MutableLiveData<ArrayList<ViewerBean>> by lazy { MutableLiveData<ArrayList<ViewerBean>>() }

    val loadMoreSymbol: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val refreshSymbol: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val rightMenu: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }
    val showError: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    /**
     * 右边文字点击
     */
    override fun handRightText() {
        super.handRightText()
        // Negating the value guarantees a change notification on every tap; the `!!` relies on the
        // initial false set in the lazy initializer.
        rightMenu.set(!rightMenu.get()!!)

    }

    override fun onCreate() {
        super.onCreate()
        // Tapping the right-hand text later reaches handRightText, which opens the share popup in
        // the activity.
        toolBarData.setTitleText("微会员")
        toolBarData.setRightText("注册会员")
    }

    fun getViewerHistory(page :Int){
        UserApi().loadEventViewers(page,
            object : BaseObserver<ViewerData>() {
                override fun onSuccess(t: ViewerData) {
                    t.apply {
                        // The list is cast to ArrayList and posted without copying.
                        bean?.apply {
                            viewerHistory.postValue(this as ArrayList<ViewerBean>)
                        }
                        // A null bean still posts an empty list, so the activity stops the spinner
                        // and, on page 1, shows the empty state.
                        if (bean == null) {
                            viewerHistory.postValue(ArrayList())
                        }
                    }
                }

                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // Flipping showError makes the activity end the spinner and step its page
                    // counter back.
                    showError.set(!showError.get()!!)
                }
            }, lifecycleProvider)
    }
    /**
     * 刷新
     */
    val smartRefreshAction: BindingCommand<Int> = BindingCommand(object : ArgAction<Int> {
        // 0 triggers a refresh and 1 triggers load-more; any other value is ignored.
        override fun accept(t: Int) {
            when (t) {
                0 -> {// 刷新
                    refreshSymbol.set(!refreshSymbol.get()!!)
                }
                1 -> {// 加载更多
                    loadMoreSymbol.set(!loadMoreSymbol.get()!!)
                }
            }
        }
    })


}
