/*
 * Shows one paged list of courses inside a lazily loaded tab, fetched through
 * SecondCourseChildViewModel and shown in SecondCourserAdapter. The first onLazyLoad with
 * isFirstLoad builds the adapter, reads the two indexes from the arguments and asks for page 1.
 * The load-more listener then raises page and asks for the next page. The view model answers
 * through courseData, or by flipping refresh, scrollToTop and showError, which onViewReady
 * watches. page, firstIndex and secondIndex are shared by all these callbacks and every request,
 * and both results and failures post a refresh-finished event on EventBus.
 */
package com.selrovia.zhdd.module.course.child.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.invite.EmptyStatePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.SecondCourseChildBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus

class SecondCourseChildFragment :
        LazyFragment<SecondCourseChildBinding, SecondCourseChildViewModel>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_second_course_child

    lateinit var secondCourserAdapter: SecondCourserAdapter
    override fun getVariableId(): Int {
        return BR.viewModel
    }
    var page = 1
    var firstIndex = ""
    var secondIndex = ""
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let { model ->
            model.scrollToTop.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The view model only toggles this flag, so the new value is ignored and any
                    // change just scrolls back to the top.
                    binding.scrollView.smoothScrollTo(0, 0)
                }
            })
            model.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The reset happens even while the tab is hidden, though the request is only
                    // sent while visible.
                    page = 1
                    if (visible) {
                        viewModel?.getSecondListData(page, firstIndex, secondIndex)
                    }
                }
            })
            // A failed page ends the parent's refresh and the footer, and steps page back, so the
            // next load asks for it again.
            model.showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                    secondCourserAdapter.loadMoreModule.loadMoreFail()
                    // For example, if loadNextPage raised page to 3 and that load fails, page
                    // drops back to 2, and the next load-more raises it to 3 again. A failed page
                    // 1 stays at 1.
                    if (page > 1) page--
                }
            })
            // The empty state only appears when page 1 comes back empty. An empty page 3 keeps the
            // items already shown and just turns load-more off below.
            model.courseData.observe(this, {
                EventBus.getDefault().post(Event.CourserChildRefreshFinishEvent())
                if (it.isEmpty() && page == 1) {
                    binding.stateContainer.show(
                            EmptyStatePage::class.java,
                            true
                    ) { state ->
                        state.showEmpty(
                                R.color.transparent
                        )
                    }
                } else {
                    binding.stateContainer.show(SuccessState::class.java)
                }
                // Page 1 goes through setNewInstance and later pages through addData, so a refresh starts the list
                // over instead of extending it.
                if (page == 1) {
                    secondCourserAdapter.setNewInstance(it)
                } else {
                    secondCourserAdapter.addData(it)
                }
                // loadMoreComplete ends the footer's loading state before the size check decides
                // whether load-more stays on. For example, a page of 7 items switches it off.
                secondCourserAdapter.loadMoreModule.loadMoreComplete()
                // a full page of 10 items means more may follow
                secondCourserAdapter.loadMoreModule
                        .isEnableLoadMore = it.size == 10

            })
        }
    }

    /**
     * @param adapter 适配器
     * @param view    被点击的view
     * @param positon 被点击项索引
     */
    private fun onCourseItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            positon: Int
    ) {
        // The position indexes the adapter's own list, which holds only CourseBean items.
        val itemData = adapter.data[positon] as CourseBean
        val bundle = Bundle()
        // The detail screen gets the course id and a share flag that is always true here.
        bundle.putInt("COURSE_ID", itemData.id)

        bundle.putBoolean("COURSE_CAN_SHARE", true)
        launchActivity(CourserDetailsV2Activity::class.java, bundle)
    }

    private fun loadNextPage() {
        // page is raised before the request. If the request fails, the showError callback steps it
        // back.
        page++
        viewModel?.getSecondListData(page, firstIndex, secondIndex)
    }


    fun initEvents() {
    }

    /**
     * Set true by onLazyLoad and false by onLazyUnload. It decides whether a refresh sends a
     * request.
     */
    var visible = false

    override fun onLazyLoad(isFirstLoad: Boolean) {
        // visible is set before the isFirstLoad check, so it is true after any lazy load.
        visible = true
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            page = 1
            // The adapter is only created here, so secondCourserAdapter stays uninitialised until
            // the first lazy load with isFirstLoad true.
            secondCourserAdapter = SecondCourserAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = secondCourserAdapter
            // Missing arguments become empty strings. The view model falls back to firstIndex
            // whenever secondIndex is empty.
            firstIndex = arguments?.getString("FIRST_INDEX", "") ?: ""
            secondIndex = arguments?.getString("SECOND_INDEX", "") ?: ""
            secondCourserAdapter.loadMoreModule.run {
                // With auto load-more and preLoadNumber 2, loadNextPage fires once scrolling comes
                // within two items of the end, with no tap on the footer needed.
                isAutoLoadMore = true
                preLoadNumber = 2
                setOnLoadMoreListener { loadNextPage() }
            }
            secondCourserAdapter.setOnItemClickListener { adapter, view, position ->
                onCourseItemClick(
                        adapter,
                        view,
                        position
                )
            }
            // This is the first request, for page 1. Its result reaches the courseData observer
            // registered in onViewReady.
            viewModel?.getSecondListData(page, firstIndex, secondIndex)
        }
    }


    override fun onLazyUnload() {
        super.onLazyUnload()
        // While hidden, refresh events still reset page but no longer send a request.
        visible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 创建[SecondCourseChildFragment]实例
         * @return Fragment
         */
        fun newInstance(firstIndex: String, secondsIndex: String): SecondCourseChildFragment {
            // These keys are read back in onLazyLoad, which only runs after the fragment is
            // attached.
            val args = Bundle()
            args.putString("FIRST_INDEX", firstIndex)
            args.putString("SECOND_INDEX", secondsIndex)
            val fragment = SecondCourseChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
