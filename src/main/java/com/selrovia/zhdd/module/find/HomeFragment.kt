/*
 * Drives the home discovery screen by wiring a ViewModel's observable fields and LiveData to views
 * and navigation, and it builds the expert list, ad dialog, banners and to-do notices. onViewReady
 * registers the observers and callbacks. onLazyLoad creates the expert adapter, ad dialog and
 * refresh listener on the first visible load, then asks the ViewModel for user info, home data,
 * play history and to-do data; later loads request only the play history again. Results come back
 * through the registered callbacks and go into helpers that bind the banners, the last course and
 * the to-do cards, or that start detail screens, file viewing and payment.
 */
package com.selrovia.zhdd.module.find

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.HomeViewBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.NoticeBannerBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.UserTodoData
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.course.CourseHomeExpertAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import app.dialog.AdDialog
import app.dialog.MessageDialog
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.BannerJumpHandler
import app.util3.DateUtils
import app.util3.LoadingUtils
import app.util3.NumberUtils
import app.util3.ZddUrlBuilder
import pay.launch.PayLauncher

/**
 * 发现
 */
class HomeFragment : LazyFragment<HomeViewBinding, HomeViewModel>() {
    /**
     * Created on the first lazy load, so it is null until then, and the safe calls that show it do
     * nothing in that state.
     */
    var adDialog: AdDialog? = null

    /**
     * Assigned only on the first lazy load. The expertList observer uses it, so that list must not
     * emit before onLazyLoad(true) has run.
     */
    lateinit var expertAdapter: CourseHomeExpertAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_home
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("CheckResult")
    override fun onViewReady() {
        super.onViewReady()
        // The LiveData observers below stop with the fragment's lifecycle, while the Observable
        // field callbacks stay registered on the ViewModel.
        viewModel?.run {
            expertList.observe(this@HomeFragment) {
                // An empty list hides the whole expert card instead of showing an empty row.
                binding.roundLayout2.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                expertAdapter.setData(it, true)
            }
            homeAdBean.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    val homeAdBean = homeAdBean.get()
                    val id = homeAdBean?.id
                    // An ad is shown only when the bean is present and its id is positive. A null
                    // id counts as 0, so an ad without an id is ignored.
                    if (homeAdBean != null && (id ?: 0) > 0) {
                        adDialog?.show(requireActivity(), homeAdBean)
                    }
                }
            })

            hideRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    // Any change to hideRefresh, whatever its new value, ends the pending
                    // pull-to-refresh or load state of refreshLayout.
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                }
            })

            homeNews.observe(this@HomeFragment) {
                // Only the first news item is shown. An empty list leaves the previous texts
                // untouched.
                if (it.size > 0) {
                    binding.text14.text = it[0].title
                    // A topStatus of 1 shows the text12 marker, and any other value hides it.
                    binding.text12.visibility =
                        if (it[0].topStatus == 1) View.VISIBLE else View.GONE
                    // releaseTime is parsed to milliseconds first and then rendered as a relative
                    // time.
                    binding.text15.text =
                        DateUtils.formatTimeAgo(DateUtils.parseTimeMillis(it[0].releaseTime))
                }
            }

            //去播放课程
            gotoCourse.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    // Reads lastCourse at the moment gotoCourse changes, so the course stored most
                    // recently is the one opened.
                    val chapaterBean = lastCourse.get()

                    // A courseId of 0 marks unusable data, so a toast is shown and nothing opens.
                    if (chapaterBean != null && chapaterBean.courseId == 0) {
                        ToastUtils.show("课程数据错误")
                        return
                    }
                    // Group courses open only for members. A member goes straight to the course
                    // details, and no chapter id is passed.
                    if (chapaterBean != null && chapaterBean.isGroup == 1) {
                        if (chapaterBean.joinGroup == 1) {//加入过小组
                            val bundle = Bundle().apply {
                                putInt("COURSE_ID", chapaterBean.courseId)
                                putBoolean("COURSE_CAN_SHARE", true)
                            }
                            startActivity(
                                CourserDetailsV2Activity::class.java,
                                bundle)
                        } else {
                            // A non-member gets a dialog whose confirm button opens the group's
                            // details, keyed by the course's associationId.
                            MessageDialog(requireActivity())
                                .show("温馨提示", "该课程需要加入小组才能观看")
                                .setCancelButton("取消")
                                .setConfirmButton("去加入") {
                                    val bundle = Bundle().apply {
                                        putInt("CIRCLE_GROUP_ID", chapaterBean.associationId)
                                    }
                                    startActivity(
                                        GroupDetailsActivity::class.java,
                                        bundle)
                                }
                        }
                    } else {
                        // Non-group courses, and a null lastCourse, open the course details with
                        // course and chapter ids. Each id falls back to 0 when there is no course.
                        val bundle = Bundle().apply {
                            putInt("COURSE_ID", chapaterBean?.courseId ?: 0)
                            putInt("CHAPTER_ID", chapaterBean?.chapterId ?: 0)
                            putBoolean("COURSE_CAN_SHARE", true)
                        }
                        startActivity(
                            CourserDetailsV2Activity::class.java,
                            bundle)
                    }
                }
            })

            //最近观看的课程
            lastCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Rebinds the recent-course card on every change, including a change to null.
                    bindCourse(lastCourse.get())
                }
            })

            aliPayData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    // Passes the alibody string of the new pay data straight to the Alipay
                    // launcher, or null if the field holds nothing.
                    PayLauncher.payAlipay(requireActivity(), aliPayData.get()?.alibody)
                }
            })

            wxPayData.observe(this@HomeFragment) {
                // The whole WeChat pay object is serialized to JSON with Gson and handed to the
                // launcher as one string.
                PayLauncher.payWeixin(requireActivity(), Gson().toJson(it))
            }

            soursData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    soursData.get()?.run {
                        this.ziYuan?.let {
                            // isPayment 1 means free, so the file opens without any price check.
                            if (it.isPayment == 1) {//不收费
                                openOnlineFile(it)
                            } else {//收费
                                // A missing session, user or isvip value counts as 0, meaning the
                                // user is treated as a non-member.
                                val isVip = UserSession.getInstanceLazy().accountInfo?.user?.isvip
                                    ?: 0

                                // Members are checked against vipPrice and others against
                                // ordinaryPrice. For example, a non-member opens a file with
                                // ordinaryPrice 0.0 directly, while one with 12.5 gets the
                                // purchase dialog.
                                val needPay = if (isVip > 0) {
                                    it.vipPrice != 0.0
                                } else {//不是会员
                                    it.ordinaryPrice != 0.0
                                }
                                if (needPay) {//需要支付
                                    // The message repeats the membership check to pick which price
                                    // to show. Confirming calls buyCourser with the resource id
                                    // and 3, and cancelling does nothing.
                                    MessageDialog(requireActivity())
                                        .show(
                                            "温馨提示",
                                            "查看《${it.name}》需要先支付${if (UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0 > 0) ("¥" + it.vipPrice) else "¥" + it.ordinaryPrice}才能查看文件"
                                        )
                                        .setConfirmButton("购买") { _ ->
                                            viewModel?.buyCourser(it.id, 3)
                                        }
                                        .setCancelButton("取消"){

                                        }
                                } else {
                                    openOnlineFile(it)
                                }
                            }
                        }
                    }
                }
            })

            undoData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    // Every change rebuilds all to-do cards from the current value, which may be
                    // null.
                    showTodoData(undoData.get())
                }
            })

            newsDetail.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int,
                ) {
                    // The detail id always comes from the first homeNews entry, the same one shown
                    // in text14; with no news nothing opens.
                    val bundle = Bundle().apply {
                        putInt("TEXT_TYPE", 2)
                        putString(
                            "TEXT_PARAMS",
                            (homeNews.value?.firstOrNull() ?: return).id.toString()
                        )
                    }
                    startActivity(ArticlesAndNewsDetailsActivity::class.java,bundle)
                }
            })

            bannerData.observe(this@HomeFragment) {
                // Each new banner list rebuilds the top banner, including its adapter and click
                // handling.
                bindBanners(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // When isFirstLoad is true the list, ad dialog and refresh listener are set up and all home
        // data is requested. Otherwise only the play history is requested again.
        if (isFirstLoad) {
            // The adapter, list setup, ad dialog and refresh listener are built here only once;
            // the callbacks from onViewReady already exist by then.
            expertAdapter = CourseHomeExpertAdapter(requireActivity())
            // A transparent 10 dp divider serves only as spacing between the horizontally scrolled
            // expert cards.
            binding.recyclerView.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                    .size(ToastUtils.dp(10))
                    .build()
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.HORIZONTAL,
                false
            )
            binding.recyclerView.adapter = expertAdapter
            expertAdapter.mItemClickListener = object :
                BaseRecyclerViewAdapter.OnItemClickListener<ExpertBean> {
                override fun onItemClick(item: ExpertBean, position: Int) {
                    val bundle = Bundle().apply {
                        // The expert id is narrowed with toInt() before it goes into the extra.
                        putInt("EXPERT_ID", item.id.toInt())
                    }
                    launchActivity(ExpertDetailsActivity::class.java, bundle)
                }
            }

            adDialog =
                AdDialog(object :
                    AdDialog.AdClickListener {
                    override fun onAdClick(homeAdBean: BannerJumpBean?) {
                        homeAdBean ?: return
                        // The click is reported by ad id first, then the jump is performed, and
                        // then the dialog is dismissed. A null bean is ignored.
                        viewModel?.homeAdClick(homeAdBean.id)
                        BannerJumpHandler.handleBannerJump(
                            viewModel,
                            requireActivity(),
                            homeAdBean
                        )
                        adDialog?.dismiss()
                    }
                })

            // Only pull-to-refresh is used, because load more is turned off.
            binding.refreshLayout.setEnableLoadMore(false)

            // A refresh repeats the same four requests as the first load. The spinner stops when
            // the ViewModel changes hideRefresh.
            binding.refreshLayout.setOnRefreshListener {
                viewModel?.getUserInfo()
                viewModel?.getHomeData()
                viewModel?.getCoursePlayHistory(1)
                viewModel?.getUserTodoData()
            }

            viewModel?.getUserInfo()
            viewModel?.getHomeData()
            viewModel?.getCoursePlayHistory(1)
            viewModel?.getUserTodoData()

        } else {
            // Later visible loads refresh only the play history, so the recent-course card stays
            // current without reloading everything else.
            viewModel?.getCoursePlayHistory(1)
        }
    }

    override fun initImmersionBar() {
        // The navigation bar setting is enabled only when hasNavigationBar reports false for this
        // fragment.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentNavigationBar().navigationBarEnable(!ImmersionBar.hasNavigationBar(this)).init()
    }

    /**
     * 绑定轮播图
     */
    private fun bindBanners(bannerData: ArrayList<BannerJumpBean>) {
        //设置轮播图
        binding.topBanner.visibility = if (bannerData.isEmpty()) View.GONE else View.VISIBLE
        // bannerLayout2 is looked up through the root view rather than the binding, with String
        // image URLs as its data type.
        val bannerLayout =
            requireView().findViewById<Banner<String, SimpleImageAdapter>>(R.id.bannerLayout2)
        // The loop time is bannerTime in seconds, with a default of 8. For example, 5 becomes 5000
        // ms, and a missing session gives 8000 ms.
        bannerLayout.addBannerLifecycleObserver(this).setBannerRound(20f).isAutoLoop(true).setLoopTime(
            (UserSession.getInstanceLazy().accountInfo?.bannerTime
                ?: 8).toLong() * 1000
        ).setAdapter( SimpleImageAdapter(arrayListOf<String>().apply {
                // One URL is built for each bean, in the same order, so a click position maps back
                // to bannerData[position].
                for (bannerBean in bannerData) {
                    add(UserSession.getInstanceLazy().accountInfo?.imageRootPath + bannerBean.linkurl)
                }
            }))
            .setOnBannerListener(OnBannerListener<String> { _, position ->
                val homeAdBean = bannerData[position]

                // Banner clicks use the same jump handler as the ad dialog, but unlike the dialog
                // they do not report the click.
                BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), homeAdBean)
            })
    }


    private fun openOnlineFile(it: ResourceBean){
        val bundle = Bundle()
        bundle.putSerializable(
            "ONLINE_FILE",
            CommonOnLineFileBean().apply {
                url =
                    if (it.url.startsWith("http")) {
                        it.url
                    } else {
                        UserSession.getInstanceLazy().accountInfo?.imageRootPath + it.url
                    }
                fileName = it.name
                // Sharing is allowed only when isDownload is 1.
                canShare = it.isDownload == 1
            })
        launchActivity(FileOnlineActivity::class.java, bundle)
    }


    private fun bindCourse(chapter: CourseBean?) {
        //设置对应课程
        if (chapter != null && chapter.courseType == 2) {
            // courseType 2 uses topImage. Any other type, or a null course, uses image10. Exactly
            // one of the two images is visible.
            binding.topImage.visibility = View.VISIBLE
            binding.image10.visibility = View.GONE
            ImageLoader.load(
                requireActivity(),
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + chapter.coursePic,
                binding.topImage
            )
        } else {
            binding.image10.visibility = View.VISIBLE
            binding.topImage.visibility = View.GONE
            ImageLoader.load(
                requireActivity(),
                UserSession.getInstanceLazy().accountInfo?.imageRootPath + chapter?.coursePic,
                binding.image10
            )
        }
        // A null course sets both texts to null.
        binding.text8.text = chapter?.courseName
        binding.text6.text = chapter?.chapterName
    }

    @SuppressLint("SetTextI18n")
    private fun showTodoData(undoData: UserTodoData?) {
        // Events and live courses become two separate notice lists, one for each of the two notice
        // banners below.
        val eventList = arrayListOf<NoticeBannerBean>()
        undoData?.eventData?.run {
            for (eventBean in this) {
                // An auditStatus of 1 gives the started label. Any other value, including null,
                // shows the start time instead.
                eventList.add(
                    NoticeBannerBean(
                        eventBean.activityName,
                        if (eventBean.auditStatus != null && eventBean.auditStatus == 1) "活动已开始" else "即将开始：" + eventBean.activityStartTime,
                        "报名信息",
                        3,
                        eventBean.id.toInt()
                    )
                )
            }
        }
        val liveList = arrayListOf<NoticeBannerBean>()
        undoData?.tblCourseList?.run {
            for (live in this) {
                // A liveState of 1 gives the started label. Any other value, including null, shows
                // the live start time.
                liveList.add(
                    NoticeBannerBean(
                        live.courseName,
                        if (live.liveState != null && live.liveState == 1) "直播已开始" else "即将开始：" + live.liveStartTime,
                        4,
                        live.id,
                        live.anywayType,
                        live.isvip
                    )
                )
            }
        }


        // Counts the visible notice sections. A count of zero hides the whole roundLayout4 card.
        var noticeCount = 0

        // The profile row is shown unless the completion parses to exactly 1.0. Missing or
        // unparsable text counts as 0.0, so "0.5" shows the row and "1" hides it.
        if (undoData?.userZddPercentComplete?.toDoubleOrNull() ?: 0.0 != 1.0) {
            noticeCount++
            binding.layout1.visibility = View.VISIBLE
            binding.layout1.setOnClickListener {
                launchActivity(BusinessCardActivity::class.java)
            }
            binding.text2.text =
                "当前填写进度${NumberUtils.formatDouble(NumberUtils.multiply2(undoData?.userZddPercentComplete?.toDoubleOrNull()?:0.1,100.0),2)}%，"
        } else {
            binding.layout1.visibility = View.GONE
        }

        // The business school row needs both an incomplete value and an isvip of 1 or 2. Any other
        // isvip value hides it even when the value is incomplete.
        if (undoData?.businessSchooComplete?.toDoubleOrNull() ?: 0.0 != 1.0) {
            if (UserSession.getInstanceLazy().accountInfo?.user?.isvip == 1 || UserSession.getInstanceLazy().accountInfo?.user?.isvip == 2) {
                noticeCount++
                binding.text3.text =
                    "当前填写完成度${NumberUtils.formatDouble(NumberUtils.multiply2(undoData?.businessSchooComplete?.toDoubleOrNull()?:0.1,100.0),2)}%，"
                binding.layout7.visibility = View.VISIBLE
                binding.layout7.setOnClickListener {
                    // Opens the usage web page by putting a CommonWebBean under "COMMONBEAN" in an
                    // explicit Intent to CommonWebActivity.
                    val bean = CommonWebBean(
                        "云学堂使用说明",
                        ZddUrlBuilder.introduceUrl(),
                        true
                    )

                    val bundle = Bundle()
                    bundle.putSerializable("COMMONBEAN", bean)


                    val intent = Intent(context, CommonWebActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            } else {
                binding.layout7.visibility = View.GONE
            }
        } else {
            binding.layout7.visibility = View.GONE
        }


        // The event banner reacts only to items whose type is 3, and it opens their event details
        // with management turned off.
        binding.banner2.setAdapter(HomeNoticeAdapter(eventList))
            .setOrientation(Banner.HORIZONTAL)
            .setIndicator(RectangleIndicator(requireActivity()),true)
            .setIndicatorGravity(Banner.HORIZONTAL).setOnBannerListener(object :
                OnBannerListener<NoticeBannerBean> {
                override fun OnBannerClick(data: NoticeBannerBean?, position: Int) {
                    val type = data?.type
                    if (data != null && type != null && type == 3) {
                        val bundle = Bundle()
                        bundle.putInt("EVENT_ID", data.exId)
                        bundle.putBoolean("EVENT_MANAGE", false)
                        launchActivity(EventDetailsActivity::class.java, bundle)
                    }
                }
            })


        // The event section counts toward noticeCount only when it has at least one item.
        if (eventList.size > 0) {
            noticeCount++
            binding.layout3.visibility = View.VISIBLE
        } else {
            binding.layout3.visibility = View.GONE
        }

        // The live banner uses NoticeBannerClickListener instead of the inline handler that the
        // event banner uses.
        binding.banner3.setAdapter(HomeNoticeAdapter(liveList))
            .setOrientation(Banner.HORIZONTAL)
            .setIndicator(RectangleIndicator(requireActivity()),true)
            .setIndicatorGravity(Banner.HORIZONTAL).setOnBannerListener(
                NoticeBannerClickListener()
            )


        // The live section counts toward noticeCount only when it has at least one item.
        if (liveList.size > 0) {
            noticeCount++
            binding.layout5.visibility = View.VISIBLE
        } else {
            binding.layout5.visibility = View.GONE
        }

        // Evaluated after all four sections have been checked, so the outer card hides only when
        // none of them is visible.
        binding.roundLayout4.visibility = if (noticeCount == 0) View.GONE else View.VISIBLE
    }


    class NoticeBannerClickListener : OnBannerListener<NoticeBannerBean> {
        override fun OnBannerClick(data: NoticeBannerBean?, position: Int) {
            when (data?.type?.toInt()) {
                1 -> {
                }
                2 -> {

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
