/*
 * Supports a file home screen by loading label categories and the materials under a chosen label
 * through ResourceApi into LiveData. It also holds ObservableField flags the view watches. Most
 * flags act as toggles: each trigger inverts the value, so observers fire even when the same event
 * repeats. The two EventBus subscribers run on the main thread, and they only receive events while
 * this instance is registered with EventBus.
 */
package com.selrovia.zhdd.module.file

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.model.vo.data.SourceData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.ResourceApi
import app.history.LocalSearchHistoryStore
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand

class FileHomeViewModel(application: Application): BaseViewModel(application) {
    // 标签数据
    val fileLable by lazy { MutableLiveData<ArrayList<LabelBean>>() }
    // 当前分类下素材接口
    val collectionData by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }
    // 搜索内容
    val searchContent by lazy {
        ObservableField<String>()
    }
    // 点击放大镜打开搜索框
    val searchIcon by lazy {
        ObservableField(false)
    }
    // 点击搜索文字后隐藏搜索框和取消按钮
    val cancelSearchIcon by lazy {
        ObservableField(false)
    }
    // 是否重置页面
    val scrollToTop by lazy {
        ObservableField(  false)
    }
    // 选中的标签id
    val selectedLabelId by lazy {
        ObservableField<Int>()
    }
    // 刷新标签和类型
    val pageChangeSymbol by lazy {
        ObservableField(false)
    }
    // 刷新搜索历史
    val refreshHistory by lazy {
        ObservableField(false)
    }
    // 结束当前页
    val finishAction = BindingCommand<Any?>(object : Action{
        override fun call() {
            // An empty HomeSearchEvent is posted before finishing, so subscribers receive a
            // cleared query.
            EventBus.getDefault().post(Event.HomeSearchEvent(""))
            finish()
        }
    })
    // 打开搜索框
    val searchIconAction = BindingCommand<Any?>(object : Action{
        override fun call() {
            // The field starts false, so the first tap gives true and each later tap inverts it.
            searchIcon.set(!searchIcon.get()!!)
        }
    })
    // 取消搜索
    val cancelIconAction = BindingCommand<Any?>(object : Action{
        override fun call() {
            cancelSearchIcon.set(!cancelSearchIcon.get()!!)
        }
    })
    // 删除搜索记录
    val deleteHistoryAction = BindingCommand<Any?>(object : Action{
        override fun call() {
            LocalSearchHistoryStore.getInstance().clearHistory()
            // Only the flip matters here, not the value itself; it tells the view to reload the
            // now-empty history.
            refreshHistory.set(!refreshHistory.get()!!)
        }
    })
    fun getMomentLabile () {
        ResourceApi().getResourceTypes(object : BaseObserver<HomeLaybleData>() {
            override fun onSuccess(t: HomeLaybleData) {
                // The nullable cast lets a null classification list through, so observers may
                // receive null.
                fileLable.postValue(t.materialClassification as ArrayList<LabelBean>?)
            }
        }, lifecycleProvider)
    }
    // 切换分类飘红内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeChildPageChangeEvent(event: Event.HomePageChildChangePageEvent) {
        // Events with any other itemKey change nothing. The label id is set before the toggle, so
        // observers reacting to pageChangeSymbol read the new id.
        if (event.itemKey == 4) {
            selectedLabelId.set(event.childKey)
            pageChangeSymbol.set(!pageChangeSymbol.get()!!)
        }
    }
    // 点击底部tab重置当前页面内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only a tab event at position 0 resets this page.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    fun getCollectionData(laybleId: String, page: Int, size: Int) {
        // Each response replaces the posted list whole, and nothing here merges pages. For
        // example, requesting page 2 replaces page 1's list rather than adding to it.
        ResourceApi().filterResources(laybleId, page,"", size, object :
            BaseObserver<SourceData>(context.get(), true) {
            override fun onSuccess(t: SourceData) {
                collectionData.postValue(t.materialClassificationList as ArrayList<LabelBean>)
            }
        }, lifecycleProvider)
    }


}
