/*
 * Shows one course's detail screen: a video or audio player on top, a two-tab pager for details
 * and chapters below, plus price, promotion countdown, purchase, share, favorite and download
 * actions. initData reads the course id from the intent and asks the view model for chapters and
 * details. When courserData changes, its callback rebuilds the tabs, price views and player, and
 * setupPlayer starts the chapter at watchIndex. Chapter switches go through the view model's
 * playCourse field: playNextChapter and playCurrentChapter set it, and its callback checks payment
 * before playChapter reloads the player. A chapter may play only when the course isPayment is 1 or
 * the chapter's feeState is 1; otherwise the buy dialog opens.
 */
package com.selrovia.zhdd.module.course.details

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.model.ToastUtils
import com.arialyy.aria.core.Aria
import com.google.gson.Gson
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CourseDetailsBinding
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.module.download.DownloadActivity
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.lzf.easyfloat.EasyFloat
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.history.UserSession as AccountManager
import app.history.DownloadRepository
import pay.launch.PayLauncher
import app.util3.DateUtils
import app.util3.FilePathUtils
import app.util3.EventTracker
import app.util3.NumberUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.dialog.MessageDialog
import app.ext.onClick
import app.util3.HtmlFormatter
import app.model.showToast as toast
import tick.timer.core.TickTimer
import tick.timer.core.TickTimerListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import kotlinx.android.synthetic.main.activity_course_details.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

/**
 * 课程详情页面（支持视频和音频课程）
 */
class CourseDetailsActivity : BaseMVVMActivity<CourseDetailsBinding, CourseDetailsViewModel>() {

    /**
     * Intent extra keys that initData reads; a caller that omits COURSE_ID leaves courseId at -1,
     * and one that omits COURSE_CAN_SHARE hides the share icon.
     */
    companion object {
        const val courseIdExtra = "COURSE_ID"
        const val courseCanShareExtra = "COURSE_CAN_SHARE"
    }

    /**
     * Set to true in onPrepared and never reset; onConfigurationChanged forwards rotation to the
     * player only once this is true and paused is false.
     */
    private var prepared: Boolean = false
    /**
     * Set in onPause and cleared in onResume, so rotation is not forwarded to the player while the
     * screen is in the background.
     */
    private var paused: Boolean = false
    /**
     * Becomes true once courseData carries activityInfo and false when the countdown finishes;
     * showBuyDialog uses it to add the sold-out notice.
     */
    private var promotionActive: Boolean = false
    private var canShare = false

    private var orientationUtils: OrientationUtils? = null
    private var currentChapter: ChapterBean? = null
    /**
     * Holds the promotion countdown started by startCountDown; onDestroy stops it.
     */
    private var countDownTimer: TickTimer? = null
    /**
     * Index into the chapter list; setupPlayer seeds it from watchIndex, playChapter sets it from
     * the chapter url, and playNextChapter advances it and wraps to 0.
     */
    private var currentChapterIndex: Int = 0
    private lateinit var topViewPageAdapter2: ViewPagerAdapter
    /**
     * Filled with exactly two fragments (details, then chapters) in the courserData callback, in
     * the same order as tabTitles.
     */
    private var fragments = ArrayList<Fragment>()
    private val tabTitles = arrayOf("详情", "目录")
    /**
     * Stays -1 when the intent carries no course id; the id is then still sent to the view model
     * as "-1".
     */
    private var courseId: Int = -1
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms; the promotion label divides by it to show whole days.
     */
    private var oneDayMillis: Int = 1000 * 60 * 60 * 24
    /**
     * 259,200,000 ms. updatePromotion compares against three times this, which is nine days
     * (777,600,000 ms) and still fits in Int.
     */
    private var threeDaysMillis: Int = oneDayMillis * 3

    /**
     * 配置标题栏
     */
    private fun updateTitleBarViews() {
        binding.detailPlayer.titleTextView.visibility = View.VISIBLE
        binding.detailPlayer.shareIv.visibility = if (canShare) View.VISIBLE else View.GONE
        // Flipping the boolean makes the new value differ from the old one, so the shareCourse
        // callback in initViewObservable runs on every tap.
        binding.detailPlayer.shareIv.setOnClickListener {
            viewModel?.shareCourse?.set(!viewModel?.shareCourse!!.get()!!)
        }
        binding.detailPlayer.backBtn.setOnClickListener {
            // Passing isBack = true makes reportPlayProgress finish the screen directly when
            // nothing has been played yet.
            reportPlayProgress(currentChapter?.course_id ?: 0, currentChapter?.id ?: 0, true)
        }
        val gsyVideoOption = binding.detailPlayer
        gsyVideoOption.setEnlargeImageRes(R.drawable.videoplayer_full_screen)
        gsyVideoOption.setShrinkImageRes(R.drawable.videoplayer_full_screen_out)
        binding.detailPlayer.setLockIconImageRes(R.drawable.xq_icon_suoping)
        binding.detailPlayer.setUnLockIconImageRes(R.drawable.xq_icon_jiesuo)
        // course_type 1 shows the fullscreen button and hides speedBtn. Any other type does the
        // opposite.
        binding.detailPlayer.speedBtn.visibility =
            if (viewModel?.courseInfo?.get()?.course_type == 1) View.GONE else View.VISIBLE
        binding.detailPlayer.fullBtn.visibility =
            if (viewModel?.courseInfo?.get()?.course_type == 1) View.VISIBLE else View.GONE
    }

    /**
     * 显示购买确认弹窗
     */
    private fun showBuyDialog() {
        // A VIP-only course bought by a non-VIP user goes to the VIP guide screen instead of the
        // purchase dialog.
        if (viewModel?.courserData?.get()?.details?.get(0)?.isvip == 1 &&
            AccountManager.getInstance().getAccountInfo()?.user?.isvip == 0
        ) {
            openActivity(GuideVipActivity::class.java)
            return
        }
        // The title prefix appears only while a promotion is running and bought has reached
        // snapUpNum, for example bought 50 against snapUpNum 50; missing numbers count as 0.
        // Confirming calls buyCourser with courseId and 1.
        MessageDialog(this)
            .show(
                "温馨提示",
                "${
                    when {
                        (viewModel?.courserData?.get()?.activityInfo?.bought ?: 0) >= (viewModel?.courserData?.get()?.activityInfo?.snapUpNum
                            ?: 0) && promotionActive -> "活动课程数量已抢光，需按原价"
                        else -> ""
                    }
                }购买课程《${viewModel?.courseInfo?.get()?.course_name}》"
            )
            .setConfirmButton("购买") { viewModel?.buyCourser(courseId, 1) }
            .setCancelButton("取消") { }
    }

    /**
     * 上报播放进度；没有播放进度且为返回操作时直接关闭页面
     */
    private fun reportPlayProgress(courseId: Int, chapterId: Int, isBack: Boolean = false) {
        // The position is in milliseconds, so this gives whole seconds rounded down. A position
        // under one second counts as no progress.
        val totalSeconds = binding.detailPlayer.gsyVideoManager.currentPosition / 1000
        if (totalSeconds > 0) {
            // Other listeners get a play-progress event before the count is sent to the view
            // model.
            EventBus.getDefault().post(Event.UploadCoursePlayEvent())
            binding.detailPlayer.gsyVideoManager.duration
            // Rounds partial seconds up. Example: 12,345 ms gives 12 s with remainder 345, so 13
            // is reported; exactly 12,000 ms reports 12.
            val remainder = binding.detailPlayer.gsyVideoManager.currentPosition % 1000
            val roundedSeconds = if (remainder > 0) totalSeconds + 1 else totalSeconds
            // All values are sent as strings. isBack is passed along, so this branch does not
            // finish the screen itself even on back.
            viewModel?.countCoursePlayNum(
                courseId.toString(),
                chapterId.toString(),
                roundedSeconds.toString(),
                isBack
            )
        } else if (isBack) {
            // Only the back path with zero seconds played closes the screen here.
            finish()
        }
    }

    /**
     * 初始化 ViewPager 并预加载页面
     */
    private fun setupViewPager() {
        // Must run after fragments is filled; the adapter receives the list as it is now.
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = topViewPageAdapter2
        // Keeps every tab alive (two here) so switching tabs does not recreate the fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * 初始化选项卡指示器
     */
    private fun setupMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // One tab per entry of tabTitles; each title is tied to the ViewPager page at the same
        // index.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#3472F8"))
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionColorPagerTitleView(context)
                titleView.setText(tabTitles[index])
                titleView.setTextSize(18.0f)
                titleView.setNormalColor(Color.GRAY)
                titleView.setSelectedColor(Color.BLACK)
                // Tapping a title moves the pager to that page, and ViewPagerHelper.bind keeps the
                // indicator in sync when the user swipes.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return titleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * 根据课程数据设置播放器
     */
    private fun setupPlayer(courseData: CourseDetailsData) {
        // watchIndex is used directly as a list index, so it must lie within chapterList when the
        // list is non-empty.
        currentChapterIndex = courseData.watchIndex
        if ((courseData.chapterList?.size ?: 0) > 0) {
            // With an empty or null list, currentChapter keeps its previous value, which is null
            // on the first load.
            currentChapter = courseData.chapterList[currentChapterIndex]
        }
        binding.detailPlayer.setChapter(currentChapter)
        val thumbView = ImageView(this)
        thumbView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The thumbnail and all media urls are built by prefixing the account's imageRootPath to
        // the relative course or chapter path.
        Glide.with(this)
            .load("${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${viewModel?.courseInfo?.get()?.course_pic}")
            .into(thumbView)
        // setCourseType falls back to 1 when course info is missing; setUrl uses the trimmed
        // chapter_url, so surrounding spaces in the stored path do not reach the player.
        GSYVideoOptionBuilder()
            .setThumbImageView(thumbView)
            .setIsTouchWiget(true)
            .setCourseType(viewModel?.courseInfo?.get()?.course_type ?: 1)
            .setCourseThumbImageUrl("${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${viewModel?.courseInfo?.get()?.course_pic}")
            .setRotateViewAuto(false)
            .setRotateWithSystem(true)
            .setLockLand(false)
            .setAutoPlayNext(1)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setUrl("${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${currentChapter?.chapter_url?.trim()}")
            .setCacheWithPlay(false)
            .setVideoTitle(currentChapter?.chapter_name)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    // After a chapter ends, the next one is chosen after 500 ms through
                    // playNextChapter, which also applies the payment check.
                    Handler().postDelayed(
                        { this@CourseDetailsActivity.playNextChapter(this@CourseDetailsActivity) }, 500
                    )
                    super.onAutoComplete(url, *objects)
                }

                override fun onClickStartError(url: String, vararg objects: Any) {
                    super.onClickStartError(url, *objects)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    Debuger.printfError("***** onQuitFullscreen **** ${objects[0]}")
                    Debuger.printfError("***** onQuitFullscreen **** ${objects[1]}")
                    // On leaving fullscreen the orientation helper is set to screen type 1 and
                    // sent back to portrait.
                    orientationUtils?.setScreenType(1)
                    orientationUtils?.backToProtVideo()
                }

                override fun onPrepared(url: String, vararg objects: Any) {
                    Debuger.printfError("***** onPrepared **** ${objects[0]}")
                    Debuger.printfError("***** onPrepared **** ${objects[1]}")
                    super.onPrepared(url, *objects)
                    // Marks the player ready so later configuration changes are forwarded to it.
                    prepared = true
                    // Looks up the freshest chapter record by url, because chapterData may be
                    // newer than currentChapter.
                    val chapterInfo = viewModel?.chapterData?.get()?.firstOrNull { it.chapter_url == currentChapter?.chapter_url }
                    // Resume point in seconds. A stored 0 becomes 1, so playback starts at 1000
                    // ms; 95.5 seeks to 95,500 ms. A missing record gives 1.0, a 1 ms seek.
                    val watchLongtime = if (chapterInfo?.watchLongtime == 0.0) 1.0 else chapterInfo?.watchLongtime
                    val position = watchLongtime?.times(1000.0) ?: 1.0
                    // A watchProgress of exactly 1.0 skips the seek; any other value, null
                    // included, seeks to the resume point.
                    if (chapterInfo?.watchProgress != 1.0) {
                        binding.detailPlayer.gsyVideoManager.seekTo(position.toLong())
                    }
                    EventBus.getDefault().post(Event.UploadCoursePlayEvent())
                    // Hands the player the looked-up chapter record, which may be null if no url
                    // matched.
                    binding.detailPlayer.setChapter(chapterInfo)
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    Debuger.printfError("***** onEnterFullscreen **** ${objects[0]}")
                    Debuger.printfError("***** onEnterFullscreen **** ${objects[1]}")
                }
            }).build(binding.detailPlayer)

        val centerPlayBtn = binding.detailPlayer.findViewById<ImageView>(R.id.course_detail_center_play)
        centerPlayBtn.onClick {
            // The buy dialog opens only when the course is unpaid and not a single chapter has
            // feeState 1. Chapters come from chapterData, or from courserData when chapterData is
            // null.
            val isPaid = viewModel?.courserData?.get()?.details?.get(0)?.isPayment == 1
            val chapters = viewModel?.chapterData?.get() ?: viewModel?.courserData?.get()?.chapterList
            val paidChapterCount = chapters?.filter { it.feeState == 1 }?.size ?: 0
            if (!isPaid && paidChapterCount < 1) {
                showBuyDialog()
            } else {
                playCurrentChapter()
            }
        }
        binding.detailPlayer.fullscreenButton.setOnClickListener {
            // resolveByClick needs orientationUtils, which initData creates before any course data
            // arrives.
            orientationUtils!!.resolveByClick()
            binding.detailPlayer.startWindowFullscreen(this, true, true)
        }
        binding.detailPlayer.backButton.setOnClickListener {
            orientationUtils?.backToProtVideo()
            // backFromWindowFull returns true when it left window fullscreen; only when the player
            // was not fullscreen does this close the screen.
            if (!GSYVideoManager.backFromWindowFull(this)) {
                finish()
            }
        }
        val chapterLongtime = currentChapter?.chapter_longtime
        // chapter_longtime is a string; an empty or null value gives 0. A non-empty value must
        // hold a whole number, since toInt() throws otherwise.
        val durationInSeconds = if (!TextUtils.isEmpty(chapterLongtime) && chapterLongtime != null) {
            chapterLongtime.toInt()
        } else {
            0
        }
        val durationFormatted = DateUtils.formatDuration(durationInSeconds)
        // Builds the duration and view count line from currentChapter, so it shows "null" counts
        // when no chapter was picked.
        viewModel?.timeInfo?.set(
            "时长 $durationFormatted | ${currentChapter?.chapter_people_count} 已看"
        )
        // Starts the current chapter right away whenever the course has chapters, going through
        // the same access rules as the center play button.
        if (courseData.chapterList != null && (courseData.chapterList?.size ?: 0) > 0) {
            playCurrentChapter()
        }
    }

    /**
     * 播放下一章节
     */
    private fun playNextChapter(activity: CourseDetailsActivity) {
        // Wraps around. Example: with 5 chapters, index 3 moves to 4 and index 4 moves back to 0.
        // An empty chapterData gives 0 and the lookup below fails.
        val totalChapters = activity.viewModel?.chapterData?.get()?.size ?: 0
        if (activity.currentChapterIndex + 1 < totalChapters) {
            activity.currentChapterIndex += 1
        } else {
            activity.currentChapterIndex = 0
        }
        val nextChapter = activity.viewModel?.chapterData?.get()?.get(activity.currentChapterIndex)
        val isPaid = activity.viewModel?.courseInfo?.get()?.isPayment == 1
        // The index is already advanced here. Progress is still reported for currentChapter, the
        // one that just ended, before the buy dialog opens.
        if (!isPaid && nextChapter?.feeState != 1) {
            activity.reportPlayProgress(
                courseId = activity.currentChapter?.course_id ?: 0,
                chapterId = activity.currentChapter?.id ?: 0,
                isBack = false
            )
            activity.showBuyDialog()
        } else {
            toast("正在为您播放下个章节")
            // Setting playCourse runs its callback in initViewObservable, which loads and plays
            // the chapter through playChapter.
            activity.viewModel?.playCourse?.set(
                activity.viewModel?.chapterData?.get()
                    ?.get(activity.currentChapterIndex)
            )
        }
    }

    /**
     * 播放当前选中章节（暂停或继续播放）
     */
    private fun playCurrentChapter() {
        val isPaid = viewModel?.courseInfo?.get()?.isPayment == 1
        // Allowed chapters toggle playback: playing pauses, paused resumes, and any other state
        // starts from scratch. The chapter is then posted on the EventBus for other listeners.
        if (isPaid || currentChapter?.feeState == 1) {
            if (!currentChapter?.chapter_url.isNullOrEmpty()) {
                when (binding.detailPlayer.currentState) {
                    GSYVideoView.CURRENT_STATE_PLAYING -> binding.detailPlayer.onVideoPause()
                    GSYVideoView.CURRENT_STATE_PAUSE -> binding.detailPlayer.onVideoResume()
                    else -> binding.detailPlayer.startPlayLogic()
                }
                EventBus.getDefault().post(currentChapter)
            } else {
                toast("无效播放地址")
            }
        } else {
            // For a locked current chapter, it falls back to chapter 0 if that one is free,
            // otherwise to the first chapter with feeState 1. If none is free, nothing happens.
            currentChapterIndex = 0
            val firstChapter = viewModel?.chapterData?.get()?.get(currentChapterIndex)
            if (firstChapter?.feeState == 1) {
                // The fallback chapter is played through the playCourse callback, not started here
                // directly.
                viewModel?.playCourse?.set(firstChapter)
                EventBus.getDefault().post(firstChapter)
            } else {
                val paidChapter = viewModel?.chapterData?.get()?.firstOrNull { it.feeState == 1 }
                if (paidChapter != null) {
                    viewModel?.playCourse?.set(paidChapter)
                    EventBus.getDefault().post(paidChapter)
                }
            }
        }
    }

    /**
     * 根据课程数据更新价格 UI
     */
    private fun updatePriceViews(courseData: CourseDetailsData) {
        // Assumes details has at least one entry; an empty list throws here.
        val courseDetails = courseData.details[0]
        // VIP-only course: a vip_price of 0 shows only "会员专享" with the list price cleared;
        // otherwise the VIP price is shown. The onlyVip marker is visible in both cases.
        if (courseDetails.isvip == 1) {
            binding.vipCourseTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_huiyuan, 0, 0, 0
            )
            if (courseDetails.vip_price == 0.0) {
                binding.courserPriceTv.text = ""
                binding.vipCourseTv.text = "会员专享"
            } else {
                binding.vipCourseTv.text = "会员专享价:¥${courseDetails.vip_price}"
            }
            binding.onlyVipTv.visibility = View.VISIBLE
        } else {
            binding.onlyVipTv.visibility = View.GONE
            // Non-VIP course cases: both prices 0 means limited-time free; a list price with
            // vip_price 0 means free for members; both prices above 0 shows both. A regular_price
            // of 0 with a vip_price above 0 matches no case, and the texts stay unchanged.
            when {
                courseDetails.regular_price == 0.0 && courseDetails.vip_price == 0.0 -> {
                    binding.courserPriceTv.text = ""
                    binding.vipCourseTv.text = "限时免费"
                    binding.vipCourseTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_shijian, 0, 0, 0
                    )
                }
                courseDetails.regular_price > 0.0 && courseDetails.vip_price == 0.0 -> {
                    binding.courserPriceTv.text = "¥${NumberUtils.doubleToString(courseDetails.regular_price)}  "
                    binding.vipCourseTv.text = "会员免费"
                    binding.vipCourseTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                courseDetails.regular_price > 0.0 && courseDetails.vip_price > 0.0 -> {
                    binding.courserPriceTv.text = "¥${NumberUtils.doubleToString(courseDetails.regular_price)}  "
                    binding.vipCourseTv.text = "会员价：¥${courseDetails.vip_price}"
                    binding.vipCourseTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
        // For a purchased course, the button shows "免费课程" instead of "已购买" when the price that
        // applies to this user is 0. VIP users are checked against vip_price, others against
        // regular_price.
        if (courseDetails.isPayment == 1) {
            binding.byyTv.text = "已购买"
            val userVipFlag = AccountManager.getInstance().getAccountInfo()?.user?.isvip ?: 0
            val details = courseData.details[0]
            if (userVipFlag > 0) {
                if (details.vip_price == 0.0) binding.byyTv.text = "免费课程"
            } else {
                if (details.regular_price == 0.0) binding.byyTv.text = "免费课程"
            }
        } else {
            binding.byyTv.text = "购买课程"
        }
    }

    /**
     * 显示下载确认弹窗并执行下载
     */
    private fun showDownloadConfirm() {
        MessageDialog(this)
            .show("温馨提示", "您确定要下载${currentChapter?.chapter_name}吗?")
            .setCancelButton("算了")
            .setConfirmButton("确定") {
                // The download goes ahead only if both storage permissions are granted; otherwise
                // a toast explains the refusal.
                RxPermissions(this@CourseDetailsActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            val databaseManager = DownloadRepository.getInstance()
                            // An existing record is matched by the full media url, built the same
                            // way as the player url.
                            val existingDownload = databaseManager.findByUrl(
                                "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${currentChapter?.chapter_url?.trim()}"
                            )
                            if (existingDownload == null) {
                                val chapterName = currentChapter?.chapter_name
                                // The extension is the text after the last dot of chapter_url's
                                // file name. Example: "a/b.mp4" gives "mp4".
                                val fileExtension = currentChapter?.chapter_url?.trim()?.let { ToastUtils.getFileExtension(it) }
                                // Target path is cache dir + chapter name + "." + extension.
                                // Example: chapter "Intro" with "a/b.mp4" gives
                                // "<cacheDir>Intro.mp4". Two chapters with the same name map to
                                // the same file.
                                val filePath = FilePathUtils.getCacheVideoDir() + chapterName + "." + fileExtension
                                // create() starts the download task and returns the id stored in
                                // the record, which is later used to resume it.
                                val taskId = Aria.download(this@CourseDetailsActivity)
                                    .load(
                                        "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${currentChapter?.chapter_url?.trim()}"
                                    )
                                    .setFilePath(filePath)
                                    .create()
                                val downloadEntity = DownLoadEntity()
                                downloadEntity.filePath = filePath
                                downloadEntity.taskId = taskId
                                downloadEntity.fileId = currentChapter?.id.toString()
                                // Uses the chapter picture, or the course picture when the chapter
                                // has none.
                                downloadEntity.fileImage = if (currentChapter?.chapter_pic.isNullOrEmpty()) {
                                    viewModel?.courserData?.get()?.details?.get(0)?.course_pic
                                } else {
                                    currentChapter?.chapter_pic
                                }
                                downloadEntity.fileName = currentChapter?.chapter_name
                                // New records start with status "0". A record with status "2" is
                                // treated as finished in the branch below.
                                downloadEntity.fileStatues = "0"
                                downloadEntity.fileUrl =
                                    "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${currentChapter?.chapter_url?.trim()}"
                                // Stores 1 for video courses (course_type 1) and 8 for any other
                                // type.
                                downloadEntity.fileType = if (viewModel?.courseInfo?.get()?.course_type == 1) 1 else 8
                                downloadEntity.downloadTime = System.currentTimeMillis()
                                DownloadRepository.getInstance().saveDownload(downloadEntity)
                                toast("已经加入下载")
                                openActivity(DownloadActivity::class.java)
                            } else if (existingDownload.fileStatues == "2") {
                                if (viewModel?.courseInfo?.get()?.course_type == 1) {
                                    toast("视频已经下载")
                                } else {
                                    toast("音频已经下载")
                                }
                            } else {
                                // A record that exists but is not finished is resumed by its task
                                // id, and the user is taken to the download list.
                                Aria.download(this@CourseDetailsActivity).load(existingDownload.taskId).resume()
                                if (viewModel?.courseInfo?.get()?.course_type == 1) {
                                    toast("视频已经存在下载列表")
                                } else {
                                    toast("音频已经存在下载列表")
                                }
                                openActivity(DownloadActivity::class.java)
                            }
                        } else {
                            toast("未授予SD卡读写权限")
                        }
                    }
            }
    }

    /**
     * 分享网页；有图片地址时先下载图片再分享
     */
    @SuppressLint("CheckResult")
    fun shareToPlatform(gameIcon: String?, webPage: String, title: String, content: String) {
        // Without an image url it shares at once with an empty image.
        if (gameIcon.isNullOrEmpty()) {
            ShareHelper.shareWebToWeixin(webPage, title, content, "", this)
        } else {
            // Glide's submit().get() blocks, so the fetch runs on the io scheduler; the share
            // itself goes out on the main thread.
            Flowable.create<File>({
                val file = Glide.with(this).asFile().load(gameIcon).submit().get()
                it.onNext(file)
            }, BackpressureStrategy.BUFFER).map { BitmapFactory.decodeFile(it.absolutePath) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    ShareHelper.shareWebToWeixin(webPage, title, content, gameIcon, this)
                }, {
                    ShareHelper.shareWebToWeixin(webPage, title, content, "", this)
                })
        }
    }

    override fun onBackPressed() {
        // Back first tries to leave window fullscreen and consumes the press if that worked; only
        // otherwise does the normal back handling run.
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (prepared && !paused) {
            binding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player instance and stops a running promotion countdown so its
        // callbacks no longer touch the views.
        GSYVideoManager.releaseAllVideos()
        countDownTimer?.stop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is reported with isBack = true. Returning false reports the key as not consumed
            // by this method.
            reportPlayProgress(currentChapter?.course_id ?: 0, currentChapter?.id ?: 0, true)
        }
        return false
    }

    override fun onPause() {
        // Pausing the player before super.onPause also keeps paused in step with onResume, which
        // resumes the player.
        binding.detailPlayer.onVideoPause()
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.onVideoResume()
        paused = false
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .titleBar(R.id.titleBarLayout)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initData() {
        super.initData()
        // Both extras default when missing: -1 for the id, false for sharing.
        courseId = intent.extras?.getInt(courseIdExtra, -1) ?: -1
        canShare = intent.extras?.getBoolean(courseCanShareExtra, false) ?: false
        orientationUtils = OrientationUtils(this, binding.detailPlayer)
        // Automatic sensor rotation is turned off; fullscreen switching happens only through the
        // buttons and configuration changes.
        orientationUtils?.setEnable(false)

        // Both requests are fired together; the screen is built later in the courserData callback,
        // which also reads chapterData.
        viewModel?.getCourseChapter(courseId.toString())
        viewModel?.getCourseDetails(courseId)

        // 指定账号显示相同章节检测的悬浮按钮
        if (AccountManager.getInstance().getAccountInfo()?.user?.phone == "13800000001" ||
            AccountManager.getInstance().getAccountInfo()?.user?.phone == "13800000002"
        ) {
            EasyFloat.with(this).setLayout(R.layout.check_same_chapter_layout) { view ->
                view.findViewById<View>(R.id.check_same_chapter_text).setOnClickListener {
                    showDuplicateChapters()
                }
            }.setGravity(Gravity.CENTER_VERTICAL or Gravity.END, 0, 200).show()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            vm.courserData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    val courseData = vm.courserData.get()
                    // Requires non-null course data with at least one details entry; chapterList
                    // is cast to ArrayList for the chapter tab.
                    val detailsFragment = CourseInfoFragment.newInstance(courseData?.details?.get(0)!!)
                    val chapterFragment = ChapterFragment.newInstance(courseData.chapterList as ArrayList<ChapterBean>)
                    updatePriceViews(courseData)
                    // The list is cleared and refilled on each details load (for example after
                    // buySuccess), then the pager and indicator are rebuilt on it.
                    fragments.clear()
                    fragments.add(detailsFragment)
                    fragments.add(chapterFragment)
                    val courseName = courseData.details[0].course_name ?: ""
                    EventTracker.logVideoEvent(this@CourseDetailsActivity, courseName)
                    setupViewPager()
                    setupMagicIndicator()
                    // Runs before updateTitleBarViews; both read courseInfo, and setupPlayer may
                    // start playback right away.
                    setupPlayer(courseData)
                    updateTitleBarViews()
                    if (courseData.activityInfo != null) {
                        // promotionActive is set after updatePromotion, so it stays true even if
                        // updatePromotion already chose the day label.
                        updatePromotion(courseData)
                        promotionActive = true
                    }
                }
            })

            vm.buySuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // A successful purchase reloads the details, and this rebuilds the price
                    // views, tabs and player through the courserData callback.
                    viewModel?.getCourseDetails(courseId)
                }
            })

            vm.shareCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Shares the course page with the plain text of the HTML course_details. When
                    // the details are null, the text is "null".
                    ShareHelper.shareWebToWeixin(
                        ZddUrlBuilder.microClassDetailUrl(vm.courseInfo.get()?.id ?: 0),
                        vm.courseInfo.get()?.course_name ?: "课程详情",
                        vm.courseInfo.get()?.course_details?.let { HtmlFormatter.toSpanned(it) }.toString(),
                        "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${vm.courseInfo.get()?.course_pic}",
                        this@CourseDetailsActivity,
                        object : UMShareListener {
                            override fun onCancel(p0: SHARE_MEDIA?) {}

                            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {}

                            override fun onResult(p0: SHARE_MEDIA?) {}

                            override fun onStart(p0: SHARE_MEDIA?) {}
                        }
                    )
                }
            })

            vm.playCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // A null chapter is ignored. Otherwise the same access rule as
                    // playCurrentChapter applies before playChapter runs.
                    val selectedChapter = vm.playCourse.get() ?: return
                    val isPaid = viewModel?.courseInfo?.get()?.isPayment == 1
                    if (!isPaid && selectedChapter.feeState != 1) {
                        showBuyDialog()
                    } else {
                        playChapter(selectedChapter)
                        EventBus.getDefault().post(selectedChapter)
                    }
                }
            })

            vm.createOrder.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    showBuyDialog()
                }
            })

            vm.wxPayData.observe(this@CourseDetailsActivity) {
                // The WeChat pay payload is serialized to JSON for the pay launcher.
                PayLauncher.payWeixin(this@CourseDetailsActivity, Gson().toJson(it))
            }

            vm.aliPayData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    val payResponse = vm.aliPayData.get()
                    PayLauncher.payAlipay(this@CourseDetailsActivity, payResponse?.alibody)
                }
            })

            vm.collectionSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Toggles the favorite: a missing or nonzero state sends 0, and a state of 0
                    // sends 1.
                    val isCollected = vm.collection.get() as Int?
                    vm.collectionCourse(
                        getCourseId(),
                        if (isCollected == null || isCollected != 0) 0 else 1
                    )
                }
            })

            vm.downloadSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Download needs a chosen chapter and a purchased course; free chapters of an
                    // unpaid course cannot be downloaded.
                    if (currentChapter != null && vm.courseInfo.get()?.isPayment == 1) {
                        showDownloadConfirm()
                    } else {
                        toast("需要购买才支持下载")
                    }
                }
            })

            vm.openVip.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    vm.startActivity(GuideVipActivity::class.java)
                }
            })
        }
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_course_details

    fun getCourseId() = courseId

    /**
     * Overwrites the id used by the favorite toggle and by later detail reloads after purchase.
     */
    fun setCourseId(courseId: Int) {
        this.courseId = courseId
    }

    private fun updatePromotion(courseData: CourseDetailsData) {
        // Called only when activityInfo is non-null, so the promotion layout is always shown here.
        binding.profLayout.visibility = if (courseData.activityInfo != null) View.VISIBLE else View.GONE
        val nowTime = System.currentTimeMillis()
        val now = Date()
        // Before startTime the label counts down to the start, otherwise to endTime. An unparsable
        // date counts as time 0, which gives a negative remainder.
        val duration = if (now.before(DateUtils.parseDate(courseData.activityInfo.startTime.toString(), "yyyy-MM-dd HH:mm:ss"))) {
            val remaining = (DateUtils.parseDate(courseData.activityInfo.startTime.toString(), "yyyy-MM-dd HH:mm:ss")?.time ?: 0L) - System.currentTimeMillis()
            timerStatuesTv.text = "距开始："
            remaining
        } else {
            val remaining = (DateUtils.parseDate(courseData.activityInfo.endTime.toString(), "yyyy-MM-dd HH:mm:ss")?.time ?: 0L) - System.currentTimeMillis()
            timerStatuesTv.text = "距结束："
            remaining
        }
        // More than nine days left shows whole days, for example 10 days = 864,000,000 ms gives
        // "还剩10天". Nine days or less runs the live countdown.
        leftDayTv.visibility = if (duration > threeDaysMillis * 3) View.VISIBLE else View.GONE
        leftTimeTv.visibility = if (duration > threeDaysMillis * 3) View.GONE else View.VISIBLE
        if (duration > threeDaysMillis * 3) {
            leftDayTv.text = "还剩${duration / oneDayMillis}天"
        } else {
            startCountDown(duration)
        }
    }

    private fun startCountDown(duration: Long) {
        // Ticks every 1000 ms for the given remaining time; each tick passes the time to the view
        // model for display.
        countDownTimer = TickTimer(duration, 1000L)
        countDownTimer?.setOnCountDownTimerListener(object : TickTimerListener {
            override fun onTick(time: Long) {
                val tickText = "$time-------"
                viewModel?.setTimeShow(time)
            }

            override fun onFinish() {
                // When the countdown ends, the promotion block is hidden and later buy dialogs
                // drop the sold-out notice.
                binding.profLayout.visibility = View.GONE
                promotionActive = false
            }

            override fun onCancel() {}
        })
        countDownTimer?.start()
    }

    /**
     * 播放器播放指定章节
     */
    private fun playChapter(chapter: ChapterBean?) {
        // Finds the chapter's position by url so playNextChapter continues from the right place.
        currentChapterIndex = viewModel?.chapterData?.get()?.indexOfFirst { it.chapter_url == chapter?.chapter_url } ?: 0
        if (chapter != null) {
            // Runs before currentChapter is replaced and the player is reset, so progress is
            // reported for the chapter being left, using the player's current position.
            reportPlayProgress(currentChapter?.course_id ?: 0, currentChapter?.id ?: 0)
            currentChapter = chapter
            val chapterTime = chapter.chapter_longtime
            // A non-empty chapter_longtime must be a whole number, since toInt() throws otherwise.
            val durationInSeconds = if (!TextUtils.isEmpty(chapterTime)) {
                chapterTime.toInt()
            } else {
                0
            }
            val durationFormatted = DateUtils.formatDuration(durationInSeconds)
            viewModel?.timeInfo?.set(
                "时长 $durationFormatted | ${chapter.chapter_people_count} 已看"
            )

            // setUp loads the new url with cache-while-playing on, and startPlayLogic starts it
            // right away; the payment check happens in the callers.
            binding.detailPlayer.setUp(
                "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${currentChapter?.chapter_url?.trim()}",
                true,
                chapter.chapter_name
            )
            binding.detailPlayer.startPlayLogic()
        }
    }

    private fun showDuplicateChapters() {
        val chapterList = viewModel?.chapterData?.get()
        // Counts how often each chapter_url appears, null urls included as their own key.
        val chapterUrls = ArrayList<String?>().apply {
            chapterList?.forEach { add(it.chapter_url) }
        }
        val urlCountMap = mutableMapOf<String?, Int>()
        chapterUrls.forEach { url ->
            urlCountMap[url] = (urlCountMap[url] ?: 0) + 1
        }
        val duplicateBuilder = StringBuffer()
        // For each url seen more than once, every chapter with that url is listed by name.
        // Example: urls [a, b, a] list the two chapters with url a.
        urlCountMap.forEach {
            if (it.value > 1) {
                viewModel?.chapterData?.get()?.filter { chapter ->
                    chapter.chapter_url == it.key
                }?.forEach { chapter ->
                    duplicateBuilder.append(chapter.chapter_name).append('\n')
                }
            }
        }
        // Shows "没有发现相同章节" when nothing was collected, otherwise the newline-separated names.
        MessageDialog(this)
            .show("相同章节检测", if (duplicateBuilder.isEmpty()) "没有发现相同章节" else duplicateBuilder)
            .setConfirmButton("知道了") { }
    }
}
