/*
 * Builds a tab strip of moment labels over a ViewPager with one page per label. On the first lazy
 * load it reads the show mode from its arguments, pushes it into the view model and asks for
 * labels. The monmentLable observer then prepends a "全部" tab, creates the child pages, wires the
 * MagicIndicator titles and sets the pager adapter. A later change to changeLable rebuilds the
 * titles and swaps the adapter's labels in place. The callback is kept in a field so onDestroyView
 * can detach it from the view model.
 */
package com.selrovia.zhdd.module.find.sub1

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.MomentBinding
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView

class MomentFragment : LazyFragment<MomentBinding, MomentViewModel>() {

    lateinit var tabTitles: ArrayList<LabelBean>
    lateinit var fragments: ArrayList<Fragment>
    /**
     * This argument value (default 1) becomes the page type given to each child page and to the
     * adapter: 1 gives 0, 2 gives 1, 3 gives 3, and anything else gives 1.
     */
    private var showMode = 1
    private var selectedLiable = 0
    lateinit var childVpAdapter2: FixedPagerAdapterIml
    /**
     * Held so the same callback instance can be removed from changeLable in onDestroyView.
     */
    private var lableCallback: Observable.OnPropertyChangedCallback? = null

    override fun getLayoutId(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_monment
    }

    // data binding variable id
    override fun getVariableId(): Int = BR.viewModel

    override fun initImmersionBar() {
    }

    fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {
            // An empty or null label list is ignored, so the tabs stay as they were and no pages
            // are built.
            monmentLable.observe(this@MomentFragment) {
                if (!it.isNullOrEmpty()) {
                    populateTabs(it)
                }
            }

            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val data = changeLable.get()

                    // When changeLable holds null, the tabs shrink to the single "全部" entry.
                    val list = data?.lables ?: arrayListOf()
                    list.add(0, LabelBean("全部", 0))
                    setupIndicator(list)
                    // changeLable can fire before the first label list arrives, and reading the
                    // lateinit adapter without this guard would throw.
                    if (::childVpAdapter2.isInitialized) {
                        childVpAdapter2.labels = list
                        childVpAdapter2.notifyDataSetChanged()
                    }
                }
            }
            lableCallback = callback
            changeLable.addOnPropertyChangedCallback(callback)
        }

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        // Runs once, so later visibility changes leave the existing tabs and pages untouched.
        if (isFirstLoad.not()) {
            return
        }
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when the
        // fragment has no arguments at all.
        showMode = arguments?.getInt("SHOW_MODE") ?: 1
        selectedLiable = arguments?.getInt("SELECTED_LIABLE") ?: 0
        viewModel?.currentType?.set(showMode)
        // This list must exist before the labels arrive, because populateTabs appends to it.
        fragments = ArrayList()
        viewModel?.getMomentLabile()
    }

    private fun onTabClick(view: View?, pos: Int) {
        // Jumps without animation, and ViewPagerHelper then moves the title highlight to match.
        requireView().findViewById<ViewPager>(R.id.chidlVp).setCurrentItem(pos, false);

    }

    private fun setupIndicator(list: ArrayList<LabelBean>) {

        requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab).setBackgroundColor(Color.WHITE)

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val creditTitleView = CustomPagerTitleView(context)
                var item = list[index]
                creditTitleView.text = item.name
                creditTitleView.layoutParams
                creditTitleView.textSize = 14f
                creditTitleView.normalColor = Color.parseColor("#333333")
                creditTitleView.selectedColor = Color.parseColor("#FDCF00")
                creditTitleView.setOnClickListener {
                    onTabClick(it, index)
                }
                return creditTitleView
            }

            // There is no underline indicator, so the selected tab shows only through its title
            // switching from normalColor to selectedColor.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }


        }

        requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab).navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        // A divider drawable between adjacent titles, inset 16dp, separates the tabs.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        titleContainer.dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.simple_splitter)
        // Forwards page scroll and selection events to the indicator so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab) , requireView().findViewById<ViewPager>(R.id.chidlVp))
    }

    private fun populateTabs(list: ArrayList<LabelBean>) {
        tabTitles = if (list.isEmpty()) {
            arrayListOf(LabelBean("全部", 0) )
        } else {
            // A copy with "全部" at index 0, so the caller's list (the view model's labels) stays as
            // it was.
            ArrayList(list).apply { add(0, LabelBean("全部", 0)) }
        }

        // Creates one child page per title, in title order, so page i matches tab i. For example,
        // labels [A, B] give titles ["全部", A, B] and three pages.
        for (i in 0 until tabTitles.size) {
            fragments.add(MomentChildFragment.newInstance(
                tabTitles[i],
                when (showMode) {
                    1 -> 0
                    2 -> 1
                    3 -> 3
                    else -> 1
                }

            )
            )
        }
        setupIndicator(tabTitles)
        // The adapter receives the titles and the mapped type, not the fragments list. In this
        // class, fragments is read only for its size below.
        childVpAdapter2 = FixedPagerAdapterIml(childFragmentManager, tabTitles, when (showMode) { 1 -> 0; 2 -> 1; 3 -> 3; else -> 1 })
        requireView().findViewById<ViewPager>(R.id.chidlVp).adapter = childVpAdapter2
        // Keeps every page alive, so switching tabs never recreates a child page.
        requireView().findViewById<ViewPager>(R.id.chidlVp).offscreenPageLimit = fragments.size
    }

    companion object {

        /**
         * Both values travel in the arguments so they survive fragment recreation. They are read
         * back in onLazyLoad.
         */
        fun newInstance( showMode:Int, selectedLiable: Int) = MomentFragment().apply {
            arguments = Bundle().apply {
                putInt("SHOW_MODE", showMode)
                putInt("SELECTED_LIABLE", selectedLiable)
            }
        }
    }



    override fun onDestroyView() {
        // Detached before the view goes away, because the callback calls requireView and that
        // would throw once the view is destroyed.
        lableCallback?.let { viewModel?.changeLable?.removeOnPropertyChangedCallback(it) }
        lableCallback = null
        super.onDestroyView()

    }



}
