/*
 * Shows a news screen with category tabs over a ViewPager of child pages, a banner, a search mode
 * with locally stored history, and paid resources that can be opened. initData reads the optional
 * "LABELS_ID" extra, asks the view model for categories and news, and builds the history list.
 * initViewObservable then reacts to the view model's LiveData and observable fields. Search
 * keywords reach the child pages only as EventBus NewsSearchEvent posts, which come from the
 * keyboard action, from changes to searchContent and, with an empty string, from cancelling. The
 * tab indicator and the pager are both built from the category list and from the fragments list
 * filled in the same observer, so their indices match.
 */
package com.selrovia.zhdd.module.news

import android.os.Bundle
import android.view.View

import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.NewsBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.NewsTypeBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.find.SimpleImageAdapter
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.news.child.NewsChildFragment
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

import app.util2.KeyboardUtils
import app.history.LocalSearchHistoryStore
import app.history.UserSession
import app.util3.BannerJumpHandler
import pay.launch.PayLauncher
import app.dialog.MessageDialog

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus

/**
 * Binds NewsBinding to NewsViewModel through the base activity, using the layout and binding
 * variable returned by the two overrides below.
 */
class NewsActivity :BaseMVVMActivity<NewsBinding, NewsViewModel>(){
    /**
     * Category id to preselect. It defaults to 0, which is the id of the category this activity
     * inserts at the front, so a missing extra selects the first tab.
     */
    private var labelsId = 0
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_news
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Holds one child fragment per category in tab order. It must be filled before initViewPager,
     * which dereferences it with !!.
     */
    private var fragments: ArrayList<Fragment>? = null
    private lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    lateinit var searchHistoryAdapter: SearchHistoryAdapter
    lateinit var localSearchDaoManager: LocalSearchHistoryStore

    override fun initData() {
        super.initData()
        labelsId = intent.extras?.getInt("LABELS_ID", 0) ?: 0
        // Must be assigned before initSearchHistory and before refreshHistory fires, because both
        // read saved history from this store.
        localSearchDaoManager= LocalSearchHistoryStore.getLazyInstance()
        fragments = ArrayList()
        viewModel?.getNewsTypeAll()
        viewModel?.getNews(1, 0, "")
        initSearchHistory()
        // 保存搜索记录并通知子页面按关键字搜索
        binding.editSearch.setOnEditorActionListener { textView, _, _ ->
            val item = LocalSearchHistory()
            // Saves the trimmed text with the current time, even when the text is blank.
            item.content = textView?.text.toString().trim()
            item.moduleId = 2
            item.searchTime = System.currentTimeMillis()
            localSearchDaoManager.saveSearch(item)
            binding.viewPager.visibility = View.VISIBLE
            binding.magicIndicator.visibility = View.VISIBLE
            // The pager and tabs are made visible before the keyword is posted, so the child
            // pages' results can be seen.
            EventBus.getDefault().post(Event.NewsSearchEvent(textView?.text.toString().trim()))
            KeyboardUtils.hideKeyboard(binding.editSearch)
            // Returning false leaves the editor action unconsumed, so the IME's default handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Inserts an id-0 category at index 0 of the emitted list itself, then creates one
            // child fragment per entry, so page i and tab i show the same category.
            newsTypeData.observe(this@NewsActivity){
                val item = NewsTypeBean()
                item.id = 0
                item.name = "全部"
                it.add(0,item)
                val size = it.size
                for (i in 0 until size) {
                    fragments?.add(NewsChildFragment.newInstance(it[i].id))
                }
                initMagicIndicator(it)
                initViewPager(it)
            }
            wxPayData.observe(this@NewsActivity){
                val toJson = Gson().toJson(it)
                PayLauncher.payWeixin(this@NewsActivity, toJson)
            }

            // Any change to searchContent, including a history click, is forwarded to the child
            // pages as a search; a null value becomes an empty keyword.
            searchContent.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val it = searchContent.get() ?: ""
                    EventBus.getDefault().post(Event.NewsSearchEvent(it))

                }
            })
            // Reloads the saved history. When it is empty, only the empty state is shown and the
            // adapter keeps its previous items.
            refreshHistory.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val set = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
                    val multiStateContainer = binding.multiStateContainer
                    if (set.isNotEmpty()) {
                        searchHistoryAdapter.setData(set,true)
                        multiStateContainer.show(SuccessState::class.java)
                    } else {
                        multiStateContainer.show(EmptyState::class.java)
                    }
                }
            })
            // Each change of this field is used only as a signal to enter search mode; its value
            // is never read.
            searchIcon.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.apply {
                        layoutSearch.visibility = View.VISIBLE
                        magicIndicator.visibility = View.GONE
                        viewPager.visibility = View.GONE
                        layoutHistory.visibility = View.GONE
                        layoutTitleBar.visibility = View.GONE
                        layoutSearchHeader.visibility = View.VISIBLE
                    }
                }

            })
            // Clears the child pages' search with an empty keyword first, then restores the normal
            // layout and rebuilds the history list with a new adapter.
            cancelSearchIcon.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.NewsSearchEvent(""))
                    binding.apply {
                        editSearch.setText("")
                        layoutSearch.visibility = View.GONE
                        layoutHistory.visibility = View.VISIBLE
                        magicIndicator.visibility = View.VISIBLE
                        viewPager.visibility = View.VISIBLE
                        layoutTitleBar.visibility = View.VISIBLE
                        layoutSearchHeader.visibility = View.GONE
                    }
                    initSearchHistory()
                }
            })
            // A resource with isPayment == 1 opens directly. Otherwise the price is chosen by VIP
            // status, and only a price of exactly 0.0 opens without asking the user to buy.
            soursData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    soursData.get()?.apply {
                        ziYuan?.let {
                            if (it.isPayment == 1) {
                                openOnlineFile(it)

                            } else {
                                val user = UserSession.instanceLazy.accountInfo?.user
                                val vip = user?.isvip ?: 0
                                // Counts as VIP only when a user exists and isvip is above 0. For
                                // example, isvip 2 gives vipPrice, while no session gives
                                // ordinaryPrice.
                                val isVip = user?.let {
                                    vip > 0
                                } ?: false

                                // 价格为0的资源直接打开，否则提示先购买
                                val price = if (isVip) it.vipPrice else it.ordinaryPrice
                                if (price == 0.0) {
                                    openOnlineFile(it)
                                } else {

                                    // Confirming asks the view model to buy the resource by its
                                    // id, with 3 as the second argument; cancelling does nothing.
                                    val messageDialog = MessageDialog(this@NewsActivity)
                                    val s = "查看《" + it.name + "》需要先支付" + '¥' + price + "才能查看文件"
                                    messageDialog.show("温馨提示", s)
                                        .setConfirmButton("购买") { v ->
                                            viewModel?.buyCourser(it.id, 3)
                                        }
                                        .setCancelButton("取消") { v ->

                                        }

                                }
                            }
                        }
                    }

                }

            })
            newsBanner.observe(this@NewsActivity) { bannerData ->
                val banner: Banner<String, SimpleImageAdapter> = findViewById(R.id.bannerLayout2)
                banner.addBannerLifecycleObserver(this@NewsActivity)
                    .setBannerRound(20f)
                    .setIndicator(RectangleIndicator(this@NewsActivity))
                    .setIndicatorGravity(2)
                // Each image URL is imageRootPath directly followed by linkurl; for example,
                // "/img/" plus "a.png" gives "/img/a.png".
                val mImages = bannerData.map { "${UserSession.instanceLazy.accountInfo?.imageRootPath}${it.linkurl}" }
                banner.setAdapter(SimpleImageAdapter(mImages))
                // bannerTime is in seconds and defaults to 8, so 8 becomes a loop time of 8000 ms.
                banner.setLoopTime((UserSession.instanceLazy.accountInfo?.bannerTime?: 8) * 1000L).setOnBannerListener { data, position ->
                    val list2= newsBanner.value as ArrayList<BannerJumpBean>?
                    val bean=list2!![position]
                    BannerJumpHandler.handleBannerJump(viewModel, this@NewsActivity,bean)


                }
                // The banner is configured even when the list is empty, and is then only hidden.
                if (bannerData.isEmpty()) {
                    banner.visibility=View.GONE
                }else{
                    banner.visibility=View.VISIBLE
                }
            }
        }
    }


    /**
     * 跳转到在线预览
     */
    private fun openOnlineFile(resourceBean: ResourceBean) {
        val bundle = Bundle()
        val onlineFileBean = CommonOnLineFileBean()
        // URLs containing "http" are used as they are; any other URL gets imageRootPath as a
        // prefix.
        onlineFileBean.url =
            if (resourceBean.url.contains("http")) resourceBean.url else UserSession.instanceLazy.accountInfo?.imageRootPath + resourceBean.url
        onlineFileBean.fileName = resourceBean.name
        // Sharing is allowed only when isDownload is 1.
        onlineFileBean.canShare = resourceBean.isDownload==1
        bundle.putSerializable("ONLINE_FILE", onlineFileBean)
        openActivity(FileOnlineActivity::class.java, bundle)
    }

    /**
     * Uses the same list as the fragments, so tab index equals page index; ViewPagerHelper keeps
     * the indicator following the pager's scrolling and selection.
     */
    private fun initMagicIndicator(navs: ArrayList<NewsTypeBean>) {
        val commonNavigator = CommonNavigator(this)
        val newsTabAdapter = NewsTabAdapter(navs, this)
        commonNavigator.adapter = newsTabAdapter
        val magicIndicator: MagicIndicator = findViewById(R.id.recommendedTopTab)
        magicIndicator.navigator = commonNavigator
        val viewPager: ViewPager = findViewById(R.id.chidlVp)
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    /**
     * Lays out history entries as wrapping rows, left-aligned, and loads the saved entries. This
     * runs at start and again after cancelling search, and each run creates a new adapter and
     * click listener.
     */
    private fun initSearchHistory() {
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.alignItems = AlignItems.FLEX_END
        flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
        val rvHis: RecyclerView = findViewById(R.id.rvHis)
        rvHis.layoutManager = flexBoxLayoutManager
        rvHis.setHasFixedSize(true)
        searchHistoryAdapter = SearchHistoryAdapter(this)
        findViewById<RecyclerView>(R.id.rvHis).layoutManager = flexBoxLayoutManager
        findViewById<RecyclerView>(R.id.rvHis).adapter = searchHistoryAdapter
        val set = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        val multiStateContainer = binding.multiStateContainer
        if (set.isNotEmpty()) {
            searchHistoryAdapter.setData(set,true)
            multiStateContainer.show(SuccessState::class.java)
        } else {
            multiStateContainer.show(EmptyState::class.java)
        }
        searchHistoryAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // Refreshes the entry's time, shows the tabs and pager, then sets searchContent;
                // its callback posts the search, and the text is finally copied into the input.
                localSearchDaoManager.updateSearchTime(item)
                binding.viewPager.visibility = View.VISIBLE
                binding.magicIndicator.visibility = View.VISIBLE
                KeyboardUtils.hideKeyboard(binding.editSearch)
                viewModel?.searchContent?.set(item)
                binding.editSearch.setText(item)

            }

        })

    }

    private fun initViewPager(catalogList: ArrayList<NewsTypeBean>) {
        childVpAdapter2Adapter = ViewPagerAdapter(getSupportFragmentManager(), fragments!!)
        findViewById<ViewPager>(R.id.chidlVp).adapter = childVpAdapter2Adapter
        // Keeps every category page alive by setting the limit to the fragment count, or 1 if the
        // list is null.
        findViewById<ViewPager>(R.id.chidlVp).offscreenPageLimit = fragments?.size ?: 1
        if (catalogList.size > 0) {
            // Selects the category whose id equals labelsId, otherwise the first one. For example,
            // labelsId 5 matching the third entry selects page 2.
            val getIsNext = catalogList.firstOrNull() { it.id == labelsId }
             val itselementIndex = catalogList.indexOf(getIsNext?:catalogList.first())
            findViewById<ViewPager>(R.id.chidlVp).currentItem = itselementIndex
        }
    }

    companion object
}
