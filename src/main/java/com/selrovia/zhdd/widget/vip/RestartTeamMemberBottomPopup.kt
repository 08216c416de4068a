/*
 * Shows a paged, selectable list of former team members in a bottom popup so that a limited number
 * can be reactivated. The host fills the list through showMemberList and appendMembers and is
 * asked for further pages through ReOpenCallback.loadMore. maxSelect, set by showMemberList, caps
 * how many items may be checked, whether by tapping rows or by the select-all button. Selection
 * lives in each TeamMemberBean's isChecked flag in the adapter's items. Confirming sends the
 * checked ids as a comma-separated string to onReOpen and dismisses the popup.
 */
package com.selrovia.zhdd.widget.vip

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean
import com.selrovia.zhdd.module.mine.team.RestartTeamMemberAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util3.LoadingUtils
import app.model.ToastUtils
import app.util2.DisplayUtil

class RestartTeamMemberBottomPopup(context: Context, reOpenClick: ReOpenCallback) :BaseBottomPopupWindow(context) {
    private var recyclerView: RecyclerView? = null
    var adapter: RestartTeamMemberAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var countTv: TextView? = null
    /**
     * Current page number. It is advanced before each loadMore request and reset by
     * showMemberList.
     */
    private var page = 1
    /**
     * Upper limit on checked items, taken from maxJiHuo. It stays 0 until showMemberList runs, and
     * at 0 no unchecked item can be checked.
     */
    var maxSelect = 0

    init {
        adapter = RestartTeamMemberAdapter(context)
        val inflate = View.inflate(context, R.layout.popup_confirm_bottom, null)
        recyclerView = inflate.findViewById(R.id.js_study_study_progress_recyclerview)
        refreshLayout = inflate.findViewById(R.id.popupRefreshLayout)
        // Only load-more is used. The page is incremented before the request, so the first
        // load-more after showMemberList with page 1 asks for page 2.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener {
            page++
            reOpenClick.loadMore(page)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        countTv = inflate.findViewById(R.id.numberTeamTv)

        (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<TeamMemberBean> {
            override fun onItemClick(item: TeamMemberBean, position: Int) {
                // Counts checked items before the toggle. Below maxSelect, any item may flip; at
                // or above it, only checked items may be unchecked. For example, with maxSelect 2
                // and two items checked, tapping a third shows a toast.
                val itemCount = adapter?.items?.filter { it.isChecked }?.size ?: 0
                if (itemCount < maxSelect) {
                    item.isChecked = !item.isChecked
                    adapter?.notifyItemChanged(position)
                } else {
                    if (item.isChecked) {
                        item.isChecked = !item.isChecked
                        adapter?.notifyItemChanged(position)
                    } else {
                        ToastUtils.show("您没有足够的可用激活数量")
                    }
                }
                val checkCount = adapter?.items?.filter { it.isChecked }?.size ?: 0
                // allChecked is true only when every loaded item is checked. The confirm button
                // switches to the active drawable once at least one item is checked.
                allChecked = checkCount == (adapter?.items?.size ?: 0)
                inflate.findViewById<LinearLayoutCompat>(R.id.reOpenTv).setBackgroundResource(
                    if ((checkCount ?: 0) > 0) R.drawable.shape_45dp_solid_5377f0_stroke_5377f0 else R.drawable.shape_45dp_solid_958b93,
                )
            }
        }
        inflate.findViewById<TextView>(R.id.allCheckTv).setOnClickListener {
            // When there are more items than maxSelect, select-all checks only the first maxSelect
            // items and still sets allChecked, so the next tap clears everything. For example, 10
            // loaded items with maxSelect 3 checks positions 0 to 2.
            if (allChecked) {
                adapter?.items?.forEach { it.isChecked = false }
                allChecked = false
            } else {
                if ((adapter?.items?.size ?: 0) > maxSelect) {
                    adapter?.items?.forEach { it.isChecked = false }
                    adapter?.items?.take(maxSelect)?.forEach { it.isChecked = true }
                    allChecked = true
                } else if ((adapter?.items?.size ?: 0) <= maxSelect) {
                    adapter?.items?.forEach { it.isChecked = true }
                    allChecked = true
                } else {
                    ToastUtils.show("您没有足够的可用激活数量")
                }

            }
            // Refreshes the whole list because any number of rows may have changed.
            adapter?.notifyDataSetChanged()
            inflate.findViewById<LinearLayoutCompat>(R.id.reOpenTv)
                .setBackgroundResource(if ((adapter?.items?.filter { it.isChecked }?.size
                        ?: 0) > 0) R.drawable.shape_45dp_solid_5377f0_stroke_5377f0 else R.drawable.shape_45dp_solid_958b93,
                )
        }
        inflate.findViewById<LinearLayoutCompat>(R.id.reOpenTv).setOnClickListener {
            // Tapping with nothing checked does nothing. The checked count is compared with
            // maxSelect again before onReOpen, and the ids are joined with commas, e.g.
            // "12,15,20".
            val count = adapter?.items?.filter { it.isChecked }?.size ?: 0
            if (count > 0) {
                val ids = adapter?.items?.filter { it.isChecked }?.joinToString(",", "", "") { it.id.toString() }
                if ((adapter?.items?.filter { it.isChecked }?.size
                        ?: 0) <= maxSelect
                ) {
                    reOpenClick.onReOpen(ids ?: "")
                    dismiss()
                } else {
                    ToastUtils.show("您没有足够的可用激活数量")
                }
            }
        }
        setContentView(inflate)
        // Limits the popup to half the screen height, e.g. 1000 px on a 2000 px screen.
        val screenHeight = (DisplayUtil.instance.getScreenSize(context)[1] * 0.5).toInt()
        setMaxHeight(screenHeight)
    }

    fun showMemberList(
        teamMemberBeans: java.util.ArrayList<TeamMemberBean>,
        maxJiHuo: Int,
        historyCount: Int,
        page: Int,
    ) {
        // Replaces the list: sets the page and the limit, attaches the adapter to the
        // RecyclerView, and loads the data with setData. Load-more is enabled only when exactly 10
        // items arrived, so a full page of 10 is taken to mean more may follow.
        this.page = page
        maxSelect = maxJiHuo
        countTv?.text = "曾用账号：$historyCount    可激活账号：$maxJiHuo"
        recyclerView?.run {
            adapter = this@RestartTeamMemberBottomPopup.adapter
        }
        this.adapter?.setData(teamMemberBeans, true)
        refreshLayout?.setEnableLoadMore(teamMemberBeans.size == 10)
    }

    fun appendMembers(teamMemberBeans: java.util.ArrayList<TeamMemberBean>) {
        // Ends the pending load-more state before appending, then applies the same full-page-of-10
        // rule to decide whether more pages can load.
        LoadingUtils.finishPendingRefreshOrLoad(refreshLayout)
        adapter?.addData(teamMemberBeans)
        adapter?.notifyDataSetChanged()
        refreshLayout?.setEnableLoadMore(teamMemberBeans.size == 10)
    }

    interface ReOpenCallback {
        fun onReOpen(ids: String)
        fun loadMore(page: Int)
    }

    /**
     * Records whether select-all last filled the list. The select-all button reads it to decide
     * whether to clear or to check.
     */
    var allChecked = false
    override fun onCreateShowAnimation(): Animation {
        // Both animations wrap one loaded animation in a set and shorten it to 200 ms.
        val set = AnimationSet(false)
        var anim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_show)
        anim.duration = 200
        set.addAnimation(anim)
        return set
    }

    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(false)
        var anim = AnimationUtils.loadAnimation(getContext(), R.anim.pop_dismiss)
        anim.duration = 200
        set.addAnimation(anim)
        return set
    }
}
