/*
 * Hosts two MineEventChildFragment pages, created with indices 0 and 1, in a ViewPager under a
 * MagicIndicator tab strip labelled from tabTitles. initData builds the pager first and then the
 * indicator. A tap on a title sets eventVp.currentItem, and ViewPagerHelper.bind keeps the
 * indicator in step with swipes. The tab count comes from tabTitles and the page count from
 * fragments, so the two must stay the same length. The toolbar title comes from
 * MineEventViewModel.
 */
package com.selrovia.zhdd.module.mine.event.mine

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MineEventBinding
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.mine.event.mine.child.MineEventChildFragment
import kotlinx.android.synthetic.main.mine_event.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MineEventActivity : BaseMVVMActivity<MineEventBinding, MineEventViewModel>() {
    /**
     * Title i labels the page built with newInstance(i).
     */
    private val tabTitles = arrayOf("已报名", "已分享")
    /**
     * This is assigned in setupViewPager, which must run before the adapter is read.
     */
    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    private fun setupMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FDCF00"))
                indicator.mode = 2
                indicator.lineWidth = ToastUtils.dp2px(24).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitles[i]
                simplePagerTitleView.textSize = 14f
                // ColorTransitionPagerTitleView blends between these two colors as its page
                // scrolls in or out of selection.
                simplePagerTitleView.normalColor = Color.parseColor("#999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title switches the pager page, and the indicator then follows through
                // the binding set up below.
                simplePagerTitleView.setOnClickListener { eventVp.currentItem = i }
                return simplePagerTitleView
            }
        }
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection events to the indicator, so the line
        // and the title colors track swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, eventVp)
    }

    private fun setupViewPager() {
        fragments.add(MineEventChildFragment.newInstance(0))
        fragments.add(MineEventChildFragment.newInstance(1))
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        eventVp.adapter = topViewPageAdapter2
        // The limit equals the page count, 2 here, so both child fragments stay alive while the
        // other tab is showing.
        eventVp.offscreenPageLimit = fragments.size
    }

    /**
     * Although declared after setupViewPager, this list is initialized at construction, before
     * initData runs, so it starts empty there.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * The pager is set up before the indicator because the indicator binds to eventVp and its
     * title clicks drive it.
     */
    override fun initData() {
        super.initData()
        setupViewPager()
        setupMagicIndicator()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_evennt
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
