/*
 * Home-screen view model that keeps screen state in LiveData and ObservableField members, fills it
 * from repository and API calls, and exposes click commands for the layout. Each fetch method
 * passes an anonymous BaseObserver and lifecycleProvider to a repository call, and that observer's
 * onSuccess writes the result into one of the fields the view watches. The module commands start
 * FragmentHostActivity with a FRAGMENT_TYPE string, or another activity directly. Some commands
 * only flip a boolean field. EventBus handlers re-run fetches or show a payment message, and the
 * message relies on buyCourser having stored a pay response first.
 */
package com.selrovia.zhdd.module.find

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import app.api.CourseRepository
import app.api.ResourceApi
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.UserSession
import app.model.ToastUtils
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.CourserHistoryData
import com.selrovia.zhdd.model.vo.data.HomeAdData
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.model.vo.data.PushSourceData
import com.selrovia.zhdd.model.vo.data.UserTodoData
import com.selrovia.zhdd.module.file.FileHomeActivity
import com.selrovia.zhdd.module.find.search.SearchHomeActivity
import com.selrovia.zhdd.module.news.NewsActivity
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled together with homeNews and expertList by getHomeData, and each value is a new
     * ArrayList copied from the response list.
     */
    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy {
        MutableLiveData<ArrayList<BannerJumpBean>>()
    }
    val homeNews: MutableLiveData<ArrayList<NewsItemBean>> by lazy {
        MutableLiveData<ArrayList<NewsItemBean>>()
    }
    val expertList: MutableLiveData<ArrayList<ExpertBean>> by lazy {
        MutableLiveData<ArrayList<ExpertBean>>()
    }

    /**
     * Used as a signal, not as state: getHomeData inverts it after each success. Because
     * ObservableField notifies only when the new value differs, inverting it makes every success
     * produce a change notification.
     */
    val hideRefresh: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * Inverted by newsAction on each tap, using the same change-signal pattern as hideRefresh.
     */
    val newsDetail: ObservableField<Boolean> by lazy { ObservableField(false) }

    val aliPayData: ObservableField<PayData> by lazy { ObservableField<PayData>() }

    /**
     * Set by buyCourser. onMessageEvent reads its paySign to decide whether a payment event
     * message is shown.
     */
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData<WeChatPayBean>() }

    /**
     * Holds the account read back from UserSession after getUserInfo succeeds, not the raw
     * response.
     */
    val user: ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }

    val soursData: ObservableField<PushSourceData> by lazy { ObservableField<PushSourceData>() }

    /**
     * Set to null when the viewing-record response has no items, so bound views must handle an
     * empty value.
     */
    val lastCourse: ObservableField<CourseBean> by lazy { ObservableField<CourseBean>() }

    val gotoCourse: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val homeAdBean: ObservableField<BannerJumpBean> by lazy { ObservableField<BannerJumpBean>() }

    /**
     * Refreshed by getUserTodoData, which also runs whenever a RefreshUnDoEvent arrives.
     */
    val undoData: ObservableField<UserTodoData> by lazy { ObservableField<UserTodoData>() }

    /**
     * 点击课程
     */
    val courseModuleAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                var intent: Bundle = Bundle()
                // FRAGMENT_TYPE is the only extra passed. resourceModuleAction, circleModuleAction
                // and expertMoreAction follow the same pattern with different type strings.
                intent.putString("FRAGMENT_TYPE", "TYPE_COURSE_HOME_FRAGMENT")
                startActivity(FragmentHostActivity::class.java, intent)
            }
        })

    /**
     * 点击资料
     */
    val resourceModuleAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                var intent: Bundle = Bundle()
                intent.putString("FRAGMENT_TYPE", "TYPE_RESOURCE_HOME_FRAGMENT")
                startActivity(FragmentHostActivity::class.java, intent)
            }
        })

    /**
     * 点击跳转课程
     */
    val gotoCourserAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                // The !! holds because gotoCourse starts as false and no code shown sets it to
                // null. The tap only inverts it, so whatever observes it must react to the change,
                // not to true or false.
                gotoCourse.set(!gotoCourse.get()!!)
            }
        })

    /**
     * 点击新闻
     */
    val newsAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                newsDetail.set(!newsDetail.get()!!)
            }
        })

    /**
     * 点击新闻更多
     */
    val newsMoreAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                startActivity(NewsActivity::class.java)
            }
        })

    /**
     * 点击搜索
     */
    val searchAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                startActivity(SearchHomeActivity::class.java)
            }
        })

    /**
     * 点击税务首页
     */
    val circleModuleAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                var intent: Bundle = Bundle()
                intent.putString("FRAGMENT_TYPE", "TYPE_TAX_HOME_FRAGMENT")
                startActivity(FragmentHostActivity::class.java, intent)
            }
        })

    /**
     * 点击工具
     */
    val toolsHomeAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                startActivity(FileHomeActivity::class.java)
            }
        })

    /**
     * 点击专家更多
     */
    val expertMoreAction: BindingCommand<Any> =
        BindingCommand<Any>(object : Action {
            override fun call() {
                var intent: Bundle = Bundle()
                intent.putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT")
                startActivity(FragmentHostActivity::class.java, intent)
            }
        })

    /**
     * 课程购买
     */
    fun buyCourser(id: Int, type: Int) {
        // apply only scopes the repository. The id and type go straight to createCourseOrder, and
        // the WeChatPayBean it returns replaces wxPayData.
        ZhddRepository().apply {
            createCourseOrder(
                id, type, object : BaseObserver<WeChatPayBean>() {
                    override fun onSuccess(response: WeChatPayBean) {
                        wxPayData.value = response
                    }
                },
                lifecycleProvider
            )
        }
    }

    /**
     * 查询课程播放记录
     */
    fun getCoursePlayHistory(cur: Int) {
        CourseRepository().getViewingRecords(
            cur, object : BaseObserver<CourserHistoryData>() {
                override fun onSuccess(response: CourserHistoryData) {
                    // The first record is taken as the latest course. For example, a response
                    // whose itemList has three records sets lastCourse to record 0, and a null or
                    // empty itemList clears it to null.
                    if (response.itemList != null && response.itemList.size > 0) {
                        lastCourse.set(response.itemList[0])
                    } else {
                        lastCourse.set(null)
                    }
                }
            }, lifecycleProvider
        )
    }

    /**
     * 获取首页相关数据
     */
    fun getHomeData() {
        ResourceApi()
            .getHomeData(object : BaseObserver<HomeData>() {
                override fun onSuccess(response: HomeData) {
                    // ArrayList(...) copies the response lists, so later changes to the response
                    // do not reach the LiveData values.
                    bannerData.value = ArrayList(response.homePageBanner)
                    homeNews.value = ArrayList(response.informationList)
                    // A null expertList becomes an empty list, so expertList observers receive an
                    // empty list instead of null.
                    var _exp = if (response.expertList != null) ArrayList(response.expertList) else ArrayList<ExpertBean>()
                    expertList.value = _exp
                    // Flipped last, after all three lists are published, so the refresh signal
                    // follows the new data.
                    hideRefresh.set(!hideRefresh.get()!!)
                }
            }, lifecycleProvider)
    }


    /**
     * 获取开屏广告
     */
    fun getHomeSplashAd() {
        ResourceApi().getHomeAds(object : BaseObserver<HomeAdData>() {
            override fun onSuccess(response: HomeAdData) {
                // Stores the popup banner. This method also re-runs on every PullHomeAdEvent.
                homeAdBean.set(response.homepagePopup)
            }
        }, lifecycleProvider)
    }

    /**
     * 获取资源详情
     */
    fun getResourceDetails(
        id: String,
    ) {
        ResourceApi().getResourceDetail(id, object : BaseObserver<PushSourceData>() {
            override fun onSuccess(response: PushSourceData) {
                soursData.set(response)
            }
        }, lifecycleProvider)
    }

    //拉取个人信息
    fun getUserInfo() {
        // Unlike the other fetches, this observer is built with the current context and
        // showLoading = true.
        ZhddRepository().getAccountInfo(object : BaseObserver<AccountInfoBean>(getContext().get(), showLoading = true) {
            override fun onSuccess(response: AccountInfoBean) {
                // The session is updated first, and user is then read back from it, so the field
                // shows what UserSession holds after the update.
                UserSession.getInstance().updateAccountInfo(response)
                user.set(UserSession.getInstance().getAccountInfo())
            }
        }, lifecycleProvider)
    }

    /**
     * 获取用户待办
     */
    fun getUserTodoData() {
        ZhddRepository().getUserTodos(object : BaseObserver<UserTodoData>() {
            override fun onSuccess(data: UserTodoData) {
                undoData.set(data)
            }
        }, lifecycleProvider)
    }

    /**
     * 点击首页广告记录
     */
    fun homeAdClick(id: Int) {
        // Only records the click. EmptyResponseCallback throws the reply away, so nothing here
        // changes.
        ResourceApi().recordPopupClick(id, EmptyResponseCallback(), lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Missing pay data or a missing paySign both become an empty string. For example, if no
        // order was created, wxPayData.value is null, sign is empty, and the event message is not
        // shown.
        var sign = wxPayData.value?.paySign ?: ""
        if (sign.isNotEmpty()) {
            ToastUtils.show(event.msg)
        }
    }

    /**
     * EventBus picks a subscriber by its parameter type, so these two tabRefreshEvent overloads
     * each handle a different event. ThreadMode.MAIN delivers both on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.RefreshUnDoEvent) {
        getUserTodoData()
    }

    /**
     * A PullHomeAdEvent fetches the splash popup again through getHomeSplashAd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.PullHomeAdEvent) {
        getHomeSplashAd()
    }
}
