/*
 * Shows a paged, refreshable list of experts the user can invite to or remove from their team,
 * with a floating counter of team size against the account's limit. initData reads the current
 * team size from the session, sets up the adapter and refresh listener, requests page 1 and shows
 * the float. Refresh resets pageIndex to 1 and load-more increments it. When a result arrives, the
 * expertData observer uses pageIndex to decide between replacing and appending and between the
 * empty and success states. A tap on a row's status button confirms in a dialog, then flips
 * expert_exist, adjusts expertCount, redraws the row and rewrites the counter.
 */
package com.selrovia.zhdd.module.expert.choose

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.model.ToastUtils
import app.history.UserSession
import app.util3.LoadingUtils
import app.dialog.MessageDialog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ChooseExpertBinding
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity
import com.zy.multistatepage.MultiStateContainer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import com.lzf.easyfloat.EasyFloat

class ChooseExpertActivity : BaseMVVMActivity<ChooseExpertBinding, ChooseExpertViewModel>(),
    OnRefreshLoadMoreListener,
    ChooseExpertAdapter.ChooseExpertListener {
    lateinit var chooseExpertAdapter: ChooseExpertAdapter

    var floatView: View? = null
    /**
     * Starts from the session's myExpertNum and then changes by one on each confirmed invite or
     * removal, without reading the session again.
     */
    var expertCount = 0
    var keyword = ""
    /**
     * A 1-based page number shared by the refresh callbacks and the observer; it must be set
     * before searchExpert is called, because the observer reads it when the result arrives.
     */
    var pageIndex = 1
    var pageSize: Int = 10
    override fun initObservers() {
        super.initObservers()
        viewModel?.run {
            expertData.observe(this@ChooseExpertActivity) {
                // Ends whichever refresh or load-more animation is pending before the list
                // changes.
                LoadingUtils.finishPendingRefreshOrLoad(binding!!.refreshLayout)
                // Page 1 (first load or pull-to-refresh) replaces the adapter data, and later
                // pages append to it.
                if (pageIndex == 1) {
                    chooseExpertAdapter.setData(it, true)
                } else {
                    chooseExpertAdapter.addData(it)
                }
                // empty result and content use different container states
                if (it.isEmpty() && pageIndex == 1) {
                    // An empty page only counts as empty on page 1; an empty later page keeps the
                    // rows already loaded and stays in the success state.
                    binding!!.container.show(EmptyState::class.java)
                } else {
                    binding!!.container.show(SuccessState::class.java)
                }
                // Load-more stays on only when exactly 10 items came back: 10 items means another
                // page may follow, while 7 means this was the last.
                binding!!.refreshLayout.setEnableLoadMore(it.size == 10)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_choose_expert
    }

    override fun initData() {
        super.initData()
        val loginInfo: AccountInfoBean? = UserSession.getInstanceLazy().getAccountInfo()
        // A missing session, user or count falls back to 0.
        expertCount = loginInfo?.user?.myExpertNum ?: 0
        chooseExpertAdapter = ChooseExpertAdapter(this, this)
        binding!!.expertList.setAdapter(chooseExpertAdapter)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel?.searchExpert(pageIndex,"")
        EasyFloat.with(this).setLayout(2131558620
        ) {
            // Kept so that later status clicks can rewrite the counter inside the float.
            floatView = it
            val countTv = it.findViewById<TextView>(R.id.positionTv)
            countTv.run {
                // The counter reads current/limit, for example 3/5.
                text =
                    "$expertCount" + "/" + UserSession.getInstanceLazy().getAccountInfo()?.myExpertLimitCount
            }
        }.setGravity(8388629, 0, 200).show()

    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        pageIndex = 1
        viewModel?.searchExpert(pageIndex, "")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so the observer treats the result as a further page and
        // appends it.
        pageIndex++
        viewModel?.searchExpert(pageIndex, "")
    }

    override fun onExpertDetailClick(expertBean: ExpertBean) {
        // The details screen gets the expert's id as an Int under EXPERT_ID.
        val bundle = Bundle()
        bundle.putInt(
            "EXPERT_ID",
            expertBean.id.toInt()
        )
        openActivity(ExpertDetailsActivity::class.java, bundle)
    }

    override fun onExpertStatusClick(expertBean: ExpertBean) {
        // expert_exist equal to 1 means the expert is already in the team, so the tap offers
        // removal; any other value offers an invite.
        if (expertBean.expert_exist == 1) {
            MessageDialog(this)
                .show("温馨提示", "您确定从顾问团队中移除TA")
                .setCancelButton("点错了")
                .setConfirmButton("确定") {
                    // These steps run only from the confirm button, so cancelling the dialog
                    // leaves the count, flag and row unchanged.
                    viewModel?.deleteExpertFromMyTeam(expertBean.id.toString())
                    expertCount--
                    expertBean.expert_exist = 0
                    // indexOf finds the row to rebind, so the adapter redraws its status button
                    // from the new expert_exist.
                    chooseExpertAdapter.notifyItemChanged(chooseExpertAdapter.items.indexOf(expertBean))

                    // floatView stays null until the float layout callback has run; until then the
                    // counter update is skipped.
                    val countTv = floatView?.findViewById<TextView>(R.id.positionTv)
                    countTv?.run {
                        text =
                            "$expertCount" + "/" + UserSession.getInstanceLazy().getAccountInfo()?.myExpertLimitCount
                    }

                }
        } else {
            // at most 5 experts can be invited
            if (expertCount < 5) {
                MessageDialog(this)
                    .show("温馨提示", "邀请TA 加入我的顾问团队")
                    .setCancelButton("点错了")
                    .setConfirmButton("确定") {
                        // The count and flag change before inviteExpert is called, so the row
                        // shows the joined state at once.
                        expertCount++
                        expertBean.expert_exist = 1
                        chooseExpertAdapter.notifyItemChanged(chooseExpertAdapter.items.indexOf(expertBean))
                        viewModel?.inviteExpert(expertBean.id.toString())

                        val countTv = floatView?.findViewById<TextView>(R.id.positionTv)
                        countTv?.run {
                            text =
                                "$expertCount" + "/" + UserSession.getInstanceLazy().getAccountInfo()?.myExpertLimitCount
                        }
                    }
            } else {
                ToastUtils.showToast("你的顾问团队已达上限")
            }
        }
    }
}
