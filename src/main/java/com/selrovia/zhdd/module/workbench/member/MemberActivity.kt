/*
 * Shows a paged list of members with a member count in the title, driven by MemberViewModel. Every
 * load (first open, pull-to-refresh or load-more) goes through getVisitorDetailsData with the
 * shared page counter. Results come back through mVisitorDetail, where page decides whether the
 * adapter's rows are replaced or appended to. mVisitorData updates the title count, showError ends
 * the spinner and rolls page back, and showTips reopens the usage dialog. vipAdapter is lateinit
 * and set in initData, so no list result may arrive before initData has run.
 */
package com.selrovia.zhdd.module.workbench.member

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MemberBinding
import com.selrovia.zhdd.widget.Divider
import app.util2.dp
import app.util3.LoadingUtils
import app.util3.PreferenceStore
import app.dialog.MessageDialog
import app.state.invite.InviteStateCard
import app.state.listener.click.ClickActionAdapter
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

/**
 * 会员管理
 */
class MemberActivity : BaseMVVMActivity<MemberBinding, MemberViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Page last requested: 1 means the next result replaces the list, and any higher value means
     * it is appended. onLoadMore raises it before the request and a failure lowers it again.
     */
    var page = 1
    lateinit var vipAdapter: MemberVipAdapter
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // showTips is only ever toggled, so any change, to true or to false, means the user
            // asked for the dialog again.
            showTips.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    showMemberTips()
                }

            })
            mVisitorData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val visitorData = this@apply.mVisitorData.get()
                    binding.titleView.text = "${visitorData?.count}"
                }
            })
            // A page-1 result replaces the rows and picks between the invite card (no rows) and
            // the list; any other page is appended to what is shown.
            mVisitorDetail.observe(this@MemberActivity) { dataList ->
                when (page) {
                    1 -> {
                        vipAdapter.setData(dataList, true)
                        if (dataList.isEmpty()) {
                            // The empty state offers an invite action, and finish() is passed as
                            // its callback, so the screen closes after it.
                            binding.stateContainer.show(InviteStateCard::class.java,true, ClickActionAdapter {
                                (it as InviteStateCard).toInvite {
                                    finish()
                                }
                            })
                        } else binding.stateContainer.show(SuccessState::class.java)
                    }

                    else -> {
                        vipAdapter.addData(dataList)
                    }
                }
                // A page of exactly 10 rows is taken to mean more may follow: 10 rows back keeps
                // load-more enabled, while 7 turns it off.
                binding.refreshLayout.setEnableLoadMore(dataList.size == 10)
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            }
            // A failed page ends the spinner and steps page back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    if (page > 1) page--
                }
            })
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.title_view)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()
        binding.toolbar.let {
            it.toolbar.setBackgroundColor(Color.TRANSPARENT)
            it.titleView.setTextColor(Color.WHITE)
            it.rightTextView.setTextColor(Color.WHITE)
        }
        vipAdapter = MemberVipAdapter(this)
        findViewById<RecyclerView>(R.id.memberRv).adapter = vipAdapter
        binding.recyclerView.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(this, R.color.transparent))
                .size(30.dp)
                .build()
        )
        binding.refreshLayout.setOnRefreshLoadMoreListener(this@MemberActivity)
        // The first load asks for page 1; the two leading arguments are the same in every call
        // from this screen.
        viewModel?.getVisitorDetailsData(2, 1, page)
        // The tips dialog opens on its own only until MEMBER_TIPS is stored as true, which
        // showMemberTips does every time it shows.
        if (!PreferenceStore.getBooleanWithDefault("MEMBER_TIPS", false)) {
            showMemberTips()
        }

    }

    fun showMemberTips() {
        MessageDialog(this)
            .show(
                "会员管理",
                "查询和管理您的企业云学堂会员\n" +
                        "企业云学堂年费会员（360元/年）\n" +
                        "关于云学院会员权益，可在学堂管理中详细了解",
                gravity = Gravity.START
            )
            .setConfirmButton("我知道了")
        PreferenceStore.putBoolean("MEMBER_TIPS", true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the result take the replace branch of the list observer
        // instead of appending.
        page = 1
        viewModel?.getVisitorDetailsData(2, 1, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request so the result lands in the append branch; a failed load steps
        // it back.
        page++
        viewModel?.getVisitorDetailsData(2, 1, page)
    }

}
