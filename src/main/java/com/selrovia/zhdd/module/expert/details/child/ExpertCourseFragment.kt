/*
 * Shows an expert's related courses as an optional audio list above a two-column video-course
 * grid, with a course count label and an empty or success page state. initData sets up both
 * RecyclerViews and their click handlers, then asks ExpertCourseViewModel for one page of
 * firstPage and pageSize. The results come back through three observed values registered in
 * initViewObservable: totalData drives the label and page state, videoCourseData fills the grid,
 * and audioCourseData fills or hides the audio section. Audio items pass a VIP check before
 * opening course details, while grid items open details directly.
 */
package com.selrovia.zhdd.module.expert.details.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtil
import app.history.UserSession
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.EmptyState
import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ExpertCourseBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.AudioAdapter
import com.selrovia.zhdd.module.course.CourseAdapter
import com.selrovia.zhdd.module.course.details.CourseDetailsActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.SuccessState

class ExpertCourseFragment : BaseFragment<ExpertCourseBinding, ExpertCourseViewModel>() {

    companion object {
        const val ARG_EXPERT_ID = "EXPERT_ID"

        /**
         * Stores expertId in the arguments Bundle under ARG_EXPERT_ID so initData can read it
         * back, including after the system recreates the fragment.
         */
        fun newInstance(expertId: Int) = ExpertCourseFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_EXPERT_ID, expertId)
            }
        }
    }

    lateinit var courseAdapter: CourseAdapter

    /**
     * Nullable because it is only created in initData; the audio observer calls it with ?. so it
     * does nothing until the adapter exists.
     */
    private var audioAdapter: AudioAdapter? = null

    /**
     * Filled from the arguments in initData, and -1 when the fragment was built without
     * newInstance.
     */
    var expertId = 0
    val firstPage = 1
    val pageSize = 10

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // An empty list hides the whole audio container, and a non-empty one makes it visible
            // and hands the list to setData.
            audioCourseData.observe(this@ExpertCourseFragment, Observer { data ->
                if (data.isNotEmpty()) {
                    binding.containerAudio.visibility = View.VISIBLE
                    audioAdapter?.setData(data, true)
                } else {
                    binding.containerAudio.visibility = View.GONE
                }
            })

            videoCourseData.observe(this@ExpertCourseFragment, Observer { data ->
                if (firstPage == 1) {
                    courseAdapter.setData(data, true)
                } else {
                    courseAdapter.addData(data)
                }
            })

            totalData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val data = totalData.get()
                    // The count adds both list sizes, treating a missing list as 0; for example, 3
                    // audio and 4 video courses give the label 相关课程 (7).
                    binding.lableIntroduceTv.text = """相关课程 (${(data?.audioCourseList?.size ?: 0) + (data?.courseList?.size ?: 0)})"""

                    // If both lists are null or empty, or no data has been set, the container
                    // shows EmptyState; a course in either list shows SuccessState.
                    if (data?.audioCourseList.isNullOrEmpty() && data?.courseList.isNullOrEmpty()) {
                        binding.containerLayout.show(EmptyState::class.java)
                    } else {
                        binding.containerLayout.show(SuccessState::class.java)
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        expertId = arguments?.getInt(ARG_EXPERT_ID, -1) ?: -1

        requireView().findViewById<RecyclerView>(R.id.courseRv).apply {
            // Two columns, matching the span count of 2 passed to the spacing decoration below.
            layoutManager = GridLayoutManager(requireActivity(), 2)
        }

        // Created and attached before getExpertCourses is called at the end of this method, so the
        // lateinit field is set before videoCourseData can deliver results.
        courseAdapter = CourseAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.courseRv).adapter = courseAdapter

        audioAdapter = AudioAdapter(requireActivity()).apply {
            setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
                override fun onItemClick(bean: CourseBean, position: Int) {
                    // Non-VIP users may only open courses whose isvip flag is 0
                    val userVip = UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0
                    // Missing account info counts as isvip 0, and any value of 0 or below is
                    // treated as non-VIP, so such a user is sent to GuideVipActivity instead of
                    // details.
                    if (userVip <= 0 && bean.isvip != 0) {
                        launchActivity(GuideVipActivity::class.java)
                        return
                    }
                    val bundle = Bundle().apply {
                        // The course id goes to CourseDetailsActivity as an Int extra named
                        // COURSE_ID, converted with toInt().
                        putInt("COURSE_ID", bean.id.toInt())
                    }
                    launchActivity(CourseDetailsActivity::class.java, bundle)
                }
            })
        }

        requireView().findViewById<RecyclerView>(R.id.audioRv).apply {
            // A transparent divider 10dp high only adds vertical gaps between audio rows.
            addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireActivity(), R.color.transparent))
                    .height(DisplayUtil.dp2px(10f))
                    .build()
            )
            adapter = audioAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.courseRv).apply {
            addItemDecoration(
                PLVMessageRecyclerView.GridSpacingItemDecoration(
                    2, DisplayUtil.dp2px(9f), false, DisplayUtil.dp2px(20f)
                )
            )
        }

        // Unlike the audio list, grid items open course details without any VIP check.
        courseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(bean: CourseBean, position: Int) {
                val bundle = Bundle().apply {
                    putInt("COURSE_ID", bean.id.toInt())
                }
                launchActivity(CourseDetailsActivity::class.java, bundle)
            }
        })

        // Requests the first page, and the response reaches the view through the observers
        // registered in initViewObservable.
        viewModel?.getExpertCourses(expertId, firstPage, pageSize)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_expert_course
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

}
