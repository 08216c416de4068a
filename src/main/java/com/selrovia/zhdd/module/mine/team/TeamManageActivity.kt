/*
 * Shows the paged team member list and drives the popups for reactivating former accounts, filling
 * empty seats and buying more seats. Most actions call a ViewModel method, and the result comes
 * back by setting an observable field, whose callback then updates the list or opens a popup. Two
 * page counters, memberPage and restartPage, decide whether a response replaces a list (page 1) or
 * is appended to it. The popups are built once in initData and reused, and their dismiss listeners
 * put their state back to its starting value.
 */
package com.selrovia.zhdd.module.mine.team

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import pay.launch.PayLauncher
import app.util3.LoadingUtils
import app.dialog.MessageDialog
import com.google.gson.Gson
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.TeamManageBinding
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.widget.vip.AddEmptyTeamSeatBottomPopup
import com.selrovia.zhdd.widget.vip.AddTeamSeatBottomPopup
import com.selrovia.zhdd.widget.vip.RestartTeamMemberBottomPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import razerdp.basepopup.BasePopupWindow

class TeamManageActivity :
    BaseMVVMActivity<TeamManageBinding, TeamManageViewModel>(),
    OnLoadMoreListener {
    /**
     * Created in initData; the teamInfo and teamMemberBean callbacks both read it, so it must
     * exist before either fires.
     */
    lateinit var memberAdapter: TeamMemberAdapter

    /**
     * Kept across openings; its dismiss listener resets restartPage to 1.
     */
    var restartPopup: RestartTeamMemberBottomPopup? = null
    var addSeatPopup: AddTeamSeatBottomPopup? = null

    /**
     * Page of the main member list; 1 makes the next teamMemberBean response replace the list,
     * anything higher appends.
     */
    var memberPage = 1
    /**
     * Page of the former-account popup list; set by the popup's loadMore and reset to 1 when the
     * popup is dismissed.
     */
    var restartPage = 1

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_team_manage
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { viewModel ->
            viewModel.user.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {

                }
            })
            viewModel.addEmptySeat.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    // The seat-count popup opens only while teamInfo.quantity is above 0; a null
                    // teamInfo counts as 0 and shows the toast instead.
                    if ((viewModel.teamInfo.get()?.quantity ?: 0) > 0) {
                        AddEmptyTeamSeatBottomPopup(this@TeamManageActivity,
                            viewModel.teamInfo.get()?.quantity ?: 0,
                            object : AddEmptyTeamSeatBottomPopup.CountConfirmListener {
                                override fun onConfirm(count: Int) {
                                    // This path passes "," as the ids and the chosen count,
                                    // whereas the former-account popup passes real ids with a
                                    // count of 0.
                                    this@TeamManageActivity.viewModel?.reOpenTeamMember(",", count)
                                }
                            }).showPopupWindow()
                    } else {
                        ToastUtils.show("没有可用的子账号名额")
                    }
                }
            })
            viewModel.historyTeamMember.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    // A null response is treated as an empty list, so it also ends in the toast
                    // below.
                    val listData = viewModel.historyTeamMember.get()?.list ?: ArrayList()
                    if (listData.isNotEmpty()) {
                        // Page 1 hands the popup the list with the seat quantity, total count and
                        // page; later pages (e.g. after loadMore(2)) only append rows.
                        if (restartPage == 1) {
                            restartPopup?.showMemberList(
                                listData,
                                viewModel.teamInfo.get()?.quantity ?: 0,
                                viewModel.historyTeamMember.get()?.count ?: 0,
                                restartPage
                            )
                            restartPopup?.showPopupWindow()
                        } else {
                            restartPopup?.appendMembers(listData)
                            restartPopup?.showPopupWindow()
                        }
                    } else {
                        ToastUtils.show("暂无曾用号")
                    }

                }
            })
            viewModel.restartSeat.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Fetches the current restartPage; since dismissing the popup resets it to 1,
                    // each new opening starts from the first page.
                    this@TeamManageActivity.viewModel?.getCanRestartTeamster(restartPage)
                }
            })
            viewModel.alipayData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    PayLauncher.payAlipay(this@TeamManageActivity, viewModel.alipayData.get()?.alibody)
                }
            })
            viewModel.wxPayData.observe(this) {
                // The WeChat payment data is serialized back to JSON for the pay launcher.
                PayLauncher.payWeixin(this, Gson().toJson(it))
            }
            viewModel.addCount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    // Asks for the seat price config for a count of 1; the vipConfigBean callback
                    // then shows the purchase popup.
                    this@TeamManageActivity.viewModel?.getTeamSeatConfig(1)
                }
            })
            viewModel.vipConfigBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    viewModel.vipConfigBean.get()?.let {
                        // Both branches bind the new config, so a count change made inside an open
                        // popup updates it in place; only a closed popup is also shown.
                        if (addSeatPopup != null && addSeatPopup!!.isShowing()) {
                            addSeatPopup?.bindVipConfig(it)
                        } else {
                            addSeatPopup?.bindVipConfig(it)
                            addSeatPopup?.showPopupWindow()
                        }
                    }
                }
            })
            viewModel.teamInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    val mTeamInfo = viewModel.teamInfo.get()
                    binding.companyNameView.text =
                        "成员列表(${mTeamInfo?.zddTeamUserCount}/${mTeamInfo?.zddTeamCount})"
                    // Both layouts are hidden only when teamInfo is present with quantity 0; a
                    // null teamInfo leaves them visible.
                    binding.companyLayout.visibility =
                        if (mTeamInfo != null && mTeamInfo.quantity == 0) View.GONE else View.VISIBLE
                    binding.actionLayout.visibility =
                        if (mTeamInfo != null && mTeamInfo.quantity == 0) View.GONE else View.VISIBLE
                    // Load-more stays enabled while fewer rows are loaded than zddTeamCount, e.g.
                    // 20 of 35 enables it and 35 of 35 disables it. It is re-checked only when
                    // teamInfo changes.
                    binding.refreshLayout.setEnableLoadMore(memberAdapter.items.size < (viewModel.teamInfo.get()?.zddTeamCount
                        ?: 0))
                }
            })
            viewModel.refreshMemberInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, i: Int) {
                    // Going back to page 1 makes the teamMemberBean response replace the whole
                    // list rather than append to it.
                    memberPage = 1
                    this@TeamManageActivity.viewModel?.getMemberData(memberPage)
                }
            })
            viewModel.teamMemberBean.observe(this) {
                // Ends the load-more indicator before the rows change.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (memberPage == 1) {
                    memberAdapter.setData(it, true)
                } else {
                    memberAdapter.addData(it)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Reactivation asks for confirmation first, then sends the selected ids with a count of 0;
        // loadMore stores the page before fetching, so the response callback knows to append.
        restartPopup = RestartTeamMemberBottomPopup(this, object : RestartTeamMemberBottomPopup.ReOpenCallback {
            override fun onReOpen(ids: String) {
                MessageDialog(this@TeamManageActivity)
                    .show(msg = "确认激活以上曾用账号?")
                    .setCancelButton("取消")
                    .setConfirmButton("确定") {
                        this@TeamManageActivity.viewModel?.reOpenTeamMember(ids, 0)
                    }
            }

            override fun loadMore(i: Int) {
                restartPage = i
                this@TeamManageActivity.viewModel?.getCanRestartTeamster(restartPage)
            }
        })
        restartPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                restartPage = 1
            }
        })
        addSeatPopup = AddTeamSeatBottomPopup(this, object : AddTeamSeatBottomPopup.SeatCountListener {
            override fun onConfirm(count: Int, price: Double) {
                // Passes 4 to createVipOrder together with the price and count chosen in the
                // popup; the resulting payment data arrives through alipayData or wxPayData.
                this@TeamManageActivity.viewModel?.createVipOrder(4, price, count)
            }

            override fun onCountChanged(count: Int) {
                // Each count change fetches a fresh config, which the vipConfigBean callback binds
                // into the still-open popup.
                this@TeamManageActivity.viewModel?.getTeamSeatConfig(count)
            }
        })
        addSeatPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // Resets the count to 1, matching the count that addCount requests when the popup
                // is next opened.
                addSeatPopup?.setCount(1)
            }
        })
        memberAdapter = TeamMemberAdapter(this)
        binding.memberList.layoutManager = LinearLayoutManager(this)
        binding.memberList.adapter = memberAdapter
        memberAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<TeamMemberBean> {
            override fun onItemClick(item: TeamMemberBean, position: Int) {
                // Non-admin rows open the member detail screen with the bean under "TEAM_SEAT".
                // The admin row cannot be changed: with a blank nickname it offers to open
                // BusinessCardActivity, otherwise it shows a toast.
                if (item.isAdministration != 1) {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "TEAM_SEAT",
                        item
                    )
                    this@TeamManageActivity.openActivity(
                        ManageTeamMemberActivity::class.java,
                        bundle
                    )
                } else {
                    if (item.wxNickname.isNullOrBlank()) {
                        MessageDialog(this@TeamManageActivity)
                            .show("温馨提示", "请完善您的个人名片")
                            .setConfirmButton("去完善") {
                                openActivity(BusinessCardActivity::class.java)
                            }.setCancelButton("取消")
                    } else {
                        ToastUtils.show("当前管理员账号不支持更改")
                    }
                }
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Pull-to-refresh is off; a reload from page 1 goes only through refreshMemberInfo.
        binding.refreshLayout.setEnableRefresh(false)
        // First load: user info and page 1 of the members.
        viewModel?.getUserInfo()
        viewModel?.getMemberData(memberPage)
    }


    //加載更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, so the response is appended instead of replacing
        // the list.
        memberPage++
        this@TeamManageActivity.viewModel?.getMemberData(memberPage)
    }

}
