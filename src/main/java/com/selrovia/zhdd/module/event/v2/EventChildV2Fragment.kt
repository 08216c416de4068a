/*
 * Shows one level's events in a two-column grid, loaded page by page and filtered by the view
 * model's current filter list. The first lazy load reads the level from the arguments, builds the
 * adapter and sends the first request. Load-more asks for later pages, and a filter change while
 * visible restarts at page 1. Every response arrives through eventData, where the page counter
 * decides whether it replaces or extends the list.
 */
package com.selrovia.zhdd.module.event.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.EventChildV2Binding
import com.selrovia.zhdd.model.vo.bean.EventLevelBean
import com.selrovia.zhdd.model.vo.bean.FilterBean
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.youliao.child.YouLiaoEventChildAdapter
import com.selrovia.zhdd.widget.GridSectionAverageGapItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class EventChildV2Fragment :
    LazyFragment<EventChildV2Binding, EventChildV2ViewModel>(),
    OnLoadMoreListener {

    var levelBean: EventLevelBean? = null
    /**
     * Assigned on the first lazy load. The eventData observer and the click listener read it, so
     * they rely on that load having run.
     */
    lateinit var yuliaoAdapter: YouLiaoEventChildAdapter

    private var visibleToUser: Boolean = false
    /**
     * Kept so onDestroyView can remove it. The view model outlives the view, so a callback left
     * registered would keep calling into this fragment.
     */
    private var filterCallback: Observable.OnPropertyChangedCallback? = null

    //需要传递参数的情况
    companion object Factory {

        fun newInstance(labelBean: EventLevelBean): Fragment {
            val bundle = Bundle()
            val eventChildV2Fragment = EventChildV2Fragment()
            bundle.putSerializable("SECOND_CHILD_LEVEL", labelBean)
            eventChildV2Fragment.arguments = bundle
            return eventChildV2Fragment
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.run {
            eventData.observe(viewLifecycleOwner) {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // On page 1 the batch replaces the whole list, and an empty batch switches the
                // container to its empty state. On later pages the batch is appended.
                if (page == 1) {
                    if (it.isEmpty()) {
                        binding.container.show<EmptyState>()
                    } else {
                        binding.container.show<SuccessState>()
                        this@EventChildV2Fragment.yuliaoAdapter.setList(it)
                    }
                } else {
                    this@EventChildV2Fragment.yuliaoAdapter.addData(it)
                }

                yuliaoAdapter.notifyDataSetChanged()
                // Load-more stays enabled only after a batch of exactly 10; a batch of 7, for
                // example, turns it off.
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }

            currentFilter.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // Only a visible fragment reacts: it restarts from page 1 and requests with
                    // the new filters. While hidden, a change sends no request.
                    if (this@EventChildV2Fragment.isVisibleToUser()) {
                        this@EventChildV2Fragment.page = 1
                        requestFilteredEvents(currentFilter.get() ?: arrayListOf())
                    } else {
                        currentFilter.get() ?: arrayListOf<FilterBean>()
                    }
                }

            }.also { filterCallback = it })
        }
    }

    override fun initData() {
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        visibleToUser = true
        if (isFirstLoad) {
            // Pull-to-refresh is off, so page 1 is reloaded only through a filter change.
            binding.refreshLayout.setEnableRefresh(false)
            levelBean = arguments?.getSerializable("SECOND_CHILD_LEVEL") as EventLevelBean
            binding.refreshLayout.setOnLoadMoreListener(this@EventChildV2Fragment)
            yuliaoAdapter = YouLiaoEventChildAdapter()
            binding.recyclerView.run {
                layoutManager = GridLayoutManager(requireActivity(), 2)
                adapter = this@EventChildV2Fragment.yuliaoAdapter
                addItemDecoration(
                    GridSectionAverageGapItemDecoration(
                        10f,
                        10f,
                        15f,
                        0f
                    )
                )
            }
            // Opens the details screen for the tapped event, using id 0 when the event has none
            // and EVENT_MANAGE false.
            yuliaoAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = yuliaoAdapter.data[position]

                val bundle = Bundle()
                bundle.putInt("EVENT_ID", bean.id ?: 0)
                bundle.putBoolean("EVENT_MANAGE", false)
                launchActivity(EventDetailsActivity::class.java, bundle)
            }
            requestFilteredEvents(viewModel?.currentFilter?.get() ?: arrayListOf())
        }
    }

    private fun requestFilteredEvents(filters: ArrayList<FilterBean>) {
        // Filter ids are sent only when exactly three filters are set. With any other count, for
        // example two, all three filter ids are -1, and a missing level gives level id 0.
        if (filters.size == 3) {
            viewModel?.findFilterEventData(
                levelBean?.id ?: 0,
                filters[0].flitterId,
                filters[1].flitterId,
                filters[2].flitterId,
                page
            )
        } else {
            viewModel?.findFilterEventData(levelBean?.id ?: 0, -1, -1, -1, page)
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_event_child_v2
    }

    /**
     * Starts at 1; load-more increments it and a visible filter change resets it.
     */
    private var page = 1

    override fun onLazyUnload() {
        super.onLazyUnload()
        visibleToUser = false
    }

    fun getPage(): Int {
        return page
    }

    fun isVisibleToUser(): Boolean {
        return visibleToUser
    }

    override fun onDestroyView() {
        filterCallback?.let { viewModel?.currentFilter?.removeOnPropertyChangedCallback(it) }
        super.onDestroyView()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page, for example from 1 to 2, and the observer appends that result
        // because the page is no longer 1.
        page++
        requestFilteredEvents(viewModel?.currentFilter?.get() ?: arrayListOf())
    }
}
