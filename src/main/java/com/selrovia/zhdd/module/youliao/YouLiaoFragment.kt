/*
 * Builds a tabbed page whose tabs come from the view model. initData starts the tab request, and
 * the observer registered in onViewReady reacts when tabData emits. It keeps tabs with isShow 1
 * and pid 2, then prepareTabs tags three categories by name with banner ids. prepareTabs then
 * creates one page fragment per tab, builds the MagicIndicator title strip and attaches the pager
 * adapter. The indicator and the chidlVp ViewPager are bound so that swipes and title taps stay in
 * step. The fragments list lives on the fragment and grows on each emission.
 */
package com.selrovia.zhdd.module.youliao

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.YouLiaoBinding
import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean
import com.selrovia.zhdd.module.course.LiveV3Fragment
import com.selrovia.zhdd.module.find.FixedShopPagerAdapterIml
import com.selrovia.zhdd.module.youliao.child.YouLiaoChildFragment
import com.selrovia.zhdd.module.youliao.child.YouLiaoEventFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView

class YouLiaoFragment : LazyFragment<YouLiaoBinding, YouLiaoViewModel>() {

    /**
     * Assigned in setupViewPager; reading it before the first tab emission throws, since it is
     * lateinit.
     */
    lateinit var childVpAdapter2: FixedShopPagerAdapterIml
/**
 * Filled by addFragments in tab order; here only its size is read, as the pager's offscreen limit.
 */
val fragments= arrayListOf<Fragment>()
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_you_liao
    }

    // data-binding variable id
    override fun getVariableId(): Int {
        return BR.viewModel
    }



    override fun initImmersionBar() {
        // titleBar makes containerLayout clear the status bar; the navigation bar is enabled only
        // when the device reports none.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.containerLayout)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()

    }

    companion object {
        fun newInstance(): YouLiaoFragment {
            val fragment = YouLiaoFragment()
            return fragment
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Each emission rebuilds the tabs. For example, from [isShow 1/pid 2, isShow 0/pid 2,
        // isShow 1/pid 3], only the first tab survives.
        viewModel?.tabData?.observe(this) {
            val list = it.filter { it.isShow == 1 }

            val school = list.filter {
                it.pid == 2
            }

            // Copied into an ArrayList because setupViewPager and the pager adapter take that
            // type.
            prepareTabs(ArrayList(school))
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.queryShopTabData()
    }

    private fun prepareTabs(list: ArrayList<ShopTabBean>) {
        // Matching is by exact cateName. A category that is absent is skipped by the safe calls,
        // and the other ids are still set.
        val communication=list.firstOrNull {
            it.cateName=="共享中心"
        }
        communication?.bannerId=15
        val plan=list.firstOrNull {
            it.cateName=="方案中心"
        }
        plan?.bannerId=16
        val advancedProduct=list.firstOrNull {
            it.cateName=="进阶产品"
        }
        advancedProduct?.bannerId=17

        // Fragments are built first so that setupViewPager's offscreen limit sees their count.
        addFragments(list)
        setupNavigator(list)
        setupViewPager(list)
    }

    fun addFragments(list: List<ShopTabBean>) {
        for (index in list.indices) {
            // The page type follows the tab id: 13 gives a LiveV3Fragment with fixed arguments, 14
            // an event page, and any other id a child list page. Each tab adds exactly one entry,
            // so indices match the tab list.
            when(list[index].id){
                13->fragments.add(LiveV3Fragment.newInstance("4",false))
                14->fragments.add(YouLiaoEventFragment.newInstance(list[index]))

                else -> fragments.add(YouLiaoChildFragment.newInstance(list[index]))
            }

        }
    }

    fun setupNavigator(list: List<ShopTabBean>) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // One title per tab, so title index i corresponds to pager page i.
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView =
                    CustomPagerTitleView(context)
                titleView.text = list[index].cateName
                titleView.layoutParams
                titleView.textSize = 14f
                titleView.setNormalColor(Color.parseColor("#666666"))
                titleView.setSelectedColor(Color.parseColor("#333333"))
                titleView.setmNormalBackRes(R.mipmap.topic_tab_unselected)
                titleView.setmSelectedBackRes(R.mipmap.topic_tab_selected)
                // A tap jumps straight to the page with the same index, without scroll animation.
                titleView.setOnClickListener { view ->
                    requireView().findViewById<ViewPager>(R.id.chidlVp)
                        .setCurrentItem(index, false)
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator line is drawn; the selection shows only through title colors and
                // backgrounds.
                return null
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab).navigator = commonNavigator
        val titleContainer: LinearLayout =
            commonNavigator.getTitleContainer()
        // Dividers appear only between titles, inset by 16dp converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        titleContainer.setDividerDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.simple_splitter
            )
        )
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab),
            requireView().findViewById<ViewPager>(R.id.chidlVp)
        )

    }

    fun setupViewPager(list: ArrayList<ShopTabBean>) {
        // The adapter is built from the tab list itself, not from the fragments list.
        this.childVpAdapter2 = FixedShopPagerAdapterIml(childFragmentManager,list)
        requireView().findViewById<ViewPager>(R.id.chidlVp).adapter = childVpAdapter2
        // Keeps every page alive; with 4 tabs built once, the limit is 4.
        requireView().findViewById<ViewPager>(R.id.chidlVp).offscreenPageLimit = fragments.size
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
