/*
 * Holds the play-history list and two boolean flags that the activity watches. Data binding drives
 * smartRefreshAction with 0 for refresh or 1 for load more, and it flips the matching flag.
 * getCoursePlayHistory fetches one page and posts its itemList to originalData.
 */
package com.selrovia.zhdd.module.mine.history

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.api.CourseRepository
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.data.CourserHistoryData
import f.w.b.e.network.BaseObserver

class CoursePlayHistoryViewModel(application: Application) :BaseToolBarViewModel(application){
    //下拉刷新的执行标识，通知view做对应的变化
    val refreshSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }
    //上拉加载的执行标识，通知view做对应的变化
    val loadMoreSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    val originalData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }
    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("学习记录")
    }
    //上拉下拉监听的回调
    val smartRefreshAction: BindingCommand<Int> = BindingCommand(ArgAction {
        when (it) {
            // The flag is flipped, not set to true, because ObservableField notifies only when the
            // value changes, so every pull produces a callback.
            0 -> refreshSymbol.set(!refreshSymbol.get()!!)
            1 -> loadMoreSymbol.set(!loadMoreSymbol.get()!!)
            else -> {
            }
        }
    })

    fun getCoursePlayHistory(pageIndex:Int){
        CourseRepository().getViewingRecords(pageIndex,object :BaseObserver<CourserHistoryData>(){
            override fun onSuccess(t: CourserHistoryData) {
                 // postValue allows delivery from a background thread. Only onSuccess is
                 // overridden here, so this class posts nothing when a request fails.
                 originalData.postValue(t.itemList)
            }
        },lifecycleProvider)
    }
}
