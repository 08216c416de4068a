/*
 * Hosts a home screen that shows one or two content pages in a ViewPager, chosen by a show mode
 * passed in through the arguments, plus a search bar with a search history list backed by
 * LocalSearchHistoryStore. The view model exposes observable fields and binding commands, and the
 * fragment subscribes to those fields in initViewObservable. When a field changes, the fragment
 * switches view visibility, reloads the history, or posts search events on EventBus. All setup
 * happens on the first lazy load: the arguments are read, the history store is obtained, the pages
 * are created and the history list is built. localSearchDaoManager and searchHistoryAdapter are
 * lateinit and are only assigned there.
 */
package com.selrovia.zhdd.module.deprecated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.util2.KeyboardUtils
import app.history.LocalSearchHistoryStore
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.DeprecatedHomeBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.find.sub1.ArticleFragment
import com.selrovia.zhdd.module.find.sub1.MomentFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import kotlinx.android.synthetic.main.deprecated_home.*
import org.greenrobot.eventbus.EventBus

/**
 * 素材库、资料库或文章列表首页
 */
class DeprecatedHomeFragment : LazyFragment<DeprecatedHomeBinding, DeprecatedHomeViewModel>() {
    private lateinit var topViewPageAdapter2: ViewPagerAdapter
    /**
     * Recreated on every initSearchHistory call, so the refreshHistory callback always works on
     * whichever adapter is currently attached to rvHis.
     */
    lateinit var searchHistoryAdapter: SearchHistoryAdapter
    /**
     * The default of 1 falls into the else branch of setupViewPager, which shows both the material
     * library page and the article page.
     */
    private var showMode = 1 //页面展示模式 2为素材库 3为文章 4为资料库 其他为素材库加文章
    /**
     * Filled once in setupViewPager; its size also sets how many pages the pager keeps alive
     * offscreen.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    lateinit var localSearchDaoManager: LocalSearchHistoryStore
    public override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.deprecated_fragment_home
    }

    override fun getVariableId(): Int {
        // data binding 中 ViewModel 变量的 id
        return BR.viewModel
    }

    /**
     * Each callback below runs when the view model sets or flips the matching field; none of them
     * read the field's new value except searchContent.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            showUpdate.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel?.versionInfo
                }
            })
            // Fires whenever searchContent changes, for example when a history chip is tapped, and
            // broadcasts the text with null turned into an empty string.
            searchContent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.HomeSearchEvent(searchContent.get() ?: ""))
                }
            })
            // deleteHistoryAction flips this flag right after clearing the store, so the list read
            // here is then empty and the empty state is shown; the existing adapter is reused
            // rather than rebuilt.
            refreshHistory.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val search: MutableList<String> = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
                    if (search.size > 0) {
                        searchHistoryAdapter.setData(search, true)
                        binding.multiStateContainer.show(SuccessState::class.java)
                    } else {
                        binding.multiStateContainer.show(EmptyState::class.java)
                    }
                }
            })
            // Enters search mode: the history content and the rounded search box appear while the
            // pager and header are hidden. Because the new value is ignored, every toggle enters
            // search mode, whether it flips to true or to false.
            searchIcon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.contentLayout.visibility=View.VISIBLE
                    binding.viewPager.visibility=View.GONE
                    binding.headerLayout.visibility=View.GONE
                    binding.roundLayout.visibility=View.VISIBLE
                }
            })
            // Leaves search mode: posts an empty search term, clears the input, restores the pager
            // and header, then rebuilds the history list so that it includes searches saved in the
            // meantime.
            cancelSearchIcon.addOnPropertyChangedCallback( object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.HomeSearchEvent(""))
                    binding.searchEditText.setText("")
                    binding.contentLayout.visibility=View.GONE
                    binding.viewPager.visibility=View.VISIBLE
                    binding.headerLayout.visibility=View.VISIBLE
                    binding.roundLayout.visibility=View.GONE
                    initSearchHistory()
                }
            })
        }
    }

    /**
     * Everything is guarded by isFirstLoad, so the pages and listeners are created only once for
     * each fragment instance, even if the lazy load runs again.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            showMode = arguments?.getInt(TYPE_SHOW_MODE)?:1
            // Writes the companion property, which is shared by every instance, and setupViewPager
            // reads it right after this; a missing argument resets it to 0.
            selectedLiable = arguments?.getInt(SELECTED_LIABLE)?:0
            //初始化本地搜索历史管理器
            localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
            //初始化ViewPager
            setupViewPager()
            //初始化搜索历史
            initSearchHistory()
            //处理搜索键盘回调事件
            binding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { textView, _, _ ->
                val history = LocalSearchHistory()
                // The trimmed text is stored as module 2 with the current time, then posted as a
                // SearchHomeEvent.
                history.content = textView?.text.toString().trim()
                history.moduleId = 2
                history.searchTime = System.currentTimeMillis()
                localSearchDaoManager.saveSearch(history)
                binding.viewPager.visibility = View.VISIBLE
                EventBus.getDefault().post(Event.SearchHomeEvent(textView?.text.toString().trim()))
                KeyboardUtils.hideSoftInput(binding.searchEditText)
                // Returning false leaves the editor action unconsumed, so the default handling of
                // the action still runs.
                false
            })
        }
    }
    /**
     * Uses dark status bar icons and a transparent navigation bar; navigationBarEnable gets true
     * only when ImmersionBar reports that there is no navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
                .init()
    }

    /**
     * 初始化搜索历史
     */
    private fun initSearchHistory() {
        // Chips flow left to right and wrap onto new lines, start-aligned, with the items in each
        // line aligned to its bottom edge.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.alignItems = AlignItems.FLEX_END
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        rvHis.layoutManager = flexboxLayoutManager
        rvHis.setHasFixedSize(true)
         // The new adapter replaces the previous one on each call, so the click listener below has
         // to be attached again every time.
         searchHistoryAdapter = SearchHistoryAdapter(this.requireActivity())
        rvHis.layoutManager = flexboxLayoutManager
        rvHis.adapter = searchHistoryAdapter
        // For example, three stored entries give three chips and the success state, while zero
        // entries show the empty state instead.
        val searchContent: MutableList<String> = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        if (searchContent.size > 0) {
            searchHistoryAdapter.setData(searchContent, true)
            binding.multiStateContainer.show(SuccessState::class.java)
        } else {
            binding.multiStateContainer.show(EmptyState::class.java)
        }
        searchHistoryAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // Moves the tapped entry's time forward. Setting searchContent then fires its
                // callback, which posts the search event, and setText only updates the visible
                // text. Tapping the same chip twice in a row posts only once, because the value
                // does not change.
                localSearchDaoManager.updateSearchTime(item)
                binding.viewPager.visibility=View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.searchEditText)
                viewModel?.searchContent?.set(item)
                binding.searchEditText.setText(item)
            }
        }
    }

    private fun setupViewPager() {
        // Each mode adds the pages for its content, and mode 3 leaves the title untouched. For
        // example, the default mode 1 yields two pages: a MomentFragment of type 1 and the article
        // page.
        when (showMode) {
            2 -> {
                //素材库
                binding.titleText.text = "素材库"
                fragments.add(MomentFragment.newInstance(1, selectedLiable))
            }
            3 -> {
                //文章模式
                fragments.add(ArticleFragment.instance)
            }
            4 -> {
                //资料模式
                binding.titleText.text = "资料库"
                fragments.add(MomentFragment.newInstance(2, selectedLiable))
            }
            else -> {
                //素材库
                binding.titleText.text = "素材库"
                fragments.add(MomentFragment.newInstance(1, selectedLiable))
                fragments.add(ArticleFragment.instance)
            }
        }
        // The child fragment manager owns the pages, so they follow this fragment's lifecycle.
        topViewPageAdapter2 = ViewPagerAdapter(childFragmentManager, fragments)
        viewPager.adapter = topViewPageAdapter2
        // With two pages the limit is 2, so the pager never destroys either page when swiping
        // between them.
        viewPager.offscreenPageLimit = fragments.size
    }

    companion object {
        private const val TYPE_SHOW_MODE = "TYPE_SHOW_MODE"
        private const val SELECTED_LIABLE = "SELECTED_LIABLE"
        var selectedLiable:Int =0
        /**
         * Packs both values into the arguments bundle so they survive fragment recreation;
         * onLazyLoad reads them back on the first load.
         */
        fun newInstance(showMode:Int,selectLiable:Int): Fragment {
            val args = Bundle()
            args.putInt(TYPE_SHOW_MODE, showMode)
            args.putInt(SELECTED_LIABLE, selectLiable)
            val fragment = DeprecatedHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
