/*
 * Supplies data and actions for a live-course home screen. Each fetch method calls a repository or
 * API with a BaseObserver bound to lifecycleProvider, and on success writes the result into a
 * LiveData that the view observes. UI clicks arrive as BindingCommands, which post an EventBus
 * event, flip an ObservableField or start an activity. The two EventBus subscribers run only while
 * this instance is registered with EventBus. They toggle scrollToTop and refresh instead of
 * setting them, so observers must react to any change rather than to a true value.
 */
package com.selrovia.zhdd.module.course

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.CourseRepository
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.module.news.NewsActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Live2ViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 轮播图数据
     */
    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy { MutableLiveData() }


    /**
     * 课程数据
     */
    val courseData: MutableLiveData<ArrayList<CourserHomeData>> by lazy { MutableLiveData() }


    /**
     * 推荐课程
     */
    val recommendCourse: MutableLiveData<HashMap<String, ArrayList<CourseBean>>> by lazy { MutableLiveData() }

    /**
     * 直播列表
     */
    val liveCourse: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }

    /**
     * 新闻详情展示
     */

    val newsDetail: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 首页新闻数据
     */
    val homeNews: MutableLiveData<ArrayList<NewsItemBean>> by lazy { MutableLiveData() }

    /**
     * 首页专家数据
     */
    val expertList: MutableLiveData<ArrayList<ExpertBean>> by lazy { MutableLiveData() }

    /**
     * 滚动到顶部
     */
    val scrollToTop: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 直播课程刷新
     */
    val refresh: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * 前往音频页
     */
    val goAudioPageAction = BindingCommand<Any>(Action {
        // 跳转音频tab
        EventBus.getDefault().post(Event.CourserHomeChangePageEvent("6"))
    })

    /**
     * 新闻详情切换action
     */
    val newsAction = BindingCommand<Any>(Action {
        // Toggles rather than sets, so each click switches the news detail between shown and
        // hidden. The !! depends on the field starting at false and never being set to null.
        newsDetail.set(!newsDetail.get()!!)
    })

    /**
     * 新闻更多action
     */
    val newsMoreAction = BindingCommand<Any>(Action {
        startActivity(NewsActivity::class.java)
    })

    /**
     *  专家更多action
     */
    val expertMoreAction = BindingCommand<Any>(Action {
        val bundle = Bundle().apply { putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT") }
        startActivity(FragmentHostActivity::class.java,bundle)
    })

    /**
     *  预约直播
     */
    fun bookLiveCourse(courseId: String){
        CourseRepository().collectCourse(courseId, object : BaseObserver<BaseResp<*>>() {
            override fun onSuccess(t: BaseResp<*>) {
                // Banners are matched to the course by url. If no url equals courseId, nothing
                // changes; if several do, only the first is updated.
                val data = bannerData.value
                data?.find { it.url.toString() == courseId }?.ordered = 1
                data?.find { it.url.toString() == courseId }?.let { it.reservationNumber = it.reservationNumber + 1 }
                // The same list object is assigned back, which still notifies observers, so the
                // view redraws the booked state and the new reservation count.
                bannerData.value = data
            }
        }, lifecycleProvider)
    }


    /**
     * 获取banner 数据
     */
    fun getCommonBannerData(moduleId: String) {
        CourseRepository().getBanners(moduleId, object : BaseObserver<ArrayList<BannerJumpBean>>() {
            override fun onSuccess(t: ArrayList<BannerJumpBean>) {
                // toMutableList copies the response into a new ArrayList, so later in-place edits
                // by bookLiveCourse do not touch the list the observer was given.
                bannerData.value = t.toMutableList() as ArrayList<BannerJumpBean>
            }
        },lifecycleProvider)
    }

    /**
     *   获取首页数据
     */
    fun getHomeData() {
        ResourceApi().getHomeData(object : BaseObserver<HomeData>() {
            override fun onSuccess(t: HomeData) {
                homeNews.value = t.informationList.toMutableList() as ArrayList<NewsItemBean>
                // A null expertList becomes an empty list, so observers always get a non-null
                // list. informationList above is copied without such a check.
                expertList.value = if (t.expertList != null) t.expertList.toMutableList() as ArrayList<ExpertBean> else ArrayList()
            }
        }, lifecycleProvider)
    }

    /**
     *  获取课程数据
     */
    fun getYouLiaoCourse(moduleId: String) {
        CourseRepository().getCourseTypeDetails(moduleId, object : BaseObserver<ArrayList<CourserHomeData>>() {
            override fun onSuccess(t: ArrayList<CourserHomeData>) {
                // Unlike the banner and home data, the response list is stored as is, without a
                // copy.
                courseData.value = t
            }
        },lifecycleProvider)
    }

    /**
     * 滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Events whose position is not 0 are ignored.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }




    /**
     *刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.LiveCourseRefreshEvent) {
        // Shares its name with the subscriber above but takes a different event type, so EventBus
        // sends LiveCourseRefreshEvent here. Flipping the value makes every event a change that
        // observers can see.
        refresh.set(!refresh.get()!!)
    }

}
