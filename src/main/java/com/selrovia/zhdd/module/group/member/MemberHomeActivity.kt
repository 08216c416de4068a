/*
 * Lists the members of one circle, one page of 10 at a time. The circle id comes from the
 * launching intent. Each request goes through MemberHomeViewModel, and its memberData observer
 * decides whether to replace or append rows by reading the shared page field. Because of this,
 * page must be updated before every request. A pull to refresh resets page to 1, and a load-more
 * increments it.
 */
package com.selrovia.zhdd.module.group.member

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MemberHomeBinding
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.member_home.*
import app.util3.LoadingUtils
import app.model.ToastUtils

/**
 * 组员
 */
class MemberHomeActivity : BaseMVVMActivity<MemberHomeBinding, MemberHomeViewModel>(),
    OnRefreshLoadMoreListener {
    companion object {

    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar.root).statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent).init()
    }

    /**
     * Stays -1 when the intent carries no CIRCLE_ID extra, and that -1 is then passed on to the
     * request unchanged.
     */
    private var circleId: Int = -1
    /**
     * 组员adapter
     */
    lateinit var groupMemberAdapter: GroupMemberAdapter
    /**
     * One-based page number, shared between the request calls and the observer. The observer
     * treats 1 as "replace the list".
     */
    var page: Int = 1
    /**
     * The observer compares each result's size against this value. The requests themselves pass a
     * literal 10.
     */
    var pageSize: Int = 10
    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_member_home

    override fun getBindingVariable(): Int = BR.viewModel


    override fun initData() {
        super.initData()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.toolbar.root.setBackgroundColor(Color.parseColor("#F2F2F2"))
        intent.extras?.let {
            // The second argument is the default returned when the key is absent.
            circleId = it.getInt("CIRCLE_ID", -1)
        }
        // Starts with an empty list, so nothing shows until the first memberData value arrives.
        groupMemberAdapter = GroupMemberAdapter(ArrayList())
        groupMemberRv.layoutManager = LinearLayoutManager(this)
        groupMemberRv.adapter = groupMemberAdapter
        groupMemberRv.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.white)).size(ToastUtils.dpToPx(6)).build()
        )
        // Loads the first page of the circle's members
        viewModel?.getCircleMember(circleId, page, 10)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.memberData?.observe(this, Observer {
            // Stops any pending refresh or load-more spinner before the result is applied,
            // whichever gesture triggered it.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            if (page == 1) {
                // Shows the circle's people_number taken from the first member. On an empty page
                // the null-safe chain yields null, and toString turns that into the text "null".
                binding.emptyView.text = it.firstOrNull()?.people_number.toString()
                groupMemberAdapter.setNewInstance(it)
            } else {
                groupMemberAdapter.addData(it)
            }
            // 当不足一页pageSize时不加载更多
            if (page > 1 && it.size < pageSize) {
                // Only pages after the first can end paging. For example, page 2 returning 4 items
                // (4 < 10) calls loadMoreEnd, while page 1 returning 4 items still calls
                // loadMoreComplete.
                groupMemberAdapter.loadMoreModule.loadMoreEnd()
            } else {
                groupMemberAdapter.loadMoreModule.loadMoreComplete()
            }
        })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getCircleMember(circleId, page, 10)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees the new page number and appends
        // rather than replaces.
        page++
        viewModel?.getCircleMember(circleId, page, 10)
    }
}
