/*
 * Supplies the LiveData, observable flags and click commands for the top-level course page. Each
 * loader builds a fresh repository or API object and, on success, writes the result into one
 * LiveData that the page observes. Booking a live course edits the matching banner in the current
 * banner list and sets that same list back, so observers redraw. Two EventBus handlers and one
 * command only flip Boolean fields; observers react to the change itself, not to true or false.
 */
package com.selrovia.zhdd.module.course.child.index

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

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

import f.w.b.e.network.BaseObserver

import app.api.CourseRepository
import app.api.ResourceApi
import app.binding.command.Action
import app.binding.command.BindingCommand

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程界面的一级页面的VM
 */
class CourseChildIndexViewModel(application: Application) : BaseViewModel(application) {
    //直播
    val bannerData by lazy { MutableLiveData<ArrayList<BannerJumpBean>>() }

    //精选好课
    val courseData by lazy { MutableLiveData<ArrayList<CourserHomeData>>() }

    //精彩回顾
    val recommendCourse by lazy { MutableLiveData<HashMap<String, ArrayList<CourseBean>>>() }

    //直播课程类型集合
    val liveCourse: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }

    //新闻详情显示隐藏
    val newsDetail: ObservableField<Boolean> by lazy { ObservableField(false) }

    //首页新闻列表
    val homeNews by lazy { MutableLiveData<ArrayList<NewsItemBean>>() }

    //团队成员
    val expertList by lazy { MutableLiveData<ArrayList<ExpertBean>>() }

    //双击刷新监听
    val scrollToTop by lazy { ObservableField<Boolean>(false) }
    /**
     * Flipped on every LiveCourseRefreshEvent to signal that the page should reload.
     */
    val refresh by lazy { ObservableField<Boolean>(false) }

    //传入moduleId
    fun getCourserIndexData(moduleId: String) {
        // Each successful response replaces courseData as a whole list.
        CourseRepository().getCourseIndex(moduleId, object : BaseObserver<ArrayList<CourserHomeData>>() {
            override fun onSuccess(data: ArrayList<CourserHomeData>) {
                courseData.value = data
            }

        }, lifecycleProvider)
    }

    fun getFirstClassBanner(moduleId: String) {
        CourseRepository().getModuleBanners(moduleId, object : BaseObserver<ArrayList<BannerJumpBean>>() {
            override fun onSuccess(data: ArrayList<BannerJumpBean>) {
                // On the JVM, toMutableList returns a new ArrayList, so the cast succeeds and
                // bannerData holds a copy separate from the response list.
                bannerData.value = data.toMutableList() as ArrayList<BannerJumpBean>
            }
        }, lifecycleProvider)
    }

    fun getHomeData() {
        ResourceApi().getHomeData(object : BaseObserver<HomeData>() {
            override fun onSuccess(data: HomeData) {
                homeNews.value = data.informationList.toMutableList() as ArrayList<NewsItemBean>
                // A null expertList in the response becomes an empty list, so observers always
                // receive a list.
                expertList.value = if (data.expertList != null) data.expertList.toMutableList() as ArrayList<ExpertBean> else arrayListOf()
            }
        }, lifecycleProvider)
    }

    //预约
    fun bookLiveCourse(courseId: String) {
        CourseRepository().collectCourse(courseId, object : BaseObserver<BaseResp<*>>() {
            override fun onSuccess(data: BaseResp<*>) {
                // A banner whose url text equals courseId is treated as that course: it is marked
                // ordered = 1 and its reservationNumber goes up by one, for example from 41 to 42.
                // If no banner matches, the list is set back unchanged.
                val list = bannerData.value
                list?.firstOrNull { it.url.toString() == courseId }?.let { it.ordered = 1 }
                list?.firstOrNull { it.url.toString() == courseId }?.let { it.reservationNumber += 1 }
                bannerData.value = list
            }
        }, lifecycleProvider)
    }

    /**
     * 切换到音频页面
     */
    val goAudioPageAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // This command only posts the page-change event; a subscriber elsewhere performs the
            // switch.
            EventBus.getDefault().post(Event.CourserHomeChangePageEvent("6"))
        }
    })

    /**
     * 展示新闻的详情
     */
    val newsAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! holds because newsDetail starts as false and is only ever set to a non-null
            // value.
            newsDetail.set(!newsDetail.get()!!)
        }
    })

    /**
     * 新闻的更多
     */
    val newsMoreAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(NewsActivity::class.java)
        }
    })

    /**
     * 团队成员的更多
     */
    val expertMoreAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The fragment type is passed in the extras under the FRAGMENT_TYPE key.
            startActivity(FragmentHostActivity::class.java, Bundle().apply { putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT") })
        }
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only events for position 0 toggle scrollToTop; events for any other position are
        // ignored.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop.get()!!)
        }
    }

    /**
     * Both handlers share the name scrollToTop, but EventBus dispatches by parameter type, so this
     * one runs only for LiveCourseRefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.LiveCourseRefreshEvent) {
        refresh.set(!refresh.get()!!)
    }
}
