/*
 * Backs the course home screen: it loads home data, a recommended expert list and resource
 * details, then publishes each result into the LiveData or ObservableField holders that bound
 * views observe. Binding commands open the type, search, audio, expert and promotion screens,
 * passing bundle flags where a screen needs them. Booking a live course updates the matching
 * banner entry, and buying a course publishes the WeChat pay response. A pay event from the event
 * bus shows a toast only when an Alipay order number exists, and setTimeShow splits a remaining
 * millisecond count into zero-padded hour, minute and second strings.
 */
package com.selrovia.zhdd.module.course

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.net.exception.ApiException
import app.model.ToastUtils
import app.api.CourseRepository
import app.api.ExpertApi
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.model.vo.data.PayData
import com.selrovia.zhdd.model.vo.data.PushSourceData
import com.selrovia.zhdd.module.course.hall.PromotionActivity
import com.selrovia.zhdd.module.type.audio.AudioCourseTypeActivity
import com.selrovia.zhdd.module.type.video.CourseTypeActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        /**
         * Milliseconds per day, hour, minute and second, used as divisors in setTimeShow; a day is
         * 86,400,000.
         */
        const val nd = 1000 * 60 * 60 * 24
        const val nh = 1000 * 60 * 60
        const val nm = 1000 * 60
        const val ns = 1000
        private const val FORMAT_YMD = "yyyy.MM.dd"
        private const val FORMAT_MD = "MM.dd"
    }

    val aliPayData by lazy { ObservableField<PayData>() }
    val wxPayData by lazy { MutableLiveData<WeChatPayBean>() }
    val soursData by lazy { ObservableField<PushSourceData>() }
    val bannerData by lazy { MutableLiveData<ArrayList<BannerJumpBean>>() }
    val courseModule by lazy { MutableLiveData<ArrayList<CourseModuleBean>>() }

    val audioCourseData by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    val courseData by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    val promotionCourseData by lazy { MutableLiveData<ArrayList<PromotionBean>>() }
    val liveCourseData by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    val showMenu by lazy { ObservableField(false) }
    /**
     * Its value carries no meaning of its own; getCourseHome flips it after every successful load
     * so observers always see a change and can end the refresh.
     */
    val hideRefresh by lazy { ObservableField(false) }
    val hour by lazy { ObservableField<String>() }
    val min by lazy { ObservableField<String>() }
    val second by lazy { ObservableField<String>() }
    val day by lazy { ObservableField<String>() }
    val expertData by lazy { SingleMutableLiveData<ArrayList<ExpertBean>>() }

    //不获取历史档案页面
    val courseTypeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            bundle.putBoolean("DEFAULT_SHOW_HISTORY", false)

            startActivity(CourseTypeActivity::class.java, bundle)
        }
    })

    //获取历史档案页面
    val courseSearchTypeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            bundle.putBoolean("DEFAULT_SHOW_HISTORY", true)
            startActivity(CourseTypeActivity::class.java, bundle)
        }
    })
    val finishAction = BindingCommand<Any>(object : Action {
        override fun call() {
            finish()
        }
    })

    //音频课学习
    val audioCourseTypeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            // courseModule is filled only by getCourseHome, so tapping this before the home data
            // arrives puts a null value under this key.
            bundle.putSerializable(
                "COURSE_MODULES",
                courseModule.value
            )
            startActivity(AudioCourseTypeActivity::class.java, bundle)
        }
    })

    //更多专家
    val expertMoreAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TYPE", "TYPE_EXPERT_HOME_FRAGMENT")
            startActivity(FragmentHostActivity::class.java, bundle)
        }
    })

    //跳转秒杀活动
    val promotionCourseTypeAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(PromotionActivity::class.java)
        }
    })

    /**
     * 预定直播课
     */
    fun bookLiveCourse(courseId: String) {
        // Only success is handled here; on failure the banner list stays as it was.
        CourseRepository().collectCourse(courseId, object : BaseObserver<BaseResp<*>>() {
            override fun onSuccess(t: BaseResp<*>) {

                //banner 数据数量增加
                bannerData.value?.firstOrNull { it.course_id.toString() == courseId }?.ordered = 1
                // The same banner is looked up a second time to add one to its reservation count,
                // so the count goes up by exactly one for each successful booking.
                bannerData.value?.firstOrNull { it.course_id.toString() == courseId }
                    ?.let { it.reservationNumber = it.reservationNumber + 1 }
                // Assigning the same list back is needed because changing fields inside it does
                // not notify LiveData observers.
                bannerData.value = bannerData.value

            }
        }, lifecycleProvider)
    }
    fun buyCourser(courseId: Int, num: Int) {
        ZhddRepository().createCourseOrder(
            courseId,
            num,
            object : BaseObserver<WeChatPayBean>() {
                // Failures are left to BaseObserver's default handling, so wxPayData changes only
                // when an order is created.
                override fun onSuccess(t: WeChatPayBean) {
                    wxPayData.value = t

                }
            }, lifecycleProvider
        )
    }

    /**
     * 获取课程首页信息
     */
    fun getCourseHome() {
        // showLoading makes BaseObserver show a loading indicator tied to the context held by the
        // view model.
        CourseRepository().getCourseHome(object : BaseObserver<CourseHomeData>(context.get(), showLoading = true) {
            override fun onSuccess(t: CourseHomeData) {
                // The banner list is copied into a new ArrayList so bannerData never shares a list
                // instance with the response object.
                val newList = ArrayList<BannerJumpBean>()
                newList.addAll(t.courseBannerList)
                bannerData.value = newList
                courseModule.value = t.courseModuleList as ArrayList<CourseModuleBean>

                // A null course or promotion list keeps the previously published value instead of
                // clearing it.
                if (t.courseList != null) courseData.value = t.courseList.toMutableList() as ArrayList<CourseBean>
                if (t.snapUpActivityList != null) promotionCourseData.value =
                    t.snapUpActivityList.toMutableList() as ArrayList<PromotionBean>
                audioCourseData.value = t.audioCourseList as ArrayList<CourseBean>
                // The double-bang is safe only because the field starts at false and is only ever
                // toggled, never cleared.
                hideRefresh.set(!hideRefresh.get()!!)
            }
        }, lifecycleProvider)
    }

    fun getResourceDetails(id: String) {
        ResourceApi().getResourceDetail(id, object : BaseObserver<PushSourceData>() {
            override fun onSuccess(t: PushSourceData) {
                soursData.set(t)
            }
        }, lifecycleProvider)
    }
    /**
     * 接收支付回调结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // A missing pay data object or a missing order number both fall back to an empty string,
        // so no toast is shown.
        if ((aliPayData.get()?.out_trade_no ?: "").isNotEmpty()) {
            ToastUtils.show(event.msg)
        }
    }

    /**
     * 获取推荐专家列表
     */
    fun searchExpert() {
        ExpertApi().getNewExperts(1, "", "",
            object : BaseObserver<ArrayList<ExpertBean>>(
                context.get(),
                showLoading = true
            ) {
                override fun onSuccess(t: ArrayList<ExpertBean>) {
                    // At most six experts are published; for example, a response of ten is cut to
                    // its first six.
                    expertData.setValue(if (t.size > 6) t.take(6) as ArrayList<ExpertBean> else t)
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    // Failure publishes an empty list so observers still get a value and can show
                    // an empty state.
                    expertData.setValue(arrayListOf())
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 将剩余毫秒数拆分为时、分、秒，不足两位补零
     */
    fun setTimeShow(timeSecond: Long) {
        // Holds the remainder below one whole day, not a day count; the whole days are folded into
        // the hour total instead.
        val day: Long = timeSecond % nd

        // Whole days are turned into hours, so hours can go past 23; for 90,061,000 ms this gives
        // 1 × 24 + 1 = 25.
        val hour: Long =
            (timeSecond / nd.toLong() * 24) + day / nh.toLong()

        // Continuing the same example, 3,661,000 % 3,600,000 = 61,000, which is 1 minute, and the
        // remaining 1,000 ms is 1 second.
        val minute: Long = day % nh / nm.toLong()
        val second: Long = day % nm / ns.toLong()

        var timStrHour = hour.toString()
        var timStrMin = minute.toString()
        var timStrSecond = second.toString()

        // Only values under ten get a leading zero, so the example gives "25", "01" and "01", and
        // an hour total of 100 or more keeps all its digits.
        if (hour < 10) timStrHour = "0$timStrHour"
        if (minute < 10) timStrMin = "0$timStrMin"
        if (second < 10) timStrSecond = "0$timStrSecond"

        this.hour.set(timStrHour)
        min.set(timStrMin)
        this.second.set(timStrSecond)
    }
}
