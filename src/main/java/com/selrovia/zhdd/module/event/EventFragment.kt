/*
 * Hosts a tab strip and a pager of event categories, built once the category list arrives. On the
 * first lazy load the fragment resets its child list and asks the view model for categories. The
 * callback on the view model's eventLevelData then keeps only the levels marked for display and
 * hands them to setupTabs. setupTabs creates one child page per level and, when any exist, builds
 * the navigator titles and then the pager adapter. The navigator and pager are bound, so tapping a
 * title switches pages and swiping moves the selected title.
 */
package com.selrovia.zhdd.module.event

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.model.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.EventViewBinding
import com.selrovia.zhdd.model.vo.bean.EventLevelBean
import com.selrovia.zhdd.module.event.v2.EventSubChildFragment
import com.selrovia.zhdd.module.find.sub1.EventChildPagerAdapterIml
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

class EventFragment : LazyFragment<EventViewBinding, EventViewModel>() {
    companion object {
        fun newInstance(): Fragment {
            return EventFragment()
        }
    }

    lateinit var fragments: ArrayList<Fragment>

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Fires on every change of eventLevelData, so each response runs setupTabs again.
            eventLevelData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val levels = eventLevelData.get()?.content?.toMutableList() as ArrayList<EventLevelBean>
                    // Only levels with isShow equal to 1 become tabs; for example, three levels
                    // flagged 1, 0, 1 give two tabs.
                    val events = ArrayList(levels.filter { it.isShow == 1 })
                    setupTabs(events)
                }

            })
        }
    }

    /**
     * Each first lazy load clears fragments before asking for categories. The result comes back
     * through eventLevelData, whose callback builds the tabs.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            fragments = ArrayList()
            viewModel?.getBindCategory()
        }
    }

    lateinit var childVpAdapter2: EventChildPagerAdapterIml
    private var tabIndex = 1

    /**
     * The tab container is treated as the title bar so it sits below the status bar, which gets
     * dark text; navigationBarEnable receives the inverse of hasNavigationBar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.tabContainer)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    private fun setupNavigator(list: ArrayList<EventLevelBean>) {
        val commonNavigator = CommonNavigator(activity)
        // Titles come from each level's cateName; getIndicator returns null, so the selected tab
        // shows only through its title colour.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val pagerTitleView = CustomNoNormalBgPagerTitleView(context)
                pagerTitleView.text = list[index].cateName
                pagerTitleView.textSize = 15f
                pagerTitleView.minWidth = ToastUtils.dp(52)
                pagerTitleView.normalColor = Color.parseColor("#666666")
                pagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title jumps straight to its page, with no smooth scroll.
                pagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
                return pagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        // Dividers are drawn only between titles, not at either end, with 16 dp of padding.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        // tab divider drawable resource
        titleContainer.dividerDrawable = ContextCompat.getDrawable(requireActivity(), 2131231595)
        // Links pager scrolling and selection to the indicator so the highlighted title follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun setupPager(list: ArrayList<EventLevelBean>) {
        childVpAdapter2 = EventChildPagerAdapterIml(childFragmentManager, list)
        binding.viewPager.adapter = childVpAdapter2
        // Sets the limit to the number of child fragments created, so category pages stay alive
        // off screen when tabs are switched.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    private fun setupTabs(list: ArrayList<EventLevelBean>) {
        // Creates one child page for each visible level, built from its EventLevelBean.
        list.indices.forEach {
            fragments.add(
                EventSubChildFragment.newInstance(list[it])
            )
        }
        // With no visible levels nothing is set up, which leaves the indicator and pager empty.
        if (list.size > 0) {
            setupNavigator(list)
            setupPager(list)
        }
    }

    override fun getVariableId(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_event
    }
}
