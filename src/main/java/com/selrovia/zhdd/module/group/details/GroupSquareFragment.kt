/*
 * Shows two pages of GroupChildFragment, created with false and true, under a strip of two title
 * labels. initData builds the pager first and the navigator second, because the title click
 * handlers and ViewPagerHelper.bind both use binding.viewPager. The fragments list and titles
 * array match by index, so adding a page means adding a title at the same position.
 */
package com.selrovia.zhdd.module.group.details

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
import com.selrovia.zhdd.databinding.GroupSquareV2Binding
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.child.GroupChildFragment
import com.selrovia.zhdd.module.group.square.GroupSquareViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

class GroupSquareFragment : BaseFragment<GroupSquareV2Binding, GroupSquareViewModel>() {

    companion object {
        fun newInstance(): Fragment {
            return GroupSquareFragment()
        }
    }
    /**
     * Assigned in initPager; reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var topViewPageAdapter2: ViewPagerAdapter

    /**
     * Page fragments in tab order; index 0 belongs to titles[0].
     */
    private val fragments = ArrayList<Fragment>()

    private val titles = arrayOf("全部小组","已加入")

    private fun initNavigator(){
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.setAdapter(object : CommonNavigatorAdapter(){
            // The tab count comes from titles, so it has to equal fragments.size for every tab to
            // have a page.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView= CustomNoNormalBgPagerTitleView(context)
                simplePagerTitleView.text=titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title jumps straight to its page without the smooth scroll.
                simplePagerTitleView.setOnClickListener{
                    binding.viewPager.setCurrentItem(index,false)
                }
                return simplePagerTitleView
            }

            // No indicator is returned, so the selected tab is shown only by the switch from
            // normal to selected title color.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

        })
        binding.tabIndicator.navigator = commonNavigator

        //tab之间间隔
        val mTitleContainer=commonNavigator.titleContainer
        // Dividers appear only between titles, not before the first or after the last; dip2px
        // turns 16dp into pixels for the display density, e.g. 32px at density 2.
        mTitleContainer.showDividers=LinearLayout.SHOW_DIVIDER_MIDDLE
        mTitleContainer.dividerPadding= UIUtil.dip2px(requireActivity(),16.0)
        mTitleContainer.dividerDrawable= ContextCompat.getDrawable(requireActivity(),R.drawable.line_gray_vertical)

        // Keeps the strip in step with the pager, so swiping a page updates the selected title,
        // while the click listener above handles the other direction.
        ViewPagerHelper.bind(binding.tabIndicator,binding.viewPager)
    }

    private fun initPager() {
        fragments.add(GroupChildFragment.create(false))
        fragments.add(GroupChildFragment.create(true))
        topViewPageAdapter2 =
            ViewPagerAdapter(childFragmentManager, fragments)
        binding.viewPager.adapter = topViewPageAdapter2
        // The limit equals the page count of 2, so both child fragments stay alive when off screen
        // instead of being destroyed and rebuilt.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_group_squar
    }

    override fun initData() {
        super.initData()
        initPager()
        initNavigator()
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
