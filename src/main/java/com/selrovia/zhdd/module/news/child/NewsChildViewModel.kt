/*
 * Loads news pages through NewsApi and hands results to the fragment. Pages go out as LiveData,
 * and failures and search changes go out as toggled ObservableFields. EventBus search events store
 * the new term and flip silentRefresh, and the fragment then reloads from page 1. The page number
 * is passed in by the fragment.
 */
package com.selrovia.zhdd.module.news.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.NewsApi
import app.net.exception.ApiException
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.NewsBannerBean
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.model.vo.data.NewsListData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsChildViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Holds only the most recent page; the fragment decides whether to replace or append.
     */
    val newsData: MutableLiveData<ArrayList<NewsItemBean>> by lazy { MutableLiveData() }
    val newsBanner: MutableLiveData<ArrayList<NewsBannerBean>> by lazy { MutableLiveData() }
    val showError: ObservableField<Boolean> by lazy { ObservableField(false) }
    fun getNewsById(page:Int,newsTypeId: Int,content:String){
        // newsData is updated only from onSuccess; a failure flips showError instead.
        NewsApi().loadNewsList(newsTypeId,page,content, object : BaseObserver<NewsListData>() {
            override fun onSuccess(t: NewsListData) {
                // postValue lets the callback run off the main thread; several posts before the
                // main thread runs deliver only the last one.
                newsData.postValue(t.itemList)
            }

            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                // ObservableField notifies only when the value changes, so toggling it (false to
                // true, then back to false) signals every failure.
                showError.set(!showError.get()!!)
            }
        }, lifecycleProvider)
    }

    val searchContent:ObservableField<String> by lazy { ObservableField("") }
    val silentRefresh:ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * Sticky delivery hands over the last search event posted before registration; both handlers
     * apply it the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.NewsSearchEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }
}
