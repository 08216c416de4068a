/*
 * Builds a scrollable course home tab from view-model data: a banner carousel, a horizontal
 * recommended row, a tabbed category list, an expert row, a news headline and several further
 * course lists. onViewReady registers the observers and property callbacks. On the first lazy load
 * only, onLazyLoad wires the refresh layout and every RecyclerView and its click handling, then
 * sends the first requests. Course sections arrive keyed by itemKey. updateCourseSections shows or
 * hides layouts by key, sends key "8" to the recommended row and collects every other key into the
 * view model's recommendCourse map, which drives both the tab navigator and the vertical category
 * list. currentPosition and itemNames are shared between the fragment and NavigatorAdapter, which
 * updates them when a tab is tapped.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.LiveCourserV3Binding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.NewsItemBean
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
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.indicator.RoundLinesIndicator
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.history.UserSession
import app.model.ToastUtils
import app.util3.BannerJumpHandler
import app.util3.ColorPaletteCache
import app.util3.DateUtils
import app.util3.LiveRoomNavigator
import app.util3.LoadingUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The fragment is its own pull-to-refresh listener. It registers itself on refreshLayout during
 * the first lazy load, so onRefresh cannot fire before then.
 */
class LiveV3Fragment : LazyFragment<LiveCourserV3Binding, Live2ViewModel>(),
    com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Assigned only in onLazyLoad but used by the expertList observer, so an expert list delivered
     * before the first lazy load would reach an uninitialised property.
     */
    lateinit var expertAdapter: CourseHomeExpertAdapter
    /**
     * Replaced by a new anonymous adapter every time bannerData emits a non-empty list, so it
     * always reflects the latest banner list.
     */
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean>

    // 推荐适配器
    lateinit var recommendAdapter: CourserChildIndexRecommendAdapter

    // 直播课程适配器
    lateinit var liveAdapter: CourserChildIndexLiveCourserAdapter

    // 语音课程适配器
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter

    // 课程适配器
    lateinit var secondCourserAdapter: CourserIndexAdapter

    // 短视频课程适配器
    lateinit var courserIndexTiktokAdapter: CourserIndexTiktokAdapter
    /**
     * Looked up by id in onLazyLoad and given its gallery effect there. The indicator, loop time
     * and adapter are applied again on each banner emission.
     */
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>
    /**
     * This is the selected tab index into the category map's key list. It is kept when sections
     * reload unless it falls outside the new tabs.
     */
    var currentPosition = 0
    /**
     * Read from the "COURSER_TYPE_INDEX" argument on the first lazy load and empty until then. It
     * is passed to the course request and to the requests made by the refresh callback.
     */
    var courserTypeIndex = ""
    /**
     * Maps the itemKey of every non-"8" section to its display name. It is cleared at the start of
     * each section update and read by NavigatorAdapter for the tab titles.
     */
    val itemNames = HashMap<String, String>()

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_livecourse_v3
    /**
     * The binding variable id under which the view model is bound to the layout.
     */
    override fun getVariableId(): Int {
        return BR.viewModel
    }
    fun initData2() {

    }

    /**
     * Only registers listeners here; no data is requested until onLazyLoad or a refresh signal.
     * Several of these observers touch adapters and views that are assigned in onLazyLoad.
     */
    override fun onViewReady() {
        super.onViewReady()

        // Any change to the view model's refresh field, whatever its propertyId, reloads course,
        // banner and home data. Course and banner data use courserTypeIndex here rather than a
        // fixed banner key.
        viewModel?.refresh?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // 属性发生变化时触发
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                viewModel?.getYouLiaoCourse(courserTypeIndex)
                viewModel?.getCommonBannerData(courserTypeIndex)
                viewModel?.getHomeData()
            }
        })
        // Opens the article detail screen for the first item in homeNews, with TEXT_TYPE 2 and the
        // item id passed as a string.
        viewModel?.newsDetail?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                val bundle = Bundle().apply {
                    putInt("TEXT_TYPE", 2)
                    val list: ArrayList<NewsItemBean>? = viewModel?.homeNews?.value
                    // apply is inline, so this return leaves onPropertyChanged itself. With a null
                    // or empty news list, no activity is started.
                    var id = list?.firstOrNull()?.id ?: return

                    putString("TEXT_PARAMS", id.toString())
                }
                viewModel?.startActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
            }

        })
        // Hides the whole liveLayout section when the expert list is empty, and still passes the
        // list to the adapter with the same replace flag.
        viewModel?.expertList?.observe(this) { result ->

            binding.liveLayout.visibility = if (result.size > 0) View.VISIBLE else View.GONE
            expertAdapter.setData(result, true)
        }

        // Only the first news item is shown: its title, a top marker that is visible only when
        // topStatus is 1, and its release time turned into relative "time ago" text. An empty list
        // leaves the previous text in place.
        viewModel?.homeNews?.observe(this) {
            if (it.size > 0) {
                binding.scrollTitleText.text = it[0].title
                binding.newsTitleText.setVisibility(if (it[0].topStatus == 1) View.VISIBLE else View.GONE)
                binding.tabTitleText.text =
                    DateUtils.formatTimeAgo(DateUtils.parseTimeMillis(it[0].releaseTime))

            }

        }
        viewModel?.scrollToTop?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Triggered by any change to the scrollToTop field; it scrolls the page container
                // back to the top with animation.
                binding.scrollContainer.smoothScrollTo(0, 0)
            }

        })
        viewModel?.courseData?.observe(
            this
        ) { dataList ->
            val keysList = dataList.map { it.itemKey } // 提取所有 itemKey 形成列表
            // The pending refresh or load is finished before the emptiness check, so the spinner
            // stops even when no sections come back.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            if (dataList.isNotEmpty()) {
                // An empty section list leaves every section layout, tab and list exactly as it
                // was.
                updateCourseSections(keysList, dataList)
            }
        }
        viewModel?.bannerData?.observe(
            this
        ) { dataList ->
            if (dataList.isEmpty()) {
                // Without banners, the whole categoryLayout is hidden and the carousel is left
                // unconfigured.
                binding.categoryLayout.visibility = View.GONE
            } else {
                // The lifecycle observer and the rectangle indicator are applied again on each
                // emission with banners.
                mBanner.addBannerLifecycleObserver(this)
                    .setIndicator(RectangleIndicator(requireActivity()), true)
                    .setIndicatorGravity(2)
                val accountInfo = UserSession.getInstanceLazy().getAccountInfo()
                // bannerTime is treated as seconds. For example, a bannerTime of 5 gives 5 × 1000
                // = 5000 ms between slides, and with no account info the loop time is 8000 ms.
                mBanner.setLoopTime(if (accountInfo != null) (accountInfo.bannerTime.toLong() * 1000) else 8000)

                bannerAdapter = object : BannerCostumeAdapter<BannerJumpBean>(dataList) {
                    @SuppressLint("CheckResult", "SetTextI18n")
                    override fun onBindView(
                        holder: BannerCustomHolder,
                        data: BannerJumpBean,
                        position: Int,
                        size: Int
                    ) {

                        // A linkurl that already starts with "http" is used as it is. Otherwise it
                        // is appended to the account's imageRootPath.
                        val guidImageUrl =
                            if (data.linkurl.startsWith("http")) data.linkurl else {
                                (UserSession.getInstanceLazy()
                                    .getAccountInfo()?.imageRootPath + data.linkurl)
                            }

                        // The gif or bitmap choice uses the extension of the raw linkurl, not of
                        // the combined URL.
                        if (ToastUtils.getFileExtension(data.linkurl) == "gif") {

                            com.bumptech.glide.Glide.with(requireActivity())
                                .asGif()
                                .load(ToastUtils.normalizeUrl(guidImageUrl))
                                .listener(object : RequestListener<GifDrawable> {
                                    override fun onResourceReady(
                                        resource: GifDrawable,
                                        model: Any,
                                        target: Target<GifDrawable>?,
                                        dataSource: com.bumptech.glide.load.DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Returning false from both callbacks lets Glide go on to
                                        // put the GIF, or its error handling, into holder.avatar
                                        // as usual.
                                        return false
                                    }

                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<GifDrawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                })
                                .into(holder.avatar)
                        } else {

                            // The still-image path loads a Bitmap so that its colours can be
                            // passed to ColorPaletteCache once it is ready.
                            com.bumptech.glide.Glide.with(requireActivity())
                                .asBitmap()
                                .load(ToastUtils.normalizeUrl(guidImageUrl))
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        model: Any,
                                        target: Target<Bitmap>?,
                                        dataSource: com.bumptech.glide.load.DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The palette is stored under the string made from
                                        // imageRootPath followed by linkurl. The call returns
                                        // false so that Glide still shows the bitmap in
                                        // holder.avatar.
                                        resource?.let { bitmap ->
                                            ColorPaletteCache
                                                .applyPalette(
                                                    bitmap,
                                                    UserSession.getInstanceLazy()
                                                        .getAccountInfo()?.imageRootPath + data.linkurl
                                                )

                                        }
                                        return false;
                                    }

                                })
                                .into(holder.avatar)

                        }

                        // For moduleJumpType 1, the root layout, title, right layout and cover are
                        // all shown only when courseType is 3. Any other course type hides all
                        // four.
                        if (data.moduleJumpType == 1) {
                            holder.rootLayout.visibility =
                                if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.titleText.visibility =
                                if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.rightLayout.visibility =
                                if (data.courseType == 3) View.VISIBLE else View.GONE
                            holder.cover.visibility =
                                if (data.courseType == 3) View.VISIBLE else View.GONE


                            // liveState 1 shows only the badge. States 2 to 5 show the action
                            // button with their own label, and any other value hides both the
                            // badge and the button.
                            when (data.liveState) {
                                1 -> {
                                    holder.badge.visibility = View.VISIBLE
                                    holder.actionButton.visibility = View.GONE
                                }

                                2 -> {
                                    holder.badge.visibility = View.GONE
                                    holder.actionButton.visibility = View.VISIBLE
                                    holder.actionButton.text = "回放中"
                                }

                                3 -> {
                                    holder.badge.visibility = View.GONE
                                    holder.actionButton.visibility = View.VISIBLE
                                    holder.actionButton.text = "已结束"
                                }

                                4 -> {
                                    holder.badge.visibility = View.GONE
                                    holder.actionButton.visibility = View.VISIBLE
                                    holder.actionButton.text = "等待中"
                                }

                                5 -> {
                                    holder.badge.visibility = View.GONE
                                    holder.actionButton.visibility = View.VISIBLE
                                    holder.actionButton.text = "即将开始"
                                }

                                else -> {
                                    // 处理未知的 liveState
                                    holder.badge.visibility = View.GONE
                                    holder.actionButton.visibility = View.GONE
                                }
                            }

                            // A real start time is reformatted from a year-month-day hour:minute
                            // pattern to month-day hour:minute. The start label and the
                            // reservation count follow it.
                            if (data.liveStartTime != "0" && data.liveStartTime != "") {
                                holder.titleText.text =
                                    DateUtils
                                        .convertTimeFormat(
                                            data.liveStartTime ?: "",
                                            "yyyy-MM-dd HH:mm",
                                            "MM-dd HH:mm"
                                        ) + "开播 " + data.reservationNumber + "人已预约"

                            } else {
                                // When liveStartTime is "0" or empty, only the reservation count
                                // is shown, after a leading space.
                                holder.titleText.text =
                                    " " + data.reservationNumber + "人已预约"
                            }

                        } else {
                            // Banners with other jump types hide the live overlay. The cover is
                            // reset again just below.
                            holder.rootLayout.visibility = View.GONE
                            holder.cover.visibility = View.GONE
                        }
                        // This runs after both branches and overrides them, so the cover shows
                        // only for liveState 5. For example, courseType 3 with liveState 2 first
                        // shows the cover and then hides it here.
                        holder.cover.visibility =
                            if (data.liveState == 5) View.VISIBLE else View.GONE
                        // An ordered value of 1 selects one cover background resource; any other
                        // value selects the other.
                        if (data.ordered == 1) {
                            holder.cover.setBackgroundResource(2131231387);


                        } else {
                            holder.cover.setBackgroundResource(2131231388);


                        }
                        // Taps on the frame and on the cover both go to the same jump handler,
                        // with the view model and the host activity.
                        holder.frame.setOnClickListener {
                            BannerJumpHandler.handleBannerJump(
                                viewModel,
                                this@LiveV3Fragment.requireActivity(), data
                            )
                        }
                        holder.cover.setOnClickListener {
                            BannerJumpHandler.handleBannerJump(
                                viewModel,
                                this@LiveV3Fragment.requireActivity(), data
                            )
                        }

                    }
                }
                // After the adapter is set, the RoundLinesIndicator declared in the page layout is
                // passed with false, so it stays where it is in the layout.
                mBanner.setAdapter(bannerAdapter)
                    .setIndicator(requireView().findViewById<RoundLinesIndicator>(R.id.outSideIndicator), false)
                binding.categoryLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Later lazy loads return after super, so adapters, listeners and arguments are set up exactly
     * once, and only the first load sends requests.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (!isFirstLoad) return
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        // A missing argument or missing arguments give an empty type index.
        courserTypeIndex = arguments?.getString("COURSER_TYPE_INDEX", "") ?: ""
        // The audio button is hidden only when COURSER_HIDE_AUDIO is explicitly true.
        binding.goAudioButton.visibility =
            if (arguments?.getBoolean("COURSER_HIDE_AUDIO", false) == true) View.GONE else View.VISIBLE
        mBanner = requireView().findViewById(R.id.banner)
        mBanner.setBannerGalleryEffect(5, 10)
        // courseList is the horizontal row for the section with key "8", filled by
        // updateBannerCourses.
        recommendAdapter = CourserChildIndexRecommendAdapter(requireActivity())
        binding.courseList.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.courseList.adapter = recommendAdapter
        // bannerHeaderList is a vertical list backed by the audio course adapter.
        secondAudioCourserAdapter = AudioCourserIndexAdapter(requireActivity())
        binding.bannerHeaderList.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )
        binding.bannerHeaderList.adapter = secondAudioCourserAdapter
        // recordList is a horizontal list backed by the short-video course adapter.
        courserIndexTiktokAdapter = CourserIndexTiktokAdapter(requireActivity())
        binding.recordList.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recordList.adapter = courserIndexTiktokAdapter
        // newsList is the vertical list for the selected category tab, filled by
        // updateRecommendList.
        secondCourserAdapter = CourserIndexAdapter(requireActivity())
        binding.newsList.layoutManager = LinearLayoutManager(requireActivity())
        binding.newsList.adapter = secondCourserAdapter
        liveAdapter = CourserChildIndexLiveCourserAdapter(requireActivity())
        binding.teacherList.layoutManager = LinearLayoutManager(requireActivity())
        binding.teacherList.adapter = liveAdapter
        // Live list taps always open the live course details, whatever the item's courseType,
        // unlike openCourse.
        liveAdapter.setOnItemClickListener(CourseItemClickListener())
        expertAdapter = CourseHomeExpertAdapter(requireActivity())
        // A transparent divider acts only as a 10 dp gap between the cards in the expert row.
        binding.expertList.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                .size(ToastUtils.dp2px(10))
                .build()
        )

        binding.expertList.layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding.expertList.adapter = expertAdapter
        expertAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<ExpertBean> {
            override fun onItemClick(item: ExpertBean, position: Int) {
                val bundle = Bundle().apply {
                    putInt("EXPERT_ID", item.id.toInt())
                }
                // The expert id is converted to Int before it is put into the bundle for the
                // detail screen.
                launchActivity(ExpertDetailsActivity::class.java, bundle)

            }
        })
        // The recommended row and the short-video row both get 8 dp transparent gaps.
        binding.courseList.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                .size(ToastUtils.dp2px(8))
                .build()
        )
        binding.recordList.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                .size(ToastUtils.dp2px(8))
                .build()
        )
        // The recommended, category and audio lists all send taps through openCourse, so all three
        // share the same course-type routing.
        recommendAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }


        })
        secondCourserAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }


        })

        secondAudioCourserAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                openCourse(item)
            }


        })
        // These are the first requests. The banner request uses the fixed key "13", and only this
        // path and the refresh callback ask for home data.
        viewModel?.getYouLiaoCourse(courserTypeIndex)
        viewModel?.getCommonBannerData("13")
        // the news line and the expert row (with its "more" button to the expert list) come from home data
        viewModel?.getHomeData()
    }

    /**
     * courseType 3 opens the live course details by its id as a string. Types 1 and 2 open the
     * course detail screen with sharing allowed. Any other type does nothing.
     */
    private fun openCourse(bean: CourseBean) {
        when (bean.courseType) {
            3 -> {
                run {
                    LiveRoomNavigator.openLiveCourseDetails(bean.id.toString())

                }

            }

            1, 2 -> {
                val bundle2 = Bundle().apply {

                    putInt("COURSE_ID", bean.id)
                    putBoolean("COURSE_CAN_SHARE", true)
                }
                launchActivity(CourserDetailsV2Activity::class.java, bundle2)
            }

        }
    }


    /**
     * Rebuilds every section from one server response. The recommendCourse map and itemNames are
     * reset first, so categories from an earlier response do not remain.
     */
    private fun updateCourseSections(
        itemKeys: List<String>,
        data: ArrayList<CourserHomeData>?,
    ) {

        viewModel?.recommendCourse?.setValue(hashMapOf())
        itemNames.clear()
        // Section visibility is set by which keys are present: "33" shows the record row, "8" the
        // bottom row, "34" or "35" the news block and "12" the header.
        binding.recordLayout.visibility =
            if (itemKeys.contains("33")) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility =
            if (itemKeys.contains("8")) View.VISIBLE else View.GONE
        binding.newsLayout.visibility =
            if (itemKeys.contains("34") || itemKeys.contains("35")) View.VISIBLE else View.GONE
        binding.headerLayout.visibility = if (itemKeys.contains("12")) View.VISIBLE else View.GONE
        data?.forEach { item ->
            // 如果 itemKey 为 "8"，则作为 banner 推荐列表
            if (item.itemKey == "8") {
                // The "8" section's name becomes the heading of the recommended row.
                binding.emptyText.text = item.itemName
                updateBannerCourses(item)
            } else {
                // 其他字段作为分类，记录名称和对应的课程
                itemNames[item.itemKey] = item.itemName
                // A category with no courses still gets a name in itemNames but no map entry, so
                // it gets no tab.
                val courses = item.tblCourses?.toList()
                if (!courses.isNullOrEmpty()) {
                    // 将课程列表添加到 map 中
                    val currentMap = viewModel?.recommendCourse?.value ?: hashMapOf()


                    // The courses are copied into a new ArrayList, and the same map object is set
                    // back so that the view model's observers see the change.
                    currentMap[item.itemKey] = ArrayList(courses)
                    viewModel?.recommendCourse?.setValue(currentMap) // 更新 map
                }

                // Called once per category while the loop runs; the final call after the loop
                // decides what is shown.
                updateRecommendList()

            }

        }

        // The tab order is the HashMap's key iteration order, which need not match the order in
        // which sections arrived. updateRecommendList reads the same map, so its tab indexes match
        // these.
        val keys = ArrayList((viewModel?.recommendCourse?.value ?: hashMapOf()).keys)
        setupNavigator(keys)
        if (currentPosition >= keys.size) currentPosition = 0
        if (keys.isNotEmpty()) {
            // There is no ViewPager, so selecting and scrolling the indicator by hand moves the
            // highlight to currentPosition.
            binding.magicIndicator.onPageSelected(currentPosition)
            binding.magicIndicator.onPageScrolled(currentPosition, 0f, 0)
        }
        updateRecommendList()
    }


    /**
     * A new navigator and adapter are built on every section update. The cast works because the
     * only caller passes an ArrayList.
     */
    private fun setupNavigator(list: List<String>) {
        val commonNavigator = CommonNavigator(requireActivity()).apply {
            adapter = NavigatorAdapter(list as ArrayList<String>, this@LiveV3Fragment)
        }
        binding.magicIndicator.setNavigator(commonNavigator)
    }

    private fun updateBannerCourses(bannerItem: CourserHomeData) {
        bannerItem.let {
            val courses = it.tblCourses
            // This can override the visibility that the key check set earlier. For example, a key
            // "8" section with no courses hides bottomLayout.
            if (!courses.isNullOrEmpty()) {
                recommendAdapter.setData(courses, true)
                binding.bottomLayout.visibility = View.VISIBLE

            } else {
                binding.bottomLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the courses of the tab at currentPosition in newsList. With no category tabs it
     * returns and leaves newsLayout as updateCourseSections set it.
     */
    private fun updateRecommendList() {
        val map = viewModel?.recommendCourse?.value
        val list = map?.keys?.toList()
        // 检查是否有分类数据
        if (list.isNullOrEmpty()) return

        // 更改底部列表为当前位置的数据
        if (list.size > currentPosition) {
            // A key with no list gives an empty list, which clears newsList rather than leaving
            // the previous courses.
            val data = viewModel?.recommendCourse?.value?.get(list[currentPosition])
            val list2 = data?.toList() ?: ArrayList()
            val courses = ArrayList(list2)
            if (list.isNotEmpty()) {
                binding.newsLayout.visibility = View.VISIBLE
            } else {

                binding.newsLayout.visibility = View.GONE
            }
            secondCourserAdapter.setData(courses, true)
        } else {

            // Reached only when currentPosition is past the last tab; the category block is then
            // hidden.
            binding.newsLayout.visibility = View.GONE
        }


    }

    companion object {
        /**
         * These arguments are read on the first lazy load, not when the fragment is created.
         */
        fun newInstance(typeIndex: String, hideAudio: Boolean): LiveV3Fragment {

            val args = Bundle()
            args.putString("COURSER_TYPE_INDEX", typeIndex)
            args.putBoolean("COURSER_HIDE_AUDIO", hideAudio)
            val fragment = LiveV3Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Supplies the category tab titles. It holds the fragment so that a tap can change the
     * fragment's currentPosition and redraw its list.
     */
    private class NavigatorAdapter : CommonNavigatorAdapter {
        private val list: ArrayList<String>
        private val fragment: LiveV3Fragment

        constructor(list: ArrayList<String>, fragment: LiveV3Fragment) : super() {
            this.list = list
            this.fragment = fragment
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView: ScaleTransitionColorPagerTitleView =
                ScaleTransitionColorPagerTitleView(context)

            // The key is used to look up the display name in itemNames. A key with no name gives
            // an empty title.
            simplePagerTitleView.text = fragment.itemNames.get(list[index]) ?: ""
            simplePagerTitleView.setTextSize(14F)
            simplePagerTitleView.setNormalColor(Color.parseColor("#666666"))
            simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
            simplePagerTitleView.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {

                    // currentPosition must be set before updateRecommendList runs, because that
                    // method reads it to choose the course list.
                    fragment.currentPosition = index
                    fragment.binding.magicIndicator.onPageSelected(index)
                    fragment.binding.magicIndicator.onPageScrolled(index, 0f, 0)
                    fragment.updateRecommendList()
                }
            })
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            // With no indicator, only the title colour and scale mark the selected tab.
            return null
        }
    }

    /**
     * Routes every tapped live-list item to the live course details by id.
     */
    private class CourseItemClickListener :
        BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
        override fun onItemClick(item: CourseBean, position: Int) {
            LiveRoomNavigator.openLiveCourseDetails(item.id.toString())
        }
    }

    /**
     * Pull-to-refresh reloads only courses and banners. The news line and the expert row keep
     * their old data, and the courseData observer ends the refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.getYouLiaoCourse(courserTypeIndex)
        viewModel?.getCommonBannerData("13")

    }

}
