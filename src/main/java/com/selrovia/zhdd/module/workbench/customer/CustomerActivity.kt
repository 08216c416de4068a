/*
 * Shows a paged, pull-to-refresh list of visitor records. The activity keeps the current page and
 * asks the view model for it on start, refresh and load-more. It then handles each list posted to
 * mVisitorDetail: page 1 replaces the adapter's items and switches the state container between an
 * empty page and the list, while later pages are appended. Tapping a record with at least one
 * visit opens its details, passing the record's open id.
 */
package com.selrovia.zhdd.module.workbench.customer

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.base.BaseRouterActivity
import com.selrovia.zhdd.databinding.CustomerBinding
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

import app.state.listener.action.ActionCallbackAdapter
import app.state.invite.EmptyStatePage

import app.util3.LoadingUtils

/**
 * Registered as a route under this path. The activity itself handles both the refresh and the
 * load-more callbacks of the same layout.
 */
@Route(path = "/app/activity/CustomerActivity")
class CustomerActivity : BaseRouterActivity<CustomerBinding, CustomerViewModel>(),
    OnRefreshLoadMoreListener {

    // id of the data binding variable bound to the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_customer

    lateinit var customerAdapter: CustomerAdapter

    /**
     * A 1-based page number shared by the observer and the request methods. The observer chooses
     * between replacing and appending from the page last requested, not from anything in the
     * response.
     */
    private var page = 1

    override fun initObservers() {
        super.initObservers()
        viewModel?.also { vm ->
            vm.mVisitorDetail.observe(this, Observer {
                // The spinner is stopped before anything else, so it also stops when a page comes
                // back empty.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

                if (page == 1) {
                    customerAdapter.items = it
                    if (it.isEmpty()) {
                        // The callback fills the empty page with a white background and a "no data
                        // yet" text.
                        binding.stateContainer.show(EmptyStatePage::class.java, true, ActionCallbackAdapter { (it as EmptyStatePage).showEmpty(R.color.white, "暂无数据～") })
                    } else {
                        binding.stateContainer.show(SuccessState::class.java)
                    }
                } else {
                    customerAdapter.addData(it)
                }
                // This rebinds every row, which also updates the divider the adapter hides on the
                // last row. After an append, the former last row then gets its divider back.
                customerAdapter.notifyDataSetChanged()
                // more pages are only expected after a full page of 10 items
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            })

        }
    }

    override fun initData() {
        super.initData()
        customerAdapter = CustomerAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = customerAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        customerAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<DataRecordBean> {
            override fun onItemClick(item: DataRecordBean, mPosition: Int) {
                // Records with zero visits do not react to taps.
                if (item.frequency > 0) {
                    openActivity(VisitorDetailsActivity::class.java, Bundle().apply {
                        putString("OPEN_ID", item.openId)
                    })
                }
            }
        })

        viewModel?.getVisitorDetailsData(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the next response replace the list instead of being appended
        // to it.
        page = 1
        viewModel?.getVisitorDetailsData(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the response is appended by the observer.
        page++
        viewModel?.getVisitorDetailsData(page)
    }

}
