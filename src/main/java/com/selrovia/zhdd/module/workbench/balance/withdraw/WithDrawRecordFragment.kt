/*
 * Shows the paged list of withdrawal records with pull-to-refresh and load-more. The first lazy
 * load sets up the refresh layout, list and adapter, then requests page 1. After that, onRefresh,
 * onLoadMore and the view model's refreshWithDraw flag request pages through getUserWalletRecord,
 * and every result comes back through incomeData. The shared page field tells the incomeData
 * observer whether to replace the list or append to it, so it must be set before each request.
 */
package com.selrovia.zhdd.module.workbench.balance.withdraw

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.WithDrawRecordBinding
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

class WithDrawRecordFragment :
    LazyFragment<WithDrawRecordBinding, WithDrawRecordViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Page number of the latest request. It starts at 1 and goes back to 1 on refresh.
     */
    var page: Int = 1
    lateinit var withDrawRecordAdapter: WithDrawRecordAdapter
    /**
     * Holds the isFirstLoad value of the most recent onLazyLoad call, so the event-driven reload
     * runs only while that value is true.
     */
    var userVisible4: Boolean = false
        private set
    fun initView() {

    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_with_draw_record
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.refreshWithDraw?.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable,
                i: Int,
            ) {
                if (userVisible4) {
                    page = 1
                    viewModel?.getUserWalletRecord(page)
                }
            }
        })
        viewModel?.incomeData?.observe(this) {
            // Stops the refresh or load-more animation, whichever of them started this result.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            if (page == 1) {
                if (it.isEmpty()) {
                    binding.stateContainer.show(
                        EmptyStatePage::class.java,
                        true
                    ) { state ->
                        state.showEmpty(R.color.transparent)
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                    withDrawRecordAdapter.setData(it, true)
                }
            } else {
                // Appends even an empty page. For example, if page 1 held 10 records and page 2
                // returns 4, the 4 are added after them and load-more is then turned off.
                withDrawRecordAdapter.addData(it)
            }
            // A full page means more records may follow
            binding.refreshLayout.setEnableLoadMore(it.size == 10)
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        userVisible4 = isFirstLoad
        if (isFirstLoad) {
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)
            binding.recordsList.layoutManager = LinearLayoutManager(requireActivity())
            // The adapter is created only on the first load, so no incomeData result may arrive
            // before this runs.
            withDrawRecordAdapter = WithDrawRecordAdapter(requireActivity())
            binding.recordsList.adapter = withDrawRecordAdapter
            binding.recordsList.addItemDecoration(
                Divider.builder().color(Color.WHITE).height(ToastUtils.dp2px(10)).build()
            )
            viewModel?.getUserWalletRecord(page)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getUserWalletRecord(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page moves on before the request, so the result is appended because page is no
        // longer 1 when it arrives.
        page++
        viewModel?.getUserWalletRecord(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
