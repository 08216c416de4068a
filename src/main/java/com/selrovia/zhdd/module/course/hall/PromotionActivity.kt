/*
 * Shows flash-sale promotion sessions as tabs over a ViewPager, with one PromotionChildFragment
 * per session. initData creates the lists and asks the view model for data. Each promotionData
 * emission goes through refreshTabs, which refills tabTitles, adds fragments and installs a new
 * pager adapter and a new MagicIndicator navigator bound to the pager. When the view model flips
 * refresh after a session's countdown ends, the tab whose id equals promotionId is dropped and the
 * same rebuild path runs again.
 */
package com.selrovia.zhdd.module.course.hall

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.util3.DateUtils
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PromotionBinding
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.module.course.hall.child.PromotionChildFragment
import kotlinx.android.synthetic.main.promotion.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 秒杀活动
 */
class PromotionActivity : BaseMVVMActivity<PromotionBinding, PromotionViewMode>() {
    lateinit var childVpAdapter2Adapter: PromotionFixedPagerAdapterIml
    lateinit var fragments: ArrayList<Fragment>
    /**
     * Shared by reference with the pager adapter, so refreshTabs clears and refills it in place
     * instead of replacing it.
     */
    lateinit var tabTitles: ArrayList<PromotionBean>

    override fun initObservers() {
        super.initObservers()
        viewModel?.let {
            // Every emission rebuilds all tabs from the emitted list.
            it.promotionData.observe(this, { promotionBens ->
                refreshTabs(promotionBens)
            })

            // 倒计时结束的活动从标签中移除
            it.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // This runs on every change of refresh. The view model sets promotionId before it
                // toggles refresh, so this callback reads the id of the finished session. Inside
                // this callback, it is the view model from let, not a tab.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val old=tabTitles
                    // A null promotionId counts as 0. With no match, element is null and indexOf
                    // returns -1, so the tabs stay as they are. Example: tabs with ids 5 and 7 and
                    // promotionId 7 are rebuilt with only id 5.
                    val  element=tabTitles.firstOrNull { t->t.id==it.promotionId.get()?:0 }
                    if (old.indexOf(element)!=-1){
                        val news = tabTitles.filter { t->t.id!=it.promotionId.get()?:0 }.toMutableList() as ArrayList<PromotionBean>
                        refreshTabs(news)
                    }
                }
            })
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .navigationBarEnable(false)
                .statusBarDarkFont(false)
                .init()
    }
    override fun initData() {
        super.initData()
        // Both lists are lateinit, so they must exist before the first refreshTabs call.
        tabTitles = ArrayList()
        fragments = ArrayList()
        // Requests page 1 with a page size of 1.
        viewModel?.getPromotionEvent(1, 1)
    }

    private fun setupMagicIndicator(promotionBens: ArrayList<PromotionBean>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = PromotionTabAdapter(promotionBens,this)
        recommendedTopTab.navigator = commonNavigator
        // Keeps the indicator's selection and scrolling in step with swipes on chidlVp.
        ViewPagerHelper.bind(recommendedTopTab,chidlVp)
    }

    private fun setupViewPager() {
        // Each refresh builds a new adapter over the shared tabTitles list.
        childVpAdapter2Adapter = PromotionFixedPagerAdapterIml(supportFragmentManager, tabTitles)
        chidlVp.adapter = childVpAdapter2Adapter
        chidlVp.offscreenPageLimit = fragments.size
    }

    private fun refreshTabs(promotionBens: ArrayList<PromotionBean>){
        tabTitles.clear()
        tabTitles.addAll(promotionBens)
        let {
            for (idx in 0 until tabTitles.size) {
                fragments.add(PromotionChildFragment.newInstance(promotionBens[idx]))
            }
            setupViewPager()
            // The navigator is built from the beans passed in, so it shows the same sessions that
            // were just copied into tabTitles.
            setupMagicIndicator(promotionBens)
        }
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.activity_promotion

    override fun getBindingVariable() = BR.viewModel

    /**
     * Builds the custom tab views from its own list and holds the activity so a tapped tab can
     * move chidlVp.
     */
    private class PromotionTabAdapter(private val list: ArrayList<PromotionBean>,private val activity:PromotionActivity) : CommonNavigatorAdapter() {
        override fun getCount(): Int = list.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val bean = list[index]
            // The tab label shows the session's start date as month and day.
            val time = DateUtils.formatTimeString(bean.startTime, "MM月dd日")
            val view = CommonPagerTitleView(activity)
            view.setContentView(R.layout.promotion_tab)
            // 设置内容view的参数
            view.findViewById<LinearLayout>(R.id.ll_root).setPadding(30, 0, 30, 0)
            view.findViewById<TextView>(R.id.tv_time).text = time
            // A status of 1 reads as on sale; any other value reads as upcoming.
            view.findViewById<TextView>(R.id.tv_state).text = if (bean.activityStatus==1) "抢购中" else "即将开始"
            // Only selection changes the colors. The selected tab's texts turn fully white and the
            // others use partially transparent white. Swipe progress in onLeave and onEnter is
            // ignored.
            view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {

                override fun onSelected(index: Int, totalCount: Int) {
                    view.findViewById<TextView>(R.id.tv_time).setTextColor(Color.WHITE)
                    view.findViewById<TextView>(R.id.tv_state).setTextColor(Color.WHITE)
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    view.findViewById<TextView>(R.id.tv_time).setTextColor(Color.parseColor("#82FFFFFF"))
                    view.findViewById<TextView>(R.id.tv_state).setTextColor(Color.parseColor("#82FFFFFF"))
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            }
            // Tapping a tab jumps the pager to that index.
            view.setOnClickListener { activity.chidlVp.currentItem = index }
            return view
        }

        /**
         * With no indicator drawn, selection shows only through the text color.
         */
        override fun getIndicator(context: Context?): IPagerIndicator? = null

    }

}
