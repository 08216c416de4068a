/*
 * Loads viewer history pages from the user API and reports the results to the activity. Successful
 * pages go out through viewerHistory. Refresh, load-more and failure are signalled by flipping
 * Boolean observable fields that the activity listens to. No page number is stored here; each call
 * receives it from the activity.
 */
package com.selrovia.zhdd.module.mine.message.history

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.net.exception.ApiException
import app.api.UserApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ViewerBean
import com.selrovia.zhdd.model.vo.data.ViewerData

class ViewerHistoryViewModel(application: Application) : BaseToolBarViewModel(application) {

    val viewerHistory: MutableLiveData<ArrayList<ViewerBean>> by lazy { MutableLiveData() }

    /**
     * These flags are toggled rather than set to true, because an ObservableField notifies only
     * when its value changes; the Boolean itself carries no meaning.
     */
    val refreshSymbol: ObservableField<Boolean> by lazy {
        ObservableField(
            false
        )
    }
    val loadMoreSymbol: ObservableField<Boolean> by lazy {
        ObservableField(
            false
        )
    }
    val showError: ObservableField<Boolean> by lazy {
        ObservableField(
            false
        )
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("访客记录")
    }

    fun getViewerHistory(pageNum: Int) {
        UserApi().loadUserViewers(pageNum, object : BaseObserver<ViewerData>() {
            override fun onSuccess(t: ViewerData) {
                if (t.bean != null) {
                    // postValue may be called from any thread and hands the list to observers on
                    // the main thread.
                    viewerHistory.postValue(t.bean as ArrayList<ViewerBean>)
                } else {
                    // A missing list is sent as empty so the activity still ends the refresh and,
                    // on page 1, shows the empty state.
                    viewerHistory.postValue(ArrayList())
                }
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // Flipping the flag on every failure ensures repeated failures each fire the
                // activity's error callback.
                showError.set(!showError.get()!!)
            }
        }, lifecycleProvider)
    }

    /**
     * Takes the refresh layout's event type: 0 requests a refresh and 1 requests more rows; any
     * other value is ignored.
     */
    val smartRefreshAction: BindingCommand<Int> =
        BindingCommand(object : ArgAction<Int> {
            override fun accept(type: Int) {
                when (type) {
                    0 -> {
                        // 刷新
                        refreshSymbol.set(!refreshSymbol.get()!!)
                    }
                    1 -> {
                        // 加载更多
                        loadMoreSymbol.set(!loadMoreSymbol.get()!!)
                    }
                }
            }
        })
}
