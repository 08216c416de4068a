/*
 * Shows a row of label tabs above a ViewPager of DataPackageChildFragment pages, with one page per
 * label and a 全部 label always put first. On the first lazy load it asks ArticleViewModel for
 * labels. When articleLable emits, populateTabs builds the titles and pages, setupViewPager
 * attaches the adapter, and setupNavigator builds the tab strip bound to the pager. A later
 * changeLable event rewrites the shared tabTitles list in place and refreshes the strip and the
 * adapter, so it needs the first emission to have run. A one-time guide overlay points at the menu
 * icon, and child views are looked up through a cache kept per view hierarchy.
 */
package com.selrovia.zhdd.module.find.sub1

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.mask.GuideMaskTwo
import app.util3.PreferenceStore
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ArticleBinding
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildFragment
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView

class ArticleFragment : LazyFragment<ArticleBinding, ArticleViewModel>() {

    /**
     * Created in setupViewPager from tabTitles. The label-change callback calls
     * notifyDataSetChanged on it, so it must exist before that callback fires.
     */
    lateinit var childVpAdapter2: FixedPagerAdapterIml

    /**
     * Holds one child fragment per title, appended in populateTabs; its size sets the pager's
     * offscreen limit.
     */
    lateinit var fragments: ArrayList<Fragment>

    /**
     * The same list object is handed to the pager adapter, so on a label change it is cleared and
     * refilled rather than replaced.
     */
    lateinit var tabTitles: ArrayList<LabelBean>

    /**
     * Assigned in showGuide and read by the mask click to dismiss the overlay.
     */
    lateinit var guide: Guide

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_article
    }

    fun onLazyInit() {
    }

    override fun getVariableId(): Int {
        // data-binding variable id of the view model
        return BR.viewModel
    }

    fun isLazyEnabled(): Boolean {
        return false
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { vm ->
            vm.articleLable.observe(this) { lables ->
                populateTabs(lables)

                // showGuide writes this flag as true, so once it is stored later emissions skip
                // the guide.
                if (!(PreferenceStore.getBoolean("ARTICAL_GUIDE_KEY"))) {
                    showGuide()
                }
            }

            vm.changeLable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A missing event or label list falls back to empty, which leaves only the 全部
                    // tab.
                    val lables = vm.changeLable.get()?.lables ?: arrayListOf()
                    lables.add(0, LabelBean("全部", 0))
                    val newTitles = ArrayList(lables)
                    // Clear plus addAll keeps the list identity the adapter holds. tabTitles must
                    // already be set by populateTabs, or this access throws
                    // UninitializedPropertyAccessException.
                    tabTitles.clear()
                    tabTitles.addAll(newTitles)
                    // Rebuilding the navigator recreates the title views for the new names. The
                    // adapter is then told to refresh its pages.
                    setupNavigator(tabTitles)
                    childVpAdapter2.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            // Created before the label request because populateTabs appends to it when the labels
            // arrive.
            fragments = arrayListOf()
            viewModel?.getNewArticle()
        }
    }

    /**
     * Builds a title strip with list.size entries, using text titles, no underline indicator
     * (getIndicator returns null), and dividers between titles.
     */
    private fun setupNavigator(list: ArrayList<LabelBean>) {
        findChildView<MagicIndicator>(R.id.recommendedTopTab)!!.setBackgroundColor(Color.WHITE)
        CommonNavigator(activity).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getTitleView(
                    context: Context,
                    i: Int,
                ): IPagerTitleView? {
                    val colorTransitionPagerTitleView = CustomPagerTitleView(context)
                    colorTransitionPagerTitleView.text = list[i].name
                    colorTransitionPagerTitleView.textSize = 14f
                    colorTransitionPagerTitleView.normalColor = Color.parseColor("#333333")
                    colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FDCF00")
                    // Clicking title i jumps the pager straight to page i, with smoothScroll set
                    // to false.
                    colorTransitionPagerTitleView.setOnClickListener { view ->
                        findChildView<ViewPager>(R.id.chidlVp)!!.setCurrentItem(i, false)
                    }
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }
            }

            findChildView<MagicIndicator>(R.id.recommendedTopTab)!!.run {
                this.setNavigator(this@apply)
            }

            // These settings come after setNavigator because the navigator creates its title
            // container when it attaches to the indicator. For example, the 16 dp divider padding
            // is 32 px at density 2.0.
            titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
            titleContainer.dividerDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.tab_divider)
        }
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(findChildView<MagicIndicator>(R.id.recommendedTopTab)!!,
            findChildView<ViewPager>(R.id.chidlVp)!!)
    }

    private fun setupViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
        childVpAdapter2 = FixedPagerAdapterIml(childFragmentManager,
            tabTitles,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        findChildView<ViewPager>(R.id.chidlVp)!!.adapter = childVpAdapter2
        // Keeps as many offscreen pages as there are fragments, so every page stays alive; for
        // example, 5 labels give a limit of 5.
        findChildView<ViewPager>(R.id.chidlVp)!!.offscreenPageLimit = fragments.size
    }

    private fun populateTabs(list: ArrayList<LabelBean>?) {
        // A null or empty result still gives one 全部 tab with id 0. Otherwise 全部 is inserted at the
        // front of the received list itself, which is also the LiveData's current value.
        tabTitles = if (list.isNullOrEmpty()) {
            arrayListOf(LabelBean("全部", 0))
        } else {
            list.add(0, LabelBean("全部", 0))
            list
        }

        for (index in tabTitles.indices) {
            fragments.add(DataPackageChildFragment.newInstance(tabTitles[index]))
        }

        setupViewPager()
        setupNavigator(tabTitles)
    }

    private fun showGuide() {
        // Stored before the guide is shown, so a later label emission does not show it again.
        PreferenceStore.putBoolean("ARTICAL_GUIDE_KEY", true)
        val guideBuilder = GuideBuilder()
        // Highlights the menu icon with mask alpha 150, corner 20 and padding 10. The mask
        // callback reads guide only on click, and guide is assigned below before that can happen.
        guideBuilder.setTargetView(findChildView<ImageView>(R.id.menuIcon))
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10).addComponent(GuideMaskTwo(object : GuideMaskTwo.MaskCallBack {
                override fun onMaskClick() {
                    guide.dismiss()
                }
            }))

        // creates the guide from the builder
        guide = guideBuilder.createGuide()
        guide.show(requireActivity())
    }

    private val viewCache: MutableMap<Int, View> = HashMap()

    /**
     * Returns the cached view for viewId, or finds it under the fragment's root view and caches
     * it. Returns null when there is no view or the id is absent, and such misses are not cached.
     * The cast to T is unchecked, so a wrong type fails where the result is used.
     */
    fun <T : View?> findChildView(viewId: Int): T? {
        var childView = viewCache[viewId]
        return if (childView != null) {
            childView as T?
        } else {
            val rootView = view
            if (null != rootView) {
                childView = rootView.findViewById(viewId)
                if (null != childView) {
                    viewCache[viewId] = childView
                }
            }
            childView as T?

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and a new view
        // is looked up afresh.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object Factory {

        /**
         * Each access builds a new ArticleFragment.
         */
        val instance: ArticleFragment
            get() = ArticleFragment()
    }

}
