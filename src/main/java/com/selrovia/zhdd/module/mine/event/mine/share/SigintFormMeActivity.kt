/*
 * Shows a paged list of the people who signed up for an event the user shared. initData reads the
 * event id, wires the list and refresh layout, and asks the view model for page 1. onRefresh
 * resets pageNo to 1 and onLoadMore increments it before each request. Results return through
 * sigintPeoples and failures through showError, and both observers read pageNo to know which
 * request they answer.
 */
package com.selrovia.zhdd.module.mine.event.mine.share

import android.os.Bundle
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.SiginFormMeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SigintFormMeActivity : BaseMVVMActivity<SiginFormMeBinding, SigintFormMeViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Falls back to 0 when the EVENT_ID extra is absent, and is sent to the view model as a
     * string.
     */
    private var eventId = 0
    lateinit var sigintFormMeAdapter: SigintFormMeAdapter
    /**
     * The page last requested, not the last one received; it starts at 1 and is what the observers
     * use to choose between replacing and appending.
     */
    var pageNo = 1

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_sigin_form_me

    override fun getBindingVariable() = BR.viewModel

    override fun initData() {
        super.initData()
        eventId = intent.extras?.getInt("EVENT_ID", 0) ?: 0
        binding.titleText.text = "已有${intent.extras?.getInt("EVENT_SIGIN_COUNT", 0)}个人报名您分享的活动！"
        sigintFormMeAdapter = SigintFormMeAdapter(this)
        binding.recyclerView
            .layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = sigintFormMeAdapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel?.getSignFormMe(eventId.toString(), pageNo)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            sigintPeoples.observe(this@SigintFormMeActivity) {
                // Stops whichever spinner is running, refresh or load more, before the list
                // changes.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // Page 1 replaces the whole list or shows the empty state; any later page is only
                // appended.
                if (pageNo == 1) {
                    if (it.isEmpty()) {
                        binding.stateContainer.show(
                            EmptyStatePage::class.java,
                            true
                        ) { commonEmptyState ->
                            commonEmptyState.showEmpty(
                                R.color.transparent, "暂无人报名～"
                            )
                        }
                    } else {
                        binding.stateContainer.show(com.zy.multistatepage.state.SuccessState::class.java)
                        // The list is only handed to the adapter after the container has switched
                        // to the success state.
                        sigintFormMeAdapter.setData(it, true)
                    }
                } else {
                    sigintFormMeAdapter.addData(it)
                }
                // a full page means more entries may follow
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }

            // A failed page ends the spinner and steps pageNo back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    // The guard keeps pageNo at 1 when a refresh fails, so it never drops to 0.
                    if (pageNo > 1) pageNo--
                }
            })
        }
    }

    // refresh: reload the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        viewModel?.getSignFormMe(eventId.toString(), pageNo)
    }

    // load more: fetch the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so a failed request relies on the showError callback to
        // undo it.
        pageNo++
        viewModel?.getSignFormMe(eventId.toString(), pageNo)
    }

    companion object
}
