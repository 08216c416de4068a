/*
 * Shows the user's course play history as a paged list with pull-to-refresh and load-more, and
 * routes taps on a row to the course or its group. initData builds the adapter and click handling,
 * then asks the view model for page 1. The view model posts each page into originalData, and the
 * observer replaces or appends rows depending on pageIndex, which all three callbacks share.
 * Refresh and load-more arrive as flips of two view-model flags, which reset or advance pageIndex
 * before fetching again. The observer uses the lateinit courseAdapter, so initData must run before
 * any data arrives.
 */
package com.selrovia.zhdd.module.mine.history

import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CoursePlayHistoryBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import app.dialog.MessageDialog
import app.util3.LoadingUtils
import kotlinx.android.synthetic.main.course_play_history.*

class CoursePlayHistoryActivity:BaseMVVMActivity<CoursePlayHistoryBinding, CoursePlayHistoryViewModel>() {
    // Set before each request and read by the data observer: 1 means replace the list, anything
    // higher means append.
    var pageIndex = 1//页码（第一页为1）
    private var pageSize = 10//每页记录数
    lateinit var courseAdapter:CourserPlayerHistoryAdapter
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_course_play_history
    }



    override fun initData() {
        super.initData()
        courseAdapter = CourserPlayerHistoryAdapter(this)
        courseRv.adapter = courseAdapter
        // A group course opens only when joinGroup is 1; otherwise a dialog offers to open the
        // group. A courseType other than 1 or 2 does nothing on tap.
        courseAdapter.setOnItemClickListener (object :BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
            override fun onItemClick(item: CourseBean, position: Int) {
                if (item.isGroup==1){
                    if (item.joinGroup ==1){
                        when(item.courseType){
                            1->{
                                val bundle = Bundle()
                                bundle.putInt("COURSE_ID",item.courseId)
                                bundle.putInt("CHAPTER_ID",item.chapterId)
                                openActivity(CourserDetailsV2Activity::class.java,bundle)
                            }
                            2->{
                                val bundle = Bundle()
                                bundle.putInt("COURSE_ID",item.courseId)
                                bundle.putInt("CHAPTER_ID",item.chapterId)
                                openActivity(CourserDetailsV2Activity::class.java,bundle)

                            }
                        }
                    }else{
                        // Only the confirm button navigates, passing associationId as the group
                        // id.
                        MessageDialog(this@CoursePlayHistoryActivity).show(title="温馨提示",msg="该课程需要加入小组才能观看").setCancelButton("取消").setConfirmButton("去加入"){
                            val bundle = Bundle()
                            bundle.putInt("CIRCLE_GROUP_ID",item.associationId)
                            openActivity(GroupDetailsActivity::class.java,bundle)
                        }

                    }
                }else{
                    // Non-group courses get the same extras as group ones, plus COURSE_CAN_SHARE
                    // set to true.
                    when(item.courseType){
                            1->{
                                val bundle = Bundle()
                                bundle.putInt("COURSE_ID",item.courseId)
                                bundle.putBoolean("COURSE_CAN_SHARE",true)
                                bundle.putInt("CHAPTER_ID",item.chapterId)
                                openActivity(CourserDetailsV2Activity::class.java,bundle)
                            }
                            2->{
                                val bundle = Bundle()
                                bundle.putInt("COURSE_ID",item.courseId)
                                bundle.putBoolean("COURSE_CAN_SHARE",true)
                                bundle.putInt("CHAPTER_ID",item.chapterId)
                                openActivity(CourserDetailsV2Activity::class.java,bundle)

                            }
                        }
                }
            }
        })
        // First load; later pages come through the refresh and load-more callbacks.
        viewModel?.getCoursePlayHistory(pageIndex)
    }
    override fun initObservers() {
        super.initObservers()
        viewModel?.originalData?.observe(this, Observer {
            // Ends the refresh or load-more animation whatever the page holds.
            LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
            // The empty state shows only when the first page is empty; an empty later page keeps
            // the rows already loaded.
            if (it.isEmpty()&&pageIndex==1){
                binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
            }else{
                binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
            }
            // Uses pageIndex as it stood when the request was sent: page 1 replaces, page 3 adds
            // after pages 1 and 2.
            if (pageIndex == 1) {
                courseAdapter.setData(it, true)
            } else {
                courseAdapter.addData(it)
            }
            // Load-more stays on only after a full page of 10 rows. For example, a page of 7 rows
            // is taken as the last one.
            binding.refreshLayout.setEnableLoadMore(it.size == 10)
        })
        viewModel?.refreshSymbol?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Resetting to 1 makes the observer replace the list instead of appending.
                pageIndex = 1
                viewModel?.getCoursePlayHistory(pageIndex)
            }

        })
        viewModel?.loadMoreSymbol?.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Advanced before the request so the returned rows are appended.
                pageIndex += 1
                viewModel?.getCoursePlayHistory(pageIndex)
            }

        })
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
