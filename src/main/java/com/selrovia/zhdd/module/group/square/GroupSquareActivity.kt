/*
 * Shows either the user's own groups or all public groups, chosen once by the MINE_GROUP extra.
 * Both modes share the same page field and the view model's groupData LiveData, so the observer
 * handles either list the same way. A reload to page 1 can come from pull to refresh or from the
 * view model's refresh field flipping. Tapping a group opens GroupDetailsActivity with its id.
 */
package com.selrovia.zhdd.module.group.square

import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.GroupSquareViewBinding
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.module.group.PublicGroupAdapter
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util3.LoadingUtils

/**
 * 所有小组
 */
class GroupSquareActivity :
    BaseMVVMActivity<GroupSquareViewBinding, GroupSquareViewModel>(),
    OnRefreshLoadMoreListener {
    companion object {
    }

    /**
     * Read only from the intent in initData. It chooses between getOwnGroupData and getGroupData
     * in every later load.
     */
    var mineGroup = false

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_group_square

    override fun getBindingVariable(): Int = BR.viewModel


    /**
     * 公共小组adapter
     */
    lateinit var groupAdapter: PublicGroupAdapter
    /**
     * One-based page shared by every load call and the observer. Each load path must set it before
     * requesting.
     */
    var page: Int = 1


    override fun initData() {
        super.initData()
        intent.extras?.let {
            mineGroup = it.getBoolean("MINE_GROUP", false)
        }
        groupAdapter = PublicGroupAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = groupAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        groupAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<GroupBean> {
            override fun onItemClick(t: GroupBean, position: Int) {
                //跳转详情
                val bundle = Bundle()
                // The group's id is converted to Int and passed under CIRCLE_GROUP_ID for the
                // details screen.
                bundle.putInt("CIRCLE_GROUP_ID", t.id.toInt())
                openActivity(GroupDetailsActivity::class.java, bundle)
            }
        })
        // Sets the toolbar title and loads page 1 for the chosen mode.
        if (mineGroup) {
            viewModel?.setTitle("我的小组")
            //Gets a list of my groups
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.setTitle("全部小组")

            // 公共组
            viewModel?.getGroupData(page)
        }

    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.let {
            it.groupData.observe(this, Observer {
                // Ends any pending refresh or load-more animation first, so the layout never stays
                // stuck loading.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (page == 1) {
                    // An empty first page switches the state container to its empty state and does
                    // not touch the adapter.
                    if (it.isEmpty()) {
                        binding.stateContainer.show(com.zy.multistatepage.state.EmptyState::class.java)
                    } else {
                        binding.stateContainer.show(com.zy.multistatepage.state.SuccessState::class.java)
                        groupAdapter.setData(it, true)
                    }
                } else {
                    // Later pages are appended to the rows already shown.
                    groupAdapter.addData(it)
                }
                // Load-more stays enabled only when exactly 10 items came back. For example, 10
                // items keep it on, while 7 items on any page turn it off.
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            })
            // Fires whenever the view model's refresh field changes value. It reloads page 1 in
            // the current mode, just as a pull to refresh does.
            it.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page = 1
                    if (mineGroup) {
                        viewModel?.getOwnGroupData(page)
                    } else {
                        viewModel?.getGroupData(page)
                    }
                }

            })
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        if (mineGroup) {
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.getGroupData(page)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees a page above 1 and appends.
        page++
        if (mineGroup) {
            viewModel?.getOwnGroupData(page)
        } else {
            viewModel?.getGroupData(page)
        }
    }

}
