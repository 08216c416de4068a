/*
 * Hosts two MemberInfoChildFragment pages in a ViewPager with a MagicIndicator tab strip above it,
 * for the EventBean passed in the launching intent under "event_info". initData first builds the
 * pages, giving each fragment its tab index (0 or 1) as member type along with the event id. It
 * then builds the indicator and binds it to the same pager, so swiping moves the tab highlight and
 * tapping a title changes the page. Both steps look the pager up by R.id.courseDetailsVp each time
 * instead of keeping a reference.
 */
package com.selrovia.zhdd.module.mine.event.publish.memberinfo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MemberInfoBinding
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MemberInfoActivity : BaseMVVMActivity<MemberInfoBinding, MemberInfoViewModel>() {

    lateinit var topViewPageAdapter2: ViewPagerAdapter
    var eventBean:EventBean? = null

    var fragments: ArrayList<Fragment> = ArrayList()


    /**
     * Titles are indexed the same way as fragments: titles[0] labels the type 0 page and titles[1]
     * the type 1 page. Because getCount returns titles.size, titles and fragments must keep the
     * same length.
     */
    private val titles = arrayOf("已报名","已签到")

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_info
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }


    private fun initIndicator() {
        val rootView = findViewById<MagicIndicator>(R.id.magicIndicator)
        rootView.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title is a ScaleTransitionColorPagerTitleView at text size 18f, GRAY when
                // not selected and BLACK when selected. Tapping it sets the pager's current item
                // to this title's index.
                val colorTransitionPagerTitleView = ScaleTransitionColorPagerTitleView(context)
                val simplePagerTitleView = colorTransitionPagerTitleView.apply {
                    text = titles.get(index);        setTextSize(18f)
                    normalColor = Color.GRAY;
                    selectedColor = Color.BLACK
                }
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.courseDetailsVp).currentItem = index;//切换
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    setColors(Color.parseColor("#FDCF00"))//指示器颜色
                    mode = LinePagerIndicator.MODE_EXACTLY;
                    lineHeight = ToastUtils.dp(4).toFloat() //指示器高度
                    lineWidth = ToastUtils.dp(24).toFloat() //指示器宽度
                }
                return indicator

            }
        }

        rootView.navigator = commonNavigator

        val titleContainer = commonNavigator.titleContainer // must after setNavigator  

        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The divider is a ColorDrawable with no color set, so it draws nothing visible. It
        // reports a width of ToastUtils.dp(103), which the LinearLayout uses as the gap placed
        // only between titles, not at the ends.
        titleContainer.dividerDrawable = DividerDrawable()
        val viewPager = findViewById<ViewPager>(R.id.courseDetailsVp)
        ViewPagerHelper.bind(
            rootView,
            (viewPager)
        )
    }


    class DividerDrawable() : ColorDrawable() {
        override fun getIntrinsicWidth(): Int {
            return ToastUtils.dp(103)
        }
    }


    private fun initViewPager() {
        // The intent must carry an EventBean under "event_info". A null id becomes -1 for both
        // fragments.
        eventBean = intent.extras?.getSerializable("event_info") as EventBean

        fragments.add(MemberInfoChildFragment.newInstance(0, eventBean?.id ?: -1))
        fragments.add(MemberInfoChildFragment.newInstance(1, eventBean?.id ?: -1))

        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.courseDetailsVp).apply {
            adapter = topViewPageAdapter2
        }

        // With two pages and a limit of fragments.size, both fragments are kept when the user
        // switches tabs, instead of the off-screen one being destroyed.
        findViewById<ViewPager>(R.id.courseDetailsVp).offscreenPageLimit = fragments.size
    }

    override fun initData() {
        super.initData()

        // initViewPager runs before initIndicator, so the pager already has its adapter and pages
        // when ViewPagerHelper binds the indicator to it.
        initViewPager()
        initIndicator()
    }
}
