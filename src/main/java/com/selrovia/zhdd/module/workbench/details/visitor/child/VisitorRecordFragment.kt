/*
 * Shows one type of visitor records in a paged list with pull-to-refresh, load-more and, for type
 * 2, a two-way sort bar. The openId and type are set as arguments by newInstance and read back in
 * initData. Every request goes through VisitorRecordViewModel.getVisitorHomePage, and its rows
 * come back through visitRecordListData to the observer registered in onViewReady. The page and
 * sortField fields are shared by that observer, the sort clicks and the refresh callbacks, so each
 * request carries the current sort and the observer can tell a first page from a later one.
 */
package com.selrovia.zhdd.module.workbench.details.visitor.child

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.VisitorRecordChildBinding
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity
import com.selrovia.zhdd.module.workbench.sub.DataCenterRecordAdapter
import com.selrovia.zhdd.widget.pop.DataCenterTipsPopup
import com.zy.multistatepage.MultiStateContainer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import razerdp.basepopup.BasePopupWindow

class VisitorRecordFragment :
    BaseFragment<VisitorRecordChildBinding, VisitorRecordViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Assigned in initData; the list observer and sort clicks use it, so it must exist before the
     * first list result arrives.
     */
    lateinit var dataCenterRecordAdapter: DataCenterRecordAdapter

    //访问类型
    var visitType = 1
        private set
    /**
     * Page number of the latest request: reset to 1 on refresh or sort change and incremented
     * before load-more, and the observer reads it to choose between replacing and appending rows.
     */
    var page = 1
        private set
    private var openId = ""
    /**
     * Current sort key, kept so that refresh and load-more ask for the order the user last chose;
     * it starts as create_time, matching the first request.
     */
    private var sortField = "create_time"

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let {
            // Any change of tips, to true or to false, shows the popup above tipsLayout, so each
            // tap of the tips action opens it again.
            it.tips.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val popupWindow: BasePopupWindow = DataCenterTipsPopup(requireActivity())
                    popupWindow.setPopupGravity(Gravity.TOP or Gravity.CENTER)
                    popupWindow.showPopupWindow(binding.tipsLayout)
                }
            })
            // Handles every page result by ending the pending refresh or load, tagging each row's
            // itemType, then replacing or appending rows. Load-more stays enabled only after a
            // full page of 10; a short or null list turns it off, since null == 10 is false.
            it.visitRecordListData.observe(this) { list ->
                binding.refreshLayout.let { smart ->
                    LoadingUtils.finishPendingRefreshOrLoad(smart)
                    // Type 2 rows are shown with item type 3, while other types keep their own
                    // number; for example, visitType 1 gives itemType 1.
                    list?.forEach { bean ->
                        bean.itemType = if (visitType == 2) 3 else visitType
                    }
                    if (!list.isNullOrEmpty()) {
                        // Page 1 (first load, refresh or new sort) replaces all rows and leaves
                        // any empty state; later pages append.
                        if (page == 1) {
                            binding.stateContainer.show(SuccessState::class.java)
                            dataCenterRecordAdapter.setData(list, true)
                        } else {
                            dataCenterRecordAdapter.addData(list)
                        }

                    } else if (page == 1) {
                        // An empty or null response for page 1 switches the container to the
                        // empty state. Later pages keep the rows already shown.
                        binding.stateContainer.show(EmptyState::class.java)
                    }
                    //满一页（10 条）时为 true
                    smart.setEnableLoadMore(list?.size == 10)
                }


            }
        }
    }

    override fun initData() {
        super.initData()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // Only content clicks act; avatar clicks do nothing.
        dataCenterRecordAdapter = DataCenterRecordAdapter(
            requireActivity(),
            object : DataCenterRecordAdapter.ItemClickListener {
                override fun onAvatarClick(dataRecordBean: DataRecordBean) {
                }

                override fun onContentClick(dataRecordBean: DataRecordBean) {
                    // Opens resource details only for eventType 0 rows outside type 1, passing the
                    // row's tblziyuanId as RESOURCE_ID; for example, a type 1 list never
                    // navigates.
                    if (dataRecordBean.eventType == 0 && visitType != 1) {
                        val bundle = Bundle()
                        bundle.putInt("RESOURCE_ID", dataRecordBean.tblziyuanId)
                        launchActivity(ResourceViewDetailsActivity::class.java, bundle)
                    }
                }
            })

        binding.recordsList.layoutManager = LinearLayoutManager(requireActivity())
        binding.recordsList.adapter = dataCenterRecordAdapter
        // Keys and defaults match newInstance; with no arguments the fragment asks for type 1 with
        // an empty openId.
        openId = arguments?.getString("OPEN_ID", "") ?: ""
        visitType = arguments?.getInt("TYPE", 1) ?: 1

        //仅类型 2 显示排序栏
        binding.tipsLayout.visibility = if (visitType == 2) View.VISIBLE else View.GONE
        //按访问频次排序
        binding.countHeaderView.setOnClickListener {
            // Switching sort restarts at page 1, so the observer replaces the list instead of
            // appending new rows after rows in the old order.
            sortField = "frequency"
            page = 1
            viewModel?.getVisitorHomePage(visitType, openId, sortField, "DESC", page)
            // Dark text marks the active sort and grey the other; the create_time click below
            // swaps them.
            binding.countHeaderView.setTextColor(Color.parseColor("#333333"))
            binding.emptyView.setTextColor(Color.parseColor("#999999"))
            // Jumps to the top so the new first page is visible; this is skipped when the list has
            // no rows.
            if (dataCenterRecordAdapter.items.size > 0) {
                binding.recordsList.scrollToPosition(0)
            }
        }
        //按创建时间排序
        binding.emptyView.setOnClickListener {
            sortField = "create_time"
            page = 1
            viewModel?.getVisitorHomePage(visitType, openId, sortField, "DESC", page)
            binding.countHeaderView.setTextColor(Color.parseColor("#999999"))
            binding.emptyView.setTextColor(Color.parseColor("#333333"))
            if (dataCenterRecordAdapter.items.size > 0) {
                binding.recordsList.scrollToPosition(0)
            }
        }
        // The first request always uses create_time and page 1, matching the initial sortField.
        viewModel?.getVisitorHomePage(visitType, openId, "create_time", "DESC", page)
    }

    companion object Factory {
        /**
         * Stores openId and visitType as arguments that initData reads back under the same keys.
         */
        fun newInstance(openId: String, visitType: Int): VisitorRecordFragment {
            val bundle = Bundle()
            bundle.putString("OPEN_ID", openId)
            bundle.putInt("TYPE", visitType)
            val fragment = VisitorRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /***
     * 刷新数据
     *@param refreshLayout 加载布局
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the result replace the list, and sortField keeps the user's
        // chosen order.
        page = 1
        viewModel?.getVisitorHomePage(visitType, openId, sortField, "DESC", page)
    }

    /***
     * 加载更多
     *@param refreshLayout 加载布局
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the observer sees page > 1 and appends the
        // result.
        page++
        viewModel?.getVisitorHomePage(visitType, openId, sortField, "DESC", page)
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_visitor_record

    override fun getVariableId() = BR.viewModel
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
