/*
 * Shows one category's courses as a paged list that loads nothing until the fragment is first
 * shown lazily, then fetches further pages as the user scrolls. onLazyLoad reads the two ids from
 * the arguments, builds the adapter and asks the view model for page 1. onViewReady subscribes to
 * the view model's refresh, showError and courseData, so every answer comes back through those
 * callbacks. The page counter is shared by them all: load-more raises it, a refresh resets it and
 * a failure lowers it. Every result or failure posts CourserChildRefreshFinishEvent.
 */
package com.selrovia.zhdd.module.course.child.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.AudioCourseChildBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.zy.multistatepage.state.SuccessState
import app.state.invite.EmptyStatePage
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 类描述：
 * 课程child
 */
class SecondAudioCourseChildFragment : LazyFragment<AudioCourseChildBinding, SecondAudioCourseChildViewModel>() {

    /**
     * Page requested last; starts at 1 and is sent with both ids on every call to
     * getSecondListData.
     */
    var page = 1
    var firstId = ""
    var secondId = ""
    /**
     * Backing list handed to the adapter; like courserAdapter it is lateinit and exists only after
     * the first onLazyLoad.
     */
    lateinit var sourceData: ArrayList<CourseBean>//总数据源
    lateinit var courserAdapter: SecondAudioCourserAdapter

    var hasBecomeVisible = false//Fragment是否第一次可见

    override fun initData() {

    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.run {
            // refresh is toggled by the view model, so any change counts as a refresh request and
            // its value is never read.
            this.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (hasBecomeVisible) {//可见之后才刷新
                        // A refresh starts again from page 1.
                        page = 1
                        viewModel?.getSecondListData(page, firstId, secondId)
                    }
                }

            })
            // A failed page ends the parent's refresh and the footer, and steps page back, so the
            // next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                    courserAdapter.loadMoreModule.loadMoreFail()
                    if (page > 1) page--
                }
            })
            // Each delivered page picks the state to show: an empty list on page 1 shows the empty
            // page, while an empty list on page 3 keeps the current rows and appends nothing.
            courseData.observe(this@SecondAudioCourseChildFragment) { courserList ->
                EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                if (courserList.isEmpty() && page == 1) {
                    binding.multiStateContainer.show(EmptyStatePage::class.java, true) {
                        it.showEmpty(R.color.transparent)
                    }
                    courserAdapter.data.clear()

                } else {
                    binding.multiStateContainer.show(SuccessState::class.java, false)
                }
                // Page 1 replaces the adapter contents, so a refresh drops all earlier pages;
                // later pages are appended.
                if (page == 1) {
                    courserAdapter.setNewInstance(courserList)
                } else {
                    courserAdapter.addData(courserList)
                }
                val emptyLayoutLog = "空布局-${courserAdapter.data.size}"
                courserAdapter.loadMoreModule.loadMoreComplete()
                // Only a full page of 10 means more may follow; for example 7 items on page 2
                // switch load-more off, and only a later page of exactly 10 switches it back on.
                courserAdapter.loadMoreModule.isEnableLoadMore = courserList.size == 10
            }
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            // This is set only once the adapter and ids exist, so later refresh events are
            // handled from then on.
            hasBecomeVisible = true
            page = 1
            firstId = arguments?.getString("FIRST_INDEX", "") ?: ""
            secondId = arguments?.getString("SECOND_INDEX", "") ?: ""
            sourceData = arrayListOf()
            courserAdapter = SecondAudioCourserAdapter(sourceData)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = courserAdapter
            // With auto load-more on, the request fires by itself once the user scrolls within 5
            // items of the end.
            courserAdapter.loadMoreModule.isAutoLoadMore = true
            courserAdapter.loadMoreModule.preLoadNumber = 5
            courserAdapter.loadMoreModule.setOnLoadMoreListener {
                // The page is advanced before the request; a failed request steps it back.
                page++
                viewModel?.getSecondListData(page, firstId, secondId)
            }
            // A first page too short to fill the screen does not start load-more by itself.
            courserAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            courserAdapter.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as CourseBean
                val bundle = Bundle()
                bundle.putInt("COURSE_ID", data.id)
                bundle.putBoolean("COURSE_CAN_SHARE", true)
                launchActivity(CourserDetailsV2Activity::class.java, bundle)
            }
            viewModel?.getSecondListData(page, firstId, secondId)

        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_audio_course_child
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }


    companion object {
        /**
         * Stores both ids under the keys onLazyLoad reads back; in the request the second id wins
         * whenever it is not empty.
         */
        fun newInstance(firstIndex: String, secondsIndex: String): SecondAudioCourseChildFragment {
            val bundle = Bundle()
            bundle.putString("FIRST_INDEX", firstIndex)
            bundle.putString("SECOND_INDEX", secondsIndex)
            val fragment = SecondAudioCourseChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
