/*
 * Backs the second course detail screen by loading a course's details and chapters, recording
 * playback, toggling favourites and starting a WeChat purchase. Network calls go through
 * repository objects with BaseObserver callbacks tied to getLifecycleProvider(), and their results
 * land in observable fields or LiveData for the view to read. Click commands and EventBus payment
 * events only flip Boolean fields, and the view reacts to each flip.
 */
package com.selrovia.zhdd.module.course.detail_v2

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.net.exception.ApiException
import app.history.UserSession
import app.api.CourseRepository
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourserDetailsV2ViewModel(
    application: Application,
) : BaseViewModel(application) {
    val courseInfo by lazy { ObservableField<CourseDetailsBean>() }
    val showMenu by lazy { ObservableField<Boolean>(false) }

    val chapterData by lazy { MutableLiveData<ArrayList<ChapterBean>>() }
    val courserPlayNum by lazy { ObservableField<String>("") }
    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }
    val createOrder by lazy { ObservableField<Boolean>(false) }
    val shareCourse by lazy { ObservableField<Boolean>(false) }
    val collection by lazy { ObservableField<Int>(0) }


    val collectionSymbol by lazy { ObservableField<Boolean>(false) }
    val downloadSymbol by lazy { ObservableField<Boolean>(false) }

    val buySuccess by lazy { ObservableField<Boolean>(false) }

    /**
     * Publishes the WeChat payment parameters returned for this user and class; the view observes
     * wxPayData to continue the payment.
     */
    fun buyCourser(uid: Int, classId: Int) {
        ZhddRepository().buyCourse(uid, classId, object :
            BaseObserver<WeChatPayBean>() {
            override fun onSuccess(bean: WeChatPayBean) {
                wxPayData.postValue(bean)
            }
        }, getLifecycleProvider())
    }

    fun collectionCourse(courseId: Int, collection: Int) {//课程id，最新状态
        CourseRepository().updateCollectStatus(courseId, collection, object :
            BaseObserver<BaseResp<*>>() {
            override fun onSuccess(bean: BaseResp<*>) {
                // Ignores the collection argument and flips the stored value instead: 0 becomes 1,
                // while 1, any other number or null becomes 0.
                this@CourserDetailsV2ViewModel.collection.set(if (this@CourserDetailsV2ViewModel.collection.get() != null && this@CourserDetailsV2ViewModel.collection.get() == 0) 1 else 0)
            }
        }, getLifecycleProvider())
    }

    fun countCoursePlayNum(
        courseId: String,
        chapterId: String,
        duaration: String,
        isFinishAfter: Boolean = false,
    ) {
        // When isFinishAfter is true, finish() runs on both failure and success, so closing the
        // screen never waits on the outcome of the count request.
        CourseRepository().countPlayNum(
            chapterId,
            duaration, object :
                BaseObserver<BaseResp<*>>(context = getContext().get(), showLoading = false) {
                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    if (isFinishAfter) finish()
                }

                override fun onSuccess(t: BaseResp<*>) {
                    if (isFinishAfter) finish()

                }
            }, getLifecycleProvider())
    }

    fun getCourseDetails(courseId: Int) {
        CourseRepository().getCourseDetails(courseId, object :
            BaseObserver<CourseDetailsData>() {
            override fun onSuccess(bean: CourseDetailsData) {
                // Only the first element of details is used, and collection and courseInfo stay
                // unchanged when details is null or empty.
                if (bean.details != null && bean.details!!.size > 0) {
                    collection.set(bean.shoucang)
                    val courseDetailsBean = bean.details!![0]
                    // Copies the response-level watchIndex onto the bean, so observers of
                    // courseInfo get it together with the course fields.
                    courseDetailsBean.watchIndex = bean.watchIndex
                    courseInfo.set(courseDetailsBean)
                }
                // chapterData always receives a list, empty when chapterList is null, so observers
                // never get null from this call.
                if (bean.chapterList != null) {
                    chapterData.postValue(ArrayList(bean.chapterList))
                } else {
                    chapterData.postValue(ArrayList())
                }
            }
        }, getLifecycleProvider())
    }

    /**
     * 购买动作
     */
    val buyAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // ObservableField notifies only when its value changes, so flipping the flag makes
            // every click notify; the Boolean value itself carries no meaning.
            createOrder.set(!createOrder.get()!!)
        }
    })

    /**
     * 显示菜单动作
     */
    val showMenuAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            showMenu.set(!showMenu.get()!!)
        }
    })

    /**
     * vip动作
     */
    val courserVipAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            val bundle = Bundle()
            // isvip 1 puts SELECT_INDEX 0 and isvip 2 or 3 put 1; any other value or a missing
            // account leaves the bundle without the key.
            if (UserSession.getInstance().getAccountInfo()?.user?.isvip == 1) {
                bundle.putInt("SELECT_INDEX", 0)
            } else if (UserSession.getInstance().getAccountInfo()?.user?.isvip == 2) {
                bundle.putInt("SELECT_INDEX", 1)
            } else if (UserSession.getInstance().getAccountInfo()?.user?.isvip == 3) {
                bundle.putInt("SELECT_INDEX", 1)
            }
            startActivity(GuideVipActivity::class.java, bundle)
        }
    })

    /**
     * 收藏课程动作
     */
    val collectionAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // Same toggle pattern as buyAction, so every click reaches whoever observes
            // collectionSymbol.
            collectionSymbol.set(!collectionSymbol.get()!!)
        }
    })

    /**
     * 下载课程动作
     */
    val downloadAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            // Same toggle pattern, so each tap on download notifies downloadSymbol observers.
            downloadSymbol.set(!downloadSymbol.get()!!)
        }
    })


    /**
     * eventBus 微信支付 回调通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Only a successful payment flips buySuccess, and a failed event changes nothing.
        if (event.payStatues) {
            buySuccess.set(!buySuccess.get()!!)
        }
    }

    /**
     * Handles the delayed payment notice on the main thread in the same way, so either event type
     * can signal success by flipping buySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: Event.PayDelayEvent) {
        if (event.payStatues) {
            buySuccess.set(!buySuccess.get()!!)
        }
    }
}
