/*
 * Runs a file home screen with three parts driven by FileHomeViewModel: a tab pager with one
 * FileChildFragment per label, a horizontal snapping strip of collections, and a search bar with
 * locally stored history. initData builds the adapters and the history store, then asks the view
 * model for labels and collections. The observers in initViewObservable turn those results into
 * pages, tabs and strip contents. Search text reaches other screens only as EventBus events:
 * HomeSearchEvent for live input and SearchHomeEvent for submitted queries. Bound observable
 * fields from the view model switch the layout between the toolbar view and the search-input view.
 */
package com.selrovia.zhdd.module.file

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.LocalSearchHistoryStore
import app.model.ToastUtils
import app.util2.KeyboardUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.FileHomeBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.file.collecton.FileResourceTypeActivity
import com.selrovia.zhdd.module.file.sub.FileChildFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.GallerySnapHelper
import com.selrovia.zhdd.widget.indictor.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

class FileHomeActivity : BaseMVVMActivity<FileHomeBinding, FileHomeViewModel>() {
    /**
     * Holds the pager's pages, one per tab label. It is created in initData and filled in
     * handleFileLabels, so it must exist before labels arrive.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var tabTitles: ArrayList<LabelBean>
    lateinit var mGallerySnapHelper: GallerySnapHelper
    private var collectionAdapter: FileCollectionModuleAdapter? = null
    /**
     * The dictValue of the tab to open first, read from the launching intent. It is 0 when the
     * intent does not carry it.
     */
    private var selectedId: Int = 0
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    lateinit var localSearchDaoManager: LocalSearchHistoryStore
    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    /**
     * These observers and callbacks use fields set up in initData (fragments, collectionAdapter,
     * localSearchDaoManager, searchHistoryAdapter), so they rely on those fields being set before
     * the view model delivers data or changes a field.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            fileLable.observe(this@FileHomeActivity) {
                handleFileLabels(it)
            }
            collectionData.observe(this@FileHomeActivity) {
                handleCollectionData(it)
            }
            // Fires on every change of searchContent, including the set made when a history chip
            // is tapped. It forwards the text as a HomeSearchEvent, sending an empty string when
            // the text is null.
            searchContent.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val content = searchContent.get()
                    EventBus.getDefault().post(Event.HomeSearchEvent(content ?: ""))
                }
            })

            // Reloads stored history into the existing adapter without rebuilding it. The state
            // container shows the success state if any entry exists and the empty state otherwise.
            refreshHistory.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val history = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
                    if (history.size > 0) {
                        searchHistoryAdapter.setData(history, true)
                        binding.stateContainer.show(com.zy.multistatepage.state.SuccessState::class.java)
                    } else binding.stateContainer.show(com.zy.multistatepage.state.EmptyState::class.java)
                }
            })

            // Enters search mode by showing the round input and its layout and hiding the search
            // bar and toolbar. The change is used only as a trigger; the field's value is never
            // read.
            searchIcon.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    binding.roundLayout.visibility = View.VISIBLE
                    binding.searchBarLayout.visibility = View.GONE
                    binding.toolbarLayout.visibility = View.GONE
                    binding.inputLayout.visibility = View.VISIBLE
                }
            })

            // Leaves search mode in reverse order. It clears listeners with an empty
            // HomeSearchEvent, empties the input, restores the toolbar and search bar, then
            // rebuilds the history list so it includes searches saved in the meantime.
            cancelSearchIcon.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.HomeSearchEvent(""))
                    binding.searchInput.setText("")
                    binding.roundLayout.visibility = View.GONE
                    binding.searchBarLayout.visibility = View.VISIBLE
                    binding.toolbarLayout.visibility = View.VISIBLE
                    binding.inputLayout.visibility = View.GONE
                    resetSearchHistory()
                }
            })
        }
    }

    /**
     * Always puts a "全部" tab with value "0" first, inserting it into the received list itself. For
     * labels [A, B] the tabs become [全部, A, B], and three fragments are added in the same order as
     * the titles.
     */
    private fun handleFileLabels(labels: ArrayList<LabelBean>) {
        tabTitles = if (labels.isEmpty()) {
            arrayListOf(LabelBean("全部", "0"))
        } else {
            labels.add(0, LabelBean("全部", "0"))
            labels
        }
        for (i in tabTitles.indices) {
            fragments?.add(FileChildFragment.newInstance(tabTitles[i]))
        }
        // At this point tabTitles always holds at least the "全部" entry, so the pager and navigator
        // are set up whenever labels arrive.
        if (tabTitles.size > 0) {
            initViewPager(tabTitles)
            initNavigator(tabTitles)
        }
    }

    /**
     * An empty list hides the whole collection area. Otherwise the strip is shown, and fling is
     * allowed only for more than three items: 4 items enable it, 3 disable it.
     */
    private fun handleCollectionData(list: ArrayList<LabelBean>) {
        if (list.isEmpty()) {
            binding.contentLayout.visibility = View.GONE
        } else {
            collectionAdapter?.setData(list)
            binding.contentLayout.visibility = View.VISIBLE
            if (list.size > 3) {
                binding.historyList.enableFling()
            } else {
                binding.historyList.disableFling()
            }
        }
    }

    override fun initData() {
        super.initData()
        // intent.extras is null when the activity starts without a bundle, and the elvis operator
        // then keeps selectedId at 0.
        selectedId = intent.extras?.getInt("SELECTED_ID", 0) ?: 0
        localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
        fragments = ArrayList()
        tabTitles = ArrayList()
        mGallerySnapHelper = GallerySnapHelper()
        collectionAdapter = FileCollectionModuleAdapter(this)
        // Sets up a horizontal strip with transparent 10dp gaps between items; GallerySnapHelper
        // snaps scrolled items into place.
        binding.historyList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.historyList.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        this@FileHomeActivity,
                        com.selrovia.zhdd.R.color.transparent
                    )
                )
                .size(ToastUtils.dp(10))
                .build()
        )
        binding.historyList.adapter = collectionAdapter
        mGallerySnapHelper.attachToRecyclerView(binding.historyList)
        // Tapping a collection opens FileResourceTypeActivity with the whole LabelBean serialized
        // under "COLLECTION_KAY". The receiving screen must read that exact key.
        collectionAdapter?.mItemClickListener = object :
            BaseRecyclerViewAdapter.OnItemClickListener<LabelBean> {
            override fun onItemClick(item: LabelBean, position: Int) {
                val bundle = Bundle()
                bundle.putSerializable("COLLECTION_KAY", item)
                openActivity(FileResourceTypeActivity::class.java, bundle)
            }
        }
        // On an editor action, the trimmed query is saved to local history with module id 2 and
        // the current time. The search bar is shown again, the query is posted as a
        // SearchHomeEvent, and the keyboard is hidden. Returning false leaves the action
        // unconsumed, so the editor's default handling still runs.
        binding.searchInput.setOnEditorActionListener { v, _, _ ->
            var localSearchHistory = LocalSearchHistory()
            localSearchHistory.content = v?.text.toString().trim()
            localSearchHistory.moduleId = 2
            localSearchHistory.searchTime = System.currentTimeMillis()
            localSearchDaoManager.saveSearch(localSearchHistory)
            binding.searchBarLayout.visibility = View.VISIBLE
            binding.roundLayout.visibility = View.GONE
            EventBus.getDefault().post(Event.SearchHomeEvent(v?.text.toString().trim()))
            KeyboardUtils.hideKeyboard(binding.searchInput)
            false
        }
        // The history list and the view model requests come last, after the adapters and layout
        // managers exist, so the label and collection observers find them ready.
        resetSearchHistory()
        viewModel?.getMomentLabile()
        viewModel?.getCollectionData("", 0, 1)
    }

    /**
     * The empty SearchHomeEvent is posted after the base back handling, clearing any submitted
     * query that listeners are holding.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
    }

    /**
     * Builds a new FlexboxLayoutManager and SearchHistoryAdapter on every call, so history chips
     * wrap into left-aligned rows. The previous adapter and its click listener are replaced each
     * time.
     */
    private fun resetSearchHistory() {
        var manager = FlexboxLayoutManager(this)
        //设置主轴排列方式
        manager.flexDirection = FlexDirection.ROW
        //设置是否换行
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.FLEX_END
        manager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerView.layoutManager = manager
        //提升效率
        binding.recyclerView.setHasFixedSize(true)
        searchHistoryAdapter = SearchHistoryAdapter(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = searchHistoryAdapter
        val history = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        if (history.size > 0) {
            searchHistoryAdapter.setData(history, true)
            binding.stateContainer.show(com.zy.multistatepage.state.SuccessState::class.java)
        } else binding.stateContainer.show(com.zy.multistatepage.state.EmptyState::class.java)
        // Tapping a chip refreshes that entry's time in the store and leaves the input view. It
        // then sets searchContent, which triggers the HomeSearchEvent callback above, and copies
        // the text into the input field.
        searchHistoryAdapter.mItemClickListener = object :
            BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                localSearchDaoManager.updateSearchTime(item)
                binding.roundLayout.visibility = View.GONE
                binding.searchBarLayout.visibility = View.VISIBLE
                KeyboardUtils.hideKeyboard(binding.searchInput)
                viewModel?.searchContent?.set(item)
                binding.searchInput.setText(item)
            }
        }
    }


    /**
     * Builds a tab strip with one scaling title per label, in label order, and a 24x4dp line
     * indicator in the selected color. ViewPagerHelper forwards pager scrolling and selection to
     * the strip, while a title click jumps the pager to its page without animation.
     */
    private fun initNavigator(labels: ArrayList<LabelBean>) {
        binding.tabIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator: CommonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return labels.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = labels[index].dictLabel
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = Color.parseColor("#333333")
                simplePagerTitleView.selectedColor = Color.parseColor("#FDCF00")
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(index, false)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FDCF00"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ToastUtils.dp(4).toFloat()
                indicator.lineWidth = ToastUtils.dp(24).toFloat()
                return indicator
            }

        }
        binding.tabIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }

    /**
     * Every page stays in memory because the offscreen limit equals the page count. The limit is
     * 10 only when fragments is null.
     */
    private fun initViewPager(labels: ArrayList<LabelBean>) {
        childVpAdapter2Adapter = ViewPagerAdapter(supportFragmentManager, fragments!!)
        binding.viewPager.adapter = childVpAdapter2Adapter
        binding.viewPager.offscreenPageLimit = fragments?.size ?: 10
        // Picks the first label whose dictValue parses to selectedId, with non-numeric values
        // counting as 0. With selectedId 0 that is the prepended "全部" tab at index 0. With tabs
        // [全部, A "3", B "5"] and selectedId 5, it is index 2. If nothing matches, firstOrNull
        // gives null and indexOf returns -1.
        val index = labels.indexOf(labels.firstOrNull {
            it.dictValue.toIntOrNull() ?: 0 == selectedId
        })
        binding.viewPager.currentItem = index
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_file_home
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    companion object
}
