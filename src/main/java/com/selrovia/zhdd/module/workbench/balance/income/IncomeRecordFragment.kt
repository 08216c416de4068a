/*
 * Displays a paged list of income records with pull-to-refresh and load-more. onLazyLoad builds
 * the adapter and list on the first load and requests page 1. onRefresh resets to page 1,
 * onLoadMore advances the page, and a change of the view model's refreshWithDraw flag also
 * restarts at page 1. Every request goes through getUserWalletRecord, and its result arrives
 * through incomeData, where the fragment replaces or appends rows depending on pageNumber.
 */
package com.selrovia.zhdd.module.workbench.balance.income

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import app.model.ToastUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.InComeRecordBinding
import com.selrovia.zhdd.model.vo.bean.BalanceRecordBean
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

class IncomeRecordFragment : LazyFragment<InComeRecordBinding, IncomeRecordViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Holds the page last requested; the incomeData observer reads it when data arrives, replacing
     * rows for 1 and appending them for anything above 1.
     */
    var pageNumber = 1
    lateinit var incomeRecordAdapter: IncomeRecordAdapter
    override fun initData() {}
    override fun getLayoutId(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_income_record_layout
    }

    override fun onViewReady() {
        super.onViewReady()
        // Without a view model, neither the refresh callback nor the data observer is attached.
        if (viewModel == null) return
        viewModel!!.refreshWithDraw.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                pageNumber = 1
                if (viewModel != null) {
                    viewModel!!.getUserWalletRecord(pageNumber)
                }
            }
        })
        viewModel!!.incomeData.observe(this) { notes: ArrayList<BalanceRecordBean> ->
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // Data that arrives before onLazyLoad has built the adapter is dropped; the refresh
            // layout has already been finished above.
            if (!::incomeRecordAdapter.isInitialized) return@observe
            if (pageNumber == 1) {
                // On page 1, an empty result shows the empty state page and any other result shows
                // the success state.
                if (notes.isEmpty()) {
                    binding.stateContainer.show(EmptyStatePage::class.java, true) { bg: EmptyStatePage ->
                        bg.showEmpty(R.color.transparent)
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                }
                incomeRecordAdapter.setData(notes, true)
            } else {
                incomeRecordAdapter.addData(notes)
            }
            // A full page means more records may follow
            binding.refreshLayout.setEnableLoadMore(notes.size == 10)
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Setup runs only once; later lazy loads neither rebuild the adapter nor fetch again.
        if (!isFirstLoad) return
        incomeRecordAdapter = IncomeRecordAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = incomeRecordAdapter
        binding.recyclerView.addItemDecoration(Divider.builder().color(Color.WHITE).height(ToastUtils.dp2px(10)).build())
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        if (viewModel != null) {
            viewModel!!.getUserWalletRecord(pageNumber)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        if (viewModel != null) {
            viewModel!!.getUserWalletRecord(pageNumber)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, after pages 1 and 2 have loaded, this requests page 3, and the observer
        // appends its rows.
        pageNumber += 1
        if (viewModel != null) {
            viewModel!!.getUserWalletRecord(pageNumber)
        }
    }

    // Binding variable id of the view model
    override fun getVariableId(): Int = BR.viewModel
}
