/*
 * Shows one shop tab's banner carousel and a two-column product grid, driven by the tab bean
 * passed through newInstance's arguments. The first lazy load reads the tab and wires the banner,
 * grid and pull-to-refresh. It then requests banner data (tab id + 200) and the tab's recommended
 * products, and onRefresh repeats both requests. Observers flatten products into title rows
 * followed by their items, and turn banner data into a YouLiaoBannerAdapter that calls back here
 * on taps.
 */
package com.selrovia.zhdd.module.youliao.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.YouLiaoChildBinding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean
import com.selrovia.zhdd.model.vo.data.ShopProductData
import com.selrovia.zhdd.module.course.BannerCostumeAdapter
import com.selrovia.zhdd.module.youliao.YouLiaoContentAdapter
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity
import com.selrovia.zhdd.widget.GridSectionAverageGapItemDecoration
import com.ralrafen.utils.SpacesItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import app.history.UserSession
import app.util3.BannerJumpHandler
import app.util3.LoadingUtils

class YouLiaoChildFragment :
    LazyFragment<YouLiaoChildBinding, YouLiaoChildViewModel>(),
    OnRefreshLoadMoreListener {
    lateinit var bannerAdapter: BannerCostumeAdapter<BannerJumpBean>
    private lateinit var yuliaoAdapter: YouLiaoContentAdapter
    lateinit var youliaoShopData: ArrayList<ShopProductBean>
    /**
     * This is read from arguments on the first lazy load and stays null if the argument is
     * missing, in which case no initial requests are made.
     */
    private var shopTab: ShopTabBean? = null
    lateinit var mBanner: Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            shopProductData.observe(this@YouLiaoChildFragment) {
                // Null or empty product data shows the empty state and leaves the previous items
                // in the adapter.
                if (it == null || it.isEmpty()) {
                    binding.stateContainer.show(EmptyState::class.java)
                    return@observe
                }
                binding.stateContainer.show(SuccessState::class.java)
                yuliaoAdapter.setNewInstance(toProductBeans(it))
                yuliaoAdapter.notifyDataSetChanged()
            }
            bannerData.observe(this@YouLiaoChildFragment) {
                // The refresh indicator is finished when banner data arrives, not when products
                // arrive.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (it.isEmpty()) {
                    binding.container.visibility = View.GONE
                } else {
                    // Each non-empty emission builds a new YouLiaoBannerAdapter and reapplies the
                    // indicator and loop settings on the same banner.
                    mBanner.addBannerLifecycleObserver(this@YouLiaoChildFragment)
                    mBanner.setIndicator(RectangleIndicator(requireActivity()), true)
                    mBanner.setIndicatorGravity(2)
                    // bannerTime is treated as seconds: 5 gives 5000 ms, and a missing account
                    // falls back to 8000 ms.
                    mBanner.setLoopTime(UserSession.getInstance().accountInfo?.let {
                        it.bannerTime * 1000.toLong()
                    } ?: 8000)
                    bannerAdapter = YouLiaoBannerAdapter(it, this@YouLiaoChildFragment)
                    mBanner.setAdapter(bannerAdapter)
                    mBanner.setIndicator(binding.indicator, false)
                    binding.container.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_you_liao_child
    }

    companion object {
        fun newInstance(moduleId: ShopTabBean): YouLiaoChildFragment {
            val bundle = Bundle().apply {
                putSerializable("YOU_LIAO_CHILD_MODULE", moduleId)
            }
            return YouLiaoChildFragment().apply {
                arguments = bundle
            }
        }
    }

    fun onRetry() {}

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // All setup runs only on the first load. The observers use mBanner and yuliaoAdapter,
        // which are assigned here.
        if (isFirstLoad) {
            youliaoShopData = arrayListOf()
            binding.header.setPrimaryColors(ContextCompat.getColor(requireContext(), R.color.youliaobg), ContextCompat.getColor(requireContext(), R.color.white))
            shopTab = arguments?.getSerializable("YOU_LIAO_CHILD_MODULE") as ShopTabBean?
            mBanner = binding.banner as Banner<BannerJumpBean, BannerCostumeAdapter<BannerJumpBean>>
            mBanner.setBannerGalleryEffect(5, 10)
            shopTab?.let {
                // Banner requests use the tab id plus 200 as a string; for example, tab 3 requests
                // "203".
                viewModel?.getCommonBannerData("${(it.id) + 200}")
                viewModel?.getCategreyRecommend(it.id)
            }

            yuliaoAdapter = YouLiaoContentAdapter(youliaoShopData)
            binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
            binding.recyclerView.adapter = yuliaoAdapter
            // Load-more is switched off and onLoadMore is empty, so only pull-to-refresh reloads
            // data.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setOnRefreshLoadMoreListener(this@YouLiaoChildFragment)
            binding.recyclerView.addItemDecoration(
                GridSectionAverageGapItemDecoration(10f, 10f, 15f, 0f)
            )
            binding.recyclerView.addItemDecoration(SpacesItemDecoration(15))
            yuliaoAdapter.setOnItemClickListener { adapter, view, position ->
                val shopProduct = yuliaoAdapter.data[position] as ShopProductBean
                val bundle = Bundle().apply {
                    putInt("SHOP_PRODUCT_ID", shopProduct.id)
                }
                launchActivity(GoodsDetailsActivity::class.java, bundle)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a tab the id falls back to 0, so the banner request becomes "200" and products
        // are requested for id 0.
        viewModel?.getCommonBannerData("${(shopTab?.id ?: 0) + 200}")
        viewModel?.getCategreyRecommend(shopTab?.id ?: 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {}

    /**
     * Flattens sections into one list: each section adds a bean holding only its title, then all
     * its products. For example, two sections with 3 and 2 products give 7 items.
     */
    private fun toProductBeans(list: ArrayList<ShopProductData>): ArrayList<ShopProductBean> {
        val products = arrayListOf<ShopProductBean>()
        list.forEach {
            products.add(
                ShopProductBean(
                    title = it.title
                )
            )
            products.addAll(it.storeProductBOS)
        }
        return products
    }

    /**
     * Both click handlers pass the bean to BannerJumpHandler with the view model and host
     * activity, so frame and cover taps lead to the same jump.
     */
    internal fun bannerPrimaryClickHandler(data: BannerJumpBean) {
        BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), data)
    }
    
    /**
     * Banner次要点击处理方法
     * 处理Banner的次要点击事件
     */
    internal fun bannerSecondaryClickHandler(data: BannerJumpBean) {
        BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), data)
    }
    
}
