/*
 * Builds a course category page from three view-model loads: course sections, a banner carousel,
 * and home news plus experts. initData creates the RecyclerView adapters and the banner, then
 * starts the loads, and the observers in initViewObservable turn each LiveData emission into
 * views. Course sections arrive as CourserHomeData tagged by itemKey, and updateCourseTabs sends
 * each one to its section. Items with keys 34 and 35 are gathered into viewModel.recommendCourse,
 * whose keys drive both the tab strip (CourseTitleAdapter) and refreshLiveCourseList through the
 * shared selectedIndex and titleMap. Pull-to-refresh and the view model's refresh flag rerun the
 * same three loads.
 */
package com.selrovia.zhdd.module.course.child.index

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.UserSession
import app.model.ToastUtils
import app.util3.BannerJumpHandler
import app.util3.DateUtils
import app.util3.LiveRoomNavigator
import app.util3.LoadingUtils
import com.bumptech.glide.Glide
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourseChildIndexBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.module.course.BannerCostumeAdapter
import com.selrovia.zhdd.module.course.CourseHomeExpertAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.mine.booking.BannerCustomHolder
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.course_child_index.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 课程子页面
 *
 */
@Suppress("DEPRECATION")
class CourseChildIndexFragment : BaseFragment<CourseChildIndexBinding, CourseChildIndexViewModel>(),
    OnRefreshListener {

    /** 课程类型标识，用于区分不同分类 */
    var courseTypeIndex: String = ""

    /** 当前选中的课程标签索引 */
    var selectedIndex: Int = 0

    /** 标签名称映射表：key 为标签 ID，value 为标签名称 */
    val titleMap: HashMap<String, String> = HashMap()

    /** 音频课程列表适配器（itemKey 12） */
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter

    /** 横向课程列表适配器 */
    lateinit var courserIndexTiktokAdapter: CourserIndexTiktokAdapter

    /** 课程列表适配器（itemKey 33） */
    lateinit var liveAdapter: CourserChildIndexLiveCourserAdapter

    /** 按标签切换的课程列表适配器（itemKey 34/35） */
    lateinit var secondCourserAdapter: CourserIndexAdapter

    /** 横向课程列表适配器（itemKey 8） */
    lateinit var recommendAdapter: CourserChildIndexRecommendAdapter

    /** 专家推荐适配器 */
    lateinit var expertAdapter: CourseHomeExpertAdapter

    /** Banner 轮播适配器 */
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean>

    /** Banner 轮播控件引用 */
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>

    /**
     * Returns a fixed layout; the inflater, container and saved state are not used.
     */
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_child_index
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Registers every observer. The course, banner and news sections are redrawn only from these
     * callbacks, so the lateinit adapters and mBanner they touch must already be assigned by
     * initData before the first emission.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Any change notification on scrollToTop scrolls the page back to the top, whatever
            // the new value is.
            scrollToTop.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.scrollView.smoothScrollTo(0, 0)
                }
            })

            // A change to refresh reruns the same three loads as initData, but unlike onRefresh it
            // keeps the current selectedIndex.
            refresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel?.getCourserIndexData(courseTypeIndex)
                    viewModel?.getFirstClassBanner(courseTypeIndex)
                    viewModel?.getHomeData()
                }
            })

            newsDetail.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Opens the first home news item as an article. If homeNews is null or empty,
                    // the elvis return exits before the activity starts.
                    val b = Bundle()
                    b.putInt("TEXT_TYPE", 2)
                    b.putString(
                        "TEXT_PARAMS",
                        (homeNews.value?.firstOrNull() ?: return).id.toString()
                    )
                    startActivity(
                        ArticlesAndNewsDetailsActivity::class.java,
                        b
                    )
                }
            })

            // 专家推荐列表，非空时显示内容区
            expertList.observe(this@CourseChildIndexFragment) {
                // The content area is shown only for a non-empty list, but the adapter receives
                // the list either way.
                binding.contentLayout.visibility = if (it.size > 0) View.VISIBLE else View.GONE
                expertAdapter.setData(it, true)
            }

            // 首页新闻数据，取第一条更新资讯卡片
            homeNews.observe(this@CourseChildIndexFragment, Observer {
                // Only the first news item is shown. A topStatus of 1 reveals newsMoreText, and
                // releaseTime is parsed to milliseconds and then shown as a relative time. An
                // empty list leaves the previous card text in place.
                if (it.size > 0) {
                    binding.bottomText.text = it[0].title
                    binding.newsMoreText.visibility =
                        if (it[0].topStatus == 1) View.VISIBLE else View.GONE
                    binding.moreText.text =
                        DateUtils.formatTimeAgo(
                            DateUtils.parseTimeMillis(it[0].releaseTime)
                        )
                }
            })

            // 课程数据总入口，按 itemKey 分发到各区块
            courseData.observe(this@CourseChildIndexFragment) {
                // The itemKey values are collected first so that updateCourseTabs can show or hide
                // each section before the items are walked one by one.
                val courseKeys = it.map { data -> data.itemKey }
                // This call is made on every emission, empty or not, before any section is
                // rebuilt.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // An empty list keeps whatever sections were drawn before; only a non-empty one
                // resets recommendCourse and titleMap.
                if (it.isNotEmpty()) {
                    updateCourseTabs(courseKeys, it)
                }
            }

            // Banner 数据，为空时整块隐藏
            bannerData.observe(this@CourseChildIndexFragment, Observer {
                // An empty list hides the whole banner block. A non-empty one rebuilds the
                // indicator, the loop time and the adapter from scratch and registers the
                // lifecycle observer again.
                if (it.isEmpty()) {
                    binding.linearLayout.visibility = View.GONE
                } else {
                    mBanner.addBannerLifecycleObserver(this@CourseChildIndexFragment)
                    mBanner.setIndicator(
                        RectangleIndicator(requireActivity()),
                        true
                    )
                    mBanner.setIndicatorGravity(2)
                    // bannerTime is treated as seconds and falls back to 8 when accountInfo or
                    // bannerTime is null. For example, a bannerTime of 5 gives a 5000 ms loop, and
                    // the fallback gives 8000 ms.
                    mBanner.setLoopTime(
                        (UserSession.getInstanceLazy().accountInfo?.bannerTime?.toLong()
                            ?: 8L) * 1000
                    )
                    // The anonymous adapter captures the emitted list and binds each page: the
                    // image load, the live-course overlay for moduleJumpType 1, and the click
                    // handling.
                    bannerAdapter = object : BannerCostumeAdapter<BannerJumpBean>(it) {

                        @SuppressLint("CheckResult", "SetTextI18n")
                        override fun onBindView(
                            holder: BannerCustomHolder,
                            data: BannerJumpBean,
                            position: Int,
                            size: Int
                        ) {
                            // A linkurl that starts with http is loaded as given, and any other is
                            // appended to imageRootPath. The result goes through
                            // ToastUtils.toImageUrl, and BannerImageLoadListener receives the bean
                            // so it can cache the palette.
                            Glide.with(requireActivity())
                                .asBitmap()
                                .load(
                                    ToastUtils.toImageUrl(
                                        if (data.linkurl.startsWith("http")) data.linkurl
                                        else
                                            UserSession.getInstanceLazy().accountInfo?.imageRootPath + data.linkurl
                                    )
                                )
                                .listener(BannerImageLoadListener(data))
                                .into(holder.avatar)

                            // For moduleJumpType 1, the four overlay views appear only when
                            // courseType is 3. The live-state labels and title text below are set
                            // either way.
                            if (data.moduleJumpType == 1) {
                                holder.rootLayout.visibility =
                                    if (data.courseType == 3) View.VISIBLE else View.GONE
                                holder.titleText.visibility =
                                    if (data.courseType == 3) View.VISIBLE else View.GONE
                                holder.rightLayout.visibility =
                                    if (data.courseType == 3) View.VISIBLE else View.GONE
                                holder.cover.visibility =
                                    if (data.courseType == 3) View.VISIBLE else View.GONE

                                // A liveState of 1 shows only the badge. Values 2 to 5 hide the
                                // badge and show the action button with a fixed label. Any other
                                // value hides both.
                                when (data.liveState) {
                                    // 回放中
                                    2 -> {
                                        holder.badge.visibility = View.GONE
                                        holder.actionButton.visibility = View.VISIBLE
                                        holder.actionButton.text = "回放中"
                                    }
                                    // 已结束
                                    3 -> {
                                        holder.badge.visibility = View.GONE
                                        holder.actionButton.visibility = View.VISIBLE
                                        holder.actionButton.text = "已结束"
                                    }
                                    // 等待中
                                    4 -> {
                                        holder.badge.visibility = View.GONE
                                        holder.actionButton.visibility = View.VISIBLE
                                        holder.actionButton.text = "等待中"
                                    }
                                    // 即将开始
                                    5 -> {
                                        holder.badge.visibility = View.GONE
                                        holder.actionButton.visibility = View.VISIBLE
                                        holder.actionButton.text = "即将开始"
                                    }
                                    // 直播中
                                    1 -> {
                                        holder.badge.visibility = View.VISIBLE
                                        holder.actionButton.visibility = View.GONE
                                    }
                                    else -> {
                                        holder.badge.visibility = View.GONE
                                        holder.actionButton.visibility = View.GONE
                                    }
                                }
                                // A start time of "0" or empty shows only the reservation count.
                                // Any other value is reformatted from yyyy-MM-dd HH:mm to MM-dd
                                // HH:mm and shown before the count.
                                if (data.liveStartTime == "0" || data.liveStartTime == "") {
                                    holder.titleText.text =
                                        " ${data.reservationNumber}人已预约"
                                } else {
                                    holder.titleText.text =
                                        "${
                                            DateUtils.convertTimeFormat(
                                                data.liveStartTime ?: "",
                                                "yyyy-MM-dd HH:mm",
                                                "MM-dd HH:mm"
                                            )
                                        }开播 ${data.reservationNumber}人已预约"
                                }
                            } else {
                                // Banners that are not courses hide the overlay root and the
                                // cover.
                                holder.rootLayout.visibility = View.GONE
                                holder.cover.visibility = View.GONE
                            }
                            // Cover visibility is settled here by liveState alone, after the
                            // branch above: it is visible only for 5 and hidden for every other
                            // state, whatever the bean's moduleJumpType.
                            holder.cover.visibility =
                                if (data.liveState != 5) View.GONE else View.VISIBLE
                            // An ordered value of 1 selects the first background resource; every
                            // other value selects the second.
                            if (data.ordered == 1) {
                                holder.cover.setBackgroundResource(2131231387)
                            } else {
                                holder.cover.setBackgroundResource(2131231388)
                            }

                            // The frame and the cover both send taps to the same BannerJumpHandler
                            // call with this page's bean.
                            holder.frame.setOnClickListener {
                                BannerJumpHandler.handleBannerJump(
                                    viewModel,
                                    requireActivity(),
                                    data
                                )
                            }

                            holder.cover.setOnClickListener {
                                BannerJumpHandler.handleBannerJump(
                                    viewModel,
                                    requireActivity(),
                                    data
                                )
                            }
                        }
                    }
                    // The adapter is attached first. Then outSideIndicator from the layout is set
                    // as the indicator, with false as the second argument, taking the place of the
                    // RectangleIndicator set above.
                    mBanner.setAdapter(bannerAdapter)
                    mBanner.setIndicator(outSideIndicator, false)
                    binding.linearLayout.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * 接收首页下发的课程数据列表，按 itemKey 分发到对应区块
     *
     * itemKey 对照：
     * - "33" → 区块标题 + [liveAdapter]
     * - "34"/"35" → 标签名称 + 按标签切换的课程列表（[secondCourserAdapter]）
     * - "8" → 区块标题 + [recommendAdapter]
     * - "12" → 区块标题 + 音频课程列表（[secondAudioCourserAdapter]）
     *
     * @param titleList 各区块的 itemKey 列表，用于控制区块显隐
     * @param it 首页课程数据列表
     */
    private fun updateCourseTabs(
        titleList: List<String?>,
        it: ArrayList<CourserHomeData>?
    ) {
        // recommendCourse and titleMap are emptied first so that tab keys and titles from an
        // earlier load cannot carry over into this one.
        viewModel?.recommendCourse?.setValue(HashMap())
        titleMap.clear()
        // Each section's visibility is first set by whether its itemKey is present. The bind
        // helpers below may then hide a present section whose course list turns out to be empty.
        binding.bottomLinearLayout.visibility =
            if (titleList.contains("33")) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility =
            if (titleList.contains("8")) View.VISIBLE else View.GONE
        binding.newsLinearLayout.visibility =
            if (titleList.contains("34") || titleList.contains("35")) View.VISIBLE else View.GONE
        binding.rootLayout.visibility =
            if (titleList.contains("12")) View.VISIBLE else View.GONE
        // Items with other itemKeys are skipped. A repeated key overwrites the earlier text and,
        // for 34/35, replaces the earlier course list.
        it?.forEach { item ->
            when (item.itemKey) {
                "33" -> {
                    binding.audioTitleText.text = item.itemName
                    bindRecommendCourses(item)
                }

                "34", "35" -> {
                    titleMap[item.itemKey] = item.itemName
                    // Courses are copied into a new list. An item with no courses adds no key to
                    // the map, so it gets no tab even though its title is recorded in titleMap.
                    val data = ArrayList(
                        item.tblCourses?.toList() ?: emptyList()
                    )
                    if (data.isNotEmpty()) {
                        val map = viewModel?.recommendCourse?.value ?: HashMap()
                        map[item.itemKey] = data
                        viewModel?.recommendCourse?.setValue(map)
                    }
                    // This runs after each 34/35 item, so the list shows the map as it stands at
                    // that point; the call for the last such item decides what stays shown.
                    refreshLiveCourseList()
                }

                "8" -> {
                    binding.tabText1.text = item.itemName
                    bindAudioCourses(item)
                }

                "12" -> {
                    binding.titleText.text = item.itemName
                    bindLiveCourses(item)
                }
            }
        }
        // Tabs are built from the map's keys, so only keys that received courses get a tab. This
        // list and refreshLiveCourseList read their keys from the same HashMap, so a tab index and
        // selectedIndex point at the same key. For example, with keys 34 and 35 both present, tab
        // 1 shows the courses under whichever key the map lists second.
        val value = viewModel?.recommendCourse?.value ?: HashMap()
        initTabNavigator(ArrayList(value.keys.toList()))
    }

    /**
     * 将前 3 条课程推送到音频课程适配器
     *
     * @param it 首页课程数据
     */
    private fun bindLiveCourses(it: CourserHomeData) {
        // Takes at most the first three courses; a null or empty tblCourses hides the block.
        val courses = it.tblCourses?.toList()?.take(3)?.toMutableList()
        if (!courses.isNullOrEmpty()) {
            secondAudioCourserAdapter.setData(courses, true)
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    /**
     * 刷新 itemKey 为 34/35 的课程列表
     *
     * 根据当前 [selectedIndex] 取对应标签下的课程，推送到 [secondCourserAdapter]。
     */
    private fun refreshLiveCourseList() {
        // For example, with two keys and a selectedIndex of 1, the second key's courses are shown.
        // With one key and a selectedIndex of 1, the block is hidden. With no keys, nothing
        // changes.
        val keys =
            viewModel?.recommendCourse?.value?.keys?.toList() ?: ArrayList()
        if (keys.isNotEmpty()) {
            if (keys.size > selectedIndex) {
                val courses = ArrayList(
                    viewModel?.recommendCourse?.value?.get(keys[selectedIndex])?.toMutableList() ?: ArrayList()
                )
                binding.newsLinearLayout.visibility =
                    if (keys.isNotEmpty()) View.VISIBLE else View.GONE
                secondCourserAdapter.setData(courses, true)
            } else {
                binding.newsLinearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 将课程推送到 [recommendAdapter]
     *
     * @param it 首页课程数据
     */
    private fun bindAudioCourses(it: CourserHomeData) {
        // A null or empty course list hides bottomLayout without clearing the adapter, so the old
        // items remain in it while hidden.
        if (!it.tblCourses.isNullOrEmpty()) {
            recommendAdapter.setData(it.tblCourses, true)
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    /**
     * 初始化课程标签导航
     *
     * @param titleList 标签 key 列表
     */
    private fun initTabNavigator(titleList: ArrayList<String>) {
        // A new CommonNavigator is built on every call, replacing the previous tab strip. Titles
        // are looked up in titleMap when each tab view is created.
        val navigator = CommonNavigator(requireActivity())
        navigator.adapter = CourseTitleAdapter(titleList)
        binding.magicIndicator.navigator = navigator
    }

    /**
     * 将课程推送到 [liveAdapter]
     *
     * @param it 首页课程数据
     */
    private fun bindRecommendCourses(it: CourserHomeData) {
        // Follows the same pattern as bindAudioCourses, applied to liveAdapter and
        // bottomLinearLayout.
        if (!it.tblCourses.isNullOrEmpty()) {
            liveAdapter.setData(it.tblCourses, true)
            binding.bottomLinearLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLinearLayout.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // Load-more is turned off, so the refresh layout reaches this fragment only through
        // onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)

        // The arguments come from newInstance. Without them, courseTypeIndex is empty and
        // subtitleText stays visible.
        courseTypeIndex = arguments?.getString("COURSER_TYPE_INDEX", "") ?: ""
        binding.subtitleText.visibility =
            if (arguments?.getBoolean("COURSER_HIDE_AUDIO", false) == true) View.GONE else View.VISIBLE

        // The banner view from the layout is cast, unchecked, to the typed Banner. mBanner must be
        // assigned here before the banner observer runs.
        mBanner =
            banner as Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>
        mBanner.setBannerGalleryEffect(5, 10)
        recommendAdapter = CourserChildIndexRecommendAdapter(requireActivity())
        binding.recyclerViewNews.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recyclerViewNews.adapter = recommendAdapter

        secondAudioCourserAdapter = AudioCourserIndexAdapter(requireActivity())
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyclerView.adapter = secondAudioCourserAdapter

        courserIndexTiktokAdapter = CourserIndexTiktokAdapter(requireActivity())
        binding.historyRecyclerView.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.historyRecyclerView.adapter = courserIndexTiktokAdapter

        secondCourserAdapter = CourserIndexAdapter(requireActivity())
        binding.recyclerViewCourse.layoutManager =
            LinearLayoutManager(requireActivity())
        binding.recyclerViewCourse.adapter = secondCourserAdapter

        liveAdapter = CourserChildIndexLiveCourserAdapter(requireActivity())
        binding.recyclerViewAudio.layoutManager =
            LinearLayoutManager(requireActivity())
        binding.recyclerViewAudio.adapter = liveAdapter
        // Clicks in liveAdapter go to CourseItemClickListener, which always opens live course
        // details. The three adapters set up below use openCourse instead, which branches on
        // courseType.
        liveAdapter.setOnItemClickListener(CourseItemClickListener())

        expertAdapter = CourseHomeExpertAdapter(requireActivity())
        // Transparent dividers serve only as spacing: 10 dp between experts and 8 dp in the two
        // horizontal course lists below.
        binding.recyclerViewExpert.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                .size(ToastUtils.dpToPx(10))
                .build()
        )
        binding.recyclerViewExpert.layoutManager =
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.recyclerViewExpert.adapter = expertAdapter
        expertAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ExpertBean> {
            override fun onItemClick(item: ExpertBean, position: Int) {
                val b = Bundle()
                // The expert id is converted with toInt before it is passed as EXPERT_ID.
                b.putInt("EXPERT_ID", item.id.toInt())
                launchActivity(
                    ExpertDetailsActivity::class.java,
                    b
                )
            }
        })
        binding.recyclerViewNews.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                .size(ToastUtils.dpToPx(8))
                .build()
        )

        binding.historyRecyclerView.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                .size(ToastUtils.dpToPx(8))
                .build()
        )


        recommendAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }
        })
        secondCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }
        })
        secondAudioCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }
        })
        // Starts the first load of the sections, banner and home data; onRefresh and the refresh
        // observer repeat the same three calls.
        viewModel?.getCourserIndexData(courseTypeIndex)
        viewModel?.getFirstClassBanner(courseTypeIndex)
        viewModel?.getHomeData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting selectedIndex makes the reloaded list show the first tab's key.
        selectedIndex = 0
        viewModel?.getCourserIndexData(courseTypeIndex)
        viewModel?.getFirstClassBanner(courseTypeIndex)
        viewModel?.getHomeData()
    }

    @Suppress("DEPRECATION")
    private fun openCourse(item: CourseBean) {
        // A courseType of 3 opens live room details by the id as a string. Types 1 and 2 open the
        // course detail screen with sharing allowed. Any other type does nothing.
        when (item.courseType) {
            3 -> {
                LiveRoomNavigator.openLiveCourseDetails(item.id.toString())
            }
            1, 2 -> {
                val b = Bundle()
                b.putInt("COURSE_ID", item.id)
                b.putBoolean("COURSE_CAN_SHARE", true)
                launchActivity(
                    CourserDetailsV2Activity::class.java,
                    b
                )
            }
            else -> {

            }
        }
    }

    companion object Factory {
        /**
         * Puts the type index and the hide flag into the arguments under the keys that initData
         * reads back.
         */
        fun newInstance(typeIndex: String, hideAudio: Boolean): CourseChildIndexFragment {
            return CourseChildIndexFragment().apply {
                arguments = Bundle().apply {
                    putString("COURSER_TYPE_INDEX", typeIndex)
                    putBoolean("COURSER_HIDE_AUDIO", hideAudio)
                }
            }
        }
    }

    /**
     * Tab strip adapter whose list holds recommendCourse keys. Each tab's title comes from the
     * outer titleMap, falling back to an empty string for a key that has no title.
     */
    @Suppress("DEPRECATION")
    inner class CourseTitleAdapter(
        val list: ArrayList<String>
    ) : CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ScaleTransitionColorPagerTitleView(context)
            titleView.text = titleMap[list[index]] ?: ""
            titleView.textSize = 14f
            titleView.normalColor = Color.parseColor("#666666")
            titleView.selectedColor = Color.parseColor("#333333")
            // A tap stores the index in the shared selectedIndex and marks the tab by calling
            // onPageSelected and onPageScrolled on the indicator directly. refreshLiveCourseList
            // then shows that key's courses.
            titleView.setOnClickListener {
                selectedIndex = index
                binding.magicIndicator.onPageSelected(index)
                binding.magicIndicator.onPageScrolled(index, 0.0f, 0)
                // 刷新当前标签下的课程列表
                refreshLiveCourseList()
            }
            return titleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            // 不需要指示线，直接返回 null
            return null
        }
    }
}
