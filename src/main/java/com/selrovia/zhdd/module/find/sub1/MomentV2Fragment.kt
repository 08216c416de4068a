/*
 * Shows moment labels as a tab strip over a ViewPager, rebuilding everything whenever the labels
 * change and following page requests from the view model. The first lazy load reads the show mode
 * and a preselected label id from the arguments, then asks the view model for labels. The
 * monmentLable and changeLable paths both end in populateTabs, which prepends a "全部" tab, creates
 * the child pages and then sets up the indicator and the pager. A pageChangeSymbol change moves
 * the pager to the tab whose dictValue equals selectedLabelId. ViewPagerHelper keeps title clicks,
 * swipes and the highlighted title in step.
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
import app.model.ToastUtils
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

class MomentV2Fragment : LazyFragment<MomentBinding, MomentViewModel>() {

    lateinit var tabTitles: ArrayList<LabelBean>
    lateinit var fragments: ArrayList<Fragment>
    /**
     * This argument value (default 1) is mapped to the page type used by the child pages and the
     * adapter.
     */
    private var showMode = 1
    private var selectedLiable = 0
    /**
     * Replaced with a new instance on every populateTabs call, so the pager always gets an adapter
     * built for the current titles.
     */
    lateinit var childVpAdapter2: FixedPagerAdapterIml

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
            monmentLable.observe(this@MomentV2Fragment) {
                if (!it.isNullOrEmpty()) {
                    populateTabs(it)
                }
            }

            // Unlike the monmentLable observer, this path also runs for a null or empty list,
            // which leaves only the "全部" tab.
            changeLable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val data = changeLable.get()

                    val list = data?.lables ?: arrayListOf()
                    // A fresh list is needed because populateTabs appends to it. Reusing the old
                    // one would keep the previous labels' pages and raise offscreenPageLimit.
                    fragments = ArrayList()
                    populateTabs(list)
                }
            })

            pageChangeSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Labels are matched by dictValue parsed as an int, and unparsable values
                    // count as 0. For example, selectedLabelId 12 picks the title whose dictValue
                    // is "12". With no match, firstOrNull gives null and indexOf returns -1.
                    val data = selectedLabelId.get() ?: 0
                    val index = tabTitles.let {
                        var bean = it.firstOrNull {
                            (it.dictValue.toIntOrNull() ?: 0) == data
                        }
                        it.indexOf(bean)
                    }
                    requireView().findViewById<ViewPager>(R.id.chidlVp).setCurrentItem(index)

                }
            })
        }

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad.not()) {
            return
        }
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all.
        showMode = arguments?.getInt("SHOW_MODE") ?: 1
        selectedLiable = arguments?.getInt("SELECTED_LIABLE") ?: 0
        viewModel?.currentType?.set(showMode)
        // This list must exist before the labels arrive, because populateTabs appends to it.
        fragments = ArrayList()
        viewModel?.getMomentLabile()
    }

    private fun onTabClick(view: View?, pos: Int) {
        requireView().findViewById<ViewPager>(R.id.chidlVp).setCurrentItem(pos, false);

    }

    /**
     * Titles are grey (#666666) normally and #333333 when selected. There is no underline
     * indicator, and each title click jumps the pager straight to its index.
     */
    private fun setupIndicator(list: ArrayList<LabelBean>) {

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val creditTitleView = CustomNoNormalBgPagerTitleView(context)
                var item = list[index]
                creditTitleView.text = item.name
                creditTitleView.layoutParams
                creditTitleView.textSize = 14f
                // A 52dp minimum width keeps short labels from producing narrow tabs.
                creditTitleView.setMinWidth(ToastUtils.dp2px(52))
                creditTitleView.setNormalColor(Color.parseColor("#666666"))
                creditTitleView.setSelectedColor(Color.parseColor("#333333"))
                creditTitleView.setOnClickListener {
                    onTabClick(it, index)
                }
                return creditTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }


        }

        requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab).navigator = commonNavigator
        val titleContainer: LinearLayout = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        titleContainer.dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.simple_splitter)
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.recommendedTopTab) , requireView().findViewById<ViewPager>(R.id.chidlVp))
    }

    private fun setupViewPager(list: ArrayList<LabelBean>) {
        // Uses the same showMode-to-type mapping as the child pages: 1 gives 0, 2 gives 1, 3 gives
        // 3, and anything else gives 1.
        val type = when(showMode) {
            1 -> 0
            2 -> 1
            3 -> 3
            else -> 1
        }
        childVpAdapter2 = FixedPagerAdapterIml(
            childFragmentManager,
            list,  type)

        requireView().findViewById<ViewPager>(R.id.chidlVp).adapter = childVpAdapter2
        // fragments was filled in populateTabs just before this call, so the limit keeps every
        // page alive.
        requireView().findViewById<ViewPager>(R.id.chidlVp).offscreenPageLimit = fragments.size
        // A nonzero selectedLiable preselects the label with that id, falling back to the last
        // tab. For example, with titles [全部, A id 5, B id 7], 5 gives index 1, 7 gives index 2,
        // and 9 also lands on B at index 2.
        if (selectedLiable !=0) {
            var bean = list.firstOrNull {
                it.id == selectedLiable
            } ?: list.last()
            val index = list.indexOf(bean)
            requireView().findViewById<ViewPager>(R.id.chidlVp).currentItem = index
        }
    }

    private fun populateTabs(list: ArrayList<LabelBean>) {
        tabTitles = if (list.isEmpty()) {
            arrayListOf(LabelBean("全部", 0) )
        } else {
            // A copy with "全部" at index 0, so the caller's list (the view model's labels) stays as
            // it was.
            ArrayList(list).apply { add(0, LabelBean("全部", 0)) }
        }

        // Creates one child page per title, in title order, so page i and tab i refer to the same
        // label.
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

        if (tabTitles.size > 0) {
            // The indicator is built before the adapter is set. Both read the same tabTitles, so
            // title positions line up with page positions.
            setupIndicator(tabTitles)
            setupViewPager(tabTitles)
        }
    }

    companion object {

        /**
         * Both values travel in the arguments so they survive fragment recreation. They are read
         * back in onLazyLoad.
         */
        fun newInstance( showMode:Int, selectedLiable: Int) = MomentV2Fragment().apply {
            arguments = Bundle().apply {
                putInt("SHOW_MODE", showMode)
                putInt("SELECTED_LIABLE", selectedLiable)
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }



}
