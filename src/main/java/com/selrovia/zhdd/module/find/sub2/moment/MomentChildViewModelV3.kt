/*
 * Holds the state behind a filtered resource list screen and fetches its data: the list, total
 * count, labels, banners and WeChat pay order each arrive through network observers that write
 * into observable fields or LiveData. Many Boolean fields act as toggles, flipped rather than set,
 * so any change signals the view to refresh, scroll or reload. EventBus handlers keep the search
 * text and label filter in step and trigger silent refreshes. The pay-result handler reads the
 * WeChat order stored by buyCourser, so a purchase must be made before a pay event can show its
 * toast.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.app.Application
import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.model.vo.data.SourceData

import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import app.model.ToastUtils

import io.reactivex.Observable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 元素列表Model
 */
class MomentChildViewModelV3(application: Application) : BaseViewModel(application) {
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
        ObservableField(0)
    }
    val searchContent: ObservableField<String> by lazy {
        ObservableField("")
    }
    /**
     * Toggle flipped by every search, type and pay event; observers react to each change, not to
     * the true or false value itself.
     */
    val silentRefresh: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    /**
     * Compared with ResourceTypeEvent.where so that only the matching screen takes on the event's
     * label filter.
     */
    var resourceType = 0

    val currentSource: ObservableField<String> by lazy {
        ObservableField()
    }
    val refreshCollection: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    /**
     * Gate for the pay handler: pay events are ignored while this is false or null.
     */
    val showToast: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    /**
     * Comma-joined label ids taken from the last matching ResourceTypeEvent.
     */
    val lableParms: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    /**
     * Toggle flipped by the toTopAction command, by ResourceTypeEvent and by ScrollToTopEvent at
     * position 0.
     */
    val scrollToTop: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    val aliPayData: ObservableField<PayData> by lazy {
        ObservableField<PayData>()
    }
    /**
     * Set by buyCourser; its paySign is checked by the pay event handler.
     */
    val wxPayData: MutableLiveData<WeChatPayBean?> by lazy {
        MutableLiveData<WeChatPayBean?>()
    }
    val leftLabelData: MutableLiveData<ArrayList<LabelBean>> by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }
    val topLabelData: MutableLiveData<ArrayList<LabelBean>> by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }
    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy {
        MutableLiveData<ArrayList<BannerJumpBean>>()
    }
    val momentLabel: MutableLiveData<ArrayList<LabelBean>> by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }
    val smartRefreshAction: BindingCommand<Int> =
        BindingCommand<Int>(SmartRefreshListener())
    val toTopAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                // The field starts as false, so the non-null assertion holds unless something sets
                // it to null.
                scrollToTop.set(!scrollToTop.get()!!)
            }
        })

    /**
     * Passes an empty string as the third query argument, and hands the result to
     * SourceDataObserver, which fills totalCount and sourceData.
     */
    fun getSource(
        laybleId: String,
        classification_id: String,
        name: String,
        typeId: String,
        page: Int,
        showLoading: Boolean,
        childLet: String,
        pageSize: Int
    ) {
        ResourceApi().queryResourcesFiltered(laybleId, name, "", page, typeId,classification_id,childLet,pageSize, SourceDataObserver(
            showLoading, this@MomentChildViewModelV3,
            context.get()
        ),lifecycleProvider)
    }

    /**
     * Keeps a reference to the view model so its results can be written back into that view
     * model's fields.
     */
    class SourceDataObserver : BaseObserver<SourceData> {
        private val viewModel: MomentChildViewModelV3


        constructor(
            showLoading: Boolean,
            viewModel: MomentChildViewModelV3,
            context: Context?
        ) : super(context, showLoading) {
            this.viewModel = viewModel
        }

        override fun onSuccess(t: SourceData) {
            // The count is set before the list, so observers of the list already see the matching
            // total.
            viewModel.totalCount.set(t.listCount)
            viewModel.sourceData.value = t.list as ArrayList<ResourceBean>
        }
    }


    class ResourceCommentObserver : BaseObserver<BaseResp<Any>>(

    ) {
        override fun onSuccess(t: BaseResp<Any>) {

        }
    }

    fun getResourceComment(resourceId: Int) {
        ResourceApi().getComments(resourceId,ResourceCommentListObserver(),lifecycleProvider)
    }

    /*添加评论*/
    fun addResourceComment(resourceId: Int, comment: String) {
        ResourceApi().addComment(
            resourceId, comment, 1,
            ResourceCommentObserver(),lifecycleProvider
        )
    }

    class ResourceCommentListObserver : BaseObserver<ArrayList<CommentBean>>(

    ) {
        override fun onSuccess(t: ArrayList<CommentBean>) {

        }
    }

    fun getChildTopLabels(labelId: String, classificationId: String) {
        ResourceApi().getResourceLabels(labelId,classificationId,object : BaseObserver<ArrayList<LabelBean>>(

        ) {
            override fun onSuccess(t: ArrayList<LabelBean>) {
                // Replaces the whole top label list, so observers receive a new list object rather
                // than an edited one.
                topLabelData.value = t.toMutableList() as ArrayList<LabelBean>
            }
        },lifecycleProvider)
    }

    fun buyCourser(id: Int, totalAmount: Int) {
        ZhddRepository().createCourseOrder(id, totalAmount,
            object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(t: WeChatPayBean) {
                    // Stored for the PayEvent handler, which only acts when this order's paySign
                    // is non-empty.
                    wxPayData.value = (t)
                }

            },lifecycleProvider)
    }

    fun collectResource(sourceId: String, statues: String) {
        ZhddRepository().collectResource(sourceId, statues,
            object : BaseObserver<BaseResp<Any>>() {
                override fun onSuccess(t: BaseResp<Any>) {
                    // Flips the toggle on success only; a failed call leaves the view unchanged.
                    refreshCollection.set(!refreshCollection.get()!!)
                }
            },lifecycleProvider)
    }

    /**
     * Returns an Observable without subscribing, so the request runs only when the caller
     * subscribes.
     */
    fun findShareAbility(id: Int): Observable<ShareLimitBean> {
        return ToastUtils.handleResult(ZhddRepository().getShareLimit(id))
    }

    fun getHomeData() {
        ResourceApi().getHomeData(object : BaseObserver<HomeData>() {
            override fun onSuccess(t: HomeData) {
                bannerData.value = t.homePageBanner.toMutableList() as ArrayList<BannerJumpBean>
            }
        },lifecycleProvider)
    }

    fun getMomentLabile() {
        ResourceApi().getNewResourceTypes(object : BaseObserver<HomeLaybleData>() {
            override fun onSuccess(t: HomeLaybleData) {
                // Copies the classification list into a new ArrayList before posting it to
                // leftLabelData.
                leftLabelData.value = ArrayList(t.getClassification())
            }

        },lifecycleProvider)
    }

    /**
     * Sticky events are delivered again on registration, so a search posted before this view model
     * subscribed is still applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.HomeSearchEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.ResourceTypeEvent) {
        // The filter is taken only when the event targets this resourceType, but the refresh and
        // scroll toggles below fire for every ResourceTypeEvent.
        if (eventHome.where == resourceType){
            // For example, typeId [3, 7] becomes "3,7", with no prefix or suffix.
            lableParms.set(eventHome.typeId.joinToString (",", "", ""))
        }
        silentRefresh.set(!silentRefresh.get()!!)
        scrollToTop.set(!scrollToTop.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only position 0 scrolls this list; events for other positions are ignored.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        if (showToast.get() == true) {
            // Null wxPayData, a null paySign or an empty paySign all make this false, so no
            // refresh or toast happens without a stored order.
            if (wxPayData.value?.paySign?.let { it.length > 0 } == true) {
                silentRefresh.set(!silentRefresh.get()!!)
                ToastUtils.showToast(event.msg)
            }
        }
    }

    class SmartRefreshListener: ArgAction<Int>{
        override fun accept(from: Int) {
        }
    }


}
