/*
 * Shows one tab of the purchase history, a paged list of orders of a single type. The list is
 * built and its first page requested on the first lazy load. Pull-to-refresh and load-more then
 * request further pages. The type arrives as a Serializable argument from newInstance and is
 * copied into the view model's orderType; its typeId goes with page and userId to getUserOrder.
 * Replies come back through the view model's order LiveData, observed in initData. The shared page
 * counter decides whether a reply replaces the list or is appended, so it must be set before each
 * request.
 */
package com.selrovia.zhdd.module.mine.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.history.UserSession
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.OrderChildBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.OrderBean
import com.selrovia.zhdd.model.vo.bean.OrderTypeBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

class OrderChildFragment : LazyFragment<OrderChildBinding, OrderChildViewModel>(),
    OnRefreshLoadMoreListener {


    companion object {
        /**
         * The "ORDER_STATUES" key must match the one read in onLazyLoad, which casts the value
         * back to OrderTypeBean.
         */
        fun newInstance(orderTypeBean: OrderTypeBean): OrderChildFragment {
            return OrderChildFragment().apply {
                arguments = Bundle().apply { putSerializable("ORDER_STATUES", orderTypeBean) }
            }
        }
    }


    var isUserVisible = false

    lateinit var multiOrderAdapter: MultiOrderAdapter


    /**
     * Starts at -1 and nothing in this class changes it, so each request sends -1 unless it is set
     * from outside.
     */
    var userId = -1 //用户id


    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMore increments it. The order
     * observer reads it to choose between replacing and appending.
     */
    var page = 1

    /**
     * Everything below runs only when isFirstLoad is true. Otherwise no adapter is built and
     * no request is made.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (!isFirstLoad)
            return

        this.isUserVisible = isFirstLoad

        // The cast is to a non-null type, so this fragment must be created through newInstance;
        // without the argument the cast throws.
        viewModel?.orderType?.set(
            arguments?.getSerializable("ORDER_STATUES")
                    as OrderTypeBean
        )

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(this)

        multiOrderAdapter = MultiOrderAdapter(requireActivity())

        requireView().findViewById<RecyclerView>(R.id.orderRv).layoutManager =
            LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.orderRv).adapter = multiOrderAdapter

        binding.recyclerView.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(requireActivity(), R.color.fee_f6f6f6))
                .height(ToastUtils.dp2px(10)).build()
        )

        // Routes by item.type, using the same codes as the typeIds in OrderRecordActivity's tabs.
        // Types with no branch do nothing on click.
        multiOrderAdapter.mItemClickListener = object :
            BaseRecyclerViewAdapter.OnItemClickListener<OrderBean> {
            override fun onItemClick(item: OrderBean, position: Int) {
                when (item.type) {
                    1 -> {
                        val bundle = Bundle()
                        // bindingId is a string; a numeric value such as "42" gives 42, and
                        // anything non-numeric or empty gives 0.
                        bundle.putInt("COURSE_ID", item.bindingId.toIntOrNull() ?: 0)
                        bundle.putBoolean("COURSE_CAN_SHARE", true)
                        launchActivity(CourserDetailsV2Activity::class.java, bundle)
                    }
                    3 -> {
                        //资料
                        if (item.isPayment == 1) {
                            if (!item.url.isNullOrBlank()) {
                                val bundle = Bundle().apply {
                                    putSerializable(
                                        "ONLINE_FILE", CommonOnLineFileBean().apply {
                                            // item.url is treated as a relative path and joined
                                            // onto the account's imageRootPath.
                                            url = "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${item.url}"
                                            fileName = item.title
                                            resourceFileId = item.bindingId.toIntOrNull() ?: 0
                                            canShare = true
                                        }
                                    )
                                }
                                launchActivity(FileOnlineActivity::class.java, bundle)
                            } else {
                                ToastUtils.showToast("不可预览")
                            }
                        } else {
                            ToastUtils.showToast("不可预览")
                        }
                    }
                    4 -> {
                        launchActivity(GuideVipActivity::class.java)
                    }
                    5 -> {
                        val bundle = Bundle()
                        bundle.putInt("EVENT_ID", item.bindingId.toIntOrNull() ?: 0)
                        bundle.putBoolean("EVENT_MANAGE", false)
                        launchActivity(EventDetailsActivity::class.java, bundle)
                    }
                    6 -> {
                        //优聊 || 商品
                        val bundle = Bundle()
                        bundle.putInt("SHOP_PRODUCT_ID", item.bindingId.toIntOrNull() ?: 0) //转int
                        launchActivity(
                            GoodsDetailsActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        }


        // Requests the first page; page is still 1 here because this runs only on the first load.
        viewModel?.apply {
            getUserOrder(page, userId, orderType.get()?.typeId ?: 0)
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_order_child
    }

    fun initView() {

    }

    override fun initData() {
        super.initData()
        // The pending refresh or load animation is finished before either branch, so the spinner
        // stops whatever the reply holds.
        viewModel?.order?.observe(this) {
            LoadingUtils.finishPendingRefreshOrLoad(binding.smartRefreshLayout)
            // On page 1 the reply replaces everything: an empty reply shows the empty-state page,
            // otherwise the data replaces the adapter's list and the success state is shown.
            if (page == 1) {
                if (it.isEmpty()) binding.multiStateContainer.show(
                    EmptyStatePage::class.java, true
                ) { status -> status.showEmpty(R.color.transparent) }
                else {
                    multiOrderAdapter.setData(it, true)
                    binding.multiStateContainer.show(
                        SuccessState::class.java
                    )
                }
            } else {
                // Later pages are appended, so an empty later page leaves the list unchanged.
                multiOrderAdapter.addData(it)
            }
            // Load-more stays on only when the reply held exactly 10 items. For example, 10 items
            // allows page 2 to be requested, while 7 items marks the last page.
            binding.smartRefreshLayout.setEnableLoadMore(it.size == 10)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        page = 1
        viewModel?.apply {
            getUserOrder(page, userId, orderType.get()?.typeId ?: 0)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so that the observer treats the reply as a further page
        // and appends it.
        page++
        viewModel?.apply {
            getUserOrder(page, userId, orderType.get()?.typeId ?: 0)
        }
    }
}
