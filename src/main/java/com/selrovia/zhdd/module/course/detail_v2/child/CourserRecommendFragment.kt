/*
 * Shows a paged list of courses recommended for one course, using one of two list adapters chosen
 * by the course type passed in the arguments. initData reads the arguments, attaches the matching
 * adapter and asks the view model for page 1. Pull-to-refresh resets page to 1 and load-more
 * advances it. Each request's result comes back through the view model's recommendCourser LiveData
 * to the observer set up in initViewObservable. The page field is the shared state that tells that
 * observer whether to replace the list or append to it.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourserRecommendBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState

class CourserRecommendFragment : BaseFragment<CourserRecommendBinding, CourserRecommendViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Used when courserType is not 1. It is assigned in initData and read by the observer, so it
     * must be set before the first result arrives.
     */
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter
    /**
     * Defaults to 1 here, but initData overwrites it from the arguments and falls back to 0 when
     * there are none. Only the value 1 selects secondCourserAdapter.
     */
    var courserType = 1
    var courseId = 0
    /**
     * Page of the most recent request. It starts at 1 and decides whether the observer replaces
     * the list or appends to it.
     */
    var page = 1
    lateinit var secondCourserAdapter: CourserIndexAdapter

    override fun getVariableId(): Int {
        // 数据绑定变量 id
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_courser_recomond
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.recommendCourser?.observe(this) { tblCourses ->
            LoadingUtils.finishPendingRefreshOrLoad(binding!!.refreshLayout)
                // Page 1 (first load or refresh) replaces the list and switches between the empty
                // and success states. Later pages only append, so an empty later page leaves the
                // shown state as it is.
                if (page == 1) {
                    if (tblCourses.isEmpty()) {
                        binding!!.stateContainer.show(EmptyState::class.java)
                    } else {
                        binding!!.stateContainer.show(SuccessState::class.java)
                    }
                    if (courserType == 1) {
                        secondCourserAdapter.setData(tblCourses, true)
                    } else {
                        secondAudioCourserAdapter.setData(tblCourses, true)
                    }
                } else {
                    if (courserType == 1) {
                        secondCourserAdapter.addData(tblCourses)
                    } else {
                        secondAudioCourserAdapter.addData(tblCourses)
                    }
                }
                // A full page is taken as 10 items. For example, 10 results keep load-more on,
                // while 7 results turn it off, so onLoadMore is not offered after a short page.
                binding!!.refreshLayout.setEnableLoadMore(tblCourses.size == 10)
            }
    }

    private fun openDetails(bean: CourseBean) {
        val bundle = Bundle()
        bundle.putInt("COURSE_ID", bean.id)
        launchActivity(CourserDetailsV2Activity::class.java, bundle)
    }

    override fun initData() {
        super.initData()
        secondAudioCourserAdapter = AudioCourserIndexAdapter(requireActivity())
        secondCourserAdapter = CourserIndexAdapter(requireActivity())
        // Bundle.getInt returns 0 for a missing key, so courseId is 0 when the fragment was not
        // built through newInstance.
        courseId = arguments?.getInt("COURSE_ID") ?: 0
        courserType = arguments?.getInt("COURSER_TYPE") ?: 0
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
        if (courserType == 1) {
            binding!!.recyclerView.setAdapter(secondCourserAdapter)
        } else {
            binding!!.recyclerView.setAdapter(secondAudioCourserAdapter)
        }
        // Both adapters get a listener even though only one is attached, so a click opens the
        // course details whichever list type is shown.
        secondAudioCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(showBean: CourseBean, position: Int) {
                openDetails(showBean)
            }
        })
        secondCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(showBean: CourseBean, position: Int) {
                openDetails(showBean)
            }
        })
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewModel?.getRecommendedCourse(courseId, page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getRecommendedCourse(courseId, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is made, so the observer sees a page above 1 and
        // appends the results.
        page++
        viewModel?.getRecommendedCourse(courseId, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys written here must match the ones read in initData. A courserType of 1 gives the
         * course list; any other value gives the audio list.
         */
        fun newInstance(courserId: Int, courserType:Int): CourserRecommendFragment {
            val bundle = Bundle()
            bundle.putInt("COURSE_ID", courserId)
            bundle.putInt("COURSER_TYPE", courserType)
            return CourserRecommendFragment().apply {
                arguments = bundle
            }

        }
    }
}
