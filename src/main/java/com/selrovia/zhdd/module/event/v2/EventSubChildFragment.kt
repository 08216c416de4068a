/*
 * Shows one second-level event category as a banner carousel, a row of filter tabs and a swipeable
 * pager of child event lists with a title strip. On the first lazy load it reads the category from
 * its arguments, builds one page and one title per subcategory, wires the filter tabs to popups
 * and requests banners keyed by the category id. The banner results arrive later through the view
 * model's bannerData observer, which is registered in onViewReady. Each filter change rewrites the
 * matching tab slot and posts the whole tab list as a sticky EventBus event, the only way filter
 * state leaves this fragment.
 */
package com.selrovia.zhdd.module.event.v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.EventSubChildBinding
import com.selrovia.zhdd.model.local.db.City
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventLevelBean
import com.selrovia.zhdd.model.vo.bean.FilterBean
import com.selrovia.zhdd.module.event.FilterTabAdapter
import com.selrovia.zhdd.module.event.SplitLayoutManager
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.BusinessCircleBannerAdapter
import com.selrovia.zhdd.module.group.BussienessCirleBannerHolder
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.selrovia.zhdd.widget.pop.EventFilterTypePopup
import com.selrovia.zhdd.widget.pop.EventMultipleFilterPopup
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import app.history.UserSession
import app.util2.ImageLoader
import app.util3.BannerJumpHandler
import app.util3.LoadingUtils

/**
 * Implements OnRefreshListener itself so that pull-to-refresh can call back into onRefresh;
 * load-more is switched off on the first load, so refresh is the only gesture handled.
 */
class EventSubChildFragment  : LazyFragment<EventSubChildBinding, EventSubChildViewModel>(), OnRefreshListener {
    /**
     * Assigned only on the first lazy load, before the banner request is sent, so the first
     * bannerData emission finds it initialised; an emission arriving before that assignment would
     * throw.
     */
    lateinit var mBanner: Banner<BannerJumpBean, BusinessCircleBannerAdapter<BannerJumpBean>>

    /**
     * Filled from the arguments on the first load; its id selects the banner set and its children
     * become the pager pages and tab titles.
     */
    private var eventLevel: EventLevelBean? = null

    /**
     * Built fresh in initViewPager; holds one EventChildV2Fragment per subcategory, in the same
     * order as the tab titles.
     */
    private var fragments: ArrayList<Fragment>? = null
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter

    override fun getLayoutId( inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?)
            = R.layout.fragment_event_sub_child


    override fun getVariableId() = BR.viewModel


    companion object {
        /**
         * The fragment must be created here, because onLazyLoad reads this argument key back and
         * casts the result to a non-null EventLevelBean.
         */
        fun newInstance(eventLevelBean: EventLevelBean): EventSubChildFragment {
            val args = Bundle()
            args.putSerializable("EVENT_LEVEL_SECOND", eventLevelBean)
            val fragment = EventSubChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var filterTabAdapter: FilterTabAdapter
    /**
     * These three beans are the slots shown in the tab row; a selection from a popup either
     * replaces a slot or edits it in place.
     */
    private val topFilters = arrayListOf(
        FilterBean("全部状态", -1, false),
        FilterBean("全国", -1, false),
        FilterBean("全部形式", -1, false)
    )

    /**
     * Of the entries in each option list, only the first is constructed with true.
     */
    val feeFilters = arrayListOf(
        FilterBean("全部", 0, true),
        FilterBean("收费", 0, false),
        FilterBean("免费", 0, false)
    )

    val typeFilters = arrayListOf(
        FilterBean("全部", -1, true),
        FilterBean("线上活动", 1, false),
        FilterBean("线下活动", 0, false)
    )

    val statusFilters = arrayListOf(
        FilterBean("全部状态", -1, true),
        FilterBean("报名中", 4, false),
        FilterBean("进行中", 1, false),
        FilterBean("已结束", 2, false)
    )

    /**
     * Everything below runs only when isFirstLoad is true, so becoming visible again does not
     * rebuild the pager or send another banner request.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setOnRefreshListener(this)
            mBanner = binding.banner as Banner<BannerJumpBean, BusinessCircleBannerAdapter<BannerJumpBean>>
            // A fragment without this argument fails at this non-null cast, which is why
            // newInstance must be used.
            eventLevel =  (arguments?.getSerializable("EVENT_LEVEL_SECOND") as EventLevelBean)
            // If the category has no children, neither call runs and both the pager and the title
            // strip stay without adapters; each call gets its own copy of the list.
            eventLevel?.children?.let {
                initViewPager(ArrayList(it))
                // Runs after initViewPager so that the pager already has its adapter when
                // ViewPagerHelper binds the title strip to it.
                initCategoryTabs(ArrayList(it))
            }

            // 初始化RecyclerView
            binding.recyclerView.layoutManager = SplitLayoutManager(0, topFilters.size)
            filterTabAdapter = FilterTabAdapter(requireContext())
            binding.recyclerView.adapter = filterTabAdapter
            filterTabAdapter.setData(topFilters)
            filterTabAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<FilterBean> {
                override fun onItemClick(item: FilterBean, position: Int) {
                    // The position picks the popup: slot 0 uses statusFilters, slot 1 the city
                    // popup, slot 2 typeFilters. A picked bean replaces the tapped slot, the row
                    // redraws, and then the full tab list is posted.
                    when(position) {
                        0 -> EventFilterTypePopup(requireActivity(), statusFilters, object : EventFilterTypePopup.FilterCallBack {
                            override fun onFilterSelected(filterBean: FilterBean) {
                                filterTabAdapter.items[position] = filterBean
                                filterTabAdapter.notifyDataSetChanged()
                                postFilterBusEvent()
                            }
                        }).showPopupWindow(binding.emptyViewSecond)
                        1 -> showMultipleFilterPopup(binding.emptyViewSecond)
                        2 -> EventFilterTypePopup(requireActivity(), typeFilters, object : EventFilterTypePopup.FilterCallBack {
                            override fun onFilterSelected(filterBean: FilterBean) {
                                filterTabAdapter.items[position] = filterBean
                                filterTabAdapter.notifyDataSetChanged()
                                postFilterBusEvent()
                            }
                        }).showPopupWindow(binding.emptyViewSecond)
                        3 -> EventFilterTypePopup(requireActivity(), feeFilters, object : EventFilterTypePopup.FilterCallBack {
                            override fun onFilterSelected(filterBean: FilterBean) {
                                filterTabAdapter.items[position] = filterBean
                                filterTabAdapter.notifyDataSetChanged()
                                postFilterBusEvent()
                            }
                        }).showPopupWindow(binding.emptyViewSecond)
                    }
                }
            })

            // The banner key is 100 plus the category id, sent as a string; for id 7 it is "107",
            // and with no id it falls back to "100".
            viewModel?.getCommonBannerData ((100 + (eventLevel?.id ?:0)).toString())
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // Each emission rebuilds the banner adapter and its indicators from scratch, so one
        // observer handles both the first load and every refresh.
        viewModel?.bannerData?.observe(this) { dataList ->
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // An empty result hides the whole bottom layout, but the banner is still given an
            // empty adapter below.
            if (dataList.isEmpty()) {
                binding.bottomLayout.visibility = View.GONE
            } else {
                binding.bottomLayout.visibility = View.VISIBLE

            }


            // 初始化Banner
            mBanner.apply {
                setIndicator(RectangleIndicator(requireActivity()), true)
                setIndicatorGravity(2)
                // bannerTime is treated as seconds: a value of 5 gives a 5000 ms loop, and a
                // missing account or value gives 8 × 1000 = 8000 ms.
                setLoopTime((UserSession.getInstanceLazy().accountInfo?.bannerTime?.toLong() ?: 8L) * 1000)
                setAdapter(object : BusinessCircleBannerAdapter<BannerJumpBean>(dataList) {
                    @SuppressLint("CheckResult")
                    override fun onBindView(
                        holder: BussienessCirleBannerHolder,
                        data: BannerJumpBean,
                        position: Int,
                        size: Int
                    ) {
                        ImageLoader.load(
                            requireActivity(),
                            UserSession.getInstanceLazy().accountInfo?.imageRootPath + data.linkurl,
                            holder.image
                        )

                        holder.itemView.setOnClickListener {
                            // Navigation for a tapped banner is handed to BannerJumpHandler along
                            // with the view model and the bean bound at this position.
                            BannerJumpHandler.handleBannerJump(viewModel,requireActivity(), data)
                        }

                    }
                })

                // The line indicator appears only when there is something to page through; with
                // exactly one banner it is hidden.
                if (dataList.size > 1) {
                    binding.roundLinesIndicator.visibility= View.VISIBLE

                } else {
                    binding.roundLinesIndicator.visibility= View.GONE
                }


            }
            // This runs after the setIndicator call inside apply, so binding.roundLinesIndicator is
            // the indicator set last.
            mBanner.setIndicator(binding.roundLinesIndicator, false)

        }
    }

    fun onLazyLoad() {

    }

    fun initCategoryTabs(dataList: ArrayList<EventLevelBean>) {
        // The tab titles are created by the navigator adapter, so getCount and getTitleView read
        // this dataList list each time the navigator asks.
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)

        val commonNavigator = CommonNavigator(requireActivity())

        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return dataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionColorPagerTitleView(context)
                titleView.text = dataList[index].cateName
                titleView.textSize = 14f
                titleView.normalColor = Color.parseColor("#999999")
                titleView.selectedColor = Color.parseColor("#333333")
                // Tapping a title jumps straight to that page without a smooth scroll; swipes on
                // the pager update the strip through the bind call below.
                titleView.setOnClickListener { binding.viewPager.setCurrentItem(index, false) }
                return titleView
            }

            override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator? {
                // 不显示下划线指示器
                return null
            }
        }

        commonNavigator.adapter = commonNavigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    // 初始化ViewPager
    fun initViewPager(dataList: ArrayList<EventLevelBean>) {
        // Reassigned on every call, so the adapter below always receives the list built in this
        // call.
        fragments = ArrayList()
        for (eventChild in dataList) {
            fragments?.add(EventChildV2Fragment.newInstance(eventChild))
        }
        // Only the last subcategory's name is checked: when it is empty, the content area is
        // swapped for the first empty view. An empty list has no last item, so the content stays
        // visible with zero pages.
        if ( dataList?.lastOrNull()?.cateName ==""   ) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyViewFirst.visibility = View.VISIBLE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.emptyViewFirst.visibility = View.GONE
        }

        // The non-null assertion holds because fragments was assigned a few lines above;
        // childFragmentManager ties the pages to this fragment's lifecycle.
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, fragments!!)
        binding.viewPager.adapter = childVpAdapter2Adapter
    }

    private var multipleFilterPopup: EventMultipleFilterPopup? = null

    private fun postFilterBusEvent() {
        // Copies the list so that later slot replacements do not change what was posted, though
        // the FilterBean objects inside are still shared.
        val filterBeans = ArrayList(filterTabAdapter.items)

        // postSticky keeps this event as the latest of its type, so EventBus hands it to
        // subscribers that register after it was posted.
        EventBus.getDefault().postSticky(Event.EventFilterBusEvent(filterBeans))
    }

    fun showMultipleFilterPopup(anchorView: View) {
        // The city popup is created once and reused, so it keeps its own state between openings.
        if (multipleFilterPopup == null) {
            multipleFilterPopup = EventMultipleFilterPopup(requireActivity(), object : EventMultipleFilterPopup.CityCallBack {
                override fun onCitySelected(city: City) {

                    // Unlike the other slots, the city slot is edited in place: its name and id
                    // are overwritten on the existing bean.
                    val cityBean = filterTabAdapter.items[1]
                  cityBean.filterName=   city.name
                 cityBean.flitterId = city.cityId
                    filterTabAdapter.notifyDataSetChanged()
                    postFilterBusEvent()
                }

            })
        }
        multipleFilterPopup?.setPopupFadeEnable(false)
        multipleFilterPopup?.showPopupWindow(anchorView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Sends the same banner key as the first load; the refresh indicator is finished by the
        // bannerData observer when the result arrives.
        viewModel?.getCommonBannerData((100 + (eventLevel?.id ?:0)).toString())
    }

    /**
     * Holds views keyed by int; it is emptied whenever the view is destroyed so that no cached
     * view outlives its layout.
     */
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() {
        viewCache.clear()
    }

}
