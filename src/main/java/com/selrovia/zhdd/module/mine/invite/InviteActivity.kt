package com.selrovia.zhdd.module.mine.invite

import android.os.Bundle
import app.util3.LoadingUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.InviteBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import kotlinx.android.synthetic.main.activity_invite.*

class InviteActivity : BaseMVVMActivity<InviteBinding, InviteViewModel>() {
    // Only page 1 replaces the list, so the first request starts at page 1 and later pages
    // append to the adapter.
    var page = 1
    lateinit var inviteAdapter: InviteAdapter

    override fun initObservers() {
        super.initObservers()
        // Each emission is one page as posted by the view model, not the running list.
        viewModel?.inviteData?.observe(this, {
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // The status view shows empty only when the first page is empty, so earlier pages
            // stay visible.
            if (it.isEmpty() && page == 1) {
                binding.multiStateContainer.show(EmptyState::class.java)
            } else {
                binding.multiStateContainer.show(SuccessState::class.java)
            }
            if (page == 1) {
                inviteAdapter.setData(it, true)
            } else {
                inviteAdapter.addData(it)
            }
            val emptyLayoutLog = "空布局-" + inviteAdapter.items.size
            // no more data once a page comes back with fewer than 10 items
            binding.refreshLayout.setNoMoreData(it.size < 10)
        })
    }

    override fun initData() {
        super.initData()
        inviteAdapter = InviteAdapter(this)
        inviteRv.adapter = inviteAdapter
        viewModel?.getInviteUser(page)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Each onLoadMore callback requests the page after the last one asked for.
                page++
                viewModel?.getInviteUser(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // onRefresh resets to page 1, so its result replaces the whole list.
                page = 1
                viewModel?.getInviteUser(page)
            }
        })
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_invite
    }

    override fun getBindingVariable(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }
}
