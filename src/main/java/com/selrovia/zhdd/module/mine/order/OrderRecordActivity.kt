/*
 * Shows the purchase-history screen as a ViewPager with one OrderChildFragment per order type,
 * plus a title strip bound to that pager. The orderTypes list drives both the fragments and the
 * titles, so index i in each refers to the same type. initData builds the pager before the
 * indicator, and the indicator is then bound to it.
 */
package com.selrovia.zhdd.module.mine.order

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.OrderRecordBinding
import com.selrovia.zhdd.model.vo.bean.OrderTypeBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class OrderRecordActivity : BaseMVVMActivity<OrderRecordBinding, OrderRecordViewModel>() {

    val fragments = ArrayList<Fragment>()
    lateinit var topViewPageAdapter2: ViewPagerAdapter

    lateinit var orderTypeAdapter: OrderTypeAdapter

    /**
     * The list order is the tab order. Each typeId is passed to the request, where 0 is the "all"
     * tab and the other ids match the click codes in OrderChildFragment.
     */
    val orderTypes = arrayListOf(
        OrderTypeBean("全部", 0, true),
        OrderTypeBean("会员", 4, false),
        OrderTypeBean("课程", 1, false),
        OrderTypeBean("资料", 3, false),
        OrderTypeBean("活动", 5, false),
        OrderTypeBean("商品", 6, false),
    )


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order_record
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }


    override fun initData() {
        super.initData()
        initViewPager()
        initMagicIndicator()
    }

    fun initViewPager() {
        // The first entry is already selected in the literal; this sets it again.
        orderTypes.first().isSelected = true

        orderTypeAdapter = OrderTypeAdapter(this)

        orderTypes.forEach {
            fragments.add(OrderChildFragment.newInstance(it))
        }
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.orderVp).adapter = topViewPageAdapter2
        // The limit equals the page count (six), so once a tab's fragment is created it stays
        // alive together with its loaded list while the user switches tabs.
        findViewById<ViewPager>(R.id.orderVp).offscreenPageLimit = fragments.size
    }


    fun initMagicIndicator() {
        findViewById<MagicIndicator>(R.id.magicIndicator).setBackgroundColor(Color.WHITE)

        val navigator = CommonNavigator(this)

        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // One title per order type, matching the number of fragments in the pager.
                return orderTypes.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    setColors(Color.parseColor("#FDCF00"))
                    mode = 2
                    // The width is given in dp and converted to pixels for the indicator line.
                    lineWidth = ToastUtils.dp2px(24).toFloat()
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                return ColorTransitionPagerTitleView(context).apply {
                    text = orderTypes[index].typeName
                    textSize = 14f
                    normalColor = Color.parseColor("#333333")
                    selectedColor = Color.parseColor("#FDCF00")
                    // Tapping a title only changes the pager page; the binding below then moves
                    // the indicator.
                    setOnClickListener {
                        this@OrderRecordActivity.findViewById<ViewPager>(R.id.orderVp).currentItem = index
                    }
                }
            }

        }

        // Adjust mode spreads the titles evenly across the strip instead of letting them scroll.
        navigator.isAdjustMode = true

        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = navigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping and the
        // highlighted title stay in step.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magicIndicator),
            findViewById<ViewPager>(R.id.orderVp)
        )
    }
}
