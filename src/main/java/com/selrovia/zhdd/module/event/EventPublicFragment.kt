/*
 * Hosts the event list screen: a ViewPager of four child fragments with a strip of four text
 * titles above it. initData sets the toolbar title through EventPublicViewModel, fills the pager,
 * and then builds the navigator. The navigator's title views switch pages, and ViewPagerHelper
 * keeps it in step with swipes. The first two pages are EventChildFragment lists for the status
 * types "1,4" and "2", and the last two are MineEventChildFragment pages. tabTitles and fragments
 * are matched by index, so their order and count must change together.
 */
package com.selrovia.zhdd.module.event

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.EventPublicV2Binding
import com.selrovia.zhdd.module.event.child.EventChildFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.mine.event.mine.child.MineEventChildFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

class EventPublicFragment : BaseFragment<EventPublicV2Binding, EventPublicViewModel>() {

    /**
     * getCount reads the size of this array, not of the fragment list, so a title added here needs
     * a page added in initViewPager at the same position.
     */
    private val tabTitles = arrayOf("进行中", "往期", "已报名", "已分享")
    private var fromMe = false
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    private fun setupNavigator() {
        val commonNavigator = CommonNavigator(activity).apply {
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    return CustomNoNormalBgPagerTitleView(context).apply {
                        text = tabTitles[index]
                        textSize = 14f
                        normalColor = Color.parseColor("#666666")
                        selectedColor = Color.parseColor("#333333")
                        setOnClickListener {
                            // Jumps straight to the tapped page without a smooth scroll animation.
                            // The title's index doubles as the page index.
                            binding.viewPager.setCurrentItem(index, false)
                        }
                    }
                }

                // No indicator is drawn under the titles, so the selected tab is marked only by
                // selectedColor against normalColor.
                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            })
        }

        binding.magicIndicator.navigator = commonNavigator
        // SHOW_DIVIDER_MIDDLE draws divider_vertical only between neighbouring titles, never
        // before the first or after the last one. The 16dp padding is converted to pixels for the
        // current screen.
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator.titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        commonNavigator.titleContainer.dividerDrawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.divider_vertical)

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun initViewPager() {
        fragments.add(EventChildFragment.newInstance("1,4", fromMe))
        fragments.add(EventChildFragment.newInstance("2", fromMe))
        fragments.add(MineEventChildFragment.newInstance(0))
        fragments.add(MineEventChildFragment.newInstance(1))

        topViewPageAdapter2 = ViewPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = topViewPageAdapter2
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not destroy and reload a child list.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    companion object EventPublicFactory {
        /**
         * Creates the fragment with no arguments.
         */
        fun newFragment(): Fragment {
            return EventPublicFragment()
        }

    }

    override fun initData() {
        super.initData()
        viewModel?.setUiTitle(if (fromMe)"我的活动" else "活动列表")
        initViewPager()
        setupNavigator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_event_public
    }


    /**
     * Names the layout variable that the base class binds the view model to.
     */
    override fun getVariableId(): Int {
        return BR.viewModel
    }
}
