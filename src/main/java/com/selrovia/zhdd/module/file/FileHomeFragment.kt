/*
 * Shows a file home screen with a horizontal snapping collection strip above a tab bar of label
 * pages. Setup happens on the first lazy load: it wires the strip's adapter and click handling,
 * then asks the view model for labels and collection data. The results come back through observers
 * registered in initViewObservable; label data builds the child pages, the tab navigator and the
 * pager together, and collection data fills or hides the strip. View-model properties can also
 * scroll the screen back to the top or switch the visible tab to a chosen label id.
 */
package com.selrovia.zhdd.module.file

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.FileHomeV2Binding
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.module.file.collecton.FileResourceTypeActivity
import com.selrovia.zhdd.module.file.sub.FileChildFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.GallerySnapHelper
import app.util2.dp2px
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CustomNoNormalBgPagerTitleView

/**
 * 文件夹首页
 */
class FileHomeFragment : LazyFragment<FileHomeV2Binding, FileHomeViewModel>() {
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_file_home
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * True only between onLazyLoad and onLazyUnload; the scroll-to-top callback acts only while it
     * is set.
     */
    var isLoaded = false
    lateinit var mGallerySnapHelper: GallerySnapHelper
    /**
     * Label id from the "SELECTED_ID" argument, used to pick the first page shown; it defaults to
     * 0, which matches the "全部" tab that setupTabs always puts first.
     */
    private var selectedId = 0
    private var collectionAdapter: FileCollectionModuleAdapter? = null
    /**
     * Child pages, one per entry of tabTitles, created in onLazyLoad and handed to the pager
     * adapter.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var tabTitles: ArrayList<LabelBean>
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter

    fun initListener() {
    }

    override fun initViewObservable() {

        super.initViewObservable()
        val model = viewModel ?: return
        model.fileLable.observe(this) { setupTabs(it) }
        model.collectionData.observe(this) {
            showCollectionList(it)
        }
        model.scrollToTop.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                // Expands the app bar and scrolls the content back to the top.
                if (isLoaded) {
                    binding.appBarLayout.setExpanded(true)
                    binding.scrollView.smoothScrollTo(0, 0)
                }
            }
        })
        model.pageChangeSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                // tabTitles is lateinit and is set only in onLazyLoad and setupTabs, so a change
                // before the first load must not touch it.
                if (!this@FileHomeFragment::tabTitles.isInitialized) return
                val selectedId = model.selectedLabelId.get() ?: 0
                // Finds the first label whose dictValue parses to the model's selected id, with
                // unparseable values counting as 0; indexOf(null) gives -1 when nothing matches.
                val index = tabTitles.indexOf(tabTitles.find { it.dictValue.toIntOrNull()?:0 == selectedId})
                binding.viewPager.currentItem = index
            }
        })
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        // Set before the base call, so the scroll callback is active during the rest of loading.
        isLoaded = true
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            selectedId = arguments?.getInt("SELECTED_ID", 0) ?: 0
            fragments = ArrayList()
            tabTitles = ArrayList()
            mGallerySnapHelper = GallerySnapHelper()
            collectionAdapter = FileCollectionModuleAdapter(requireActivity())
            // The horizontal strip uses a transparent divider as a 10dp gap between cards, and the
            // snap helper settles scrolling on single items.
            binding.historyList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            binding.historyList.addItemDecoration(
                Divider.builder().color(ContextCompat.getColor(requireActivity(), com.selrovia.zhdd.R.color.transparent))
                    .width(10.dp2px()).build()
            )
            binding.historyList.adapter = collectionAdapter
            mGallerySnapHelper.attachToRecyclerView(binding.historyList)

            collectionAdapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<LabelBean> {
                override fun onItemClick(item: LabelBean, position: Int) {
                    val bundle = Bundle();
                    // Passes the tapped label to the detail screen under the "COLLECTION_KAY" key.
                    bundle.putSerializable("COLLECTION_KAY", item)
                    launchActivity(FileResourceTypeActivity::class.java, bundle)
                }
            }
            // These results arrive asynchronously through the fileLable and collectionData
            // observers.
            viewModel?.getMomentLabile()
            viewModel?.getCollectionData("", 0 ,1)
        }
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        isLoaded = false
    }

    private fun setupTabs(data: ArrayList<LabelBean>) {
        // When the list is empty, a lone "全部" tab with value "0" is used. Otherwise "全部" is
        // inserted at the front of the received list itself. For example, labels A(1) and B(2)
        // become 全部(0), A, B, and three child fragments are added.
        tabTitles = if (data.isEmpty()) arrayListOf(LabelBean("全部", "0")) else {
            data.apply { add(0, LabelBean("全部", "0")) }
        }
        (0 until tabTitles.size).forEach { i ->
            fragments?.add(FileChildFragment.newInstance(tabTitles[i]))
        }
        // tabTitles always holds at least one entry, so this block runs and the two setup calls
        // below run again, each building a fresh adapter and navigator that replaces the last.
        if (tabTitles.size > 0) {
            setupNavigator(tabTitles)
            setupViewPager(tabTitles)
        }
        setupViewPager(tabTitles)
        setupNavigator(tabTitles)
    }


    private fun setupNavigator(data: ArrayList<LabelBean>) {
        val navigator = CommonNavigator(requireActivity())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return data.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                return CustomNoNormalBgPagerTitleView(context).apply {
                    text = data[index].dictLabel
                    textSize = 14f
                    normalColor = Color.parseColor("#666666")
                    selectedColor = Color.parseColor("#333333")
                    setOnClickListener {
                        // Tapping a title jumps straight to its page without the swipe animation.
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn; only title colours mark the selected tab.
                return null
            }


        }
        binding.tabIndicator.navigator = navigator
        val commonPagerTitleView = navigator.titleContainer
        // Draws the divider drawable between titles only, inset by 16dp.
        commonPagerTitleView.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonPagerTitleView.dividerPadding = UIUtil.dip2px(requireActivity(), 16.0)
        commonPagerTitleView.dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.go3)
        // Links pager scrolling and page changes to the tab bar.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
    }


    private fun setupViewPager(data: ArrayList<LabelBean>) {
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, fragments!!)
        binding.viewPager.adapter = childVpAdapter2Adapter
        // Keeps every child page alive off screen.
        binding.viewPager.offscreenPageLimit = fragments?.size ?: 10
        // With tabs 全部(0), A(1), B(2) and selectedId 2, the index is 2; an id with no match gives
        // -1.
        val index = data.indexOf(data.find { it.dictValue.toIntOrNull()?: 0 ==  selectedId})
        binding.viewPager.setCurrentItem(index)

    }

    private fun showCollectionList(data: ArrayList<LabelBean>) {
        // An empty result hides the whole collection section instead of showing an empty strip.
        if (data.isEmpty()) {
            binding.contentLayout.visibility = View.GONE
            return
        }
        collectionAdapter?.setData(data)
        binding.contentLayout.visibility = View.VISIBLE
    }


    companion object {
        /**
         * The id is stored under the key that onLazyLoad reads on first load.
         */
        fun newInstance(selectedId: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("SELECTED_ID", selectedId)
            val fragment = FileHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
