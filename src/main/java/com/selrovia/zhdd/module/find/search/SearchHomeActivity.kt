/*
 * Runs the search screen: a wrapping list of saved search terms, plus three pages in a ViewPager
 * driven by a tab strip. Submitting from the keyboard or tapping a saved term records it in
 * LocalSearchHistoryStore, hides searchLayout, shows historyLayout, hides the keyboard and posts
 * the term as Event.SearchHomeEvent on EventBus. The term list is loaded from the store in
 * initData and reloaded whenever the view model flips refreshHistory. The refresh callback reads
 * localSearchDaoManager, which only initData assigns, so that callback must not fire before
 * initData has run.
 */
package com.selrovia.zhdd.module.find.search

import android.graphics.Color
import android.os.Bundle
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.SearchHomeBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.find.search.child.SearchHomeEventFragment
import com.selrovia.zhdd.module.find.search.child.SimpleCourserSearchFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildFragment
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import app.history.LocalSearchHistoryStore
import app.util2.KeyboardUtils
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import kotlinx.android.synthetic.main.search_home.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus

class SearchHomeActivity : BaseMVVMActivity<SearchHomeBinding, SearchHomeViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_search_home

    // id of the binding variable that receives the view model
    override fun getBindingVariable() = BR.viewModel

    /**
     * Order must match the pages added to fragments, because tab index i selects page i.
     */
    private val tabTitles = arrayListOf("课程", "活动", "素材")
    private var fragments: ArrayList<Fragment>? = null
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var localSearchDaoManager: LocalSearchHistoryStore

    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    override fun initData() {
        super.initData()
        // historyLayout starts hidden, and only a search or a tap on a saved term makes it
        // visible.
        binding.historyLayout.isVisible = false
        fragments = arrayListOf()
        searchHistoryAdapter = SearchHistoryAdapter(this)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.FLEX_END
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        rvHis.layoutManager = flexboxLayoutManager
        rvHis.setHasFixedSize(true)
        searchHistoryAdapter = SearchHistoryAdapter(this)
        rvHis.layoutManager = flexboxLayoutManager
        rvHis.adapter = searchHistoryAdapter
        localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
        searchHistoryAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // A tapped term already exists in the store, so only its time is updated rather
                // than saving a new record.
                localSearchDaoManager.updateSearchTime(item)
                binding.searchLayout.isVisible = false
                binding.historyLayout.isVisible = true
                binding.searchInput.setText(item)
                KeyboardUtils.hideSoftInput(binding.searchInput)
                EventBus.getDefault().post(Event.SearchHomeEvent(item))
            }
        })
        // Only the IME search action is handled. Returning false for every action lets the
        // editor's default handling still run.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val localSearchHistory = LocalSearchHistory()
                // The entered text is trimmed before it is stored and posted, so "  shoes " is
                // saved and sent as "shoes".
                localSearchHistory.content = v?.text.toString().trim()
                localSearchHistory.moduleId = 2
                localSearchHistory.searchTime = System.currentTimeMillis()
                localSearchDaoManager.saveSearch(localSearchHistory)
                binding.searchLayout.isVisible = false
                binding.historyLayout.isVisible = true
                EventBus.getDefault().post(Event.SearchHomeEvent(v?.text.toString().trim()))
                KeyboardUtils.hideSoftInput(binding.searchInput)
            }
            false
        }

        // The store can hold several records with the same content. distinct keeps the first copy
        // and the store's order, so ["a","b","a"] becomes ["a","b"].
        val list = localSearchDaoManager.getSearchHistory().map {
            it.content
        }.distinct().toMutableList()
        // With no terms, setData is skipped and the container switches to its EmptyState view.
        if (list.size > 0) {
            searchHistoryAdapter.setData(list, true)
            binding.stateContainer.show(SuccessState::class.java)
        } else {
            binding.stateContainer.show(EmptyState::class.java)
        }
        // Added in the same order as tabTitles: the course search page, the event page, then the
        // moment page.
        fragments?.add(SimpleCourserSearchFragment.newInstance())
        fragments?.add(SearchHomeEventFragment.newInstance())
        fragments?.add(
            MomentChildFragment.newInstance(
                com.selrovia.zhdd.model.vo.bean.LabelBean(
                    "全部",
                    0
                ), 0
            )
        )
        // The indicator is bound to viewPager before its adapter is set. initViewPager then
        // supplies the pages that the tabs switch between.
        initMagicIndicator(tabTitles)
        initViewPager()
    }

    fun initMagicIndicator(list: ArrayList<String>) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = SearchHomeTabAdapter(
            list, this
        )
        recommendedTopTab.setNavigator(commonNavigator)
        // ViewPagerHelper keeps the tab strip's selection and scroll in step with the ViewPager's
        // page changes.
        ViewPagerHelper.bind(recommendedTopTab, viewPager)

    }

    fun initViewPager() {
        // fragments is assigned in initData, so the !! only throws if this is called before
        // initData.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments!!)
        viewPager.adapter = viewPagerAdapter
        // The limit equals the page count (3), so every page is kept alive while switching tabs.
        // The 10 fallback cannot apply here, because the line above already failed on a null list.
        viewPager.offscreenPageLimit = fragments?.size ?: 10
    }

    /**
     * Builds one colour-fading title per entry and a yellow line indicator that is as wide as its
     * title. The activity reference lets a title click change the page.
     */
    class SearchHomeTabAdapter(private val list: ArrayList<String>, private val activity: SearchHomeActivity) :
        CommonNavigatorAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(Color.parseColor("#FDCF00"))
            indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = ColorTransitionPagerTitleView(context)
            title.text = list[index]
            title.textSize = 14F
            title.normalColor = Color.parseColor("#666666")
            title.selectedColor = Color.parseColor("#333333")
            title.setOnClickListener {
                // Passing false jumps straight to the page without the scroll animation.
                activity.viewPager.setCurrentItem(index, false)
            }
            return title
        }

    }

    /**
     * Reloads the term list each time refreshHistory changes value, using the same load and
     * empty-state handling as initData. When the list is empty, setData is not called, so the
     * adapter keeps its previous items behind the EmptyState view.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel?.refreshHistory?.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                val list = localSearchDaoManager.getSearchHistory().map {
                    it.content
                }.distinct().toMutableList()
                if (list.size > 0) {
                    searchHistoryAdapter.setData(list, true)
                    binding.stateContainer.show(SuccessState::class.java)
                } else {
                    binding.stateContainer.show(EmptyState::class.java)
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // An empty term is posted when leaving, the same as the view model's finishAction does.
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
    }

}
