/*
 * Hosts an audio-course screen that pairs a tabbed ViewPager of per-module child fragments with a
 * search box and a saved search history. initData reads the module list, selected module and
 * history flag from the launching intent, builds one fragment per module plus a leading "全部" page,
 * then binds the tab indicator to the pager. Searches go out as Event.SearchHomeEvent posts on the
 * default EventBus: when the view model's searchContent changes, when a history item is tapped, on
 * clear and on back. localSearchDaoManager must be assigned in initData before setupHistoryView or
 * saveSearchHistory runs, since both read it.
 */
package com.selrovia.zhdd.module.type.audio

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.AudioCourseTypeAudioBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.zy.multistatepage.MultiStateContainer
import app.history.LocalSearchHistoryStore
import app.util2.KeyboardUtils
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

class AudioCourseTypeActivity : BaseMVVMActivity<AudioCourseTypeAudioBinding, AudioCourseTypeViewModel>() {
    /**
     * Filled by populateFragments in the same order as the tab list, so page i shows module i.
     */
    private var fragments: ArrayList<Fragment>? = null
    override fun getBindingVariable(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_audio_course_type

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Any change to rightIcon, whatever its new value, switches the screen into history
            // mode and rebuilds the history list so searches saved since the last build appear.
            rightIcon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.toolbarBinding.root.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.headerLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    setupHistoryView()
                }
            })
            // Every change posts the new text and stores non-empty text in history. Clearing the
            // search sets "" and so also posts an empty string.
            searchContent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val s: String = searchContent.get() ?: ""
                    EventBus.getDefault().post(Event.SearchHomeEvent(s))
                    if (s.isNotEmpty()) saveSearchHistory(s)
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
        // Extras are optional; without them courseModules stays null, no pages are built and the
        // screen opens in non-history mode.
        intent?.extras?.let {
            courseModules = it.getSerializable("COURSE_MODULES") as ArrayList<CourseModuleBean>
            selectedCourseModule = it.getSerializable("COURSE_MODULE") as CourseModuleBean?
            showHistory = it.getBoolean("DEFAULT_SHOW_HISTORY", false)
        }
        fragments = ArrayList()
        // Only a non-empty list builds pages; populateFragments then inserts its "全部" entry into
        // this same list.
        courseModules?.takeIf { it.isNotEmpty() }?.let {
            populateFragments(it)
        }
        setupHistoryView()
        // With showHistory true the toolbar and header are hidden and the content and empty
        // layouts shown; false gives the reverse.
        binding.toolbarBinding.root.visibility = if (showHistory) View.GONE else View.VISIBLE
        binding.contentLayout.visibility = if (showHistory) View.VISIBLE else View.GONE
        binding.headerLayout.visibility = if (showHistory) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if (showHistory) View.VISIBLE else View.GONE

        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            var flag = false
            // Only the IME search action is consumed by returning true; other actions return false
            // and keep their default handling. Setting searchContent to the text it already holds
            // raises no change notification, so repeating the same search posts nothing and saves
            // nothing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.contentLayout.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
                viewModel?.searchContent?.set(binding.searchInput.text.toString())
                KeyboardUtils.hideKeyboard(this)
                flag = true
            }
            flag
        }

        binding.titleView.setOnClickListener {
            onClearSearchClick(it)
        }
    }

    /**
     * 清除搜索内容
     */
    private fun onClearSearchClick(view: View) {
        // Read before the set below: ObservableField.set only notifies when the value differs, so
        // an already-empty field fires no callback and needs the manual post at the end.
        val alreadyEmpty = viewModel?.searchContent?.get().isNullOrEmpty()
        viewModel?.apply {
            searchContent.set("")
        }
        // Clearing the field only resets the text box. A search that was not empty is posted
        // empty by the callback above; otherwise it is posted at the end of this method.
        binding.searchInput.setText("")
        binding.contentLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        binding.tabIndicator.visibility = View.VISIBLE
        binding.toolbarBinding.root.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        if (alreadyEmpty) EventBus.getDefault().post(Event.SearchHomeEvent(""))
    }

    private var courseModules: ArrayList<CourseModuleBean>? = null
    private var selectedCourseModule: CourseModuleBean? = null
    private var showHistory = false
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    lateinit var localSearchDaoManager: LocalSearchHistoryStore
    lateinit var searchHistoryAdapter: SearchHistoryAdapter

    // 初始化magic indicator
    fun initMagicIndicator(list: ArrayList<CourseModuleBean>?) {
        // Each title tap jumps the pager without animation, and ViewPagerHelper keeps the
        // indicator in step when the pager is swiped.
        findViewById<MagicIndicator>(R.id.recommendedTopTab).apply {
            setBackgroundColor(Color.WHITE)
            val commonNavigator = CommonNavigator(this@AudioCourseTypeActivity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // This is the list passed to populateFragments, already carrying its "全部"
                    // entry, so the tab count matches the fragment count.
                    return list!!.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(Color.parseColor("#FDCF00"))
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    return indicator
                }

                override fun getTitleView(context: Context, position: Int): IPagerTitleView? {

                    val simplePagerTitleView: ScaleTransitionColorPagerTitleView = ScaleTransitionColorPagerTitleView(context)
                    simplePagerTitleView.setText(list!![position].name)
                    simplePagerTitleView.setTextSize(14f)
                    simplePagerTitleView.setNormalColor(Color.parseColor("#333333"))
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#FDCF00"))
                    simplePagerTitleView.setOnClickListener {
                        this@AudioCourseTypeActivity.findViewById<ViewPager>(R.id.chidlVp)
                            .setCurrentItem(position, false)
                    }
                    return simplePagerTitleView
                }
            }
            setNavigator(commonNavigator)
            ViewPagerHelper.bind(this, this@AudioCourseTypeActivity.findViewById<ViewPager>(R.id.chidlVp))
        }
        if (selectedCourseModule != null) {
            // Indices are taken after the "全部" insert: for modules [A id 5, B id 7] the list is
            // [全部 id -1, A, B] and selecting B gives page 2. indexOfFirst returns -1 when nothing
            // matches, and ViewPager clamps a negative item to the first page.
            val selectIndex: Int? = courseModules?.indexOfFirst { it.id == selectedCourseModule?.id }
            findViewById<ViewPager>(R.id.chidlVp)
                .setCurrentItem(selectIndex ?: 0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The empty post resets the search for listeners before finishing; super.onKeyDown
            // still runs afterwards.
            EventBus.getDefault().post(Event.SearchHomeEvent(""))
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupHistoryView() {
        // A fresh adapter is created on every call, replacing the previous one together with its
        // click listener.
        searchHistoryAdapter = SearchHistoryAdapter(this)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.apply {
            flexDirection = 0
            flexWrap = 1
            alignItems = 1
            justifyContent = 0
        }
        findViewById<RecyclerView>(R.id.audioRvHis).apply {
            layoutManager = flexboxLayoutManager
            setHasFixedSize(true)
            adapter = searchHistoryAdapter
        }

        // Only the content strings are kept, in the order getSearchHistory returns them.
        val models = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        if (models.isNotEmpty()) {
            searchHistoryAdapter.setData(models, true)
            findViewById<MultiStateContainer>(R.id.audioHistoryContentLayout).show(SuccessState::class.java)
        } else {
            findViewById<MultiStateContainer>(R.id.audioHistoryContentLayout).show(EmptyState::class.java)
        }

        // Listener process
        searchHistoryAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // Refreshes the entry's time in the store; searchContent is not changed here, so
                // no new history record is written and the search box keeps its text.
                localSearchDaoManager.updateSearchTime(item)
                // 完成搜索结果的显示
                findViewById<LinearLayout>(R.id.audioLlayHis).visibility = View.GONE
                findViewById<LinearLayout>(R.id.audioContentLayout).visibility = View.VISIBLE
                KeyboardUtils.hideKeyboardFor(findViewById<EditText>(R.id.audioEtSearch))
                EventBus.getDefault().post(Event.SearchHomeEvent(item))
            }
        })
    }

    fun initViewPager() {
        // Must run after initData has assigned fragments; the adapter is given the list as
        // populateFragments built it.
        childVpAdapter2Adapter = ViewPagerAdapter(supportFragmentManager, fragments!!)
        findViewById<ViewPager>(R.id.chidlVp).apply {
            adapter = childVpAdapter2Adapter
            // Keeps every page alive offscreen; the 10 applies only if fragments were null.
            offscreenPageLimit = fragments?.size ?: 10
        }
    }

    // 添加 Fragments 并初始化 ViewPager
    fun populateFragments(list: ArrayList<CourseModuleBean>?) {
        // When list has items the "全部" bean is inserted into that list itself, so the caller's
        // courseModules grows by one and dataList and list have equal sizes. For three modules,
        // four fragments are made, the first for id -1.
        val dataList = list?.takeIf {
            it.isNotEmpty()
        }?.apply {
            add(0, CourseModuleBean(-1, "全部"))
        } ?: arrayListOf(LabelBean("全部", 0))

        dataList.indices.forEach { i ->
            fragments?.apply {
                add(
                    AudioCourseTypeChildFragment.newInstance(
                        list!![i]
                    )
                )
            }
        }

        initViewPager()
        initMagicIndicator(list)
    }

    private fun saveSearchHistory(searchContent: String) {
        val localSearch = LocalSearchHistory().apply {
            content = searchContent
            // Each entry is stored with module id 0 and the wall-clock time in milliseconds at the
            // moment of saving.
            moduleId = 0
            searchTime = System.currentTimeMillis()
        }
        localSearchDaoManager.saveSearch(localSearch)
    }

    companion object
}
