/*
 * Shows a paged list of groups: either the user's own groups or all groups, chosen by a boolean
 * argument set in create. initData reads that flag, wires the adapter and refresh layout, and asks
 * GroupSquareViewModel for page 1. Results come back through groupData, whose observer replaces
 * the list on page 1 and appends on later pages. The page field is shared by pull-to-refresh,
 * load-more and the view model's refresh signal, and each one sets it before requesting that page.
 */
package com.selrovia.zhdd.module.group.details.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.GroupChildV2Binding
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.module.group.PublicGroupAdapter
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.group.square.GroupSquareViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class GroupChildFragment : BaseFragment<GroupChildV2Binding, GroupSquareViewModel>(),
    OnRefreshLoadMoreListener {

    companion object Factory {
        /**
         * Stores the flag under MINE_GROUP, the same key initData reads, so a fragment built any
         * other way falls back to the all-groups list.
         */
        fun create(mine: Boolean): Fragment {
            val bundle = Bundle()
            bundle.putBoolean("MINE_GROUP", mine)
            val fragment = GroupChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Page of the latest request; any refresh resets it to 1, and load-more increments it before
     * requesting.
     */
    var page = 1
    var mine = false
    lateinit var groupAdapter: PublicGroupAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_group_child
    }

    override fun getVariableId(): Int {
        // data-binding variable id
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Missing arguments or a missing key give false, which selects the all-groups loader.
        mine = arguments?.getBoolean("MINE_GROUP", false) ?: false
        groupAdapter = PublicGroupAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = groupAdapter!!
        // receive refresh and load-more callbacks
        binding.refreshLayout.setOnRefreshLoadMoreListener( this)
        groupAdapter!!.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GroupBean> {
            override fun onItemClick(item: GroupBean, position: Int) {
                val bundle = Bundle()
                // The group id is narrowed to Int and passed to the details screen under
                // CIRCLE_GROUP_ID.
                bundle.putInt("CIRCLE_GROUP_ID", item.getId().toInt())
                this@GroupChildFragment.launchActivity(GroupDetailsActivity::class.java, bundle)
            }

        })

        // The flag picks both the title and the loader; every later reload repeats the same
        // choice.
        if (mine) {
            viewModel?.setTitle("我的小组")
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.setTitle("全部小组")
            viewModel?.getGroupData(page)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {

            groupData.observe(this@GroupChildFragment) {
                // Stops any running refresh or load-more animation before the list changes,
                // whether or not the result is empty.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // On the first page, an empty result switches the container to the empty state and
                // leaves the adapter untouched.
                if (page == 1) {
                    if (it.isEmpty()){
                        // empty state
                        binding.stateContainer.show(EmptyState::class.java)
                    }else{
                        // content state
                        binding.stateContainer.show(SuccessState::class.java)
                        groupAdapter.setData(it,true)
                    }
                } else {
                    // Example: page 1 returns 10 groups, so load-more stays on. The next load asks
                    // for page 2, and if that returns 7, they are appended and load-more turns
                    // off.
                    groupAdapter.addData(it)
                }
                // more pages can follow only after a full page of 10
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }

            // Any change to the view model's refresh property reloads page 1 by the same path as
            // pull-to-refresh.
            refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page = 1
                    if (mine) {
                        viewModel?.getOwnGroupData(page)
                    } else {
                        viewModel?.getGroupData(page)
                    }
                }

            })

        }

    }


    // pull to refresh: reload the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        if (mine) {
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.getGroupData(page)
        }
    }

    // load the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so the observer sees a page above 1 and appends.
        page++
        if (mine) {
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.getGroupData(page)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
