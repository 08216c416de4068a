/*
 * Shows a tabbed feed, with a MagicIndicator title bar over a ViewPager that holds one
 * MomentChildV3dFragment per label and always puts "全部" first. On the first visible load it builds
 * tabs from the three fixed labels, creates the ad dialog and asks the view model for the splash
 * ad and the label list. The view-model observers then rebuild the tabs when labels arrive or
 * change, show the ad dialog, toggle the AI chat entry and move the pager to a requested label.
 * The label-change callback uses childVpAdapter2, so setupTabs has to run first.
 */
package com.selrovia.zhdd.module.find.sub1

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.MomentV3Binding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildV3dFragment
import app.dialog.AdDialog
import app.exposure.ExposureReporter
import app.model.ToastUtils
import app.util3.BannerJumpHandler
import kotlinx.android.synthetic.main.moment_v3.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

class MomentV3Fragment: LazyFragment<MomentV3Binding, MomentViewModelV3>() {

    /**
     * Child pages. Each setupTabs call appends one per tab, and the list's size sets the pager's
     * offscreen page limit.
     */
    lateinit var fragments: ArrayList<Fragment>
    /**
     * Stays null until the first lazy load, so an ad that arrives earlier is not shown.
     */
    var bannerHelper: AdDialog? = null
    lateinit var childVpAdapter2 : FixedPagerAdapterIml
    /**
     * Starts with three fixed tabs; onLazyLoad passes this list to setupTabs, which puts "全部" in
     * front of a copy, giving four tabs.
     */
    var tabTitles = arrayListOf(
        LabelBean("获客海报", 0),
        LabelBean("获客视频", 1),
        LabelBean("获客文章", 2)
    )
    companion object{
        fun newInstance(): MomentV3Fragment {
            val fragment = MomentV3Fragment()
            return fragment
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // A null or empty label list leaves the current tabs in place.
            monmentLable.observe(this@MomentV3Fragment){lableBeans ->
                lableBeans?.let {
                    if (lableBeans.isNotEmpty()) {
                        setupTabs(lableBeans)
                    }
                }
            }
            changeLable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val lables = changeLable.get()?.lables?: arrayListOf()
                    // The event's labels, or an empty list when it has none, get "全部" at index 0,
                    // so even an empty event leaves one tab.
                    lables.add(0, LabelBean("全部", -1))
                    // tabTitles is the pager adapter's list, so it takes the new labels in place
                    // before the title bar is rebuilt. setupTabs must already have run or
                    // childVpAdapter2 is uninitialised.
                    tabTitles.clear()
                    tabTitles.addAll(lables)
                    setupNavigator(tabTitles)
                    childVpAdapter2.notifyDataSetChanged()
                }

            })

            // 智能AI: shown when the popup config turns it on; the binding opens the AI chat page
            chatRobtShow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Any value other than true, including null, hides the entry.
                    binding.root.findViewById<android.view.View>(R.id.aiChatTv).visibility = if (chatRobtShow.get() == true) android.view.View.VISIBLE else android.view.View.GONE
                }
            })

            homeAdBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val homeAdBean = homeAdBean.get()
                    // A null id counts as 0, so only ads with a positive id open the dialog.
                    if (homeAdBean != null && (homeAdBean.id ?: 0) > 0) {
                        bannerHelper?.show(this@MomentV3Fragment.requireActivity(), homeAdBean)
                    }
                }
            })

            pageChangeSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null selection counts as 0, and a tab whose dictValue is not a number also
                    // matches 0. For example, selectedLabelId 7 picks the tab whose dictValue is
                    // "7". With no match, indexOf(null) returns -1.
                    val selectedId = selectedLabelId.get()?: 0
                    val selectedItem = tabTitles.firstOrNull { (it.dictValue.toIntOrNull() ?: 0) == selectedId }
                    val selectedIndex = tabTitles.indexOf(selectedItem)
                    chidlVp.setCurrentItem(selectedIndex)
                }

            })
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            // Dark status-bar text. titleBar pads contentLayout so it sits below the status bar,
            // and the navigation bar setting is enabled only when the device reports no navigation
            // bar.
            statusBarDarkFont(true, 0.2f)
            titleBar(binding.contentLayout)
            transparentNavigationBar()
            navigationBarEnable(!ImmersionBar.hasNavigationBar(this@MomentV3Fragment))
        }.init()
    }

    /**
     * Tabs, the ad dialog, the splash-ad request and the label request are set up only on the first
     * visible load.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            fragments = arrayListOf()
            setupTabs(tabTitles)
            // A click reports the ad id to the view model, uploads an exposure of type "5-4",
            // hands the bean to BannerJumpHandler and then closes the dialog. A null bean does
            // nothing.
            bannerHelper = AdDialog(object : AdDialog.AdClickListener {
                override fun onAdClick(homeAdBean: BannerJumpBean?) {
                    homeAdBean ?: return
                    viewModel?.homeAdClick(homeAdBean.id)
                    ExposureReporter.uploadByType("5-4", homeAdBean.id.toString())
                    BannerJumpHandler.handleBannerJump(viewModel, this@MomentV3Fragment.requireActivity(), homeAdBean, true)
                    bannerHelper?.dismiss()
                }
            })
            viewModel?.apply {
                getHomeSplashAd()
                getMomentLabile()
            }

        }
    }

    private fun setupNavigator(tabs: ArrayList<LabelBean>) {
        // Builds a new navigator on each call and reads titles from tabs by index, so it has to be
        // rebuilt whenever the tab list changes.
        val navigator = CommonNavigator(activity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CustomNoNormalBgPagerTitleView(context)
                titleView.text = tabs[index].name
                titleView.textSize = 14f
                titleView.minWidth = ToastUtils.dp2px(52)
                titleView.normalColor = Color.parseColor("#666666")
                titleView.selectedColor = Color.parseColor("#333333")
                titleView.setOnClickListener {
                    // Jumps straight to the page without a scroll animation.
                    chidlVp.setCurrentItem(index, false)
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator is drawn, so the selected tab stands out only by its darker title
                // colour.
                return null
            }

        }
        recommendedTopTab.navigator = navigator
        val titleContainer = navigator.titleContainer
        // Draws the splitter drawable only between titles, inset 16dp at top and bottom.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding =
            UIUtil.dip2px(requireActivity(), 16.0).toInt()
        titleContainer.dividerDrawable =
            ContextCompat.getDrawable(requireActivity(),
                R.drawable.simple_splitter_v21
            )
        // Keeps the title bar's selection and scroll position in step with the pager's page
        // changes.
        ViewPagerHelper.bind(recommendedTopTab, chidlVp)
    }

    private fun setupViewPager(tabs: ArrayList<LabelBean>) {
        // The adapter receives the same list object as tabTitles, so later in-place edits to
        // tabTitles reach it.
        childVpAdapter2 = FixedPagerAdapterIml(childFragmentManager, tabs, 4)
        chidlVp.adapter = childVpAdapter2
        // With the limit equal to the page count, every child page stays alive when it is off
        // screen. For example, four tabs give a limit of 4.
        chidlVp.offscreenPageLimit = fragments.size
    }

    private fun setupTabs(labels: ArrayList<LabelBean>) {
        // A non-empty list is copied with "全部" at index 0, so the caller's list (the view model's
        // labels) stays as it was.
        tabTitles = if (labels.isEmpty()) {
            // An empty list still gives a single "全部" tab.
            arrayListOf(LabelBean("全部", -1))
        } else {
            ArrayList(labels).apply { add(0, LabelBean("全部", -1)) }
        }
        // For example, the three fixed labels become four tabs and add four child pages to
        // fragments.
        for (index in 0 until tabTitles.size) {
            fragments.add(MomentChildV3dFragment.newInstance(tabTitles[index]))
        }
        if (tabTitles.size > 0) {
            setupNavigator(tabTitles)
            setupViewPager(tabTitles)
        }
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_v3_monment
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

}
