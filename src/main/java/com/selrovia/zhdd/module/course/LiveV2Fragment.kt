/*
 * Builds a course home screen from view-model data: a top banner, an expert strip, a recommended
 * row, a horizontal record row, an audio list and a tabbed course list. onLazyLoad wires the
 * adapters and lists on first load and asks the view model for courses and banners. The observers
 * registered in initViewObservable push each result into its section. updateCourseSections files
 * courses by item key into the view model's recommendCourse map, and tabIndex chooses which entry
 * the tabbed list shows. The banner adapter loads GIF or bitmap images, shows live-state badges
 * for live courses and sends clicks to BannerJumpHandler.
 */
package com.selrovia.zhdd.module.course

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.LiveCourserV2Binding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserChildIndexLiveCourserAdapter
import com.selrovia.zhdd.module.course.child.index.CourserChildIndexRecommendAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexTiktokAdapter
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
import com.youth.banner.indicator.RoundLinesIndicator
import app.history.UserSession as AccountManager
import app.util3.BannerJumpHandler
import app.util3.ColorPaletteCache
import app.util3.DateUtils
import app.util3.LiveRoomNavigator
import app.util3.LoadingUtils
import app.model.ToastUtils
import app.util2.dp2px
import app.util3.resolveImageUrl
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 直播V2主页
 */
class LiveV2Fragment : LazyFragment<LiveCourserV2Binding, Live2ViewModel>(), OnRefreshListener {

    // region 成员变量
    lateinit var expertAdapter: CourseHomeExpertAdapter // 专家列表适配器
    /**
     * These lateinit adapters and mBanner are assigned only on the first onLazyLoad pass, and
     * observers and tab clicks read them. Any observer that fires before that pass throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean> // Banner适配器
    lateinit var recommendAdapter: CourserChildIndexRecommendAdapter // 推荐课程适配器
    lateinit var liveAdapter: CourserChildIndexLiveCourserAdapter // 直播课程适配器
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter // 音频课程适配器
    lateinit var secondCourserAdapter: CourserIndexAdapter // 通用课程适配器
    lateinit var courserIndexTiktokAdapter: CourserIndexTiktokAdapter // 抖音课程适配器
    /**
     * Looked up by id from the inflated view, not through binding, and reused by every bannerData
     * emission.
     */
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>> // Banner控件

    /**
     * Position in the key list built from recommendCourse. It is kept across reloads, so a reload
     * restores the same position if there are still enough keys.
     */
    var tabIndex = 0 // 当前Tab索引
    /**
     * Read from the fragment arguments on first load and passed to the course and banner requests
     * made by the refresh observer.
     */
    var courseTypeIndex = "" // 课程类型索引
    /**
     * Filled only from items whose key is not "8". The tab adapter reads tab text from it, so it
     * must be filled before initTabNavigator runs.
     */
    val itemNameMap = hashMapOf<String, String>() // 存储分类key与分类名称的映射
    // endregion
    companion object {}

    /**
     * 初始化状态栏和沉浸式
     */
    override fun initImmersionBar() {
        // titleBar pads headerLayout for the status bar. The navigation bar setting is enabled
        // only when ImmersionBar reports that the device has no navigation bar.
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.headerLayout)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
        immersionBar.init()
    }

    /**
     * 观察ViewModel数据变化
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Any change to scrollToTop, whatever its value, scrolls the container smoothly back to
        // the origin.
        viewModel?.scrollToTop?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                binding.scrollContainer.smoothScrollTo(0, 0) // 滚动到顶部
            }
        })
        // The refresh signal reloads courses and banners using courseTypeIndex and also requests
        // home data. Pull-to-refresh in onRefresh instead uses the fixed banner key "13".
        viewModel?.refresh?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                viewModel?.getYouLiaoCourse(courseTypeIndex) // 获取课程数据
                viewModel?.getCommonBannerData(courseTypeIndex) // 获取Banner数据
                viewModel?.getHomeData() // 获取首页数据
            }
        })
        // Forces viewModel non-null here. The static observer keeps only the view model, not the
        // fragment, and reads the first entry of homeNews when notified.
        viewModel?.newsDetail?.addOnPropertyChangedCallback(OpenNewsObserver(viewModel!!)) // 监听新闻详情变化
        viewModel?.apply {
            // An empty list hides the whole expert section. setData is still called with the empty
            // list, so stale items are cleared too.
            expertList.observe(this@LiveV2Fragment) {
                binding.teacherLayout.visibility = if (it.size > 0) View.VISIBLE else View.GONE // 专家列表可见性
                expertAdapter.setData(it, true) // 更新适配器数据
            }
            // Only the first entry is shown: its title, a button if topStatus is 1, and its
            // release time as a relative time. An empty list leaves the previous text in place.
            homeNews.observe(this@LiveV2Fragment) {
                if (it.size > 0) {
                    binding.newsTitleText.text = it[0].title // 更新新闻标题
                    binding.newsButton.visibility = if (it[0].topStatus == 1) View.VISIBLE else View.GONE // 根据置顶状态显示按钮
                    binding.tabTitleText.text = DateUtils.formatTimeAgo(
                        DateUtils.parseTimeMillis(
                            it[0].releaseTime
                        )
                    ) // 格式化日期文本
                }
            }
            courseData.observe(this@LiveV2Fragment) {
                // Keys are collected in server order, for example ["8","33","12"], and used only
                // for the visibility checks in updateCourseSections.
                val dataList = ArrayList(it.map { data -> data.itemKey }) // 课程分类key列表
                // Ends the refresh spinner before the empty check, so an empty result still stops
                // the animation but leaves every section as it was.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout) // 结束加载动画
                if (it.isNotEmpty()) {
                    updateCourseSections(dataList, it) // 分发到各模块显示
                }
            }
            // An empty list hides the bottom layout. Otherwise the banner is set up again with a
            // new adapter each time, and the lifecycle observer is added again on every emission.
            bannerData.observe(this@LiveV2Fragment) {
                if (it.isEmpty()) {
                    binding.bottomLayout.visibility = View.GONE // 隐藏Banner
                } else {
                    // Ties autoplay to the fragment lifecycle through the banner library's
                    // lifecycle observer.
                    mBanner.addBannerLifecycleObserver(this@LiveV2Fragment)
                    mBanner.setIndicator(RectangleIndicator(requireActivity()), true)
                    // 设置指示器位置
                    mBanner.setIndicatorGravity(2)
                    // bannerTime is in seconds. For example, bannerTime 5 gives 5000 ms, and
                    // missing account info or a null bannerTime gives 8 × 1000 = 8000 ms.
                    mBanner.setLoopTime((AccountManager.getInstance().getAccountInfo()?.bannerTime?.toLong() ?: 8) * 1000L)
                    // Reassigns the lateinit field, so later reads see the adapter built from the
                    // latest list.
                    bannerAdapter = HomeBannerAdapter(it)

                    mBanner.setAdapter(bannerAdapter)
                    // This second call replaces the RectangleIndicator set above with the layout's
                    // own outSideIndicator. The false flag keeps that view where it is in the
                    // layout instead of adding it to the banner.
                    mBanner.setIndicator(
                        requireView().findViewById<RoundLinesIndicator>(R.id.outSideIndicator),
                        false
                    )

                    binding.bottomLayout.visibility = View.VISIBLE // 显示Banner
                }
            }
        }

    }

    /**
     * 初始化RecyclerView和Tab
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        // Everything below runs once per fragment instance. Later visible calls with isFirstLoad
        // false do nothing here.
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            // Only pull-to-refresh is wanted, so load-more is switched off on the same layout.
            binding.refreshLayout.setOnRefreshListener(this) // 设置刷新监听器
            binding.refreshLayout.setEnableLoadMore(false) // 禁用加载更多
            // A missing argument bundle or key becomes "", which is then sent as-is to the
            // refresh-driven requests.
            courseTypeIndex = arguments?.getString("COURSER_TYPE_INDEX", "") ?: "" // 获取课程类型索引
            // Only an explicit true for COURSER_HIDE_AUDIO hides the audio button. A missing key
            // or bundle keeps it visible.
            binding.goAudioButton.visibility = if (arguments?.getBoolean("COURSER_HIDE_AUDIO", false) == true) View.GONE else View.VISIBLE // 控制显示/隐藏音频Tab内容区域
            mBanner = requireView().findViewById(R.id.banner)
            // Configures gallery-style side previews for the banner before any adapter is set.
            mBanner.setBannerGalleryEffect(5, 10)
            recommendAdapter = CourserChildIndexRecommendAdapter(requireActivity()) // 初始化推荐课程适配器
            binding.courseList.layoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false) // 设置布局管理器
            binding.courseList.adapter = recommendAdapter
            secondAudioCourserAdapter = AudioCourserIndexAdapter(requireActivity())
            binding.bannerHeaderList.layoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.VERTICAL, false)
            binding.bannerHeaderList.adapter = secondAudioCourserAdapter

            courserIndexTiktokAdapter = CourserIndexTiktokAdapter(requireActivity())
            binding.recordList.layoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false)
            binding.recordList.adapter = courserIndexTiktokAdapter

            secondCourserAdapter = CourserIndexAdapter(requireActivity()) // 初始化通用课程适配器
            binding.newsList.layoutManager = LinearLayoutManager(requireActivity())
            binding.newsList.adapter = secondCourserAdapter

            liveAdapter = CourserChildIndexLiveCourserAdapter(requireActivity()) // 初始化直播课程适配器
            binding.teacherList.layoutManager = LinearLayoutManager(requireActivity())
            binding.teacherList.adapter = liveAdapter
            // Items in the live list always open the live room, whatever their courseType. The
            // other course lists go through openCourse instead.
            liveAdapter.mItemClickListener = CourseItemClickListener()
            expertAdapter = CourseHomeExpertAdapter(requireActivity()) // 初始化专家适配器
            binding.expertList.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.transparent)) // 设置分隔线颜色
                    .width(10.dp2px()) // 设置分隔线宽度
                    .build(),
            )
            binding.expertList.layoutManager = LinearLayoutManager(
                requireActivity(), RecyclerView.HORIZONTAL, false)
            binding.expertList.adapter = expertAdapter
            // Expert ids are converted with toInt() before being put in the bundle under
            // EXPERT_ID.
            expertAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ExpertBean> {
                override fun onItemClick(
                    item: ExpertBean,
                    position: Int
                ) { // 专家详情点击
                    val bundle = Bundle()
                    bundle.putInt("EXPERT_ID", item.id.toInt())
                    launchActivity(ExpertDetailsActivity::class.java, bundle)
                }
            })
            binding.courseList.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.transparent)) // 设置分隔线颜色
                    .width(8.dp2px()) // 设置分隔线宽度
                    .build(),
            )
            binding.recordList.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.transparent)) // 设置分隔线颜色
                    .width(8.dp2px()) // 设置分隔线宽度
                    .build(),
            )
            // The recommend, general and audio lists share openCourse, so courseType alone picks
            // the target screen.
            recommendAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
                override fun onItemClick(item: CourseBean, position: Int) { openCourse(item) }
            })
            secondCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
                override fun onItemClick(item: CourseBean, position: Int) { openCourse(item) }
            })
            secondAudioCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
                override fun onItemClick(item: CourseBean, position: Int) { openCourse(item) }
            })
            // The first load asks for banners with the fixed key "13", not courseTypeIndex.
            viewModel?.getYouLiaoCourse(courseTypeIndex) // 获取课程数据
            viewModel?.getCommonBannerData("13") // 获取Banner数据
        }
    }

    /**
     * 打开课程详情页
     */
    fun openCourse(bean: CourseBean) {
        // courseType 1 or 2 opens the V2 details screen with sharing allowed. Type 3 opens the
        // live room by id. Any other type is ignored on click.
        when (bean.courseType) {
            1, 2 -> {
                val data = Bundle()
                data.putInt("COURSE_ID", bean.id)
                data.putBoolean("COURSE_CAN_SHARE", true)
                launchActivity(CourserDetailsV2Activity::class.java, data)
            }

            3 -> LiveRoomNavigator.openLiveCourseDetails("${bean.id}")
        }
    }

    /**
     * 设置课程数据
     */
    fun updateCourseSections(dataList: List<String>, it: ArrayList<CourserHomeData>) {
        // Clears the shared map first, so keys from an earlier load do not survive as tabs.
        viewModel?.recommendCourse?.value = hashMapOf()
        itemNameMap.clear()

        // Section visibility comes from whether a key is present at all. For example, keys
        // ["8","33"] show the record and news layouts and hide the live and tab layouts. Key "8"
        // can still hide news later if it has no courses.
        binding.recordLayout.visibility = if (dataList.contains("33")) View.VISIBLE else View.GONE
        binding.newsLayout.visibility = if (dataList.contains("8")) View.VISIBLE else View.GONE // 推荐课程
        // The live layout shows if either "34" or "35" is present. refreshSelectedCourses may
        // change this again while the loop below runs.
        binding.liveLayout.visibility = if (!dataList.contains("34") && !dataList.contains("35")) View.GONE else View.VISIBLE // 直播课程

        binding.tabLayout.visibility = if (dataList.contains("12")) View.VISIBLE else View.GONE // TAB内容

        // Items with key "8" go to the recommend row. Every other item records its name and, only
        // if it has courses, a copy of its course list under its key.
        it.forEach { itemBean -> // 遍历所有分类
            if (itemBean.itemKey == "8") {
                binding.titleText.text = itemBean.itemName // 设置标题
                updateRecommendSection(itemBean)
            } else {
                itemNameMap[itemBean.itemKey] = itemBean.itemName // 缓存分类名称
                // Copies the list so that later changes to the map's lists do not touch the
                // original data.
                val courseList = itemBean.tblCourses?.let { its -> ArrayList<CourseBean>(its) } // 转换为可修改列表
                if (!courseList.isNullOrEmpty()) {
                    // Reads the map, adds one entry and writes it back, so each write notifies
                    // observers of recommendCourse.
                    val temp = viewModel?.recommendCourse?.value ?: hashMapOf()
                    temp[itemBean.itemKey] = ArrayList(courseList) // 缓存课程列表
                    viewModel?.recommendCourse?.value = temp // 更新LiveData
                }
                // Runs once per non-"8" item, so the tab list is redrawn several times while the
                // map fills. The call after the last item shows the final state.
                refreshSelectedCourses() // 刷新选中课程
            }
        }

        // Tab order comes from the HashMap key set, not from server order, and it matches the
        // order refreshSelectedCourses uses when it looks up by tabIndex.
        initTabNavigator(ArrayList((viewModel?.recommendCourse?.value ?: hashMapOf()).keys)) // 初始化Tab
    }

    /**
     * 更新推荐课程显示
     */
    fun updateRecommendSection(itemBean: CourserHomeData) {
        // A null or empty course list hides the news layout, even when key "8" made it visible
        // above.
        if (!itemBean.tblCourses.isNullOrEmpty()) {
            recommendAdapter.setData(itemBean.tblCourses, true)
            binding.newsLayout.visibility = View.VISIBLE // 显示推荐课程区域
        } else {
            binding.newsLayout.visibility = View.GONE // 隐藏推荐课程区域
        }
    }

    /**
     * 初始化课程Tab导航
     */
    fun initTabNavigator(titles: ArrayList<String>) {
        // A new navigator is built on every data load, replacing the previous tabs and their click
        // handlers.
        val navigator = CommonNavigator(requireActivity())
        navigator.setAdapter(CourseTabNavigatorAdapter(titles, this))
        binding.magicIndicator.setNavigator(navigator)
        // Restores the highlight only if the old index still exists. With 2 titles and tabIndex 3,
        // no tab is marked, and refreshSelectedCourses hides the live layout.
        if (tabIndex < titles.size) {
            binding.magicIndicator.onPageSelected(tabIndex) // 保持当前Tab选中
            binding.magicIndicator.onPageScrolled(tabIndex, 0f, 0)
        }
    }

    /**
     * 下拉刷新回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Banner data uses "13" here, matching the first load.
        viewModel?.getYouLiaoCourse(courseTypeIndex) // 获取课程数据
        viewModel?.getCommonBannerData("13") // 获取Banner数据
    }

    /**
     * 刷新选中Tab对应的课程列表
     */
    fun refreshSelectedCourses() {
        // Builds keys in the same HashMap iteration order as initTabNavigator, so index tabIndex
        // refers to the same tab in both.
        val keyList = ArrayList(viewModel?.recommendCourse?.value?.keys ?: arrayListOf<String>()) // 所有分类key
        if (keyList.isNotEmpty()) {
            // For example, keys ["20","21"] with tabIndex 1 show the courses stored under "21".
            // With tabIndex 2, the else branch hides the live layout. An empty map changes nothing
            // at all.
            if (keyList.size > tabIndex) {
                val courserList =
                    (viewModel?.recommendCourse?.value?.get(keyList[tabIndex]) ?: arrayListOf<CourseBean>()).let {
                        ArrayList(it)
                    }// 获取当前Tab的课程列表
                if (keyList.isNotEmpty()) {
                    binding.liveLayout.visibility = View.VISIBLE // 显示课程区域
                } else {
                    binding.liveLayout.visibility = View.GONE // 隐藏课程区域
                }
                // Passes a fresh copy of the stored list, and the true flag has setData replace
                // the current items.
                secondCourserAdapter.setData(courserList, true) // 更新适配器
            } else {
                binding.liveLayout.visibility = View.GONE // 隐藏课程区域
            }
        }
    }

    /**
     * 新闻详情观察者
     */
    class OpenNewsObserver(private val model: Live2ViewModel) : Observable.OnPropertyChangedCallback() {
        /**
         * Builds the bundle before checking for news. If homeNews is empty, the early return means
         * nothing is opened.
         */
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val bundle = Bundle()
            bundle.putInt("TEXT_TYPE", 2) // 设置新闻类型
            // The id of the first news item is sent as a string, along with TEXT_TYPE 2, for the
            // details screen.
            bundle.putString("TEXT_PARAMS", (model.homeNews.value?.firstOrNull() ?: return).id.toString()) // 设置新闻ID
            model.startActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
        }
    }

    /**
     * Returns a fixed layout resource regardless of the inflater or saved state.
     */
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_livecourse
    override fun getVariableId(): Int = BR.viewModel

    /**
     * 课程Tab导航适配器
     */
    private class CourseTabNavigatorAdapter(
        private val titles: ArrayList<String>,
        private val fragment: LiveV2Fragment
    ) : CommonNavigatorAdapter() {
        /**
         * One tab per key passed in. The keys are resolved to names only when a view is created.
         */
        override fun getCount(): Int = titles.size // Tab数量
        override fun getTitleView(
            c: Context,
            index: Int
        ): IPagerTitleView {
            val titleView = ScaleTransitionColorPagerTitleView(c).apply {
                // A key with no entry in itemNameMap gets an empty title instead of failing.
                text = fragment.itemNameMap[titles[index]] ?: "" // 设置标题
                textSize = 14f // 字体大小
                normalColor = Color.parseColor("#666666") // 普通颜色
                selectedColor = Color.parseColor("#333333") // 选中颜色
                // A click updates tabIndex before refreshSelectedCourses, which reads that field
                // to pick the list, so the order of these steps matters.
                setOnClickListener {
                    fragment.tabIndex = index // 设置当前Tab索引
                    fragment.binding.magicIndicator.onPageSelected(index) // 更新内容Tab
                    fragment.binding.magicIndicator.onPageScrolled(index, 0f, 0) // 重置滚动位置
                    fragment.refreshSelectedCourses() // 刷新课程列表
                }
            }
            return titleView
        }
        /**
         * Returning null means no underline or other indicator is drawn. Only the title colour and
         * scale show the selection.
         */
        override fun getIndicator(c: Context): IPagerIndicator? = null // 指示器（null表示不绘制）
    }

    /**
     * 课程列表点击监听器
     */
    private class CourseItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
        /**
         * Stateless listener that opens the live room for any clicked item using its id as a
         * string.
         */
        override fun onItemClick(
            item: CourseBean,
            position: Int
        ) {
            LiveRoomNavigator.openLiveCourseDetails("${item.id}")
        }

    }

    /**
     * Banner适配器
     */
    private inner class HomeBannerAdapter(
        list: MutableList<BannerJumpBean>,
    ) : BannerCostumeAdapter<BannerJumpBean>(list) {
        @SuppressLint("CheckResult", "SetTextI18n")
        override fun onBindView(
            holder: BannerCustomHolder,
            data: BannerJumpBean,
            position: Int,
            size: Int
        ) {
            // The image is loaded as a GIF only when the link's extension is exactly "gif". Every
            // other extension goes through the bitmap path.
            val isGif = ToastUtils.getFileExtension(data.linkurl) == "gif" // 检测是否为GIF
            if (isGif) {
                // Links that start with "http" are used as-is. Other links are prefixed with the
                // account's imageRootPath, and then resolveImageUrl runs on the result.
                Glide.with(requireActivity())
                    .asGif()
                    .load(resolveImageUrl(if (data.linkurl.startsWith("http")) data.linkurl else "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${data.linkurl}")) // 加载GIF
                    .listener(GifLoadListener())
                    .into(holder.avatar)
            } else {
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(resolveImageUrl(if (data.linkurl.startsWith("http")) data.linkurl else "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${data.linkurl}"))
                    .listener(BitmapLoadListener(data))
                    .into(holder.avatar)
            }
            // Only moduleJumpType 1 uses the live-course overlay. Within it, the root, title,
            // right layout and cover show only when courseType is 3.
            if (data.moduleJumpType == 1) {
                holder.rootLayout.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE // 直播类型显示
                holder.titleText.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE // 标题显示
                holder.rightLayout.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE // 右侧布局显示
                holder.cover.visibility = if (data.courseType == 3) View.VISIBLE else View.GONE // 封面显示
                // liveState 1 shows the badge with no button. States 2 to 5 hide the badge and put
                // a status label on the button. Any other value hides both.
                when (data.liveState) {
                    1 -> {
                        // 直播中
                        holder.badge.visibility = View.VISIBLE // 显示标签
                        holder.actionButton.visibility = View.GONE // 隐藏按钮
                    }

                    2 -> {
                        // 回放中
                        holder.badge.visibility = View.GONE // 隐藏标签
                        holder.actionButton.visibility = View.VISIBLE // 显示按钮
                        holder.actionButton.text = "回放中" // 设置按钮文本
                    }

                    3 -> {
                        // 已结束
                        holder.badge.visibility = View.GONE // 隐藏标签
                        holder.actionButton.visibility = View.VISIBLE // 显示按钮
                        holder.actionButton.text = "已结束" // 设置按钮文本
                    }

                    4 -> {
                        // 等待中
                        holder.badge.visibility = View.GONE // 隐藏标签
                        holder.actionButton.visibility = View.VISIBLE // 显示按钮
                        holder.actionButton.text = "等待中" // 设置按钮文本
                    }

                    5 -> {
                        // 即将开始
                        holder.badge.visibility = View.GONE // 隐藏标签
                        holder.actionButton.visibility = View.VISIBLE // 显示按钮
                        holder.actionButton.text = "即将开始" // 设置按钮文本
                    }

                    else -> {
                        holder.badge.visibility = View.GONE // 隐藏标签
                        holder.actionButton.visibility = View.GONE // 隐藏按钮
                    }
                }
                // A "0" or empty start time shows only the booking count. Otherwise the start time
                // is converted from yyyy-MM-dd HH:mm to MM-dd HH:mm, which drops the year, and
                // shown before the count. A null start time passes this check and is converted as
                // "".
                if (data.liveStartTime == "0" || data.liveStartTime == "") {
                    holder.titleText.text = " ${data.reservationNumber}人已预约" // 设置标题文本
                } else {
                    holder.titleText.text =
                        "${
                            DateUtils.convertTimeFormat(
                                data.liveStartTime ?: "",
                                "yyyy-MM-dd HH:mm",
                                "MM-dd HH:mm",
                            )
                        }开播 ${data.reservationNumber}人已预约" // 设置标题文本
                }
            } else {
                holder.rootLayout.visibility = View.GONE // 隐藏根布局
                holder.cover.visibility = View.GONE // 隐藏封面
            }
            // Whatever the branches above set, the cover's final visibility depends only on
            // liveState 5, including banners whose moduleJumpType is not 1.
            holder.cover.visibility = if (data.liveState == 5) View.VISIBLE else View.GONE // 即将开始显示封面
            // ordered 1 picks the booked background. Any other value, including 0, picks the
            // booking one.
            if (data.ordered == 1) {
                holder.cover.setBackgroundResource(R.drawable.booked_cover)
            } else {
                holder.cover.setBackgroundResource(R.drawable.booking_cover)
            }
            // The card and its cover button both call the same jump handler with this banner's
            // data, so either one leads to the same place.
            holder.frame.setOnClickListener { onCardClick(this@LiveV2Fragment, data, it) }
            holder.cover.setOnClickListener { onCardButtonClick(this@LiveV2Fragment, data, it) }
        }

        /**
         * The clicked view is passed in but not used. The jump depends only on the view model, the
         * activity and the banner data.
         */
        private fun onCardClick(fragment: LiveV2Fragment, data: BannerJumpBean, it: View) {
            BannerJumpHandler.handleBannerJump(fragment.viewModel, fragment.requireActivity(), data) // 处理Banner跳转
        }
        private fun onCardButtonClick(fragment: LiveV2Fragment, data: BannerJumpBean, it: View) {
            BannerJumpHandler.handleBannerJump(fragment.viewModel, fragment.requireActivity(), data) // 处理Banner跳转
        }

    }

    /**
     * GIF加载监听器
     */
    private class GifLoadListener : RequestListener<GifDrawable> {
        /**
         * Does no work of its own. Returning false in both callbacks lets Glide show the GIF in
         * holder.avatar, or handle the failure, the usual way.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false // 返回false继续传递
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false // 返回false继续传递
        }
    }

    /**
     * Bitmap加载监听器
     */
    private class BitmapLoadListener(private val bannerData: BannerJumpBean) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            return false // 返回false继续传递
        }

        /**
         * Keeps the banner it was made for, so the palette from the decoded bitmap can be stored
         * under that banner's path.
         */
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                // The cache key is always imageRootPath followed by linkurl, even when linkurl was
                // already a full http URL for loading. After this, returning false lets Glide set
                // the bitmap on the view.
                ColorPaletteCache.applyPalette(
                    resource,
                    "${AccountManager.getInstance().getAccountInfo()?.imageRootPath}${bannerData.linkurl}",
                ) // 应用调色板颜色
            }
            return false // 返回false继续传递
        }
    }
}
