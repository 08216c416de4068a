/*
 * Shows one module's audio courses as a paged list in a lazily loaded fragment, requesting pages
 * through the view model and rendering whatever arrives on its courseData LiveData. The first lazy
 * load reads the module from the arguments, wires the adapter and the click navigation, and
 * requests page 1. onViewReady registers the list observer and three property callbacks, which
 * re-request data on refresh, load-more and search changes. The page field is shared state: the
 * callbacks reset or advance it before a request, and the observer reads it to choose between
 * replacing and appending items.
 */
package com.selrovia.zhdd.module.type.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.AudioCourseTypeChildBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.module.course.AudioAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.type.video.CourseTypeActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.state.SuccessState
import app.state.invite.InviteStatePage
import app.util3.LoadingUtils
import app.state.listener.timeout.TimeoutActionAdapter
import app.util2.dp2px

/**
 * Description：按模块加载音频课程列表的子界面
 */
class AudioCourseTypeChildFragment :
    LazyFragment<AudioCourseTypeChildBinding, AudioCourseTypeChildViewModel>() {
    /**
     * Created only on the first lazy load; because it is lateinit, reading it before then throws.
     */
    lateinit var courseAdapter: AudioAdapter
    /**
     * Read from the "COURSE_MODULE" argument; its id is sent as a string module filter on every
     * request.
     */
    var courseModule: CourseModuleBean? = null
        private set
    /**
     * Set on the first lazy load; the search callback checks it, so search events that arrive
     * before setup trigger no request.
     */
    var loaded: Boolean = false
        private set
    /**
     * One-based page number; refresh resets it to 1, load-more increments it, and the observer
     * treats 1 as a fresh list.
     */
    var page = 1
    /**
     * Also the end-of-list threshold: a page with fewer than 10 items marks no more data.
     */
    val pageSize = 10

    override fun getLayoutId(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): Int {
        return R.layout.fragment_audio_course_type_child
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        // All setup runs only once; later lazy loads do nothing here.
        if (isFirstLoad) {
            loaded = true
            // Load-more is disabled before the first page is requested.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                .setEnableLoadMore(false)
            // The cast throws if the argument is missing or has another type; newInstance always
            // supplies it.
            courseModule = arguments?.getSerializable("COURSE_MODULE") as CourseModuleBean
            courseAdapter = AudioAdapter(requireActivity())
            (requireView().findViewById<RecyclerView>(R.id.courseRv) as RecyclerView).adapter =
                courseAdapter
            courseAdapter.let {
                it.mItemClickListener = object :
                    BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
                    override fun onItemClick(item: CourseBean, position: Int) {
                        val bundle = Bundle()
                        // The detail screen receives the tapped course's id, with sharing enabled.
                        bundle.putInt("COURSE_ID", item.id)
                        bundle.putBoolean("COURSE_CAN_SHARE", true)
                        launchActivity(
                            CourserDetailsV2Activity::class.java,
                            bundle
                        )
                    }

                }
                // The first request uses course type "2", the module id, the current search text
                // (empty if null) and page 1.
                viewModel?.let { vm ->
                    vm.getCourseByType(
                        "2",
                        courseModule?.id.toString(),
                        vm.searchContent.get() ?: "",
                        page
                    )
                }
            }
            // Adds a 10dp white gap between rows.
            requireView().findViewById<RecyclerView>(R.id.courseRv)
                .addItemDecoration(
                    Divider.builder().color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    ).height(10.dp2px()).build()
                )
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let { vm ->
            vm.courseData.observe(this, Observer {list ->
                LoadingUtils.finishPendingRefreshOrLoad(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                // Only an empty first page shows the invite state. Its action opens
                // CourseTypeActivity for this module (id 0 if there is none) and finishes the
                // current screen. An empty later page still shows success and appends nothing.
                if (list.isEmpty() && page == 1) {
                    binding!!.container.show(
                        InviteStatePage::class.java,
                        true,
                        TimeoutActionAdapter { states ->
                            (states as InviteStatePage).toInvite {

                                val bundle = Bundle()
                                bundle.putInt("LABELS_ID", courseModule?.id ?: 0)
                                vm.startActivity(CourseTypeActivity::class.java, bundle)
                                vm.finish()
                            }

                        })
                    courseAdapter.items.clear()
                } else {
                    binding!!.container.show(SuccessState::class.java)
                }
                // Page 1 replaces the items and later pages append. For example, a refresh
                // returning 10 items replaces the list, then page 2 returning 4 items appends
                // them.
                if (page == 1) {
                    courseAdapter.let {
                        it.setData(list, true)
                    }
                } else {
                    courseAdapter.let {
                        it.addData(list)
                    }
                }
                // In that example, 10 < 10 is false, so more data stays available; 4 < 10 then
                // marks the end.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .setNoMoreData(list.size < pageSize)
            })
            // These callbacks fire on every flip of the view model's boolean triggers, because an
            // ObservableField notifies only when its value changes.
            vm.refreshSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Resetting the page before the request makes the observer replace the list
                    // rather than append to it.
                    page = 1
                    vm.getCourseByType(
                        "2",
                        courseModule?.id.toString(),
                        vm.searchContent.get() ?: "",
                        page
                    )
                }
            })
            vm.loadMoreSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    page++
                    vm.getCourseByType(
                        "2", courseModule?.id.toString(),
                        vm.searchContent.get() ?: "", page
                    )
                }
            })
            vm.silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Re-requests the current page, not page 1, with the new search text.
                    val content = vm.searchContent.get() ?: ""
                    if (loaded)
                        vm.getCourseByType(
                            "2", courseModule?.id.toString(), content, page
                        )
                }

            })
        }
    }

    companion object {
        /**
         * Stores the module under the same key that onLazyLoad reads back.
         */
        fun newInstance(courseModuleBean: CourseModuleBean): AudioCourseTypeChildFragment {
            return AudioCourseTypeChildFragment().let { fragment ->
                fragment.arguments = Bundle().apply {
                    putSerializable(
                        "COURSE_MODULE",
                        courseModuleBean
                    )
                }
                fragment
            }
        }
    }

    override fun initData() {
    }

    /**
     * Binds the view model to the layout's viewModel variable.
     */
    override fun getVariableId(): Int = BR.viewModel

    fun useEventBus(): Boolean = false


}
