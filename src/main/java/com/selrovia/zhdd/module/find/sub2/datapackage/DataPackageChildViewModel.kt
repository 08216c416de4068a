/*
 * Loads resource lists from ResourceApi into sourceData and sends collect requests through
 * ZhddRepository, while paging callbacks and EventBus events update observable fields that a bound
 * view reads. Each Boolean field works as a pulse: it is flipped rather than set, so observers
 * react to the change, not to whether the value is true or false. The flip relies on `!!`, which
 * is why every flag starts as false.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.SourceData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataPackageChildViewModel(application: Application) :
    BaseViewModel(application) {
    val lable by lazy { ObservableField<LabelBean>() }
    val refreshSymbol by lazy { ObservableField(false) }
    val loadMoreSymbol by lazy { ObservableField(false) }
    val sourceData by lazy { MutableLiveData<ArrayList<ResourceBean>>() }
    val searchContent by lazy { ObservableField("") }
    val silentRefresh by lazy { ObservableField(false) }
    val currentSource by lazy { ObservableField<String>() }
    /**
     * Compared with ResourceTypeEvent.where, so only a matching instance takes the event's type
     * ids.
     */
    var resourceType = 0
    val refreshCollection by lazy { ObservableField(false) }
    val lableParms by lazy { ObservableField<String>() }
    val scrollToTop by lazy { ObservableField(false) }
    /**
     * 监听下拉加载状态
     */
    val smartRefreshAction = BindingCommand(ArgAction<Int> {
        // 0 flips the refresh pulse and 1 flips the load-more pulse; any other value is ignored.
        when (it) {
            0 -> refreshSymbol.apply { set(!refreshSymbol.get()!!) }
            1 -> loadMoreSymbol.apply { set(!loadMoreSymbol.get()!!) }
        }
    })

    /**
     * 收藏文章
     */
    fun collectResource(sourceId: String, statues: String) {
        ZhddRepository().collectResource(sourceId, statues, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {
                // The response body is unused; a successful call only signals the view to refresh
                // collection state.
                refreshCollection.apply { set(!refreshCollection.get()!!) }
            }
        }, lifecycleProvider)
    }
    fun getNewArticle(type: Int, lableId: String, title: String) {
        ResourceApi().searchResources(type, title, lableId, object : BaseObserver<SourceData>() {
            override fun onSuccess(source: SourceData) {
                // A null itemList posts an empty list, so observers still receive a value and can
                // clear old results.
                if (source.itemList != null) {
                    sourceData.postValue(source.itemList as ArrayList<ResourceBean>)
                } else {
                    sourceData.postValue(ArrayList())
                }
            }
        },lifecycleProvider)
    }
    /**
     * 数据包列表
     */
    fun getSource(laybleId: String, name: String, typeId: String, page: Int, needRefresh: Boolean) {
        // The empty string fills the third query argument. needRefresh is passed to BaseObserver
        // together with the context.
        ResourceApi().queryResources(laybleId, name, "", page, typeId, object : BaseObserver<SourceData>(
            context.get(), needRefresh
        ) {
            override fun onSuccess(source: SourceData) {
                sourceData.postValue(source.list as ArrayList<ResourceBean>)
            }
        }, lifecycleProvider)

    }

    /**
     * Sticky, so a search posted before this object subscribes is still delivered, on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.HomeSearchEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.apply { set(!silentRefresh.get()!!) }
        "${lable.get()?.name}-------${eventHome.content}"
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.ResourceTypeEvent) {
        if (eventHome.where == resourceType){
            // For example, type ids 3 and 7 become "3,7". A silent refresh and a scroll to top are
            // signalled whether or not `where` matches.
            lableParms.set(eventHome.typeId.joinToString(","))
        }
        silentRefresh.apply { set(!silentRefresh.get()!!) }
        scrollToTop.apply { set(!scrollToTop.get()!!) }
    }
}
