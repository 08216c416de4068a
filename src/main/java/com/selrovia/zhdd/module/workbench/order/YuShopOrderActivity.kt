/*
 * Shows a paged list of shop order records with pull-to-refresh and load-more. initData builds the
 * adapter and requests page 1, and the refresh and load-more callbacks set pageNo and then ask the
 * view model for that page. Each result arrives through incomeData, where the observer stops the
 * refresh or load animation, picks the empty or content state, and replaces or appends list items.
 * pageNo is shared between the requests and the observer, so it must be set before each request.
 */
package com.selrovia.zhdd.module.workbench.order

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRouterActivity
import com.selrovia.zhdd.databinding.YuShopOrderBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

@Route(path = "/app/activity/YuShopOrderActivity")
class YuShopOrderActivity : BaseRouterActivity<YuShopOrderBinding, YuShopOrderViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Assigned in initData before the first request is made there, and the observer writes its
     * items.
     */
    lateinit var yuShopOrderAdapter: YuShopOrderAdapter

    /**
     * The observer reads this when a page arrives: 1 means replace the list, anything higher means
     * append.
     */
    var pageNo = 1

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_yu_shop_order
    }

    // data binding variable id
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initObservers() {
        super.initObservers()

        viewModel?.incomeData?.observe(this) { it ->
            LoadingUtils.finishPendingRefreshOrLoad(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))

            // The empty state appears only when the first page is empty, so an empty later page
            // keeps the rows already shown.
            if (it.isEmpty() && pageNo == 1) {
                binding.multiStateContainer.show<EmptyStatePage>(true) {
                    it.showEmpty(R.color.transparent)
                }
            } else {
                binding.multiStateContainer.show(SuccessState::class.java)
            }

            if (pageNo == 1) {
                yuShopOrderAdapter.items = it
            } else {
                yuShopOrderAdapter.addData(it)
            }

            // Load-more stays on only when a page has exactly 10 rows. For example, a page of 7
            // rows is treated as the last one and turns load-more off.
            if (it.size == 10) {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }

            // This redraws the whole list after either a replace or an append.
            yuShopOrderAdapter.notifyDataSetChanged()

        }
    }

    override fun initData() {
        super.initData()

        yuShopOrderAdapter = YuShopOrderAdapter(this)
        binding.recyclerView.adapter = yuShopOrderAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@YuShopOrderActivity)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        viewModel?.getYuShopOrder(pageNo)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel?.getYuShopOrder(pageNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNo++
        viewModel?.getYuShopOrder(pageNo)
    }
}
