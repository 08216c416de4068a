/*
 * Backs a resource list screen: it loads resources, banners, labels and course orders through the
 * API classes, and puts the results into LiveData or observable fields for the view. Most Boolean
 * fields are signals, not state. Code flips them so that observers react, and their true or false
 * value carries no meaning. EventBus handlers change the search text or label filter and then flip
 * silentRefresh and scrollToTop, leaving the reload itself to whoever observes them. The pay
 * handler reads wxPayData, which buyCourser fills.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ResourceApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.model.vo.data.SourceData
import f.w.b.e.network.BaseObserver
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MomentChildViewModel @JvmOverloads constructor(application: Application) : BaseViewModel(application) {

    /**
     * statues goes to the repository unchanged, and the reply body is ignored.
     */
    fun collectResource(sourceId: String, statues: String) {
        ZhddRepository().collectResource(sourceId, statues, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {
                // The value is flipped, not set to true, because ObservableField notifies only
                // when the new value differs from the old one. The `!!` holds because the field
                // starts as false and is only ever set through this same flip.
                refreshCollection.set(!refreshCollection.get()!!)
            }
        }, lifecycleProvider)
    }

    fun getSource(
        laybleId: String,
        classification_id: String,
        name: String,
        typeId: String,
        pageNum: Int, showLoading: Boolean, childLet: String ,pageSize:Int){
        // The third query argument is always an empty string here, and showLoading is forwarded to
        // the observer along with the context.
        ResourceApi().queryResourcesFiltered(laybleId,name,"",pageNum,typeId,classification_id,childLet,pageSize,
            object : BaseObserver<SourceData>(context.get(),showLoading){
                override fun onSuccess(t: SourceData) {
                    // The total item count is stored apart from the page list, so it survives each
                    // page's postValue.
                    totalCount.set(t.listCount);
                    // postValue hands the list to observers on the main thread, and if several
                    // posts arrive before dispatch, only the latest one is delivered.
                    sourceData.postValue(t.list as ArrayList<ResourceBean>)
                }

            },lifecycleProvider
        )
    }

    fun getHomeData() {
        ResourceApi().getHomeData(object : BaseObserver<HomeData>() {
            override fun onSuccess(t: HomeData) {
                // toMutableList copies the banners into a new list, so observers never hold the
                // response's own list.
                bannerData.postValue(t.homePageBanner.toMutableList() as ArrayList<BannerJumpBean>)
            }
        }, lifecycleProvider)
    }

    fun getChildLeftLabels(labelId: String, classificationId: String) {
        ResourceApi().getResourceLabels(labelId, classificationId, object : BaseObserver<ArrayList<LabelBean>>() {
            override fun onSuccess(t: ArrayList<LabelBean>) {
                leftLabelData.postValue(t.toMutableList() as ArrayList<LabelBean>)
            }
        }, lifecycleProvider)
    }

    fun addResourceComment(resourceId: Int, comment: String) {
        // Success is ignored, so no field here changes after a comment is added.
        ResourceApi().addComment(resourceId, comment, 1, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
            }
        }, lifecycleProvider)
    }

    fun buyCourser(courseId: Int, quantity: Int) {
        val repository: ZhddRepository = ZhddRepository()
        repository.createCourseOrder(courseId, quantity, object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(t: WeChatPayBean) {
                // The posted order is also what the PayEvent handler checks later, through its
                // paySign.
                wxPayData.postValue(t)
            }

        }, lifecycleProvider)

    }

    val refreshSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val loadMoreSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    val sourceData: MutableLiveData<ArrayList<ResourceBean>> by lazy {
        MutableLiveData<ArrayList<ResourceBean>>()
    }
    val totalCount: ObservableField<Int> by lazy {
        ObservableField<Int>(0)
    }
    val searchContent: ObservableField<String> by lazy {
        ObservableField<String>("")
    }
    /**
     * Flipped by every event handler below whenever the list must reload without user action.
     */
    val silentRefresh: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val currentSource: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val refreshCollection: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    /**
     * Gates the payment toast, and nothing in this class sets it to true.
     */
    val showToast: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }
    /**
     * Holds the selected type ids joined with commas.
     */
    val lableParms: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val scrollToTop: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val aliPayData: ObservableField<PayData> by lazy {
        ObservableField<PayData>()
    }

    val wxPayData: MutableLiveData<WeChatPayBean> by lazy {
        MutableLiveData<WeChatPayBean>()
    }
    val leftLabelData: MutableLiveData<ArrayList<LabelBean>> by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }

    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy {
        MutableLiveData<ArrayList<BannerJumpBean>>()
    }

    val lable by lazy { ObservableField<LabelBean>() }

    /**
     * Compared with ResourceTypeEvent.where to decide whether a type event's labels apply to this
     * instance.
     */
    var resourceType = 0
    //下拉上拉刷新
    val smartRefreshAction = BindingCommand(object : ArgAction<Int> {
        override fun accept(type: Int) {
        }
    } as ArgAction<Int>)
    val toTopAction = BindingCommand<Any>(object : Action {
        override fun call() {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    } as Action)


    /**
     * Returns the share-limit request wrapped by applySchedulers, and nothing happens until a
     * caller subscribes to it.
     */
    fun findShareAbility(type:Int): Observable<ShareLimitBean> {
       return ToastUtils.applySchedulers(ZhddRepository().getShareLimit(type))
    }

    //刷新资源库
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.HomeSearchEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

    //支付成功后刷新并提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        if (showToast.get() == true) {
            // If no order was received, value?.paySign is null, the comparison with true fails,
            // and nothing refreshes or shows.
            if (wxPayData.value?.paySign?.isNotEmpty() == true) {
                silentRefresh.set(!silentRefresh.get()!!)
                ToastUtils.showToast(event.msg)
            }
        }

    }

    //滚动全部的view to top
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only position 0 scrolls this list, and events for other positions are ignored.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }


    //资源类型变化时更新标签参数并刷新
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.ResourceTypeEvent) {
        // Labels change only on a matching where, but the refresh and scroll below run for every
        // type event.
        if (eventHome.where == resourceType) {
            // For example, typeId [3, 5] becomes "3,5", and an empty typeId becomes "".
            lableParms.set(eventHome.typeId.joinToString(separator = ",", prefix = "", postfix = ""))
        }
        silentRefresh.set(!silentRefresh.get()!!)
        scrollToTop.set(!scrollToTop.get()!!)
    }

    //搜索内容变化后刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        // Does the same as the HomeSearchEvent handler, for the other search event type.
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

}
