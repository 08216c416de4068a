/*
 * Holds the state of a home screen: LiveData and ObservableFields that a bound view observes,
 * filled from network callbacks, plus binding commands that start activities or post tab-change
 * events on the default EventBus. getHomeData fills the banners, news and four recommendation
 * lists from one response. buyCourser stores the returned pay data in wxPayData, and
 * onMessageEvent reads that data later when a payment result arrives. The @Subscribe handlers run
 * on the main thread, and only once this object is registered with the default bus.
 */
package com.selrovia.zhdd.module.find.v3

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.model.vo.data.HomeAdData
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.module.find.search.SearchHomeActivity
import com.selrovia.zhdd.module.news.NewsActivity
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeV3ViewModel(application: Application) : BaseViewModel(application) {


    val bannerData by lazy { MutableLiveData<ArrayList<BannerJumpBean>>() } //首页 轮播图数据


    val recommendResource by lazy { MutableLiveData<ArrayList<ResourceBean>>() }//首页 推荐资料数据

    val recommendEvent by lazy { MutableLiveData<ArrayList<EventBean>>() } //首页 推荐活动数据

    val recommendCourse by lazy { MutableLiveData<ArrayList<CourseBean>>() } //首页 推荐课程数据

    val recommendSolution by lazy { MutableLiveData<ArrayList<ShopProductBean>>() }//首页 推荐方案数据

    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }//微信支付
    /**
     * ObservableField.set notifies only when the value changes, so this flag is inverted rather
     * than set to true. Each payment result then notifies observers, even if the previous one left
     * it true.
     */
    val silentRefresh by lazy { ObservableField(false) }//微信支付结束时切换

    val showToast by lazy { ObservableField(false) }//是否在此页面显示支付结果 支付结果返回 拉取数据 或 toast

    //推荐消息数据
    val homeNews by lazy { MutableLiveData<ArrayList<NewsItemBean>>() }

    //是否隐藏刷新
    val hideRefresh by lazy { ObservableField(false) }

    /**
     * newsAction inverts this flag in the same way, so observers should react to each change, not
     * to true or false.
     */
    val newsDetail by lazy { ObservableField(false) }

    val user by lazy { ObservableField<AccountInfoBean>() }

    val nickName by lazy { ObservableField<String>() }


    val homeAdBean by lazy { ObservableField<BannerJumpBean>() } //首页广告

    /**
     * gotoImAction inverts this flag, so each tap notifies observers whatever the current value
     * is.
     */
    val imLogIn: ObservableField<Boolean> by lazy { ObservableField(false) }



    val gotoImAction = BindingCommand<Any?>(Action {
        // The value starts as false and is only ever replaced by its own negation here, so the !!
        // never meets null.
        imLogIn.set(!imLogIn.get()!!)
    })

    val resourceModuleAction = BindingCommand<Any?>(Action {
        // The numbers 1 to 4 in these four commands tell whichever subscriber handles
        // TabChangeEvent which tab to switch to.
        EventBus.getDefault().post(Event.TabChangeEvent(1))
    })

    val eventModuleAction = BindingCommand<Any?>(Action {
        EventBus.getDefault().post(Event.TabChangeEvent(2))
    })
    val courserModuleAction = BindingCommand<Any?>(Action {
        EventBus.getDefault().post(Event.TabChangeEvent(3))
    })

    val solutionModuleAction = BindingCommand<Any?>(Action {
        EventBus.getDefault().post(Event.TabChangeEvent(4))
    })


    val searchAction = BindingCommand<Any?>(Action {
        startActivity(SearchHomeActivity::class.java)
    })

    val newsAction = BindingCommand<Any?>(Action {
        newsDetail.set(!newsDetail.get()!!)
    })

    val newsMoreAction = BindingCommand<Any?>(Action {
        startActivity(NewsActivity::class.java);
    })

    val userInfoAction = BindingCommand<Any?>(Action {
        val bundle = Bundle()
        bundle.putString("FRAGMENT_TYPE", "TYPE_MINE_FRAGMENT")
        startActivity(FragmentHostActivity::class.java, bundle)
    })


    /**
     * A successful order lands in wxPayData. A later PayEvent only toasts if this data holds a
     * non-empty paySign.
     */
    fun buyCourser(productId: Int, productQuantity: Int) {
        val repository = ZhddRepository()
        val observer = object : BaseObserver<WeChatPayBean>() {
            override fun onSuccess(bean: WeChatPayBean) {
                wxPayData.value = bean
            }
        }
        repository.createCourseOrder(productId, productQuantity, observer, lifecycleProvider)
    }

    //拉取分享信息
    fun findShareAbility(courseId: Int): Observable<ShareLimitBean> {
        // Unlike the other requests, this returns a cold Observable with schedulers applied and no
        // lifecycleProvider. Nothing is sent until the caller subscribes.
        val repository = ZhddRepository()
        val service = repository.getShareLimit(courseId)
        return ToastUtils.applySchedulers(service)
    }


    //http request begin

    fun getHomeData() {
        val resourceApi = ResourceApi()
        resourceApi.getHomeData(object : BaseObserver<HomeData>() {
            override fun onSuccess(response: HomeData) {
                // The cast holds because toMutableList on a collection returns an ArrayList.
                // Unlike the four lists below, these two fields get no empty-list fallback.
                bannerData.value = response.homePageBanner.toMutableList() as ArrayList
                homeNews.value = response.informationList.toMutableList() as ArrayList

                // A missing list becomes an empty one, so observers still get a value and can
                // clear old items.
                recommendResource.value = (response.resourceList?: arrayListOf()) as ArrayList<ResourceBean>
                recommendEvent.value = (response.activityList?: arrayListOf()) as ArrayList<EventBean>
                recommendCourse.value = (response.courseList?: arrayListOf()) as ArrayList<CourseBean>
                recommendSolution.value = (response.goodsList?: arrayListOf()) as ArrayList<ShopProductBean>

                // This is flipped for the same reason as silentRefresh: each finished load must
                // notify, whatever the previous value was.
                hideRefresh.set(!hideRefresh.get()!!)
            }
        }, lifecycleProvider)
    }

    fun getHomeSplashAd() {
        ResourceApi().getHomeAds(object :BaseObserver<HomeAdData>(){
            override fun onSuccess(adData: HomeAdData) {
                // Each PullHomeAdEvent runs this again and replaces homeAdBean with the latest
                // popup.
                homeAdBean.set(adData.homepagePopup)
            }
        },lifecycleProvider)

    }


    fun getUserInfo() {
        val repository = ZhddRepository()
        repository.getAccountInfo(object : BaseObserver<AccountInfoBean>(context.get() as Context?, true) {

            override fun onSuccess(accountInfo: AccountInfoBean) {
                // The session is updated first and then read back, so user shows whatever the
                // session holds after the update, not the raw response.
                UserSession.getInstance().updateAccountInfo(accountInfo)
                user.set(UserSession.getInstance().getAccountInfo())
            }
        }, lifecycleProvider)
    }


    fun homeAdClick(id: Int) {
        // Only records the click; the response is ignored.
        ResourceApi().recordPopupClick(id, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(resp: BaseResp<Any>) {

            }
        }, lifecycleProvider)
    }


//http request end


    //  EventBus begin
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Both checks must pass. Because the elvis operator binds tighter than the comparison, a
        // null wxPayData or paySign becomes 0. So a null paySign or an empty one (length 0) gives
        // no toast and no refresh, and only a paySign of length 1 or more does.
        if (showToast.get() == true) {
            if (wxPayData.value?.paySign?.length ?: 0 > 0) {
                silentRefresh.set(!silentRefresh.get()!!)
                ToastUtils.toast(event.msg)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.RefreshUnDoEvent) {
        // A RefreshUnDoEvent only fetches the account info again and does not reload the home
        // data.
        getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.PullHomeAdEvent) {
        getHomeSplashAd()
    }

    //  EventBus end

}
