/*
 * Shows the user's booked live courses as a paged, pull-to-refresh list. The activity owns the
 * page number. Refresh resets it to 1, and load-more increments it, before each asks the view
 * model for that page. Results arrive through orderLiveData, and the observer reads the same page
 * value to decide whether to replace the list or append to it. It also uses that value to choose
 * the empty state, so the page must be updated before every request.
 */
package com.selrovia.zhdd.module.mine.booking

import android.os.Bundle
import androidx.lifecycle.Observer
import app.util3.LiveRoomNavigator
import app.util3.LoadingUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.LiveCourseBookingBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.live_course_booking.*

class LiveCourseBookingActivity : BaseMVVMActivity<LiveCourseBookingBinding, LiveCourseBookingViewModel>() {

    // Last page requested; the observer compares it with 1 when results arrive.
    var page = 1
    val pageSize = 10
    lateinit var liveCourseBookingAdapter: LiveCourseBookingAdapter

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_course_order
    }

    override fun initData() {
        super.initData()
        liveCourseBookingAdapter = LiveCourseBookingAdapter(this)
        courseRv.adapter = liveCourseBookingAdapter
        viewModel?.getOrderLiveCourse(page)

         binding.refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel?.getOrderLiveCourse(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                viewModel?.getOrderLiveCourse(page)
            }

        })

        liveCourseBookingAdapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(data: CourseBean, pos: Int) {
                LiveRoomNavigator.openLiveCourseDetails(data.id.toString())
            }

        })
    }

    override fun initObservers() {
        viewModel?.apply {
            orderLiveData.observe(this@LiveCourseBookingActivity, Observer {
                // Ends whichever refresh or load-more animation is pending before the list is
                // updated.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // Only an empty first page shows the empty state; an empty later page keeps the
                // existing rows visible.
                if (it.isEmpty() && page == 1) {
                    statuesLayout.show(com.zy.multistatepage.state.EmptyState::class.java)
                } else {
                    statuesLayout.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                // Page 1 replaces the whole list, so a refresh drops rows from earlier loads;
                // later pages are appended.
                if (page == 1) {
                    liveCourseBookingAdapter.setData(it.toMutableList(),true)
                } else {
                    liveCourseBookingAdapter.addData(it)
                }
                // A short page ends paging: 7 of 10 items disables load-more, while exactly 10
                // keeps it on, and the next page may then come back empty.
                binding.refreshLayout.setNoMoreData(it.size < pageSize)
            })
        }
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

}
