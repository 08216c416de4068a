/*
 * Shows a paged list of courses of one type that match a search text passed in the launching
 * intent. initData reads the type and the text, attaches either the video-style or the audio-style
 * adapter, wires item clicks and the refresh layout, then asks the view model for page 1;
 * onRefresh and onLoadMore set pageIndex and repeat the request. Every result arrives through
 * courseData, whose observer replaces or appends rows, switches between the empty and success
 * states and decides whether more pages remain. pageIndex is shared between the requests and the
 * observer, which reads it when the data arrives.
 */
package com.selrovia.zhdd.module.course.single

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.SingleTypeCourserBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

/**
 * @desc    课程列表
 */
class SingleTypeCourserActivity : BaseMVVMActivity<SingleTypeCourserBinding, SingleTypeCourserViewModel>(), OnRefreshLoadMoreListener {
    override fun getBindingVariable(): Int {
        // data binding variable id
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_single_type_courser
    }


    lateinit var secondCourserAdapter: CourserIndexAdapter
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter

    /**
     * Page number of the latest request; 1 means the next result replaces the list, and any higher
     * value means it is appended.
     */
    var pageIndex = 1
    /**
     * "1" selects CourserIndexAdapter and its title label; any other value selects
     * AudioCourserIndexAdapter and the other label.
     */
    var courseType = "1"
    var searchContent = ""
    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            courseData.observe(this@SingleTypeCourserActivity, Observer {


                // Ends whichever refresh or load-more animation is running before the list is
                // updated.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

                // The empty page appears only for an empty first page; an empty later page keeps
                // the rows already shown.
                if (it.isEmpty() && pageIndex == 1) {
                    binding.stateContainer.show(EmptyStatePage::class.java, true) {
                        it.showEmpty(R.color.white)
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                }

                if (pageIndex == 1) {

                    if (courseType == "1") {
                        secondCourserAdapter.setData(it, true)
                    } else {
                        secondAudioCourserAdapter.setData(it, true)
                    }
                } else if (courseType == "1") {
                    secondCourserAdapter.addData(it)
                } else {
                    secondAudioCourserAdapter.addData(it)
                }

                // A page with fewer than 10 items is taken as the last one. For example, 7 items
                // on page 3 disables further load-more, while exactly 10 leaves it enabled.
                binding.refreshLayout.setNoMoreData(if (it.size < 10) true else false)
            })
        }
    }

    override fun initData() {
        super.initData()

        // Must be read before the adapter is chosen below; a missing extra falls back to "1".
        courseType = intent.getStringExtra("SEARCH_CONTENT_TYPE") ?: "1"


        secondCourserAdapter = CourserIndexAdapter(this)
        secondAudioCourserAdapter = AudioCourserIndexAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = if (courseType == "1") secondCourserAdapter else secondAudioCourserAdapter

        searchContent = intent.getStringExtra("SEARCH_CONTENT") ?: ""

        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        viewModel?.setTitle(searchContent, if (courseType == "1") "视频" else "音频")

        //课程点击事件
        secondCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            // Both adapters open the same details screen, passing only the course id under
            // COURSE_ID.
            override fun onItemClick(item: CourseBean, position: Int) {

                var bundle = Bundle();
                bundle.putInt("COURSE_ID", item.id)
                openActivity(CourserDetailsV2Activity::class.java, bundle)
            }

        })

        //课程点击事件
        secondAudioCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                var bundle = Bundle();
                bundle.putInt("COURSE_ID", item.id)
                openActivity(CourserDetailsV2Activity::class.java, bundle)
            }

        })

        viewModel?.getCourseByType(courseType, "-1", searchContent, pageIndex)

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1;
        viewModel?.getCourseByType(courseType, "-1", searchContent, pageIndex)
    }

    /**
     * The page is advanced before the request, so the observer sees pageIndex above 1 and appends
     * the result.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++;
        viewModel?.getCourseByType(courseType, "-1", searchContent, pageIndex)
    }

    companion object
}
