/*
 * Backs the news screen by holding observable UI state (search text, visibility toggles) and
 * LiveData filled by network calls. Each load method builds a new API object and passes an
 * observer whose onSuccess writes one result into one field, with the request tied to
 * lifecycleProvider. The view observes these fields and reacts when they change. The binding
 * commands only flip boolean flags or close the page, and the layout decides what each flag shows.
 */
package com.selrovia.zhdd.module.news

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.NewsApi
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.LocalSearchHistoryStore
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.NewsTypeBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.NewsListData
import com.selrovia.zhdd.model.vo.data.NewsTypeData
import com.selrovia.zhdd.model.vo.data.PushSourceData

class NewsViewModel(application: Application) : BaseViewModel(application) {
    //搜索内容
    val searchContent: ObservableField<String> by lazy { ObservableField() }
    //是否显示搜索界面
    val searchIcon: ObservableField<Boolean> by lazy { ObservableField(false) }
    //是否显示搜索结果界面
    val cancelSearchIcon: ObservableField<Boolean> by lazy { ObservableField(false) }
    //是否更新搜索历史记录
    val refreshHistory: ObservableField<Boolean> by lazy { ObservableField(false) }
    //数据源
    val newsTypeData: MutableLiveData<ArrayList<NewsTypeBean>> by lazy { MutableLiveData() }
    //banner数据
    val newsBanner: MutableLiveData<ArrayList<BannerJumpBean>> by lazy { MutableLiveData() }
    //资料数据
    val soursData: ObservableField<PushSourceData> by lazy { ObservableField() }
    //创建订单后返回的微信支付数据
    val wxPayData : MutableLiveData<WeChatPayBean> by lazy { MutableLiveData() }
    //结束页面
    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            finish()
        }
    })
    //搜索
    val searchIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping relies on the lazy initial value false; if the field were ever set to null,
            // the !! would throw here.
            searchIcon.set(!searchIcon.get()!!)
        }
    })
    //转换消息界面
    val cancelIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            cancelSearchIcon.set(!cancelSearchIcon.get()!!)
        }
    })
    //清空历史数据
    val deleteHistoryAction = BindingCommand<Any>(object : Action {
        override fun call() {
            LocalSearchHistoryStore.getLazyInstance().clearHistory()
            // Flipping instead of setting true makes every clear change the value, so observers
            // are notified even after an earlier clear left it true.
            refreshHistory.set(!refreshHistory.get()!!)
        }

    })
    /**
     * 加载类型选项
     */
    fun getNewsTypeAll(){
        NewsApi().loadNewsTypes(object : BaseObserver<NewsTypeData>(){
            override fun onSuccess(result: NewsTypeData) {
                // Replaces the whole type list on each successful load; nothing is posted on
                // failure.
                newsTypeData.value = result.newsType
            }
        },lifecycleProvider)

    }

    /**
     *查询消息
     */
    fun getNews(pageSize:Int,pageNum:Int,content:String){
        // Only the banner part of the response is published here; no list data is stored by this
        // method.
        NewsApi().loadNewsList(pageNum,pageSize,content,object :BaseObserver<NewsListData>(){
            override fun onSuccess(result: NewsListData) {
                newsBanner.value = result.newsBanner
            }
        },lifecycleProvider)
    }

    /**
     * 查询资源详情
     */
    fun getResourceDetails(id:String){
        ResourceApi().getResourceDetail(id,object : BaseObserver<PushSourceData>(){
            override fun onSuccess(result: PushSourceData) {
                // Uses an ObservableField rather than LiveData, so data binding picks up the
                // detail directly.
                soursData.set(result)
            }
        },lifecycleProvider)

    }

    /**
     * 创建课程订单
     */
    fun buyCourser(
        courseId: Int,
        buyType:Int
    ) {
        //创建订单
        ZhddRepository().createCourseOrder(courseId,buyType, object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(bean: WeChatPayBean) {
                // Observers of wxPayData receive the order's payment data once the order is
                // created.
                wxPayData.value = bean
            }
        }, lifecycleProvider)
    }

}
