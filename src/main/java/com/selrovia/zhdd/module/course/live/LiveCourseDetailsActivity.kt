/*
 * Shows one live course: the room id comes from the router extra or a deep-link query, the view
 * model loads the course into liveInfo, and callbacks on the view model's observable fields drive
 * the screen. The liveInfo callback repaints the cover, status colours, time, title, order button
 * and HTML description. The enter, shareLive, orderLive and orderLiveSuccess fields act as signals
 * that open the watch page, the share popup, a booking request or the calendar reminder flow.
 * Several paths call updateButtonStyle, so the button shows whatever the last caller set.
 */
package com.selrovia.zhdd.module.course.live

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRouterActivity
import com.selrovia.zhdd.databinding.LiveCourseDetailsBinding
import com.selrovia.zhdd.model.vo.bean.CalendarEventBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.course.live.post.LivePostActivity
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.history.UserSession
import app.util3.CalendarHelper
import app.util3.IntentUtils
import app.util3.DateUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.dialog.MessageDialog
import app.util2.ImageLoader
import app.model.ToastUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

@Route(path = "/app/activity/LiveCourseDetailsActivity")
class LiveCourseDetailsActivity :
    BaseRouterActivity<LiveCourseDetailsBinding, LiveCourseDetailsViewModel>() {

    companion object

    /**
     * Filled first from the "live_room_id" extra by the injector; initData then replaces it
     * whenever the launching intent has a data URI.
     */
    @JvmField
    @Autowired(name = "live_room_id")
    var liveRoomId: String = ""

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_course_details
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Each callback fires on any change of its field; the signal fields' own values are never
     * read, only the current liveInfo.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            enter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val mLiveInfo = liveInfo.get()
                    // Watch URL is the channel id on a fixed path plus a URL-encoded nickname
                    // (empty without an account) and an avatar made by joining imageRootPath and
                    // headimgurl.
                    var roomUrl = "https://live.polyv.cn/watch/" + mLiveInfo?.channelId
                    val user = UserSession.getInstance().accountInfo
                    val name = ToastUtils.encodeUrl(user?.company?.nickname ?: "")
                    roomUrl += "?nickname=${name}&avatar=${user?.imageRootPath}${user?.user?.headimgurl}"
                    val intent = Intent(this@LiveCourseDetailsActivity, PolyvWebViewActivity::class.java)
                    intent.putExtra("url", roomUrl)
                    intent.putExtra("title", mLiveInfo?.name)
                    intent.putExtra("isMixedContentAllowed", true)
                    this@LiveCourseDetailsActivity.startActivity(intent)
                }
            })

            shareLive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val liveBean = liveInfo.get()
                    // Rows are added in a fixed order: share, poster only when a poster is set,
                    // then copy link; so the popup has 2 or 3 rows and positions shift with it.
                    val bottomListData = arrayListOf<LocalImageConteBean>()
                    bottomListData.add(LocalImageConteBean("分享至微信", 2131231923))
                    if (liveBean?.poster?.isNotEmpty() == true) {
                        bottomListData.add(LocalImageConteBean("生成海报", 2131231921))
                    }
                    bottomListData.add(LocalImageConteBean("复制链接", 2131231922))
                    CommonWebBottomPopup(this@LiveCourseDetailsActivity, bottomListData.size,
                        bottomListData, object : CommonWebBottomPopup.ItemClickListener {
                            override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {
                                when (position) {
                                    0 -> {
                                        ShareHelper.shareWebToWeixin(
                                            ZddUrlBuilder.liveDetailUrl(liveRoomId),
                                            liveBean?.name ?: "",
                                            if (liveBean?.startTime == "0") "" else "直播时间：" + DateUtils.formatMillis(
                                                liveBean?.startTime?.toLongOrNull() ?: 0, "yyyy/MM/dd HH:mm:ss"
                                            ),
                                            "https:" + liveBean?.splashImg,
                                            this@LiveCourseDetailsActivity,
                                            object : UMShareListener {
                                                override fun onStart(shareMedia: SHARE_MEDIA?) {

                                                }

                                                override fun onResult(shareMedia: SHARE_MEDIA?) {

                                                }

                                                override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable?) {

                                                }

                                                override fun onCancel(shareMedia: SHARE_MEDIA?) {

                                                }
                                            })
                                    }

                                    1 -> {
                                        // With 2 rows (no poster) position 1 is copy link; with 3
                                        // rows it is the poster row, which hands the poster image
                                        // and the room page URL to LivePostActivity.
                                        if (bottomListData.size == 2) {
                                            ToastUtils.copyToClipboard(
                                                ZddUrlBuilder.liveDetailUrl(
                                                    liveRoomId
                                                )
                                            )
                                            ToastUtils.showToast("直播间地址已复制")
                                        } else {
                                            val bundle = Bundle()
                                            bundle.putString(
                                                "POST_IMAGE_URL",
                                                liveBean?.poster
                                            )
                                            bundle.putString(
                                                "POST_URL",
                                                ZddUrlBuilder.liveDetailUrl(
                                                    liveRoomId
                                                )
                                            )
                                            // this@run is the view model, so the launch goes
                                            // through its startActivity(Class, Bundle).
                                            this@run.startActivity(
                                                LivePostActivity::class.java,
                                                bundle
                                            )
                                        }
                                    }

                                    // Only reachable when the poster row exists, making copy link
                                    // the third row.
                                    2 -> {
                                        ToastUtils.copyToClipboard(
                                            ZddUrlBuilder.liveDetailUrl(
                                                liveRoomId
                                            )
                                        )
                                        ToastUtils.showToast("直播间地址已复制")
                                    }
                                }

                            }
                        }).showPopupWindow()
                }
            })

            orderLive.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val liveBean = liveInfo.get()
                    // A booking is requested only when info is loaded, reserveStatus is 0 (the
                    // liveInfo callback treats 1 as booked) and the status text is "未开始";
                    // otherwise the tap does nothing.
                    if (liveBean != null) {
                        if (liveBean.reserveStatus == 0) {
                            if (liveBean.watchStatusText == "未开始") {
                                bookLiveCourse(liveRoomId)
                            }
                        }
                    }
                }
            })

            orderLiveSuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val polyv = liveInfo.get()
                    // The button is marked booked and the refresh event posted before any
                    // permission answer, so they happen even if calendar access is denied.
                    updateButtonStyle(true)
                    //预约成功
                    EventBus.getDefault().post(Event.LiveCourseRefreshEvent())
                    // RxPermissions emits a single true only when both calendar permissions are
                    // granted.
                    RxPermissions(this@LiveCourseDetailsActivity).request(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    ).subscribe {
                        if (it) {
                            val bean = CalendarEventBean().apply {
                                eventTitle = polyv?.name
                                eventDescription = polyv?.name
                                // startTime holds epoch millis as a string; a non-numeric value
                                // becomes 0.
                                eventTime = polyv?.startTime?.toLongOrNull() ?: 0
                                preReminderDay = 0
                            }
                            addToCalendar(bean)
                        } else {
                            // On denial the dialog only offers the app settings screen; no
                            // calendar event is written.
                            val dpop = MessageDialog(this@LiveCourseDetailsActivity)
                                .show("温馨提示", "请前往设置打开日历权限，否则将无法设置直播课开播提醒。")
                            dpop.setConfirmButton("确定") {
                                startActivity(IntentUtils.appSettingsIntent(this@LiveCourseDetailsActivity))
                            }.setCancelButton("稍后再说")
                        }
                    }
                }
            })

            liveInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val liveBean = liveInfo.get()
                    ImageLoader.load(
                        this@LiveCourseDetailsActivity,
                        "https:" + liveBean?.splashImg,
                        binding.liveCover
                    )
                    // Only "直播中" (yellow) and "已结束" (grey) restyle the status view; any other text
                    // keeps the previous colours.
                    when (liveBean?.watchStatusText) {
                        "直播中" -> {
                            binding.watchStatusView.shapeDrawableBuilder
                                .setStrokeColor(Color.parseColor("#FDCF00"))
                                .intoBackground()
                            binding.watchStatusView.textColorBuilder.setTextColor(Color.parseColor("#FDCF00"))
                                .intoTextColor()
                        }

                        "已结束" -> {
                            binding.watchStatusView.shapeDrawableBuilder
                                .setStrokeColor(Color.parseColor("#999999"))
                                .intoBackground()
                            binding.watchStatusView.textColorBuilder.setTextColor(Color.parseColor("#999999"))
                                .intoTextColor()
                        }
                    }
                    // isLiveEnd is true exactly when the status is "未开始", so the call below runs
                    // for every other status, including null info; the call further down sets the
                    // final style anyway.
                    val isLiveEnd = liveBean?.watchStatusText == "未开始"
                    if (!isLiveEnd) {
                        updateButtonStyle(isLiveEnd = true)
                    }
                    // Always set, but the time view is hidden below when startTime is "0".
                    liveTimeInfo.set(
                        "直播时间：" + DateUtils.formatMillis(
                            liveBean?.startTime?.toLongOrNull() ?: 0, "yyyy/MM/dd HH:mm:ss"
                        )
                    )
                    binding.timeText.visibility =
                        if (liveBean?.startTime == "0") View.GONE else View.VISIBLE
                    toolBarData.titleText = liveBean?.name ?: ""
                    // Example: reserveStatus 1 with status "未开始" gives isOrder true, isLiveEnd
                    // false, so the button turns grey with "已预约"; status "直播中" gives isLiveEnd
                    // true and a grey button whatever reserveStatus is.
                    updateButtonStyle(
                        isOrder = liveBean?.reserveStatus == 1,
                        isLiveEnd = liveBean?.watchStatusText != "未开始"
                    )
                    // The description is rendered with an about:blank base URL after image
                    // scaling; a null desc renders an empty document.
                    binding.webView.loadDataWithBaseURL(
                        "about:blank",
                        formatHtmlImages(liveBean?.desc ?: ""),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            })
        }
    }

    /**
     * The Flowable emits the isEventQueryNull result once; that value is dropped and replaced by
     * the bean. subscribeOn puts the emission on an io thread, while observeOn moves addEvent and
     * the title check to the main thread. The subscription is not kept, so it cannot be disposed.
     */
    @SuppressLint("CheckResult")
    fun addToCalendar(calendarEventBean: CalendarEventBean) {
        // Runs synchronously on the caller's thread before the stream starts, removing same-titled
        // events so repeated bookings do not pile up.
        CalendarHelper.deleteEventsByTitle(this, calendarEventBean.eventTitle)
        val emitterOnNext = Flowable.create(
            FlowableOnSubscribe<Boolean> {
                it.onNext(CalendarHelper.isEventQueryNull(this@LiveCourseDetailsActivity))
            },
            BackpressureStrategy.BUFFER
        )
        emitterOnNext
            .flatMap { Flowable.just(calendarEventBean) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                CalendarHelper.addEvent(this@LiveCourseDetailsActivity, it)
                // Passes on the negation of hasEventWithTitle for the title just added; the toast
                // and button update below happen only when that value is true.
                Flowable.just(!CalendarHelper.hasEventWithTitle(this, it.eventTitle))
            }.subscribe {
                if (it) {
                    ToastUtils.showToast("直播课程已为您添加到日历提醒")
                    updateButtonStyle(isOrder = true)
                }
            }
    }

    override fun initData() {
        super.initData()
        // A data URI overrides the injected extra; if the URI lacks an "id" parameter the id
        // becomes "".
        intent.data?.let {
            liveRoomId = it.getQueryParameter("id") ?: ""
        }
        // The view model's result lands in liveInfo, which triggers that field's callback above.
        viewModel?.getLiveCourserInfo(liveRoomId)
    }

    /**
     * isLiveEnd wins over isOrder, and only the isOrder branch sets text, so an earlier "已预约"
     * stays when a later call takes another branch. Ended and booked both give grey #CCCCCC;
     * otherwise orange #F79C27.
     */
    fun updateButtonStyle(isOrder: Boolean = false, isLiveEnd: Boolean = false) {
        if (isLiveEnd) {
            binding.orderButton.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CCCCCC"))
                .intoBackground()
        } else if (isOrder) {
            binding.orderButton.shapeDrawableBuilder.setSolidColor(Color.parseColor("#CCCCCC"))
                .intoBackground()
            binding.orderButton.text = "已预约"
        } else {
            binding.orderButton.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F79C27"))
                .intoBackground()
        }
    }

    /**
     * Jsoup wraps the fragment in a full html document and returns it all; every img has width
     * 100% and height auto set, replacing any existing values. Empty input returns an empty html
     * skeleton.
     */
    fun formatHtmlImages(htmlText: String): String {
        val doc: Document = Jsoup.parse(htmlText)
        val images: Elements = doc.getElementsByTag("img")

        for (element in images) {
            element.attr("width", "100%")
                .attr("height", "auto")
        }

        return doc.toString()
    }
}
