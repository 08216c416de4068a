/*
 * Builds a swipeable set of VIP-right pages from four parallel resource arrays, with one
 * RightDetailsFragment per entry. It opens on the right whose name matches the bean passed in the
 * intent under "VIP_RIGHT_ITEM". initData fills fragments and the page list and computes
 * currentIndex, then calls setupViewPager before setupIndicator. setupViewPager needs fragments to
 * be non-null, and setupIndicator binds the tab strip to the pager and jumps to currentIndex once
 * the adapter exists. Tab clicks and pager swipes stay in step through ViewPagerHelper.
 */
package com.selrovia.zhdd.module.vip.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.VipRightDetailBinding
import com.selrovia.zhdd.model.vo.bean.VipRightsBean
import com.selrovia.zhdd.module.find.sub1.ViewPager2Adapter
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.youth.banner.transformer.ScaleInTransformer
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.util.ArrayList

class VipRightDetailsActivity : BaseMVVMActivity<VipRightDetailBinding, VipRightDetailsViewModel>() {


    /**
     * Colors the status bar black to match the toolbar background set in initData.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .transparentNavigationBar()
            .fitsSystemWindows(true)
            .navigationBarEnable(false)
            .init()
    }


    companion object

    /**
     * Tab i shows the rightName of list[i], so list must be in the same order as the fragments
     * given to the pager.
     */
    fun setupIndicator(list:ArrayList<VipRightsBean>) {
        findViewById<MagicIndicator>(R.id.recommendedTopTab).setBackgroundColor(Color.WHITE)
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionColorPagerTitleView(context)
                titleView.apply {
                    text = list[index].rightName
                    textSize = 16f
                    normalColor = Color.parseColor("#333333")
                    selectedColor =  Color.parseColor("#C39E5E")
                    // Switches pages without the smooth-scroll animation.
                    setOnClickListener { this@VipRightDetailsActivity.findViewById<ViewPager2>(R.id.chidlVp).setCurrentItem(index, false) }
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#C39E5E"))
                indicator.mode = 1
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.recommendedTopTab).navigator = navigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.recommendedTopTab),
            findViewById<ViewPager2>(R.id.chidlVp)
        )
        // If no name matched in initData, currentIndex is -1, and ViewPager2 clamps it to the
        // first page.
        findViewById<ViewPager2>(R.id.chidlVp).setCurrentItem(currentIndex, false)
    }

    fun setupViewPager() {
        // Turned off so that pages scaled by ScaleInTransformer are not cut off at the pager's
        // bounds.
        findViewById<ViewPager2>(R.id.chidlVp).clipChildren = false
        val compositePageTransformer = CompositePageTransformer()
            .apply {
                addTransformer(ScaleInTransformer())
                addTransformer(MarginPageTransformer(20))
            }

        findViewById<ViewPager2>(R.id.chidlVp).setPageTransformer(compositePageTransformer)
        // The !! requires initData to have assigned fragments before this call.
        pagerAdapter = ViewPager2Adapter(this, fragments!!)
        findViewById<ViewPager2>(R.id.chidlVp).adapter = pagerAdapter
        // A limit equal to the page count keeps every page alive. The fallback of 10 is not
        // reached, because the !! above has already required fragments to be non-null.
        findViewById<ViewPager2>(R.id.chidlVp).offscreenPageLimit = fragments?.size ?: 10
    }

    /**
     * Assigned in setupViewPager, and reading it earlier throws.
     */
    lateinit var pagerAdapter: ViewPager2Adapter

    /**
     * Stays null until initData fills it.
     */
    var fragments: ArrayList<Fragment>? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vip_right_details
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        binding.layoutToolbar.rootLayout.setBackgroundResource(R.color.black)
        binding.layoutToolbar.titleView.setTextColor(Color.parseColor("#FFFFFF"))
        val pageList = ArrayList<VipRightsBean>()
        fragments = ArrayList()

        val vipTigthsTitle = resources.getStringArray(R.array.vip_right_content)
        val vipTigthsContent = resources.getStringArray(R.array.vip_right_tips)
        val vipTigthsName = resources.getStringArray(R.array.vip_right_name)
        val tighstIcon = resources.obtainTypedArray(R.array.vip_right_icon)


        // index walks the four arrays in step, so each of them must be at least as long as
        // vip_right_content or the lookups throw. A missing icon entry yields resource id 0.
        var index = 0
        vipTigthsTitle.forEach {
            val vipRightsBean = VipRightsBean(vipTigthsName[index],tighstIcon.getResourceId(index,0), vipTigthsTitle[index], vipTigthsContent[index])
            fragments?.add(RightDetailsFragment.newInstance(vipRightsBean))
            pageList.add(vipRightsBean)
            index++
        }
        // Requires the launching intent to carry a VipRightsBean under "VIP_RIGHT_ITEM", otherwise
        // the cast throws.
        val vipRightItem = (intent.extras?.getSerializable("VIP_RIGHT_ITEM")) as VipRightsBean
        // The match is by name. For example, with names [A, B, C] and an incoming rightName of B,
        // currentIndex is 1.
        currentIndex = vipTigthsName.indexOfFirst {
            it == vipRightItem.rightName
        }

        // The pager must be set up before the indicator, which binds to it and selects
        // currentIndex.
        setupViewPager()
        setupIndicator(pageList)
    }

    /**
     * Replaced in initData before setupIndicator reads it.
     */
    private var currentIndex = 0
}
