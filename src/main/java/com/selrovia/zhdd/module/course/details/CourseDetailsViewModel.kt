/*
 * Backs a course-details screen: it loads course details and chapters through CourseRepository,
 * places orders through ZhddRepository, and exposes the results as observable fields for data
 * binding. Bound click commands only flip boolean fields, and the view reacts to each change by
 * running the matching action, such as ordering or sharing. Payment and playback outcomes arrive
 * as EventBus events on the main thread and are turned into field changes the same way.
 * setTimeShow splits a millisecond countdown into zero-padded hour, minute and second strings.
 */
package com.selrovia.zhdd.module.course.details

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.history.UserSession
import app.api.CourseRepository
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.net.exception.ApiException
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.module.course.file.CourseFileActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class CourseDetailsViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Millisecond unit sizes used by setTimeShow to split a duration into hours, minutes and
         * seconds.
         */
        const val nd = 24 * 60 * 60 * 1000           //1天的毫秒数
        const val nh = 60 * 60 * 1000       //1小时的毫秒数
        const val nm: Int = 60 * 1000//1分钟的毫秒数
        const val ns = 1000               //1秒的毫秒数
        private const val FORMAT_YMD = "yyyy.MM.dd"
        private const val FORMAT_MD = "MM.dd"
    }


    val courseInfo: ObservableField<CourseDetailsBean> by lazy { ObservableField() }  //单个
    val courserData: ObservableField<CourseDetailsData> by lazy { ObservableField() }  //单个
    val chapterData: ObservableField<ArrayList<ChapterBean>> by lazy { ObservableField() }  //课程目录
    val timeInfo: ObservableField<String> by lazy { ObservableField() }  //剩余时间
    val playCourse: ObservableField<ChapterBean> by lazy { ObservableField() }  //播放课程
    val collection: ObservableField<Int> by lazy { ObservableField(0) } //收藏
    val collectionSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }  //收藏
    val downloadSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }  //下载
    val createOrder: ObservableField<Boolean> by lazy { ObservableField(false) }  //下单
    val shareCourse: ObservableField<Boolean> by lazy { ObservableField(false) }  //分享
    val byyInfo: ObservableField<String> by lazy { ObservableField("") } //购买情况
    val priceInfo: ObservableField<String> by lazy { ObservableField("") }  //现金价格
    val originalPriceInfo: ObservableField<String> by lazy { ObservableField("") }  //原价格
    val aliPayData: ObservableField<PayData> by lazy { ObservableField() }  //数据
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData() }  //数据
    val buySuccess: ObservableField<Boolean> by lazy { ObservableField(false) } //购买成功
    val pauseVideo: ObservableField<Boolean> by lazy { ObservableField(false) } //暂停视频播放
    val openVip: ObservableField<Boolean> by lazy { ObservableField(false) } //成为vip
    val notFound: ObservableField<Boolean> by lazy { ObservableField(false) } //未搜索到数据
    val hour: ObservableField<String> by lazy { ObservableField() }
    val min: ObservableField<String> by lazy { ObservableField() }
    val second: ObservableField<String> by lazy { ObservableField() }
    val day: ObservableField<String> by lazy { ObservableField() }


    /**
     * Each command flips its field rather than setting true, because ObservableField notifies only
     * when the value changes, so every tap yields a callback; the !! relies on the field starting
     * as false.
     */
    val shareAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            shareCourse.set(!shareCourse.get()!!)
        }
    })


    val collectionAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            collectionSymbol.set(!collectionSymbol.get()!!)
        }
    })

    val downloadAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            downloadSymbol.set(!downloadSymbol.get()!!)
        }
    })

    val opnVipAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            openVip.set(!openVip.get()!!)
        }
    })

    val buyAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            createOrder.set(!createOrder.get()!!)
        }
    })

    /**
     * Opens the course file screen with the course id, or -1 when no course is loaded, plus
     * whether the user may watch.
     */
    val courseFileAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            val bundle = Bundle()
            bundle.putInt("COURSER_ID", courseInfo.get()?.id?:-1)
            // Watching is allowed when the course is paid for, or when the price for the user's
            // tier is zero: for example, a non-VIP user (isvip 0) with regular_price 0.00 gets
            // true. With no courseInfo, both checks compare null and give false.
            val watchAbility =if (courseInfo.get()?.isPayment==1||(if((UserSession.instanceLazy.accountInfo?.user?.isvip ?: 0)>0) courseInfo.get()?.vip_price else courseInfo.get()?.regular_price)==0.00){
                true
            }else{false}
            bundle.putBoolean("WATCH_ABILITY", watchAbility)
            startActivity(CourseFileActivity::class.java, bundle)
        }
    })


    /**
     * 购买课程
     */
    fun buyCourser(courseId: Int, payType: Int) {
        val repository = ZhddRepository()
        repository.createCourseOrder(
            courseId, payType,
            object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(t: WeChatPayBean) {
                    wxPayData.value = t
                }
            },
            getLifecycleProvider()
        )
    }


    /**
     * 收藏课程
     */
    fun collectionCourse(courseId: Int, type: Int) {
        val repository = CourseRepository()
        repository.updateCollectStatus(
            courseId, type,
            object : BaseObserver<BaseResp<*>>() {
                override fun onSuccess(t: BaseResp<*>) {
                    collection.set(if (collection.get() == 0) 1 else 0)
                }
            },
            getLifecycleProvider()
        )
    }


    /**
     * 课程浏览数量统计
     */
    fun countCoursePlayNum(courseId: String, chapterId: String, duaration: String, closePage: Boolean = false) {
        val repository = CourseRepository()
        repository.addViewingRecord(chapterId, duaration,
            object : BaseObserver<BaseResp<*>>(getContext().get(), true) {
                override fun onFailure(apiException: ApiException) {
                    super.onFailure(apiException)
                    // With closePage set, the page finishes even when the upload fails, so leaving
                    // the screen never waits on this request.
                    if (closePage) {
                        finish()
                    }
                }

                override fun onSuccess(t: BaseResp<*>) {
                    if (closePage) {
                        finish()
                    } else {
                        getCourseChapter(courseId)
                        EventBus.getDefault().post(Event.UploadCoursePlayEvent())
                    }
                }
            },
            getLifecycleProvider()
        )
    }


    /**
     * 根据课程Id获取课程目录
     */
    fun getCourseChapter(courseId: String) {
        val repository = CourseRepository()
        repository.getCourseChapters(courseId.toInt(),
            object : BaseObserver<CourseDetailsData>() {
                override fun onSuccess(data: CourseDetailsData) {
                    // A null chapter list leaves the previous chapterData untouched; toMutableList
                    // yields an ArrayList, which makes the cast hold.
                    data.chapterList?.let {
                        chapterData.set(it.toMutableList() as ArrayList<ChapterBean>)
                    }
                }
            },
            getLifecycleProvider()
        )
    }


    /**
     * 根据课程Id获取课程详情
     */
    fun getCourseDetails(courseId: Int) {
        val repository = CourseRepository()
        repository.getCourseChapters(courseId,
            object : BaseObserver<CourseDetailsData>() {
                override fun onSuccess(data: CourseDetailsData) {
                    // An empty details list flips notFound so the view is notified even when the
                    // lookup fails again.
                    if ((data.details.size) > 0) {
                        collection.set(data.shoucang)
                        courseInfo.set(data.details[0] as CourseDetailsBean)
                        // Without activityInfo the original price keeps whatever value it had
                        // before.
                        data.activityInfo?.let {
                            originalPriceInfo.set(data.activityInfo.originalPrice.toString())
                        }
                        courserData.set(data)
                    } else {
                        notFound.set(!notFound.get()!!)
                    }
                }
            },
            getLifecycleProvider()
        )
    }


    /**
     * 播放课程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoursePlayEvent(event: Event.CoursePlayEvent) {
        // Clearing first makes sure choosing the same chapter again still changes the field and
        // notifies the player.
        playCourse.set(null)
        playCourse.set(event.chapterBean)
    }


    /**
     * 购买成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Only a successful payment flips buySuccess; a failed one leaves the screen unchanged.
        if (event.payStatues) {
            buySuccess.set(!buySuccess.get()!!)
        }
    }


    /**
     * 延时支付确认
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: Event.PayDelayEvent) {
        if (event.payStatues) {
            buySuccess.set(!buySuccess.get()!!)
        }
    }


    /**
     * 设置时间
     */
    fun setTimeShow(time: Long) {
        var time = time
        // Whole days are folded into hours, so hours can exceed 24: 90,061,000 ms gives 1 day × 24
        // + 1 hour = 25.
        val hours = time / nd * 24 + time % nd / nh
        // Keeps only the part below one hour: 90,061,000 % 3,600,000 = 61,000 ms, which gives 1
        // minute and 1 second.
        time %= nh
        val minutes = time / nm
        val seconds = time % nm / ns

        //不足两位补零
        var minStr = minutes.toString()
        var secondStr = seconds.toString()
        var hoursStr = hours.toString()

        // Pads only values below 10, so the example shows "25", "01", "01", and 100 hours or more
        // shows three digits.
        if (hours < 10) {
            hoursStr = "0$hours"
        }
        if (minutes < 10) {
            minStr = "0$minutes"
        }
        if (seconds < 10) {
            secondStr = "0$seconds"
        }

        hour.set(hoursStr)
        min.set(minStr)
        second.set(secondStr)
    }

}
