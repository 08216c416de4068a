/*
 * Shows the course home screen: a banner with live-course booking, course category and course
 * grids, promotion classes with a countdown, audio courses and experts, all with pull-to-refresh.
 * initData builds the lists and adapters and asks the view model for data. The observers in
 * onViewReady then push each data set into its adapter or toggle a section's visibility, and they
 * read the lateinit fields set in initData. The promotion countdown runs through showPromotionTime
 * and startCountDown, and when it finishes it triggers a refresh. onDestroyView stops the timer
 * and unregisters every tracked Observable callback, because those callbacks call requireView.
 */
package com.selrovia.zhdd.module.course

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseImmersionFragment
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourseBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.module.mine.booking.BannerCustomHolder
import com.selrovia.zhdd.module.type.video.CourseTypeActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.GridSpacingItemDecoration
import com.minminaya.widget.GeneralRoundLinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.indicator.RoundLinesIndicator
import app.model.ToastUtils
import pay.launch.PayLauncher
import app.history.UserSession
import app.util3.BannerJumpHandler
import app.util3.ColorPaletteCache
import app.util3.DateUtils
import app.util3.LiveRoomNavigator
import app.util3.LoadingUtils
import app.dialog.MessageDialog
import tick.timer.core.TickTimer
import tick.timer.core.TickTimerListener
import java.util.Date

class CourseFragment : BaseImmersionFragment<CourseBinding, CourseViewModel>() {
    //轮播适配器
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean>
    /**
     * Assigned in initData from the layout, then set up again each time bannerData emits.
     */
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>

    //课程分类
    lateinit var courseModuleAdapter: CourseModuleAdapter

    lateinit var courseAdapter: CourseAdapter

    //音频
    private var audioAdapter: AudioAdapter? = null

    //营销课程
    lateinit var coursePromotionAdapter: CoursePromotionAdapter

    //专家
    lateinit var expertAdapter: CourseHomeExpertAdapter
    /**
     * Holds only the current promotion countdown: startCountDown stops the old one before making a
     * new one, and onDestroyView stops it and sets it to null.
     */
    private var countDownTimer: TickTimer? = null
    /**
     * Records every callback added through addTrackedCallback so that onDestroyView can remove
     * each one from its field. The view model's fields can outlive the view, and these callbacks
     * call requireView or requireActivity.
     */
    private val fieldCallbacks = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()

    /**
     * Use this instead of addOnPropertyChangedCallback for any callback that touches the view;
     * otherwise it is never removed.
     */
    private fun Observable.addTrackedCallback(callback: Observable.OnPropertyChangedCallback) {
        addOnPropertyChangedCallback(callback)
        fieldCallbacks.add(this to callback)
    }

    companion object {
        fun newInstance(): Fragment {
            return CourseFragment()
        }
    }

    /**
     * 打开文件
     */
    private fun openFile(bean: ResourceBean) {
        // A url that starts with "http" (which also covers "https") is used as it is. Any other
        // url is treated as relative and gets the account's imageRootPath in front. Sharing is
        // allowed only when isDownload equals 1.
        val bundle = Bundle()
        val commonOnLineFile = CommonOnLineFileBean()
        commonOnLineFile.url = if (bean.url.startsWith("http")) {
            bean.url
        } else {
            "${UserSession.instance.getAccountInfo()?.imageRootPath}${bean.url}"
        }
        commonOnLineFile.fileName = bean.name
        commonOnLineFile.setCanShare(bean.isDownload == 1)
        bundle.putSerializable(
            "ONLINE_FILE", commonOnLineFile
        )
        launchActivity(FileOnlineActivity::class.java, bundle)
    }

    /**
     * Observers are registered once per view. The LiveData observers here are tied to the
     * fragment, except wxPayData, which is tied to the view.
     */
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let {
            //支付宝请求数据
            it.aliPayData.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Fires on every change of aliPayData and passes its alibody, which may be
                    // null, to the Alipay launcher.
                    PayLauncher.payAlipay(requireActivity(), it.aliPayData.get()?.alibody)

                }
            })
            //微信请求数据
            it.wxPayData.observe(viewLifecycleOwner) {
                // The WeChat payment data is serialized to JSON with Gson before it goes to the
                // launcher.
                val result = Gson().toJson(it)
                PayLauncher.payWeixin(requireActivity(), result)
            }
            //资源数据
            it.soursData.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A resource with isPayment 1 opens at once. Otherwise the price depends on
                    // VIP status: isVip above 0 uses the VIP price, and anything else, including a
                    // missing account which counts as 0, uses the ordinary price. Example: isVip
                    // 1, VIP price 0.0 and ordinary price 9.9 opens the file directly, while isVip
                    // 0 with the same prices shows the purchase dialog for ¥9.9.
                    it.soursData.get()?.ziYuan?.let { ziYuan ->
                        if (ziYuan.getIsPayment() == 1) {
                            openFile(ziYuan)
                        } else {
                            val isVip = UserSession.instance.getAccountInfo()?.getUser()?.getIsvip() ?: 0
                            val vipPrice = if (isVip > 0) {
                                ziYuan.getVipPrice()
                            } else {
                                ziYuan.getOrdinaryPrice()
                            }
                            if (vipPrice == 0.0) {
                                openFile(ziYuan)
                            } else {
                                MessageDialog(requireActivity()).show(
                                    "温馨提示",
                                    "查看《${ziYuan.getName()}》需要先支付${
                                        "¥${
                                        if (isVip > 0) ziYuan.getVipPrice() else ziYuan.getOrdinaryPrice()
                                        }"
                                    }才能查看文件"
                                ).setConfirmButton("购买") {
                                    // Buying calls buyCourser with the resource id and type 3.
                                    viewModel?.buyCourser(ziYuan.getId(), 3)
                                }.setCancelButton("取消") {

                                }
                            }
                        }
                    }
                }
            })
            // Hides the whole expert section when the list is empty.
            it.expertData.observe(this) { userData ->
                requireView().findViewById<RelativeLayout>(R.id.expertLayout).visibility =
                    if (userData.size > 0) View.VISIBLE else View.GONE
                // Stores the latest banner list in the class field so it can be read later.
                expertAdapter.setData(userData, true)
            }
            //首页轮播数据
            it.bannerData.observe(this) { data ->
                mBanner.addBannerLifecycleObserver(this) //添加生命周期观察者
                    .setIndicator(RectangleIndicator(requireActivity()), true)
                    .setIndicatorGravity(2)
                    .setLoopTime((UserSession.instance.getAccountInfo()?.getBannerTime() ?: 8) * 1000.toLong())
                // A new adapter is built for every emission, so the banner always binds the latest
                // list.
                bannerAdapter = object : BannerCostumeAdapter<BannerJumpBean>(data) {
                    @SuppressLint("CheckResult", "SetTextI18n")
                    override fun onBindView(holder: BannerCustomHolder, data: BannerJumpBean, position: Int, size: Int) {
                        // The image url is imageRootPath plus linkurl, normalized. When the bitmap
                        // loads, ColorPaletteCache gets the bitmap keyed by the same url before
                        // normalization. Returning false from both listener methods lets Glide
                        // continue its normal handling and put the image into the avatar view.
                        Glide.with(requireActivity()).asBitmap()
                            .load(ToastUtils.normalizeUrl("${UserSession.instance.getAccountInfo()?.imageRootPath}${data.linkurl}"))
                            .listener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    if (resource != null) {
                                        ColorPaletteCache.applyPalette(
                                            resource,
                                            "${UserSession.instance.getAccountInfo()?.imageRootPath}${data.linkurl}"
                                        )
                                    }
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            }).into(holder.avatar)
                        // Only items with moduleJumpType 1 get the live overlay. Within those, the
                        // root, title, right and cover views are shown only when courseType is 3;
                        // every other moduleJumpType hides the root and cover.
                        if (data.moduleJumpType == 1) {
                            holder.rootLayout.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.titleText.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.rightLayout.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.cover.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE
                            // liveState 1 and ordered 1 each choose one of two background
                            // drawables for the badge and the cover.
                            if (data.liveState == 1) {
                                holder.badge.setBackgroundResource(2131231396)
                            } else {
                                holder.badge.setBackgroundResource(2131231389)
                            }
                            if (data.ordered == 1) {
                                holder.cover.setBackgroundResource(2131231387)
                            } else {
                                holder.cover.setBackgroundResource(2131231388)
                            }
                            // Turns liveStartTime from "yyyy-MM-dd HH:mm" into "MM-dd HH:mm", then
                            // adds the reservation count. A null start time is passed as an empty
                            // string.
                            holder.titleText.text = DateUtils.convertTimeFormat(
                                data.liveStartTime ?: "", "yyyy-MM-dd HH:mm", "MM-dd HH:mm"
                            ) + "开播 " + data.reservationNumber + "已预约"
                        } else {
                            holder.rootLayout.visibility = View.GONE
                            holder.cover.visibility = View.GONE
                        }
                        holder.frame.setOnClickListener {
                            // Tapping anywhere on the banner frame hands navigation to
                            // BannerJumpHandler for this item.
                            BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), data)
                        }
                        holder.cover.setOnClickListener {
                            // The cover button depends on state: a live stream opens the live room
                            // by url, an already booked item only shows a toast, and anything else
                            // books the live course by id.
                            if (data.liveState == 1) {
                                LiveRoomNavigator.openLiveCourseDetails(data.url)
                            } else if (data.ordered == 1) {
                                ToastUtils.showToast("您已预约本场直播")
                            } else {
                                viewModel?.bookLiveCourse(data.id.toString())
                            }
                        }
                    }
                }
                mBanner.setAdapter(bannerAdapter)
                // This replaces the RectangleIndicator set above with the layout's
                // outSideIndicator, which is not attached inside the banner.
                mBanner.setIndicator(requireView().findViewById<RoundLinesIndicator>(R.id.outSideIndicator), false)
                // Starts the banner at the first live course (courseType 3), at its index plus
                // one. Example: a live course at index 2 gives setCurrentItem(3); with no live
                // course, indexOfFirst returns -1 and the item is 0.
                val liveCourseIndex = data.indexOfFirst { it.courseType == 3 }
                mBanner.setCurrentItem(liveCourseIndex + 1)
            }

            //课程分类
            it.courseModule.observe(this) {
                // This adapter gets an explicit notifyDataSetChanged after setData, unlike the
                // other adapters here, which take setData(data, true).
                courseModuleAdapter.setData(it)
                courseModuleAdapter.notifyDataSetChanged()
            }

            //课程数据
            it.courseData.observe(this) { data ->
                courseAdapter.setData(data, true)
            }
            //直播课程数据
            it.liveCourseData.observe(this) { data ->
            }
            //营销班数据
            it.promotionCourseData.observe(this) { data ->
                if (data.size > 0) {
                    // Only the first promotion's start and end times drive the countdown, while
                    // the adapter shows the whole list.
                    val bean = data.get(0)
                    showPromotionTime(bean)
                    coursePromotionAdapter.setData(data, true)
                } else {
                    // An empty promotion list stops any running countdown but leaves the section's
                    // visibility as it was.
                    countDownTimer?.stop()
                }
            }
            //音频数据
            it.audioCourseData.observe(this) { data ->
                audioAdapter?.setData(data, true)
                // audioAdapter is nullable, so an update that arrives before initData creates it
                // is skipped, but the section's visibility is still set.
                requireView().findViewById<GeneralRoundLinearLayout>(
                    R.id.audioLayout
                ).visibility = if (data.size > 0) View.VISIBLE else View.GONE
            }

            //结束刷新动画
            it.hideRefresh.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Ends whichever refresh or load-more animation is running when the view model
                    // sets hideRefresh.
                    LoadingUtils.finishPendingRefreshOrLoad(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                }
            })

            //显示菜单
            it.showMenu.addTrackedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                }
            })

        }
    }

    override fun initImmersionBar() {
        // Makes the navigation bar transparent and uses light status-bar text. Navigation bar
        // handling is turned on only when the device reports no navigation bar.
        ImmersionBar.with(this).transparentNavigationBar().statusBarDarkFont(false, 0.2f)
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this)).init()
    }

    /**
     * Equals 86,400,000 ms, which fits in an Int. Dividing a Long leftTime by it truncates to
     * whole days.
     */
    private val ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000
    /**
     * Equals 259,200,000 ms, three days, and is the threshold between showing a day count and a
     * live countdown.
     */
    private val MORE_THREE_DAY_MILLISECONDS = 3 * 24 * 60 * 60 * 1000
    /**
     * Counts toward the start time while it lies in the future, and also when it can't be parsed,
     * because a null parse result falls back to true; after the start it counts toward the end
     * time. If more than three days remain, the day label is shown. Example: 388,800,000 ms left
     * shows "4天". Otherwise the day label and the promotion layout are hidden, and startCountDown
     * shows the layout again if more than one second remains.
     */
    private fun showPromotionTime(bean: PromotionBean) {
        if (DateUtils.parseDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss")?.after(Date()) ?: true) {
            // A start time that can't be parsed gives now minus now, about 0 ms, so startCountDown
            // hides the promotion layout.
            val leftTime = (DateUtils.parseDate(
                bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"
            )?.time ?: System.currentTimeMillis()) - System.currentTimeMillis()
            requireView().findViewById<LinearLayout>(R.id.leftTimeTv).visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.GONE else View.VISIBLE
            requireView().findViewById<GeneralRoundLinearLayout>(R.id.leftDay).visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.VISIBLE else View.GONE
            binding.promotionLayout.visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.VISIBLE else View.GONE
            if (leftTime > MORE_THREE_DAY_MILLISECONDS) {
                countDownTimer?.stop()
                viewModel?.day?.set("${leftTime / ONE_DAY_MILLISECONDS}天")
            } else {
                startCountDown(leftTime)
            }
        } else {
            // An end time that has already passed gives a negative leftTime, which takes the
            // countdown branch and hides the promotion layout.
            val leftTime = (DateUtils.parseDate(
                bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"
            )?.time ?: System.currentTimeMillis()) - System.currentTimeMillis()
            requireView().findViewById<LinearLayout>(R.id.leftTimeTv).visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.GONE else View.VISIBLE
            requireView().findViewById<GeneralRoundLinearLayout>(R.id.leftDay).visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.VISIBLE else View.GONE
            binding.promotionLayout.visibility =
                if (leftTime > MORE_THREE_DAY_MILLISECONDS) View.VISIBLE else View.GONE
            if (leftTime > MORE_THREE_DAY_MILLISECONDS) {
                viewModel?.day?.set("${leftTime / ONE_DAY_MILLISECONDS}天")
            } else {
                startCountDown(leftTime)
            }
        }
    }

    /**
     * Creates every adapter and sets up every list. The lateinit fields assigned here are read by
     * the observers in onViewReady, and if one of those observers fires before this runs, the
     * access throws.
     */
    override fun initData() {
        super.initData()
        // Only pull-to-refresh is used; load-more is turned off.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        mBanner = requireView().findViewById(R.id.banner)
        mBanner.setBannerGalleryEffect(5, 10)
        courseModuleAdapter = CourseModuleAdapter(requireContext())
        // Course categories are laid out in 5 columns.
        requireView().findViewById<RecyclerView>(R.id.courseModuleRv).layoutManager =
            GridLayoutManager(requireActivity(), 5)
        requireView().findViewById<RecyclerView>(R.id.courseModuleRv).adapter = courseModuleAdapter
        // Courses use a 2-column grid, which matches the span count of 2 given to
        // GridSpacingItemDecoration below.
        requireView().findViewById<RecyclerView>(R.id.courseRv).layoutManager =
            GridLayoutManager(requireActivity(), 2)
        courseAdapter = CourseAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.courseRv).adapter = courseAdapter
        expertAdapter = CourseHomeExpertAdapter(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.expertRv).layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.HORIZONTAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.expertRv).adapter = expertAdapter
        expertAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ExpertBean> {
            override fun onItemClick(item: ExpertBean, position: Int) {
                val bundle = Bundle().apply {
                    // The expert id is narrowed to Int for the details screen.
                    putInt("EXPERT_ID", item.getId().toInt())
                }
                launchActivity(
                    ExpertDetailsActivity::class.java, bundle
                )
            }
        })

        coursePromotionAdapter = CoursePromotionAdapter(requireActivity())
        binding.courseTypeList.adapter = coursePromotionAdapter
        // A transparent divider with a set height only adds a 10dp gap between promotion items.
        binding.courseTypeList.addItemDecoration(
            Divider.builder().color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
                .height(ToastUtils.dpToPx(10)).build()
        )

        // Promotion taps depend on courseType. Type 1 opens the bound course through getBindingId
        // with no share flag. Type 2 opens the item's own id with sharing turned on. Any other
        // type does nothing.
        coursePromotionAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<PromotionBean> {
            override fun onItemClick(item: PromotionBean, position: Int) {
                val content = item.getCourseType().toString() + "----" + item.getProductName()
                when (item.getCourseType()) {
                    1 -> {
                        val bundle = Bundle().apply {
                            putInt("COURSE_ID", item.getBindingId().toInt())
                        }
                        launchActivity(
                            CourserDetailsV2Activity::class.java, bundle
                        )
                    }

                    2 -> {
                        val bundle = Bundle().apply {
                            putInt("COURSE_ID", item.getId().toInt())
                            putBoolean("COURSE_CAN_SHARE", true)
                        }
                        launchActivity(
                            CourserDetailsV2Activity::class.java, bundle
                        )
                    }
                }
            }
        })

        courseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                val bundle = Bundle().apply {
                    putInt("COURSE_ID", item.getId())
                    putBoolean("COURSE_CAN_SHARE", true)
                }
                launchActivity(
                    CourserDetailsV2Activity::class.java, bundle
                )
            }
        })

        courseModuleAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseModuleBean> {
            override fun onItemClick(item: CourseModuleBean, position: Int) {
                val bundle = Bundle().apply {
                    // A category tap opens CourseTypeActivity filtered by the category id passed
                    // as LABELS_ID.
                    putInt("LABELS_ID", item.getId().toInt())
                }
                launchActivity(
                    CourseTypeActivity::class.java, bundle
                )
            }
        })
        audioAdapter = AudioAdapter(requireActivity())
        audioAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                val bundle = Bundle().apply {
                    putInt("COURSE_ID", item.getId())
                    putBoolean("COURSE_CAN_SHARE", true)
                }
                launchActivity(
                    CourserDetailsV2Activity::class.java, bundle
                )
            }
        })
        requireView().findViewById<RecyclerView>(R.id.courseRv).addItemDecoration(
            GridSpacingItemDecoration(
                2, ToastUtils.dpToPx(9), false, ToastUtils.dpToPx(20)
            )
        )
        binding.expertList.addItemDecoration(
            Divider.builder().color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
                .width(ToastUtils.dpToPx(10)).build()
        )
        requireView().findViewById<RecyclerView>(R.id.audioRv).addItemDecoration(
            Divider.builder().color(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
                .height(ToastUtils.dpToPx(10)).build()
        )
        requireView().findViewById<RecyclerView>(R.id.audioRv).adapter = audioAdapter

        // Course home and the expert list are requested once here.
        viewModel?.getCourseHome()
        viewModel?.searchExpert()

        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh reloads only the course home data and does not request the expert
            // list again.
            viewModel?.getCourseHome()
        }

    }

    /**
     * A countdown starts only when more than 1000 ms remain, enough for at least one one-second
     * tick; a shorter or negative time hides the promotion layout. Any running timer is stopped
     * first, so only one countdown ever updates the view model.
     */
    private fun startCountDown(leftTime: Long) {
        if (leftTime > 1000) {
            requireView().findViewById<ConstraintLayout>(R.id.promotionLayout).visibility = View.VISIBLE
            countDownTimer?.stop()
            countDownTimer = TickTimer(leftTime, 1000)
            countDownTimer?.setOnCountDownTimerListener(object : TickTimerListener {
                override fun onTick(time: Long) {
                    val text = "${time}-------"
                    // Each tick passes the remaining milliseconds to the view model, which formats
                    // what is shown.
                    viewModel?.setTimeShow(time)
                }

                override fun onFinish() {
                    //刷新
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
                }

                override fun onCancel() {
                }
            })
            countDownTimer?.start()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.promotionLayout).visibility = View.GONE
        }
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course
    }

    override fun getVariableId(): Int {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel
    }

    override fun onDestroyView() {
        // The timer is stopped before the view goes away, because onFinish calls requireView.
        countDownTimer?.stop()
        countDownTimer = null
        // Removes every tracked field callback so that the view model's fields stop calling into a
        // destroyed view, then clears the list so a new view starts empty.
        fieldCallbacks.forEach { (field, callback) -> field.removeOnPropertyChangedCallback(callback) }
        fieldCallbacks.clear()
        super.onDestroyView()
    }

}
