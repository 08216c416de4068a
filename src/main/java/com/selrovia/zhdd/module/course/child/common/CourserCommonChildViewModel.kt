/*
 * Fetches a course category's sub-labels and banners through CourseRepository and publishes them
 * as LiveData for the fragment, with each request tied to lifecycleProvider. Results are sent with
 * postValue, so the network callbacks do not have to run on the main thread. Two EventBus handlers
 * turn refresh-finished and scroll-to-top events into flips of observable booleans.
 */
package com.selrovia.zhdd.module.course.child.common

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *课程菜单下 通用VM
 */
class CourserCommonChildViewModel(application: Application) : BaseViewModel(application) {
    val courseLabel: MutableLiveData<ArrayList<CommonLabelBean>> by lazy { MutableLiveData() }

    val bannerData: MutableLiveData<ArrayList<BannerJumpBean>> by lazy { MutableLiveData() }

    /**
     * ObservableField only notifies when the stored value changes, so both fields are flipped
     * rather than set to a fixed value.
     */
    val finishRefresh: ObservableField<Boolean> by lazy { ObservableField(false) } //刷新完成时取反
    val scrollToTop: ObservableField<Boolean> by lazy { ObservableField(false) } //需要滚动到顶部时取反


    /**
     * 获取模块的主推位banner
     */
    fun getFirstClassBanner(moduleId: String) {
        CourseRepository().getModuleBanners(
            moduleId = moduleId,
            subscriberHelper = object : BaseObserver<ArrayList<BannerJumpBean>>() {
                override fun onSuccess(t: ArrayList<BannerJumpBean>) {
                    // Posts a new list copied from the response.
                    bannerData.postValue(ArrayList(t))
                }
            },
            lifecycleProvider = lifecycleProvider)
    }

    /**
     * 获取二级分类
     */
    fun getSecondLabel(type: String) {
        CourseRepository().getCategorySubclasses(moduleId = type,
            subscriberHelper = object : BaseObserver<ArrayList<CommonLabelBean>>() {
                override fun onSuccess(t: ArrayList<CommonLabelBean>) {
                    // An empty result becomes one placeholder label with an empty itemKey, so the
                    // fragment still builds a single page and can hide its tab area.
                    if (t.isEmpty()) {
                        courseLabel.postValue(arrayListOf(CommonLabelBean("", "", "0", false)))
                    } else {
                        courseLabel.postValue(t)
                    }
                }
            }, lifecycleProvider = lifecycleProvider)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.CourserChildRefreshFinishEvent) {
        finishRefresh.set(!finishRefresh!!.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToTop(event: Event.ScrollToTopEvent) {
        // Only events for position 0 scroll this page to the top.
        if (event.position == 0) {
            scrollToTop.set(!scrollToTop!!.get()!!)
        }
    }

}
