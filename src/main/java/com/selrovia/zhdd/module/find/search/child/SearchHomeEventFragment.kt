/*
 * Shows paged event search results in a lazily loaded tab. The first time the tab becomes visible,
 * it builds the adapter, the divider, and the refresh and load-more listeners, then requests page
 * 1. Every response from the view model's eventData arrives in the observer set up in onViewReady.
 * That observer replaces or appends rows depending on pageNum, and it ends load-more once a page
 * comes back short. pageNum is shared by pull-to-refresh, load-more and the silentRefresh
 * callback.
 */
package com.selrovia.zhdd.module.find.search.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.SearchHomeEventBinding
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.SuccessState
import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils

class SearchHomeEventFragment :
    LazyFragment<SearchHomeEventBinding, SearchHomeEventViewModel>() {

    lateinit var eventAdapter: SearchHomeEventAdapter
    /**
     * Set to true in onLazyLoad and cleared in onLazyUnload, so a silent re-search only runs while
     * this tab is showing.
     */
    var isVisibleToUser = false
    /**
     * The page last requested. A value of 1 makes the next response replace the list, and any
     * higher value makes it append.
     */
    var pageNum = 1

    companion object {
        fun newInstance(): SearchHomeEventFragment {
            return SearchHomeEventFragment()
        }
    }


    fun initView() {

    }

    // 绑定视图模型的变量id
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onViewReady() {
        super.onViewReady()
        // pageNum is read when the data arrives, so each response is handled according to the
        // latest request that was made.
        viewModel?.eventData?.observe(this) { data ->
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // The empty state appears only for an empty first page. An empty later page keeps the
            // current rows and only ends load-more below.
            if (data.isEmpty() && pageNum == 1) {
                binding.container.show(
                    EmptyStatePage::class.java, true
                ) { multiState ->
                    multiState.showEmpty(R.color.transparent)
                }
                eventAdapter.data.clear()

            } else {
                binding.container.show(SuccessState::class.java)
            }
            if (pageNum == 1) {
                eventAdapter.setNewInstance(data)
            } else {
                eventAdapter.addData(data)
            }

            //如果小于每页数量显示没有更多数据（暂定10条）
            if (data.size < 10) {
                eventAdapter.loadMoreModule.loadMoreEnd()
            } else {
                eventAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel?.run {
            // The view model flips silentRefresh whenever a new search term arrives. Only the
            // change notification matters here, not the value, and it restarts the search from
            // page 1.
            silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (isVisibleToUser) {
                        pageNum = 1
                        searchEvent(searchContent.get() ?: "", pageNum)
                    }
                }
            })
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        this.isVisibleToUser = true
        if (isFirstLoad) {
            // Pull-up loading on the refresh layout is turned off because paging is handled by the
            // adapter's load-more module.
            binding.refreshLayout.setEnableLoadMore(false)
            // The adapter is created here rather than where it is declared. The data observer uses
            // it, so the first search is started only further down, after the adapter has been
            // assigned.
            eventAdapter = SearchHomeEventAdapter(requireActivity())
            binding.recyclerView.adapter = eventAdapter
            binding.recyclerView.addItemDecoration(
                Divider.builder().color(ContextCompat.getColor(requireContext(), R.color.color_EFEFEF))
                    .size(ToastUtils.dpToPx(10)).build()
            )
            binding.refreshLayout.setOnRefreshListener { refreshLayout ->  // 刷新监听。
                pageNum = 1
                viewModel?.searchEvent(viewModel?.searchContent?.get() ?: "", pageNum)
            }

            eventAdapter.setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                // The clicked event's id is passed as an Int under EVENT_ID to the details screen.
                bundle.putInt("EVENT_ID", eventAdapter.data[position].id.toInt())
                launchActivity(EventDetailsActivity::class.java, bundle)
            }
            eventAdapter.loadMoreModule.run {
                // Load-more runs automatically when the user reaches the end of the list. It is
                // switched off when the first page does not fill the screen.
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    pageNum++
                    viewModel?.searchEvent(viewModel?.searchContent?.get() ?: "", pageNum)
                }
                isEnableLoadMoreIfNotFullPage = false
            }
            // Requests the first page for the current search term.
            viewModel?.searchEvent(viewModel?.searchContent?.get() ?: "", 1)
        }
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        isVisibleToUser = false
    }


    override fun getLayoutId(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int = R.layout.fragment_search_home_event
}
