/*
 * Shows a lazily loaded, paged list of courses for one course module. On its first visible load it
 * reads the module from its arguments, builds the adapter and asks the view model for page 1.
 * Results arrive through courseData: page 1 replaces the list, later pages are appended, and a
 * short page ends load-more. Changes to refreshSymbol or silentRefresh reset to page 1 and refetch
 * with the current search text. pageNo is shared by the load-more listener, both refresh callbacks
 * and the observer, which reads it to decide between replacing and appending.
 */
package com.selrovia.zhdd.module.type.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourseTypeChildBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class CourseTypeChildFragment :
    LazyFragment<CourseTypeChildBinding, CourseTypeChildViewModel>() {
    /**
     * Set from the "COURSE_MODULE" argument on the first lazy load. The string form of its id is
     * the category sent with every request.
     */
    var courseModule: CourseModuleBean? = null
    /**
     * Becomes true on the first lazy load, and the silentRefresh callback refuses to fetch until
     * it does.
     */
    var visibleLoaded = false

    lateinit var courseAdapter: CourseTypeAdapter

    /**
     * Page counter starting at 1. Every refresh path sets it back to 1 before it fetches.
     */
    var pageNo: Int = 1
    /**
     * It is never passed to getCourseByType. The observer only uses it to treat a page with fewer
     * items than this as the last one.
     */
    var pageSize: Int = 10
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_type_child
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    fun useEventBus(): Boolean {
        return false
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            courseData.observe(this@CourseTypeChildFragment) { data ->
                val it = data ?: arrayListOf()
                // Stops any pending refresh or load animation before the list changes.
                LoadingUtils.finishPendingRefreshOrLoad(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                // An empty first page shows the empty state and clears the rows. An empty later
                // page keeps the success state and only ends load-more.
                if (it.isEmpty() && pageNo == 1) {
                    binding.container.show(EmptyState::class.java)
                    courseAdapter.data.clear()
                } else {
                    binding.container.show(SuccessState::class.java)
                }
                if (pageNo == 1) {
                    courseAdapter.setNewData(it)
                } else {
                    courseAdapter.addData(it)
                }
                // For example, 7 items is below 10, so loadMoreEnd stops paging. Exactly 10 items
                // calls loadMoreComplete, so another page may follow.
                if (it.size < pageSize) {
                    courseAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    courseAdapter.loadMoreModule.loadMoreComplete()
                }
                // The refresh layout's own load-more is enabled by the same rule.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setEnableLoadMore(it.size >= pageSize)
            }

            // Always refetches page 1, without checking visibleLoaded.
            refreshSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    pageNo = 1
                    getCourseByType("1", courseModule?.id.toString(),viewModel?.searchContent?.get() ?: "", pageNo)
                }

            })

            // Only fetches after the first lazy load, which is when courseModule has been set from
            // the arguments.
            silentRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val noName = searchContent.get() ?: ""
                    if (visibleLoaded) {
                        pageNo = 1
                        getCourseByType("1", courseModule?.id.toString(),noName, pageNo)
                    }
                }
            })
        }
    }

    /**
     * All setup runs once, on the first load. Later visibility changes do nothing here.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            visibleLoaded = true
            // Turns off pull-to-refresh on this page, so reloads come only through the property
            // callbacks or load-more.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableRefresh(false)
            // This must be read before the request below, because the request sends its id.
            courseModule = arguments?.getSerializable("COURSE_MODULE") as CourseModuleBean
            courseAdapter = CourseTypeAdapter(arrayListOf())
            requireView().findViewById<RecyclerView>(R.id.courseRv).adapter = courseAdapter
            // Stores the module id as the view model's courseType.
            viewModel?.courseType?.set(courseModule?.id.toString())
            viewModel?.getCourseByType("1", courseModule?.id.toString() , viewModel?.searchContent?.get() ?: "", pageNo)
            requireView().findViewById<RecyclerView>(R.id.courseRv).addItemDecoration(
                Divider.builder().color(
                    ContextCompat.getColor(requireContext(),  R.color.gray)
                ).size(ToastUtils.dp(10)).build()
            )

            // Auto-load is off, so paging waits for a load-more trigger. The listener increments
            // pageNo before fetching, so the observer appends the result.
            courseAdapter.loadMoreModule.run {
                isEnableLoadMore = true
                setOnLoadMoreListener {
                    pageNo++
                    viewModel?.getCourseByType("1", courseModule?.id.toString(),  viewModel?.searchContent?.get() ?:"", pageNo)
                }
                isAutoLoadMore = false
            }

            // Opens the course detail screen with the tapped course's id, with sharing allowed.
            courseAdapter.setOnItemClickListener { adapter, _, position ->
                val item: CourseBean = adapter?.data?.get(position) as CourseBean
                val bundle = Bundle()
                bundle.putInt("COURSE_ID", item.id)
                bundle.putBoolean("COURSE_CAN_SHARE", true)
                launchActivity(CourserDetailsV2Activity::class.java, bundle)
            }
        }
    }

    fun initListener() {

    }

    companion object {
        /**
         * Stores the bean under "COURSE_MODULE", the same key onLazyLoad reads back.
         */
        fun newInstance(courseModuleBean: CourseModuleBean?): CourseTypeChildFragment {
            val contentFragment = CourseTypeChildFragment()
            val bundle = Bundle()
            bundle.putSerializable("COURSE_MODULE", courseModuleBean)
            contentFragment.setArguments(bundle)
            return contentFragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
