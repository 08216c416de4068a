/*
 * Hosts a screen with a three-entry role tab bar, a five-category tab bar that drives a ViewPager
 * of SharedLinkedFragment pages, and a search panel backed by a local history list. Text can be
 * submitted from the keyboard, picked from the history, or cleared through the title. Each of
 * these is written into the view model's searchContent, and its change callback broadcasts a
 * SearchHomeEvent on EventBus and stores the word. Toggling rightIcon in the view model switches
 * the layouts into search mode and reloads the history. Role tab clicks broadcast a
 * RecommendTypeChangeEvent instead of changing pages.
 */
package com.selrovia.zhdd.module.mine.invite.linked

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.base.BaseRouterActivity
import com.selrovia.zhdd.databinding.ResourceLinkerBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.mine.invite.linked.child.SharedLinkedFragment
import com.selrovia.zhdd.module.type.SearchHistoryAdapter

import app.model.ToastUtils
import app.util2.KeyboardUtils
import app.history.LocalSearchHistoryStore
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState


import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorScalePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ResourceLinkedPagerTitleView

import org.greenrobot.eventbus.EventBus

@Route(path = "/app/activity/ResourceLinkedActivity")
class ResourceLinkedActivity :
    BaseRouterActivity<ResourceLinkerBinding, ResourceLinkedViewModel>() {
    /**
     * Built in initViewPager from the fragments list, so initData must fill that list before
     * calling it.
     */
    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    /**
     * Assigned in initData before the first initSearchHistory call, which reads from it;
     * saveSearch and history item clicks also use it.
     */
    lateinit var localSearchDaoManager: LocalSearchHistoryStore

    /**
     * Replaced with a new instance each time initSearchHistory runs, so it refers to the adapter
     * most recently attached to recyclerView.
     */
    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * Never changed in the shown code, so initData applies the non-search layout: linkedLayout and
     * dialogLayout shown, linearLayout and downloadLayout hidden.
     */
    private var searching = false

    /**
     * One title per role tab; a click on index i posts RecommendTypeChangeEvent(i + 1), so the
     * values sent run from 1 to 3.
     */
    val roleTitles = arrayListOf("访客", "注册", "下单")

    /**
     * Five titles matched by position to the five SharedLinkedFragment pages added in initData;
     * both lists feed the same ViewPager, so they must stay the same length.
     */
    val categoryTitles = arrayListOf("全部", "课程", "活动", "资料", "营销")

    private val fragments = arrayListOf<Fragment>()

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_resource_linked

    override fun getBindingVariable() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Fires on every change of rightIcon, whichever way it toggled, and always switches to
            // the search layout.
            rightIcon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.linkedLayout.visibility = View.GONE
                    binding.linearLayout.visibility = View.VISIBLE
                    binding.dialogLayout.visibility = View.GONE
                    binding.downloadLayout.visibility = View.VISIBLE
                    //加载搜索记录
                    initSearchHistory()
                }
            })
            // ObservableField only notifies when the stored value changes, so submitting the same
            // word again neither reposts nor resaves it; clearing to an empty string does fire,
            // posting and saving an empty word.
            searchContent.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null value is treated as an empty search word.
                    val searchWord = searchContent.get() ?: ""
                    EventBus.getDefault()
                        .post(Event.SearchHomeEvent(searchWord))
                    saveSearch(searchWord)
                }
            })
        }
    }

    private fun saveSearch(searchWord: String) {
        //添加到本地搜索清单
        val localSearchHistory = LocalSearchHistory()
        localSearchHistory.content = searchWord
        localSearchHistory.moduleId = 0
        // Time of the search in epoch milliseconds; updateSearchTime refreshes it when the entry
        // is picked again.
        localSearchHistory.searchTime = System.currentTimeMillis()
        localSearchDaoManager.saveSearch(localSearchHistory)
    }

    override fun initData() {
        super.initData()
        initRoleTabs()

        // The first argument matches the category index, 0 to 4; the second is the same for all
        // pages.
        fragments.add(SharedLinkedFragment.newInstance(0, 1))
        fragments.add(SharedLinkedFragment.newInstance(1, 1))
        fragments.add(SharedLinkedFragment.newInstance(2, 1))
        fragments.add(SharedLinkedFragment.newInstance(3, 1))
        fragments.add(SharedLinkedFragment.newInstance(4, 1))

        // Called after the fragments are added, because the adapter is built from that list.
        initViewPager()
        initCategoryTabs()

        // Must be assigned before initSearchHistory, which reads the stored history.
        localSearchDaoManager = LocalSearchHistoryStore.getInstance()
        initSearchHistory()

        binding.linkedLayout.setVisibility(if (searching) View.GONE else View.VISIBLE)
        binding.linearLayout.setVisibility(if (searching) View.VISIBLE else View.GONE)
        binding.dialogLayout.setVisibility(if (searching) View.GONE else View.VISIBLE)
        binding.downloadLayout.setVisibility(if (searching.not()) View.GONE else View.VISIBLE)

        // Only the keyboard search action is consumed; returning false for any other action leaves
        // it to default handling.
        binding.linkEdit.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.linearLayout.visibility = View.GONE
                    binding.dialogLayout.visibility = View.VISIBLE
                    // Setting searchContent triggers the observer in initViewObservable, which
                    // posts the search and saves it to history.
                    viewModel?.searchContent?.set(binding.linkEdit.text.toString())
                    KeyboardUtils.hideKeyBoard(this)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Resets to the browse layout and clears the query; the empty value reaches the
        // searchContent observer like any other change.
        binding.titleText.setOnClickListener {
            viewModel?.searchContent?.set("")
            binding.linkEdit.setText("")
            binding.linearLayout.visibility = View.GONE
            binding.dialogLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            binding.linkedLayout.visibility = View.VISIBLE
            binding.downloadLayout.visibility = View.GONE
        }
    }

    private fun initCategoryTabs() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryTitles.size
            }

            // Returning null gives the category bar no moving indicator line.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ResourceLinkedPagerTitleView(context)
                simplePagerTitleView.text = categoryTitles[index]
                simplePagerTitleView.textSize = 14.0f
                simplePagerTitleView.normalColor = Color.parseColor("#333333")
                // Normal and selected colors are equal, so the text color does not show which
                // category is selected.
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setOnClickListener {
                    // Passing false jumps straight to the page without a scroll animation.
                    binding.viewPager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }
        }

        binding.tabIndicator.navigator = commonNavigator

        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // 24dp converted to pixels for this device.
        titleContainer.dividerPadding = UIUtil.dip2px(this, 24.0)
        titleContainer.dividerDrawable =
            ContextCompat.getDrawable(this, R.drawable.resource_linker_tabs_divider)

        // Keeps the category bar's selection in step with swipes of viewPager.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // A back press clears the home search by posting an empty SearchHomeEvent, then closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(Event.SearchHomeEvent(""))
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun initSearchHistory() {
        searchHistoryAdapter = SearchHistoryAdapter(this)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setFlexWrap(1)
        flexboxLayoutManager.setAlignItems(1)
        flexboxLayoutManager.setJustifyContent(0)
        binding.recyclerView.layoutManager = flexboxLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = searchHistoryAdapter

        // Each stored entry is reduced to its content string for display.
        val historyList = localSearchDaoManager.getSearchHistory()
        val lists = historyList.map { it.content }.toMutableList()
        // An empty history shows the empty state in stateContainer instead of the list.
        if (lists.size > 0) {
            searchHistoryAdapter.setData(lists, true)
            binding.stateContainer.show(SuccessState::class.java)
        } else {
            binding.stateContainer.show(EmptyState::class.java)
        }

        searchHistoryAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(
                item: String,
                position: Int
            ) {
                // Refreshes the chosen entry's time in the store before the search runs.
                localSearchDaoManager.updateSearchTime(item)
                binding.linearLayout.visibility = View.GONE
                binding.dialogLayout.visibility = View.VISIBLE
                // Goes through the searchContent observer, which posts the search and saves the
                // word.
                viewModel?.searchContent?.set(item)
                binding.linkEdit.setText(item)
                // Unlike a keyboard search, a history pick leaves the keyboard open on the edit
                // field.
                KeyboardUtils.showKeyBoard(binding.linkEdit)
            }

        })

    }

    private fun initRoleTabs() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return roleTitles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FDCF00"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = ToastUtils.dp2px(24).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorScalePagerTitleView(context)
                simplePagerTitleView.text = roleTitles[index]
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setOnClickListener {
                    // resourceIndicator is not bound to a ViewPager here, so its selection and
                    // position are pushed to it by hand.
                    binding.resourceIndicator.onPageSelected(index)
                    binding.resourceIndicator.onPageScrolled(index, 0f, 0)
                    // Type values are 1-based: index 0 sends 1 and index 2 sends 3.
                    EventBus.getDefault().post(Event.RecommendTypeChangeEvent(index + 1))
                }
                return simplePagerTitleView
            }
        }
        binding.resourceIndicator.navigator = commonNavigator
    }

    private fun initViewPager() {
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = topViewPageAdapter2
        // Equal to the page count, so every category page stays alive off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    companion object
}
