/*
 * Lists the user's purchased courses with pull-to-refresh and load-more. The activity keeps the
 * current page number and asks the view model for that page. The observer replaces the adapter
 * data on page 1 and appends it on later pages, and it switches between the empty and success
 * states. Tapping a course opens its detail screen with the course id and sharing allowed.
 */
package com.selrovia.zhdd.module.course.payed

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PayedCourseBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.type.video.CourseTypeAdapter
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import app.model.ToastUtils
import app.util3.LoadingUtils
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import kotlinx.android.synthetic.main.payed_course.*

class PayedCourserActivity : BaseMVVMActivity<PayedCourseBinding, PayedCourseViewModel>(),
    OnRefreshLoadMoreListener {

    lateinit var courseAdapter: CourseTypeAdapter
    // Page numbers start at 1. Refresh resets the counter, and load-more increments it before the
    // request, so the observer can tell replacing from appending.
    var pageNumber = 1

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_my_pay_course
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.collectionData?.observe(this) {
            // Whichever refresh or load-more spinner is pending is stopped before the page is
            // applied.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // The empty state appears only when the first page is empty. An empty later page keeps
            // the existing list visible.
            if (it.isEmpty() && pageNumber == 1) {
                statuesLayout.show(EmptyState::class.java)
            } else {
                statuesLayout.show(SuccessState::class.java)
            }
            if (pageNumber == 1) {
                courseAdapter.setNewData(it)
            } else {
                courseAdapter.addData(it)
            }
            // A full page of 10 items keeps load-more on. A page of 7, for example, turns it off.
            binding.refreshLayout.setEnableLoadMore(it.size == 10)
        }
    }


    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        courseAdapter = CourseTypeAdapter(arrayListOf())
        courseRv.adapter = courseAdapter
        courseRv.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.colorBackground))
                .height(ToastUtils.dp2px(8))
                .build()
        )

        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The position indexes the adapter's current data, which holds every loaded page.
            bundle.putInt(
                "COURSE_ID",
                (courseAdapter.data[position] as CourseBean).course_id
            )
            bundle.putBoolean("COURSE_CAN_SHARE", true)
            openActivity(CourserDetailsV2Activity::class.java, bundle)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel?.getPurchaseCourse(pageNumber)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        viewModel?.getPurchaseCourse(pageNumber)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more increments the counter, so the next response has pageNumber above 1 and is
        // appended.
        pageNumber++
        viewModel?.getPurchaseCourse(pageNumber)
    }

}
