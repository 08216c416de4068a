/*
 * Shows events in a two-page pager with a tab indicator on top. initData sets the screen title
 * from mineMode, fills the pager with two child event lists, then builds the indicator and binds
 * it to the pager. Page index, title index and child fragment index line up, so the order of
 * titles and of the fragments added in setupViewPager must match. mineMode chooses the title and
 * is also passed to both child pages.
 */
package com.selrovia.zhdd.module.event

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventPublicBinding
import com.selrovia.zhdd.module.event.child.EventChildFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class EventPublicActivity : BaseMVVMActivity<EventPublicBinding, EventPublicViewModel>() {

    private lateinit var topViewPageAdapter2: ViewPagerAdapter
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var mineMode: Boolean = false
    private val titles: Array<String> = arrayOf("进行中", "往期")

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_event_public

    override fun initData() {
        super.initData()
        viewModel?.setUiTitle(if (mineMode) "我的活动" else "活动列表")
        setupViewPager()
        setupMagicIndicator()
    }

    private fun setupMagicIndicator() {

        val magicIndicator: MagicIndicator = binding.root.findViewById(R.id.magicIndicator)
        magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // A fixed 24 dp line in the accent colour marks the selected tab, instead of a line as
            // wide as the title.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FDCF00"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = ToastUtils.dp(24).toFloat()
                return indicator
            }

            // Title colour shifts between the grey and dark values as the pager scrolls, and
            // tapping a title moves the pager to that title's page.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }
        }
        // Adjust mode spreads the two titles across the full indicator width instead of letting
        // them scroll.
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
    }

    private fun setupViewPager() {
        // The first page's child gets the code string "1,4" and the second gets "2", and both get
        // the same mineMode.
        fragments.add(
            EventChildFragment.newInstance(
                "1,4", mineMode
            )
        )
        fragments.add(
            EventChildFragment.newInstance(
                "2", mineMode
            )
        )

        // The adapter uses the activity's fragment manager and the fragments list built above.
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = topViewPageAdapter2
        // With the limit equal to the page count, both lists stay loaded while switching.
        binding.viewPager.offscreenPageLimit = fragments.size
    }
}
