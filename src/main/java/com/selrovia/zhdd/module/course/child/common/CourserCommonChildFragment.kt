/*
 * Shows one course category as a banner carousel above a tab strip and a pager with one child page
 * per sub-label. On the first lazy load it reads the category id and type from its arguments and
 * asks the view model for sub-labels and banners; pull-to-refresh repeats both requests. The view
 * model's LiveData results drive the screen: a label list rebuilds the pager and tabs from the
 * same list, and a banner list reconfigures the carousel. Two observable toggles in the view model
 * end the refresh animation and scroll the page back to the top. newInstance writes the arguments
 * that onLazyLoad reads.
 */
package com.selrovia.zhdd.module.course.child.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourserCommonChildBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.module.course.child.audio.SecondAudioCourseChildFragment
import com.selrovia.zhdd.module.course.child.tiktok.CourserTiktokFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.BusinessCircleBannerAdapter
import com.selrovia.zhdd.module.group.BussienessCirleBannerHolder
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.api.CourseRepository
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.BannerJumpHandler
import app.util3.LoadingUtils
import f.w.b.e.network.BaseObserver
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 课程-->一级分类-->课程、音频课程、视频课程 的公共Fragment
 *
 */
class CourserCommonChildFragment : LazyFragment<CourserCommonChildBinding, CourserCommonChildViewModel>(),
    OnRefreshListener {
    //二级标签栏目viewPage
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    /**
     * Rebuilt each time labels arrive, with one page per label when childType is 1, 2 or 3; any
     * other type leaves it empty, so the pager gets no pages.
     */
    private var fragments: ArrayList<Fragment>? = null

    lateinit var mBanner: Banner<BannerJumpBean, BusinessCircleBannerAdapter<BannerJumpBean>>

    /**
     * Also the fallback when the CHILD_TYPE argument is missing.
     */
    private var childType = 3 //一级分类类型: 1音频课程, 2视频课程, 3图文课程
    private var childId = "" //一级分类id

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_courser_common_child
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The callback reacts to any change of the field, so only the flip matters, not whether
        // the value is true or false.
        viewModel?.scrollToTop?.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, i: Int) {
                binding.appBarLayout.setExpanded(true)
                binding.viewScrollView.smoothScrollTo(0, 0)
            }
        })

        viewModel?.finishRefresh?.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, i: Int) {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            }
        })
        // The pages and the tabs are built from the same list, so tab i always matches page i.
        viewModel?.courseLabel?.observe(this) {
            //初始化二级分类导航栏
            initViewPager(it)
            initMagicIndicator(it)
        }
        viewModel?.bannerData?.observe(this) {
            // An empty list hides the whole top area, but the carousel below is still configured
            // with the empty adapter.
            if (it.isEmpty()) {
                binding.topLayout.visibility = View.GONE
            } else {
                binding.topLayout.visibility = View.VISIBLE
            }

            mBanner.setIndicator(RectangleIndicator(requireActivity()), true)
            mBanner.setIndicatorGravity(2)
            // The account's banner time is treated as seconds and falls back to 8 when account
            // info or the field is null; for example, 8 gives a loop time of 8000 ms.
            val bannerTime = UserSession.instanceLazy.getAccountInfo()?.bannerTime?.toLong() ?: 8L
            mBanner.setLoopTime(1000 * bannerTime)
            mBanner.setAdapter(CourseBannerAdapter(it, this))
            // The external indicator is shown only when there is more than one banner to page
            // through.
            if (it.size > 1) {
                binding.hotIntro.visibility = View.VISIBLE
            } else {
                binding.hotIntro.visibility = View.GONE
            }
            // Replaces the rectangle indicator set above with hotIntro, which is not attached
            // inside the banner.
            mBanner.setIndicator(binding.hotIntro, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initImmersionBar() {

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            // A missing CHILD_ID gives "0", while null arguments give "", and "" skips both
            // requests below.
            childId = arguments?.getString("CHILD_ID", "0") ?: ""
            childType = arguments?.getInt("CHILD_TYPE", 3) ?: 3
            // The banner observer uses mBanner, so this assignment has to happen before any banner
            // data is delivered.
            mBanner = binding.banner as Banner<BannerJumpBean, BusinessCircleBannerAdapter<BannerJumpBean>>
            //查询二级分类
            if (childId.isNotEmpty()) {
                viewModel?.getSecondLabel(type = childId)
                viewModel?.getFirstClassBanner(moduleId = childId)
            }

            // Only pull-to-refresh is used; there is no load-more on this page.
            binding.refreshLayout.setEnableLoadMore(false)
            // Passes this fragment, whose onRefresh() repeats the two requests below.
            binding.refreshLayout.setOnRefreshListener(this)
        }
    }

    /**
     * 二级分类栏目
     */
    private fun initViewPager(courseLabel: ArrayList<CommonLabelBean>) {
        fragments = arrayListOf()
        for (labelBean in courseLabel) {
            // The category type picks the page class, and each page gets the category id plus its
            // label's itemKey.
            when (childType) {
                1 -> {//音频课程列表
                    fragments?.add(SecondAudioCourseChildFragment.newInstance(childId, labelBean.itemKey))
                }
                2 -> {//视频课程列表
                    fragments?.add(CourserTiktokFragment.newInstance(childId, labelBean.itemKey))
                }
                3 -> {//图文课程列表Fragment
                    fragments?.add(SecondCourseChildFragment.newInstance(childId, labelBean.itemKey))
                }
            }
        }
        // The view model substitutes a single label with an empty itemKey when the server returns
        // none, and this check detects it: the tab area is hidden and the top alpha view is shown.
        // An empty list gives a null key, which is not equal to "", so the tabs stay visible.
        if (courseLabel.firstOrNull()?.itemKey.equals("")) {
            binding.bottomLayoutCourseCommonChildV2.visibility = View.GONE
            binding.topAlphaView.visibility = View.VISIBLE
        } else {
            binding.bottomLayoutCourseCommonChildV2.visibility = View.VISIBLE
            binding.topAlphaView.visibility = View.GONE
        }
        //初始化viewPager适配器
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, fragments!!)
        // childFragmentManager makes the pages children of this fragment.
        binding.mViewPager.adapter = childVpAdapter2Adapter

    }

    /**
     * 二级标签栏目
     */
    private fun initMagicIndicator(courseLabel: ArrayList<CommonLabelBean>) {
        binding.indicatorView.setBackgroundColor(Color.TRANSPARENT)

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = CourseTabAdapter(courseLabel, this)
        binding.indicatorView.navigator = commonNavigator
        // Binding keeps the tab strip's selection and scroll in step with the pager's swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.indicatorView, binding.mViewPager)
    }

    /**
     * Titles come from each label's itemName; getIndicator returns null, so no underline indicator
     * is drawn and only the title's scale and colour show the selection.
     */
    private class CourseTabAdapter(
        private val courseLabel: ArrayList<CommonLabelBean>,
        val fragment: CourserCommonChildFragment,
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return courseLabel.size
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val simplePagerTitleView = ScaleTransitionColorPagerTitleView(context)
            simplePagerTitleView.text = courseLabel[i].itemName
            simplePagerTitleView.textSize = 14f
            simplePagerTitleView.normalColor = Color.parseColor("#999999")
            simplePagerTitleView.selectedColor = Color.parseColor("#333333")
            simplePagerTitleView.setOnClickListener {
                // Each tab tap reports the label switch with running = 1 and then jumps to the
                // page without animation; the report's response is ignored.
                CourseRepository().recordLabelType(labelId = courseLabel[i].itemKey, running = 1,
                    subscriberHelper = LabelSwitchObserver())
                fragment.binding.mViewPager.setCurrentItem(i, false)
            }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        /*
        * 标签切换记录
        * */
        private class LabelSwitchObserver : BaseObserver<BaseResp<*>>() {
            /**
             * The label-switch response is not used.
             */
            override fun onSuccess(t: BaseResp<*>) {

            }

        }
    }

    //更多banner的adapter
    private class CourseBannerAdapter(list: ArrayList<BannerJumpBean>,
        private val fragment: CourserCommonChildFragment) :
        BusinessCircleBannerAdapter<BannerJumpBean>(list) {

        /**
         * Each banner image URL is the account's imageRootPath followed by the banner's linkurl,
         * and a tap hands the banner to BannerJumpHandler together with this fragment's view
         * model.
         */
        @SuppressLint("CheckResult")
        override fun onBindView(holder: BussienessCirleBannerHolder, data: BannerJumpBean,
            position: Int, size: Int) {
            val requireActivity = fragment.requireActivity()
            ImageLoader.loadImage(requireActivity,
                "${UserSession.instanceLazy.getAccountInfo()?.imageRootPath}${data.linkurl}",
                holder.image)
            holder.itemView.setOnClickListener {
                BannerJumpHandler.handleBannerJump(fragment.viewModel, fragment.requireActivity(), data)
            }
        }
    }

    /**
     * The refresh spinner is not stopped here; it stops when the view model flips finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (childId.isNotEmpty()) {
            viewModel?.getSecondLabel(type = childId)
            viewModel?.getFirstClassBanner(moduleId = childId)
        }
    }

    companion object {
        /**
         * typeId becomes CHILD_ID and childType becomes CHILD_TYPE, the keys onLazyLoad reads.
         */
        fun newInstance(typeId: String, childType: Int): CourserCommonChildFragment {
            val args = Bundle()
            args.putString("CHILD_ID", typeId)
            args.putInt("CHILD_TYPE", childType)
            val fragment = CourserCommonChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
