/*
 * Shows the viewer history as a paged list and keeps a page counter in step with the view model's
 * results. The view model signals refresh, load-more and failure by flipping observable fields.
 * The callbacks here turn those signals into page numbers and requests. The viewerHistory observer
 * then places each returned page in the adapter and chooses the empty, success or error state.
 */
package com.selrovia.zhdd.module.mine.message.history

import android.os.Bundle
import androidx.databinding.Observable
import app.util3.LoadingUtils
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ViewerHistoryBinding
import kotlinx.android.synthetic.main.viewer_history.*

class ViewerHistoryActivity : BaseMVVMActivity<ViewerHistoryBinding, ViewerHistoryViewModel>() {
    lateinit var viewerHistoryAdapter: ViewerHistoryAdapter
    // Page of the last request, shared by every callback below; when it is 1 the next result
    // replaces the list instead of being appended.
    var pageNum = 1
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_viewer_history
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.let { vm ->
            vm.refreshSymbol
                .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(
                        sender: Observable,
                        propertyId: Int
                    ) {
                        // A refresh always restarts at page 1 so the next result replaces whatever
                        // rows are shown.
                        pageNum = 1
                        vm.getViewerHistory(pageNum)
                    }
                })
            vm.loadMoreSymbol
                .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(
                        sender: Observable,
                        propertyId: Int
                    ) {
                        // Incremented before the request, e.g. from 2 to 3, so the observer
                        // appends the result; the failure callback undoes it.
                        pageNum += 1
                        vm.getViewerHistory(pageNum)
                    }
                })
            vm.viewerHistory.observe(this) {
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                // The empty state is shown only when the first page is empty; an empty later page
                // leaves the loaded rows visible.
                if (it.isEmpty() && pageNum == 1) {
                    binding.container.show(EmptyState::class.java)
                } else {
                    binding.container.show(SuccessState::class.java)
                }
                if (pageNum == 1) {
                    viewerHistoryAdapter.setData(it, true)
                } else {
                    viewerHistoryAdapter.addData(it)
                }
                // Fewer than 10 rows is taken as the last page: 7 rows turns load-more off, while
                // exactly 10 leaves it on.
                smartRefreshLayout.setNoMoreData(it.size < 10)
            }
            vm.showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable,
                    propertyId: Int
                ) {
                    LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                    // Steps back from the page that failed so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum -= 1
                    }
                    // The error state only replaces an empty list, so rows already loaded stay on
                    // screen after a failed load.
                    if (viewerHistoryAdapter.itemCount == 0) {
                        binding.container.show(ErrorState::class.java)
                    }
                }
            })
        }
    }


    override fun initData() {
        super.initData()
        // The adapter must be assigned before any result reaches the viewerHistory observer, which
        // uses it without a check.
        viewerHistoryAdapter = ViewerHistoryAdapter(this)
        viewerRv.adapter = viewerHistoryAdapter
        viewModel?.getViewerHistory(pageNum)
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
