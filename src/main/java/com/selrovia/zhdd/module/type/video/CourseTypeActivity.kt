/*
 * Shows course modules as tabs over a ViewPager, with a search box backed by a local search
 * history. initData reads the intent extras, asks the view model for the course home, builds the
 * history list and picks the initial view. When the courseModule LiveData delivers a non-empty
 * list, loadCourseModules prepends a 全部 entry, creates one child fragment per entry, then sets up
 * the pager and the tabs in that order. Searches are broadcast as SearchHomeEvent on the default
 * EventBus, and non-empty typed queries are stored in LocalSearchHistoryStore.
 */
package com.selrovia.zhdd.module.type.video

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.history.LocalSearchHistoryStore
import app.util2.KeyboardUtils
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourseTypeBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

class CourseTypeActivity : BaseMVVMActivity<CourseTypeBinding, CourseTypeViewModel>() {

    companion object

    // 是否默认显示搜索历史
    private var showHistory: Boolean = false
    /**
     * Assigned in initData before setupHistoryList first runs. Every history read, save and
     * search-time update goes through it.
     */
    lateinit var localSearchDaoManager: LocalSearchHistoryStore
    lateinit var searchHistoryAdapter: SearchHistoryAdapter
    /**
     * Created empty in initData. loadCourseModules appends one fragment per module, and
     * setupViewPager passes the list to the pager adapter, so it must exist before the first
     * module list arrives.
     */
    private var fragmentList: ArrayList<Fragment>? = null
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    /**
     * Id of the tab to open first, read from the LABELS_ID extra. It defaults to 0, which selects
     * a tab only if some module's id is 0; otherwise the first tab opens.
     */
    private var labelId = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_type
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Only non-empty lists are passed on, so loadCourseModules always takes its branch
            // that inserts the 全部 entry.
            this.courseModule.observe(this@CourseTypeActivity) {
                if (it.isNotEmpty()) {
                    loadCourseModules(it)
                }
            }
            // Whatever value rightIcon now holds, any change switches to the history view. It also
            // rebuilds the list from the store, so searches saved since the last build appear.
            this.rightIcon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    binding.toolbar.rightImageView.visibility = View.GONE
                    binding.innerLayout.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    binding.rightLayout.visibility = View.VISIBLE
                    setupHistoryList()
                }
            })

            // Every change is broadcast, including empty text, which clears the search for
            // listeners. Only non-empty text is saved to history.
            this.searchContent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val content = this@apply.searchContent.get() ?: ""
                    EventBus.getDefault().post(Event.SearchHomeEvent(content))
                    if (content.isNotEmpty()) saveSearchHistory(content)
                }
            })

        }
    }

    override fun initData() {
        super.initData()
        localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
        intent?.extras?.apply {
            showHistory = getBoolean("DEFAULT_SHOW_HISTORY", false)
            labelId = getInt("LABELS_ID", 0)
        }
        fragmentList = arrayListOf()
        // The result arrives later through the courseModule observer above.
        viewModel?.getCourseHome()
        setupHistoryList()
        // The four views switch as two groups. History mode shows innerLayout and rightLayout and
        // hides contentLayout and the toolbar's right icon; content mode is the reverse. The
        // callbacks below repeat this pattern.
        binding.toolbar.rightImageView.visibility = if (showHistory) View.GONE else View.VISIBLE
        binding.innerLayout.visibility = if (showHistory) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (showHistory) View.GONE else View.VISIBLE
        binding.rightLayout.visibility = if (showHistory) View.VISIBLE else View.GONE
        binding.inputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.innerLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    // This fires the searchContent callback, which posts the query and saves it to
                    // history. Submitting the same text as the current value produces no
                    // notification.
                    viewModel?.searchContent?.set(binding.inputText.text.toString())

                    KeyboardUtils.hideKeyboard(this@CourseTypeActivity)
                    return true
                }
                return false
            }
        })

        binding.centerText.setOnClickListener {
            // Clearing an already empty field does not notify the searchContent callback. In that
            // case the empty event is posted explicitly at the end, so listeners are still reset.
            val alreadyEmpty = viewModel?.searchContent?.get().isNullOrEmpty()
            viewModel?.searchContent?.set("")
            binding.inputText.setText("")
            binding.innerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.magicIndicator.visibility = View.VISIBLE
            binding.toolbar.rightImageView.visibility = View.VISIBLE
            binding.rightLayout.visibility = View.GONE
            if (alreadyEmpty) EventBus.getDefault().post(Event.SearchHomeEvent(""))
        }
    }

    /**
     * Typed searches are always stored with moduleId 0 and the current time in milliseconds.
     */
    private fun saveSearchHistory(content: String) {
        val history = LocalSearchHistory()
        history.content = content
        history.moduleId = 0
        history.searchTime = System.currentTimeMillis()
        localSearchDaoManager.saveSearch(history)
    }

    /**
     * Back posts an empty search so listeners reset, then finishes the activity. The key event is
     * still handed to the superclass afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                EventBus.getDefault().post(Event.SearchHomeEvent(""))
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupTabs(list: ArrayList<CourseModuleBean>) {
        findViewById<MagicIndicator>(R.id.recommendedTopTab).setBackgroundColor(Color.WHITE)
        CommonNavigator(this).apply {
            adapter = ModuleTitleNavigatorAdapter(list, this@CourseTypeActivity)
            this@CourseTypeActivity.findViewById<MagicIndicator>(R.id.recommendedTopTab).navigator = this
        }
        // Binding keeps the indicator and the pager in sync on swipes. setupViewPager has already
        // run, so the pager has its pages when currentItem is set below.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.recommendedTopTab),
            findViewById<ViewPager>(R.id.chidlVp)
        )
        // Opens on the tab whose id equals labelId, or on the first tab if none matches. With ids
        // [-1, 3, 5], labelId 5 gives index 2, and labelId 0 gives 0. list.first() needs a
        // non-empty list; the observer and the inserted "全部" entry guarantee that.
        val item =
            list.indexOf(list.find { it.id != null && it.id == labelId } ?: list.first())

        findViewById<ViewPager>(R.id.chidlVp).currentItem = item
    }

    private fun setupHistoryList() {
        // A new adapter is created on each call and the click listener is reattached below, so a
        // later call from the rightIcon callback replaces the shown list.
        searchHistoryAdapter = SearchHistoryAdapter(this)

        // 流式布局
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        layoutManager.setAlignItems(1)
        layoutManager.setJustifyContent(0)

        findViewById<RecyclerView>(R.id.rvHis).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvHis).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvHis).adapter = searchHistoryAdapter

        // Only each entry's text is shown. An empty store switches the multi-state view to its
        // empty state instead.
        val list = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        if (list.isNotEmpty()) {
            searchHistoryAdapter.setData(list, true)
            binding.multiState.show(SuccessState::class.java)
        } else {
            binding.multiState.show(EmptyState::class.java)
        }
        searchHistoryAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // A tapped tag refreshes its stored time and is posted directly, bypassing
                // searchContent. The input box and searchContent therefore keep their previous
                // text.
                localSearchDaoManager.updateSearchTime(item)
                binding.innerLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                KeyboardUtils.hideKeyboardFrom(binding.inputText)
                EventBus.getDefault().post(Event.SearchHomeEvent(item))
            }
        })
    }


    private fun setupViewPager(list: ArrayList<CourseModuleBean>) {
        // Uses fragmentList as filled by loadCourseModules. Setting offscreenPageLimit to its size
        // keeps every module page alive while switching tabs; 10 applies only if the list is null.
        childVpAdapter2Adapter = ViewPagerAdapter(supportFragmentManager, fragmentList!!)
        findViewById<ViewPager>(R.id.chidlVp).apply {
            adapter = childVpAdapter2Adapter
            offscreenPageLimit = fragmentList?.size ?: 10
        }
    }


    private fun loadCourseModules(list: ArrayList<CourseModuleBean>) {
        // The incoming list is changed in place: 全部 with id -1 is inserted at index 0. With three
        // modules, the pager and the tabs each get four entries, and fragment i lines up with tab
        // i.
        val seedList = if (list.isEmpty()) arrayListOf(LabelBean("全部", 0)) else {
            list.add(0, CourseModuleBean(-1, "全部"))
            list
        }
        // Builds one child fragment per entry, in list order, so each page shows its own module's
        // content.
        seedList.forEachIndexed { index, _ ->
            fragmentList?.add(CourseTypeChildFragment.newInstance(list[index]))
        }
        // The pager is set up before the tabs because setupTabs selects a page by index.
        setupViewPager(list)
        setupTabs(list)
    }

    /**
     * Supplies one title per module entry. Tapping a title jumps straight to its page without
     * animation, while swipes update the highlight through ViewPagerHelper.
     */
    private class ModuleTitleNavigatorAdapter(
        private val list: ArrayList<CourseModuleBean>,
        private val activity: CourseTypeActivity,
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ScaleTransitionColorPagerTitleView(context).apply {
                text = list[index].name
                textSize = 14f
                normalColor = Color.parseColor("#333333")
                // Uses the same yellow as the indicator line, so the selected title and its
                // underline match.
                selectedColor = Color.parseColor("#FDCF00")
                setOnClickListener {
                    activity.findViewById<ViewPager>(R.id.chidlVp).setCurrentItem(index, false)
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                setColors(Color.parseColor("#FDCF00"))
                // With MODE_WRAP_CONTENT the line is only as wide as the title text rather than
                // the whole tab.
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
            }
        }
    }

}
