/*
 * Shows one resource's visit records as a paged, re-sortable list. `newInstance` stores the center
 * type and resource id in the arguments, and the first lazy load reads them back. That first lazy
 * load also wires the refresh layout, the header taps and the adapter, then requests page 1. The
 * view model answers through `resourceData`, `showError` and `tips`, which are observed in
 * `onViewReady`. `page` and `sortBy` are shared by every request path, so each result is applied
 * according to the page number current when it arrives.
 */
package com.selrovia.zhdd.module.workbench.details.resource.child

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ResourceVisitCountBinding
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity
import com.selrovia.zhdd.module.workbench.sub.DataCenterRecordAdapter
import com.selrovia.zhdd.widget.pop.DataCenterTipsPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import razerdp.basepopup.BasePopupWindow

class ResourceVisitCountFragment :
    LazyFragment<ResourceVisitCountBinding, ResourceVisitCountViewModel>(),
    OnRefreshLoadMoreListener {

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_resource_visit_count

    override fun getVariableId(): Int = BR.viewModel

    companion object {
        /**
         * The argument keys written here must match the ones read in `onLazyLoad`, or both values
         * silently fall back to 0.
         */
        fun newInstance(centerType: Int, resourceId: Int): ResourceVisitCountFragment {
            val bundle = Bundle()
            bundle.putInt("CENTER_TYPE", centerType)
            bundle.putInt("RESOURCE_ID", resourceId)
            val fragment = ResourceVisitCountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This stays 0 until the first lazy load. It is then stamped onto every received item, and the
     * value 1 hides the tips area and picks the other detail label.
     */
    var centerType: Int = 0
    private var resourceId: Int = 0
    /**
     * This is 1-based. Load-more raises it, while refresh and either sort tap reset it to 1, and a
     * failure lowers it again.
     */
    var page = 1
    lateinit var mineCustomerAdapter: DataCenterRecordAdapter
    /**
     * This is sent as the grouping field of every request, always with descending order.
     */
    private var sortBy: String = "create_time"

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.apply {
            // `tipsAction` flips `tips` on each tap, so every change, true or false, opens the
            // popup anchored at the tips layout.
            tips.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val popupWindow: BasePopupWindow = DataCenterTipsPopup(requireActivity())
                    popupWindow.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    popupWindow.showPopupWindow(binding.tipsLayout)
                }
            })
            // A failed page ends the spinner and steps page back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    // If load-more moves the page from 2 to 3 and that request fails, the page
                    // goes back to 2, so the next pull asks for 3 again.
                    if (page > 1) page -= 1
                }
            })
            // Page 1 replaces the list, and later pages append to it. An empty page 1 shows the
            // empty state, while an empty later page leaves the list unchanged.
            resourceData.observe(this@ResourceVisitCountFragment, {
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                it.forEach {
                    it.itemType = this@ResourceVisitCountFragment.centerType
                }
                if (it.isNullOrEmpty().not()) {
                    if (page == 1) {
                        binding.stateContainer.show(SuccessState::class.java)
                        mineCustomerAdapter.setData(it, true)
                    } else {
                        mineCustomerAdapter.addData(it)
                    }
                } else if (page == 1) {
                    binding.stateContainer.show(EmptyState::class.java)
                }
                // A full page of 10 items means more may follow
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            })
        }
    }

    fun onLazyInit() {

    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Listeners and the adapter are created only once. The `lateinit` adapter must exist
        // before any `resourceData` result arrives, and the first request is issued at the end of
        // this block.
        if (isFirstLoad) {
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)
            binding.titleText.setOnClickListener {
                onFrequencyClick(it)
            }
            binding.countText.setOnClickListener {
                onCreateTimeClick(it)
            }
            mineCustomerAdapter = DataCenterRecordAdapter(requireActivity(), object : DataCenterRecordAdapter.ItemClickListener {
                override fun onAvatarClick(dataRecordBean: DataRecordBean) {
                    val bundle = Bundle()
                    bundle.putString("OPEN_ID", dataRecordBean.openId)
                    launchActivity(VisitorDetailsActivity::class.java, bundle)
                }

                override fun onContentClick(dataRecordBean: DataRecordBean) {

                }

            })
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = mineCustomerAdapter
            // A missing argument bundle or key gives 0. In that case the view shows the non-1
            // layout with the tips visible.
            centerType = arguments?.getInt("CENTER_TYPE", 0) ?: 0
            resourceId = arguments?.getInt("RESOURCE_ID", 0) ?: 0
            // Centre type 1 hides the tips area and shows one detail label, and any other value
            // shows the tips and the other label.
            binding.tipsLayout.setVisibility(if (centerType == 1) View.GONE else View.VISIBLE)
            if (centerType == 1) {
                binding.descText.setText("访问明细")
            } else {
                binding.descText.setText("访客明细")
            }
            // The initial load uses `sortBy`'s starting value of create_time.
            viewModel?.getResourceVisitRecord(centerType, sortBy, "DESC", resourceId, page)
        }
    }

    /**
     * Resetting `page` to 1 makes the result replace the list rather than append to it. The tapped
     * header turns dark and the other turns grey.
     */
    private fun onFrequencyClick(view: View) {
        sortBy = "frequency"
        page = 1
        viewModel?.getResourceVisitRecord(centerType, sortBy, "DESC", resourceId, page)
        // The jump to the top happens only when there is something to scroll.
        if (mineCustomerAdapter.items.size > 0) binding.recyclerView.scrollToPosition(0)
        binding.titleText.setTextColor(Color.parseColor("#333333"))
        binding.countText.setTextColor(Color.parseColor("#999999"))
    }

    private fun onCreateTimeClick(view: View) {
        sortBy = "create_time"
        page = 1
        viewModel?.getResourceVisitRecord(centerType, sortBy, "DESC", resourceId, page)
        if (mineCustomerAdapter.items.size > 0) binding.recyclerView.scrollToPosition(0)
        binding.titleText.setTextColor(Color.parseColor("#999999"))
        binding.countText.setTextColor(Color.parseColor("#333333"))
    }


    /**
     * A pull-to-refresh reloads page 1 with the current sort.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getResourceVisitRecord(centerType, sortBy, "DESC", resourceId, page)
    }

    /**
     * `page` is raised before the request. A failed request lowers it again through the
     * `showError` callback.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        viewModel?.getResourceVisitRecord(centerType, sortBy, "DESC", resourceId, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
