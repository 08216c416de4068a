/*
 * Runs a course detail screen with a Tencent SuperPlayer at the top, a horizontal chapter strip, a
 * price and buy bar, and tabbed intro, courseware and recommendation pages. initData reads the
 * course id and sets up the strip and player size, then asks the view model for details. The view
 * model answers through observables watched in initViewObservable: courseInfo rebinds prices and
 * rebuilds the tabs, and chapterData fills the strip and starts playback. Chapter taps, the menu
 * popup, replay and play end all go through playChapter, which checks access before building a new
 * player model or asking to buy. mCurrentChapter is the shared state that progress reporting, the
 * resume seek and next-chapter lookup read.
 */
package com.selrovia.zhdd.module.course.detail_v2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourseDetailsV2Binding
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.common.CommonPosterActivity
import com.selrovia.zhdd.module.course.detail_v2.child.CourserFileFragment
import com.selrovia.zhdd.module.course.detail_v2.child.CourserRecommendFragment
import com.selrovia.zhdd.module.course.detail_v2.child.CourserV2InfoFragment
import com.selrovia.zhdd.module.course.select.SelectedMenuActivity
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.selrovia.zhdd.widget.pop.CourserMenuBottomPopup
import com.tencent.liteav.superplayer.SuperPlayerDef
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.superplayer.SuperPlayerModel
import com.tencent.liteav.superplayer.SuperPlayerView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.dialog.ImageDialog
import app.dialog.MessageDialog
import app.exposure.ExposureReporter
import app.history.EnvironmentRepository
import app.history.UserSession
import app.model.ToastUtils
import app.util3.EventTracker
import app.util3.NumberFormatter
import app.util3.NumberUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util3.resolveImageUrl
import pay.launch.PayLauncher
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlin.math.roundToInt

/**
 * Registers itself as the player's callback, so share, return, full-screen and play-end events
 * from SuperPlayerView arrive as the overrides below.
 */
class CourserDetailsV2Activity : BaseMVVMActivity<CourseDetailsV2Binding, CourserDetailsV2ViewModel>(),
    SuperPlayerView.OnSuperPlayerViewCallback {

    companion object {
    }

    /**
     * Set once in initData. It is -1 when neither a link nor extras supply an id, and 0 when a
     * link has no id parameter. It is then passed to every view model request and child fragment.
     */
    var mCourseId: Int = -1
        private set
    /**
     * Read from the COURSE_CAN_SHARE extra, false when there are no extras, and copied into every
     * SuperPlayerModel built here.
     */
    private var canShare: Boolean = false
    private var mIsReportedVis = false

    /**视频容器*/
    private var mPlayerContainer: RelativeLayout? = null

    /**腾讯云视频播放器*/
    private var mPlayerView: SuperPlayerView? = null

    /** 当前正在播放的章节数据*/
    var mCurrentChapter: ChapterBean? = null
        private set

    /**
     * Set in onPause to whether playback was already paused, so that onResume restarts only
     * playback that was running when the screen left.
     */
    private var mIsPlayerPaused = false

    /**课程章节横向recyclerview数据适配器*/
    lateinit var horizontalCourserChapterAdapter: HorizontalCourserChapterAdapter

    /**介绍/文件/推荐Viewpager适配器*/
    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    /** 课程章节目录 */
    private var mCourserMenuDlg: CourserMenuBottomPopup? = null

    /**
     * mFragmentList and mTitle are parallel lists: title i labels fragment i. Both are cleared and
     * refilled on every courseInfo change.
     */
    private var mFragmentList = ArrayList<Fragment>()
    private val mTitle = ArrayList<String>()

    /**
     * Height-to-width ratio of 9 to 16. A 1080 px wide screen gives a 607 px tall player (1080 ×
     * 0.5625 = 607.5, truncated).
     */
    private val mPlayerViewRatio = 0.5625f

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_details_v2
    }

    override fun initData() {
        super.initData()
        // An incoming link takes priority over extras. Its "id" query parameter gives the course
        // id, and a non-numeric value makes toInt throw.
        val isFromUri = intent.data
        mCourseId = if (isFromUri != null) {
            val id = isFromUri.getQueryParameter("id")
            id?.toInt() ?: 0
        } else {
            val bundle = intent.extras
            if (bundle != null) {
                bundle.getInt("COURSE_ID", -1)
            } else {
                -1
            }
        }

        SuperPlayerGlobalConfig.getInstance().renderMode = 1
        val extras = intent.extras
        canShare = if (extras != null) {
            extras.getBoolean("COURSE_CAN_SHARE", false)
        } else {
            false
        }
        mPlayerView = binding.playerView
        horizontalCourserChapterAdapter = HorizontalCourserChapterAdapter(this)
        // The chapter strip scrolls sideways, with a transparent 10 dp divider used only as
        // spacing between items.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = horizontalCourserChapterAdapter
        binding.recyclerView.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(this, R.color.transparent))
                .size(ToastUtils.dp2px(10)).build()
        )
        horizontalCourserChapterAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ChapterBean> {
            override fun onItemClick(item: ChapterBean, pos: Int) {
                // Before switching, the chapter being left has its progress reported without
                // releasing the player, because playback continues with the tapped chapter.
                mCurrentChapter?.let { ct ->
                    reportPlayProgress(courseId = ct.course_id, chapterId = ct.id, isReleasePlayer = false)
                }
                playChapter(item)
            }
        })
        mPlayerContainer = binding.relativeLayout
        // Must run after mPlayerView is assigned above, because updatePlayerSize dereferences its
        // layout params with !!.
        updatePlayerSize()
        mPlayerView?.setPlayerViewCallback(this)
        // The answer comes back through the observables registered in initViewObservable, not as a
        // return value.
        viewModel?.getCourseDetails(mCourseId)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            vm.collectionSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Toggles the favourite state. A current collection value of 0 sends 1, and
                    // any other value sends 0.
                    vm.collectionCourse(mCourseId, if (vm.collection.get() == 0) 1 else 0)
                }
            })
            vm.downloadSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Caching needs both a chapter that is playing and a purchased course
                    // (isPayment 1). Only then does it open SelectedMenuActivity, with the id
                    // under COURSER_ID.
                    if (mCurrentChapter == null) {
                        ToastUtils.showToast("课程资源不存在")
                    } else {
                        val courserDetails = vm.courseInfo.get()
                        if (courserDetails != null && courserDetails.isPayment == 1) {
                            val bundle = Bundle()
                            bundle.putInt("COURSER_ID", mCourseId)
                            vm.startActivity(SelectedMenuActivity::class.java, bundle)
                        } else {
                            ToastUtils.showToast("需要购买才支持缓存")
                        }
                    }
                }
            })
            vm.shareCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The share menu has two or three entries. WeChat and copy link are always
                    // present, and the poster entry is added only when the course has a non-empty
                    // poster. Item positions below depend on this size.
                    val list = ArrayList<LocalImageConteBean>()
                    list.add(LocalImageConteBean("分享至微信", R.mipmap.icon_share_wechat))
                    val courserDetails = vm.courseInfo.get()
                    val post = courserDetails?.poster
                    if (!post.isNullOrEmpty()) {
                        list.add(LocalImageConteBean("生成海报", R.mipmap.icon_generate_poster))
                    }
                    list.add(LocalImageConteBean("复制链接", R.mipmap.icon_url_copy))

                    val dlg = CommonWebBottomPopup(
                        this@CourserDetailsV2Activity,
                        list.size,
                        list,
                        object : CommonWebBottomPopup.ItemClickListener {
                            override fun onItemClick(position: Int, localImageConteBean: LocalImageConteBean) {
                                // Position 0 is WeChat in both layouts. The link, title,
                                // plain-text description and poster image are handed to
                                // ShareHelper, and the listener ignores every result.
                                if (position == 0) {
                                    //微信分享
                                    val shareUrl: String = ZddUrlBuilder.microClassDetailUrl(vm.courseInfo.get()?.id ?: 0)
                                    val title = vm.courseInfo.get()?.course_name ?: "课程详情"
                                    val courseText = vm.courseInfo.get()?.course_details?.let { ToastUtils.toSpanned(it) }.toString()
                                    val picUrl: String = UserSession.getInstance().getAccountInfo()?.imageRootPath + vm.courseInfo.get()?.poster

                                    ShareHelper.shareWebToWeixin(
                                        shareUrl,
                                        title,
                                        courseText,
                                        picUrl,
                                        this@CourserDetailsV2Activity,
                                        object : UMShareListener {
                                            override fun onStart(platform: SHARE_MEDIA?) {
                                            }

                                            override fun onResult(platform: SHARE_MEDIA?) {
                                            }

                                            override fun onError(platform: SHARE_MEDIA?, err: Throwable?) {
                                            }

                                            override fun onCancel(platform: SHARE_MEDIA?) {
                                            }
                                        })
                                } else if (position == 1) {
                                    // With three entries, position 1 is the poster. With two
                                    // entries, it is copy link, since there is no poster.
                                    if (list.size != 2) {
                                        //生成海报
                                        val poster = vm.courseInfo.get()?.poster
                                        val shareUrl: String = ZddUrlBuilder.microClassDetailUrl(vm.courseInfo.get()?.id ?: 0)
                                        val bundle = Bundle()
                                        bundle.putString("POST_IMAGE_URL", poster)
                                        bundle.putString("POST_URL", shareUrl)
                                        bundle.putString("POST_TITLE", "课程分享 ")

                                        // The poster screen receives the poster path, the course
                                        // link and a title under the POST_* keys.
                                        vm.startActivity(CommonPosterActivity::class.java, bundle)
                                    } else {
                                        //复制链接
                                        val copyUrl: String = ZddUrlBuilder.microClassDetailUrl(vm.courseInfo.get()?.id ?: 0)
                                        ToastUtils.copyToClipboard(copyUrl)
                                        ToastUtils.showToast("已复制")
                                    }


                                } else if (position == 2) {
                                    //复制链接
                                    val copyUrl: String = ZddUrlBuilder.microClassDetailUrl(vm.courseInfo.get()?.id ?: 0)
                                    ToastUtils.copyToClipboard(copyUrl)
                                    ToastUtils.showToast("已复制")
                                }
                            }
                        }
                    )
                    dlg.showPopupWindow()
                }
            })
            vm.createOrder.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    showBuyDialog()
                }
            })
            vm.buySuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //刷新详情数据
                    viewModel?.getCourseDetails(mCourseId)
                }
            })
            vm.wxPayData.observe(this) {
                // The payment data is serialized to JSON with Gson and passed to PayLauncher to
                // start WeChat Pay.
                val weChatPayBean = Gson().toJson(it)
                PayLauncher.payWeixin(this, weChatPayBean)

            }

            // Every courseInfo change rebinds prices and rebuilds the tabs from scratch. The lists
            // are cleared first so titles and fragments are not appended twice.
            vm.courseInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //价格计算  课程详情回调
                    val courseDetailsBean = vm.courseInfo.get()
                    bindPrice(courseDetailsBean)
                    //清空标题和 Fragment
                    mTitle.clear()
                    mFragmentList.clear()

                    initFragments()
                    initViewPager()
                    initMagicIndicator()

                    showConsultationPopup()


                }
            })

            /***
             * 获取当前课程所有章节数据数据回调
             */
            vm.chapterData.observe(this) {
                val chapterList = it
                // An empty chapter list hides the strip. Playback setup still runs, with no URL in
                // the model.
                if (chapterList.isNotEmpty()) {
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.constraintLayout.visibility = View.VISIBLE
                    horizontalCourserChapterAdapter.setData(chapterList, true)
                    binding.menuText.text = "共${chapterList.size}节"
                } else {
                    binding.constraintLayout.visibility = View.GONE
                }
                // startPlayerFromCourse also reads courseInfo. If details have not arrived yet,
                // the title, cover and type fall back to null and defaults.
                startPlayerFromCourse()
            }
            /***
             * 显示课程章节目录
             */
            vm.showMenu.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The menu popup is built once, from the chapter list available at first open.
                    // Later selection changes reach it through updateChapters in playChapter.
                    val data = vm.chapterData.value
                    if (data != null && data.size > 0) {
                        if (mCourserMenuDlg == null) {
                            mCourserMenuDlg = CourserMenuBottomPopup(
                                this@CourserDetailsV2Activity,
                                data,
                                object : CourserMenuBottomPopup.ChapterClickListener {
                                    override fun onChapterClick(chapterBean: ChapterBean, position: Int) {
                                        playChapter(chapterBean)
                                    }
                                })
                        }
                        mCourserMenuDlg?.showPopupWindow()
                    }

                }
            })


        }
    }


    /** 显示课程咨询*/
    private fun showConsultationPopup() {
        // The floating consultation button is shown only when the course has a consultation image
        // key. An empty string still passes this check.
        val key = viewModel?.courseInfo?.get()?.courseConsultationImage
        if (key == null) {
            return
        }
        com.lzf.easyfloat.EasyFloat
            .with(this)
            .setTag(System.currentTimeMillis().toString())
            .setLayout(R.layout.view_consultation_popup) { bindPosterView(it) }
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
            .show()
    }


    private fun bindPosterView(view: View) {
        val ivPost = view.findViewById<View>(R.id.iv_post)
        ivPost.setOnClickListener {
            onShareClick(it)
        }
    }

    /**
     * Opens the course consultation image in an ImageDialog. The URL is the account's
     * imageRootPath followed by the image key.
     */
    private fun onShareClick(it: View) {

        //展示课程咨询图片
        val picUrl: String = UserSession.getInstance().getAccountInfo()?.imageRootPath + viewModel?.courseInfo?.get()?.courseConsultationImage
        val imageDialog = ImageDialog(
            this@CourserDetailsV2Activity, picUrl
        )
        imageDialog.show()
    }


    /**
     * Ties the layout's viewModel binding variable to this screen's view model, so layout
     * expressions can reach it.
     */
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // A new adapter is built over the freshly refilled fragment list each time the details
        // change.
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, mFragmentList)
        binding.viewPager.adapter = topViewPageAdapter2
        // Keeping every page offscreen (2 or 3) means switching tabs never destroys a fragment.
        binding.viewPager.offscreenPageLimit = mFragmentList.size//设置预加载的页面数量
    }

    private fun initFragments() {

        /**课件数量和课程类型*/
        val slideFileNum = viewModel?.courseInfo?.get()?.fileCount ?: 0
        // A missing course type defaults to 1, which is passed to the recommendation fragment.
        val courserType = viewModel?.courseInfo?.get()?.course_type ?: 1

        // Courses with at least one file get three tabs (intro, courseware, recommend). Otherwise
        // the courseware tab is left out, giving two tabs.
        if (slideFileNum > 0) {
            mTitle.add("课程介绍")
            mTitle.add("课件")
            mTitle.add("为你推荐")
            mFragmentList.add(CourserV2InfoFragment.newInstance(mCourseId))
            mFragmentList.add(CourserFileFragment.newInstance(mCourseId))
            mFragmentList.add(CourserRecommendFragment.newInstance(mCourseId, courserType))
        } else {
            mTitle.add("课程介绍")
            mTitle.add("为你推荐")
            mFragmentList.add(CourserV2InfoFragment.newInstance(mCourseId))
            mFragmentList.add(CourserRecommendFragment.newInstance(mCourseId, courserType))
        }
    }

    private fun startPlayerFromCourse() {
        val chapterList =
            viewModel?.chapterData?.value
        val courseDetails = viewModel?.courseInfo?.get()
        // Shown count is the sum of both counters. For example, 120 + 30 gives 150, which is
        // formatted by NumberFormatter.
        val chapterPeopleCount = (courseDetails?.people_number ?: 0) + (courseDetails?.people_number_actual ?: 0)
        val playModel = SuperPlayerModel()
        if (chapterList != null && chapterList.isNotEmpty()) {
            // Starts from the chapter at watchIndex (0 when missing), then takes the first list
            // entry with the same id as the current chapter.
            val index = courseDetails?.watchIndex ?: 0
            val chapter = chapterList[index]
            val firstChapter = chapterList.firstOrNull { chapter.id == it.id }
            if (firstChapter != null) {
                mCurrentChapter = firstChapter
                playModel.url = resolveImageUrl(firstChapter.chapter_url)
            }
        }
        playModel.title = courseDetails?.course_name
        playModel.canShare = canShare
        playModel.coverPictureUrl = resolveImageUrl(courseDetails?.course_pic)
        playModel.playAction = 1
        playModel.chapterPeopleCount = NumberFormatter.formatCount(chapterPeopleCount.toLong())
        playModel.mCurrentCourserType =
            if (courseDetails?.course_type == 1) SuperPlayerDef.CourserType.VIDEO else SuperPlayerDef.CourserType.AUDIO
        mPlayerView?.playWithModel(playModel)

        val chapterBeans = horizontalCourserChapterAdapter.items
        // Marks the matching strip item as checked and scrolls the strip to it, so the strip shows
        // the chapter that is loading.
        val selectChapter = chapterBeans.firstOrNull { mCurrentChapter?.id == it.id }
        selectChapter?.isChecked = true
        val chapterIndex = chapterBeans.indexOf(selectChapter)
        binding.recyclerView.scrollToPosition(chapterIndex)
    }

    /**
     * 初始化指示器
     */
    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        //创建CommonNavigator对象，为MagicIndicator设置适配
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {


            override fun getCount(): Int {
                // The tab count comes from mTitle, so initFragments must fill it before this
                // navigator is attached.
                return mTitle.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator: LinePagerIndicator = LinePagerIndicator(context)
                //MODE_EXACTLY：直线宽度 = lineWidth
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.setColors(Color.parseColor("#FDCF00"))
                //直线宽度
                linePagerIndicator.lineWidth = ToastUtils.dp2px(18).toFloat()
                //直线高度
                linePagerIndicator.lineHeight = ToastUtils.dp2px(3).toFloat()
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionColorPagerTitleView(context)
                colorTransitionPagerTitleView.text = mTitle[index]
                colorTransitionPagerTitleView.textSize = 18f
                colorTransitionPagerTitleView.normalColor = Color.GRAY
                colorTransitionPagerTitleView.selectedColor = Color.BLACK

                //点击标题切换页面
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a title switches pages. ViewPagerHelper.bind below keeps the
                    // indicator in step when the user swipes instead.
                    binding.viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        //将navigator 设置给魔法指示器
        binding.magicIndicator.navigator = commonNavigator
        //绑定ViewPager
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * Fills the price bar from the details. The big price is the VIP price, unless that is 0, in
     * which case the regular price is shown. Regular 99 with VIP 59 shows 59, and regular 99 with
     * VIP 0 shows 99.
     */
    private fun bindPrice(courseDetails: CourseDetailsBean?) {
        /*课程播放次数*/
        val playCnt = (courseDetails?.people_number ?: 0) + (courseDetails?.people_number_actual ?: 0)
        /*已购买*/
        val buyCnt = courseDetails?.quantity_sold ?: 0


        // Any isvip value above 0 on the logged-in user counts as an open membership. A missing
        // user counts as 0.
        val isvipCnt = UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0
        if (isvipCnt > 0) {
            binding.extraText2.text = "已开通会员"
        } else {
            binding.extraText2.text = "立即开通"
        }

        binding.tabText.text =
            "¥" + NumberUtils.doubleToString(
                courseDetails?.regular_price ?: 0.0
            )

        binding.extraText1.text =
            "VIP会员价 ¥${NumberUtils.doubleToString(courseDetails?.vip_price ?: 0.0)}"

        binding.priceText.text =
            if (courseDetails?.vip_price == 0.0) NumberUtils.doubleToString(courseDetails.regular_price) else NumberUtils.doubleToString(
                (courseDetails?.vip_price ?: 0.0)
            )

        // 已经购买 或者 免费 的都不显示该区域
        val isPay = courseDetails?.isPayment == 1
        val isFree = courseDetails?.regular_price == 0.0
        // Shown unless the course is bought, or both prices are 0. For example, unbought with
        // regular 0 and VIP 10 stays visible, while regular 0 and VIP 0 is hidden.
        binding.shapeLayout.visibility =
            if (!isPay && (!isFree || courseDetails?.vip_price != 0.0)) View.VISIBLE else View.GONE

        // VIP courses hide the regular price tag, show the buy button and show the play count.
        if (courseDetails?.isvip == 1) {
            binding.tabText.visibility = View.GONE
            binding.buyText.visibility = View.VISIBLE
            viewModel?.courserPlayNum?.set("${NumberFormatter.formatCount(playCnt.toLong())}次播放")

        } else {
            //免费
            if (isFree && courseDetails?.vip_price == 0.0) {
                binding.bottomLayout.visibility = View.GONE
                viewModel?.courserPlayNum?.set("${NumberFormatter.formatCount(playCnt.toLong())}次播放")

            } else {
                viewModel?.courserPlayNum?.set("${NumberFormatter.formatCount(buyCnt.toLong())}人已购买")
                binding.bottomLayout.visibility = View.VISIBLE
            }

            // The buy button is hidden whenever the VIP price is 0.
            if (courseDetails?.vip_price == 0.0) {
                binding.buyText.visibility = View.GONE
            } else {
                binding.buyText.visibility = View.VISIBLE
            }
        }


    }

    /***
     * 弹出对话框，准备支付
     */
    private fun showBuyDialog() {
        //VIP课程且用户未开通VIP时跳转开通VIP
        val isVipCourse = (viewModel?.courseInfo?.get()?.isvip == 1)
        // A VIP course opened by a user with isvip 0 goes to GuideVipActivity instead of the
        // purchase dialog. With no user, the purchase dialog is shown.
        if (isVipCourse) {
            val user = UserSession.getInstance().getAccountInfo()?.user
            if (user != null && user.isvip == 0) {
                openActivity(GuideVipActivity::class.java)
                return
            }
        }
        // Confirming calls onBuyClick, which asks the view model to buy this course. Cancelling
        // does nothing.
        val dialog = MessageDialog(this)
        dialog.show("温馨提示", "购买课程《${viewModel?.courseInfo?.get()?.course_name}》")
            .setConfirmButton("购买") {
                onBuyClick(it)
            }
            .setCancelButton("取消") {
                onCancelClick(it)
            }
    }

    private fun onCancelClick(it: View?) {

    }

    private fun onBuyClick(v: View?) {
        viewModel?.buyCourser(mCourseId, 1)

    }

    /**
     * 播放课程章节
     * @param data 章节数据
     */
    private fun playChapter(data: ChapterBean) {

        /*是否允许使用VIP特权*/
        val enterSuperParriage = EnvironmentRepository.getInstance().getFirstEnvironment()
        // Access is granted by a purchase, by the chapter's feeState being 1, or by the
        // openSuperVip flag of the first environment (false when absent). Anything else opens the
        // purchase flow.
        val openSuperVip = enterSuperParriage?.openSuperVip ?: false
        val isBuy = viewModel?.courseInfo?.get()?.isPayment == 1

        if (isBuy || data.feeState == 1 || openSuperVip) {

            //切换选中章节
            val chapterBeans = horizontalCourserChapterAdapter.items
            // The previously checked row's index is kept so that both the old and new rows can be
            // redrawn after the flags change.
            val oldSelect = chapterBeans.firstOrNull { it.isChecked }
            val oldPosition = chapterBeans.indexOf(oldSelect)
            chapterBeans.forEach {
                it.isChecked = false
            }
            val newSelect = chapterBeans.firstOrNull { it.id == data.id }
            val newPosition = chapterBeans.indexOf(newSelect)
            newSelect?.run { isChecked = true }
            /**当前章节已看完则重置观看进度*/
            if (data.watchProgress == 1.0) {
                oldSelect?.run {
                    watchLongtime = 0.0
                    watchProgress = 0.0
                }
                data.run {
                    watchLongtime = 0.0
                    watchProgress = 0.0
                }

            }
            // Only the two changed rows are redrawn, then the strip scrolls to the new one.
            horizontalCourserChapterAdapter.notifyItemChanged(oldPosition)
            horizontalCourserChapterAdapter.notifyItemChanged(newPosition)
            binding.recyclerView.scrollToPosition(newPosition)
            val model = SuperPlayerModel()
            model.title = newSelect?.chapter_name
            model.mCurrentCourserType =
                if (viewModel?.courseInfo?.get()?.course_type == 1)
                    SuperPlayerDef.CourserType.VIDEO else SuperPlayerDef.CourserType.AUDIO
            // The cover here is the account's imageRootPath plus course_pic. startPlayerFromCourse
            // instead builds it with resolveImageUrl.
            var cover = UserSession.getInstance().getAccountInfo()?.imageRootPath + viewModel?.courseInfo?.get()?.course_pic
            model.placeholderImage = cover
            model.coverPictureUrl = cover
            model.url = resolveImageUrl(newSelect?.chapter_url)
            model.canShare = canShare
            val courseDetails = viewModel?.courseInfo?.get()
            model.chapterPeopleCount = NumberFormatter.formatCount(((courseDetails?.people_number
                ?: 0) + (courseDetails?.people_number_actual ?: 0)).toLong())
            mPlayerView?.playWithModel(model)
            // Sends the updated check flags to the menu popup, if it has been created.
            mCourserMenuDlg?.updateChapters(chapterBeans as ArrayList<ChapterBean>)
            // From here on, progress reports, the resume seek and nextChapter all work on this
            // chapter.
            mCurrentChapter = data //点击后切换当前章节
            //课程点击播放统计
            EventTracker.logVideoEvent(this, data.chapter_name ?: "")
        } else {
            showBuyDialog()
        }

        if (!mIsReportedVis) {
            //曝光埋点数据上传
            ExposureReporter.uploadByType("2-4", mCourseId.toString())
        }
    }

    /**
     * 分享课程
     */
    override fun onCourserShare() {
        //切换分享面板
        viewModel?.shareCourse?.set(!viewModel!!.shareCourse.get()!!)
    }

    /**
     * 播放器返回键
     */
    override fun onClickSmallReturnBtn() {

        // Without both ids above 0 there is nothing to report, so the screen just closes.
        // Otherwise reportPlayProgress handles release and closing.
        val courseId = mCurrentChapter?.course_id ?: 0
        val chapterId = mCurrentChapter?.id ?: 0
        if (courseId > 0 && chapterId > 0) {
            reportPlayProgress(courseId, chapterId, true)

        } else {
            finish()
        }

    }

    /**
     * 关闭按钮
     */
    override fun onClickFloatCloseBtn() {
    }


    /**
     * 重新播放
     */
    override fun onClickPlayButton() {
        // Replays the current chapter, or the first chapter when none is set. Either way it goes
        // through playChapter's access check.
        if (mCurrentChapter != null) {
            playChapter(mCurrentChapter!!)
        } else {
            val chapterList =
                viewModel?.chapterData?.value
            val firstChapter = chapterList?.firstOrNull()

            if (firstChapter != null) {
                playChapter(firstChapter)
            }
        }
    }

    /**
     * 缓存列表
     */
    override fun onShowCacheListClick() {
    }

    /**
     * 开始全屏播放
     */
    override fun onStartFullScreenPlay() {
        // Full screen hides the price bar. Leaving full screen shows it again only when the course
        // is not bought.
        binding.shapeLayout.visibility = View.GONE
    }

    /**
     * 停止全屏播放
     */
    override fun onStopFullScreenPlay() {
        val isBuy = viewModel?.courseInfo?.get()?.isPayment == 1
        binding.shapeLayout.visibility = if (isBuy) View.GONE else View.VISIBLE

    }

    /**
     * 开启一个画中画
     */
    override fun onStartFloatWindowPlay() {
    }


    /**
     * 下载课程
     */
    override fun onDownloadCourser() {

    }

    /**
     * 播放错误
     * @param code 错误码
     */
    override fun onError(code: Int) {

    }

    override fun onResume() {
        super.onResume()
        val state = mPlayerView?.playerState
        // Only an existing session is touched. Playback the user had paused stays paused, and a
        // floating player is brought back into the window.
        if (state == SuperPlayerDef.PlayerState.PLAYING || state == SuperPlayerDef.PlayerState.PAUSE) {
            if (!mIsPlayerPaused) {
                mPlayerView?.onResume()
            }
            if (mPlayerView?.playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
                mPlayerView?.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            }
        }
        // Reapplies the hidden navigation and status bars with sticky immersive mode while the
        // player stays in full screen.
        if (mPlayerView?.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Clears the flag set in onPause, so the player may play again.
        mPlayerView?.setNeedToPause(false)
    }

    override fun onPause() {
        super.onPause()
        // A floating player keeps running outside the screen, so pausing is skipped in that mode.
        if (mPlayerView?.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            mIsPlayerPaused = mPlayerView?.playerState == SuperPlayerDef.PlayerState.PAUSE
            mPlayerView?.onPause()
            mPlayerView?.setNeedToPause(true)
        }

    }

    /**
     *
     * 点击后退键释放播放器
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back reports progress with a release request. It returns false without calling super,
        // which leaves closing the screen to reportPlayProgress rather than the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            val courseId = mCurrentChapter?.course_id ?: 0
            val chapterId = mCurrentChapter?.id ?: 0
            reportPlayProgress(courseId, chapterId, true)


        }
        return false
    }

    /**
     * Clears the current chapter and releases the player. A non-floating player is also reset, and
     * the callback is removed so no events reach a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCurrentChapter = null
        mPlayerView?.release()
        if (mPlayerView?.playerMode !== SuperPlayerDef.PlayerMode.FLOAT) {
            mPlayerView?.resetPlayer()
        }
        mPlayerView?.setPlayerViewCallback(null)
    }

    /**
     * 上报章节观看进度
     * @param courseId 课程ID
     * @param chapterId 章节ID
     * @param isReleasePlayer 是否释放播放器
     */
    private fun reportPlayProgress(courseId: Int, chapterId: Int, isReleasePlayer: Boolean,
                                   //是否完成观看此章节
                                   isCompleted:Boolean =false) {
        // Position and duration come from the player. Progress is their ratio rounded to two
        // decimals, so 90 of 300 gives 0.3.
        val watchLongTime = (mPlayerView?.currentPosition ?: 0).toDouble()
        val totalDuration = (mPlayerView?.totalDuration ?: 0).toDouble()
        if (watchLongTime > 0 && totalDuration > 0) {
            val progress = NumberUtils.divide2(watchLongTime, totalDuration)
            val chapters = horizontalCourserChapterAdapter.items
            val currentChapter = chapters.firstOrNull { it.id == chapterId }
            val currentChapterIndex = chapters.indexOf(currentChapter)

            currentChapter?.watchProgress =
                if (isCompleted) 1.0 else NumberUtils.roundDouble(
                    progress, 2)
            // Each call in this class leaves isCompleted false, so the recorded time is the
            // current position.
            currentChapter?.watchLongtime = if (isCompleted) totalDuration else watchLongTime

            // Redraws the chapter's row so its progress display updates immediately.
            horizontalCourserChapterAdapter.notifyItemChanged(currentChapterIndex)

            if (isReleasePlayer) {
                mPlayerView?.release()
            }
            //提交学习进度
           if (isCompleted){
               viewModel?.countCoursePlayNum(courseId.toString(), chapterId.toString(),
                   totalDuration.toString(),isReleasePlayer)

           }else{
               viewModel?.countCoursePlayNum(courseId.toString(), chapterId.toString(),
                   watchLongTime.toString(),isReleasePlayer)
           }

        } else {
            // With no position or duration, nothing is reported. A release request then just
            // closes the screen. When progress exists, the player is released and the screen closes
            // once the count request answers.
            if (isReleasePlayer) {
                finish()
            }

        }
    }


    /**
     * Once a source is ready, it resumes from the chapter's saved watchLongtime, rounded to an Int
     * (45.6 becomes 46). 0 means start from the beginning.
     */
    override fun onPrepared() {
        val playTime = getSavedPosition()
        if (playTime > 0) {
            mPlayerView?.seekProgress(playTime)
        }
    }

    override fun onPlaying() {
    }

    /**
     * At the end of playback, progress is reported without a release, then the next chapter
     * starts. If that chapter is locked, playChapter shows the purchase flow instead.
     */
    override fun onPlayEnd() {
        val courseId = mCurrentChapter?.course_id ?: 0
        val chapterId = mCurrentChapter?.id ?: 0
        if (courseId > 0 && chapterId > 0) {
            reportPlayProgress(courseId, chapterId, false)
        }
        if (mCurrentChapter != null) {
            //自动播放下一章节
            val nextChapter = nextChapter()
            if (nextChapter != null) {
                playChapter(nextChapter)
            }
        }
    }

    /**
     * 按屏幕宽度更新播放器大小
     */
    private fun updatePlayerSize() {
        //获取手机屏幕的宽
        val screenWidth = windowManager.defaultDisplay.width
        // Sizes the player to the full screen width and a 9:16 height. It throws if the player
        // view has no layout params yet.
        val layoutParams = mPlayerView?.layoutParams!!
        layoutParams.width = screenWidth
        val height = (screenWidth * mPlayerViewRatio).toInt()
        layoutParams.height = height
        mPlayerView?.layoutParams = layoutParams
    }

    /**
     * 获取视频观看进度
     */
    private fun getSavedPosition(): Int {
        val desiredProgress: Int
        var localRecord = 0.0
        // A null current chapter or a null watchLongtime also leaves the position at 0.
        if (mCurrentChapter?.watchLongtime == 0.0) {
            localRecord = 0.0
        } else {
            mCurrentChapter?.watchLongtime?.let {
                localRecord = it
            }
        }
        desiredProgress = localRecord.roundToInt()
        return desiredProgress
    }

    /**
     * 下一节
     */
    private fun nextChapter(): ChapterBean? {
        // Finds the current chapter's position in the strip and returns the item after it, or null
        // at the last item.
        val chapterBeans = horizontalCourserChapterAdapter.items
        val selectChapter = chapterBeans.firstOrNull { mCurrentChapter?.id == it.id }
        val selectIndex = chapterBeans.indexOf(selectChapter)
        // When the current chapter is not among the adapter items, indexOf gives -1, so this picks
        // index 0, the first chapter. mCurrentChapter is left for playChapter to advance once it
        // decides the next chapter can be played.
        if (selectIndex >= chapterBeans.size - 1) {
            //没有下一节了
            return null
        }
        return chapterBeans[selectIndex + 1]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on for as long as this screen is shown, so the display does not sleep
        // during playback.
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setupImmersionBar() {
        // Hides both the status bar and the navigation bar for this screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }
}
