/*
 * Shows the paged file list of one course and allows preview and download only when the course is
 * paid. initData builds the adapter and wires the list and pull-to-refresh, then requests page one
 * of files and the course details; onViewReady observes the file results. The page field is shared
 * by the refresh callbacks and the observer, which uses it to tell a first page, which replaces
 * the list, from a later page, which is appended. Payment state comes from courserInfo, which the
 * details request fills, so clicks made before it arrives are treated as unpaid.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourserFileV2Binding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.CourseFileBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.model.ToastUtils
import app.util3.LoadingUtils
import app.dialog.MessageDialog
import app.history.UserSession

class CourserFileFragment :
    BaseFragment<CourserFileV2Binding, CourserFileViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Read from the arguments in initData; it stays 0 when none were given.
     */
    var courseId: Int = 0
    lateinit var courseFileV2Adapter: CourseFileV2Adapter
    /**
     * Page number of the latest file request, starting at 1.
     */
    var page: Int = 1

    companion object {
        /**
         * Builds the fragment with the course id stored under COURSE_ID, which initData reads
         * back.
         */
        fun newInstance(courseId: Int): CourserFileFragment {
            val args = Bundle()
            args.putInt("COURSE_ID", courseId)
            val fragment = CourserFileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_courser_file
    }

    override fun getVariableId(): Int {
        // binding variable id
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        courseId = arguments?.getInt("COURSE_ID") ?: 0
        courseFileV2Adapter =
            CourseFileV2Adapter(requireActivity(), object : CourseFileV2Adapter.OnItemClickListener {
                override fun download(file: CourseFileBean) {
                    // An unknown payment state counts as not paid, because a missing course or
                    // isPayment maps to 0.
                    var isPayment = (viewModel?.courserInfo?.get()?.isPayment ?: 0) == 1
                    if (isPayment) {
                        // Only files with is_download equal to 1 get a link; for other files a
                        // paid download click does nothing.
                        if (file.is_download == 1) {
                            ToastUtils.copyToClipboard( UserSession.getInstanceLazy().accountInfo?.imageRootPath+file.file_url)
                            // The link is copied first, then the dialog lets the user open the
                            // same URL in an external app through ACTION_VIEW; cancel only closes
                            // the dialog.
                            MessageDialog(requireActivity()).show("温馨提示","已经复制下载链接,请在浏览器中打开")
                                .setCancelButton("取消") {}
                                .setConfirmButton("确定") {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse( UserSession.getInstanceLazy().accountInfo?.imageRootPath+file.file_url)
                                        )
                                    )
                                }

                        }
                    } else {
                        ToastUtils.showToast("需要购买课程才支持下载")
                    }
                }

                override fun preview(file: CourseFileBean) {
                    val isPayment = (viewModel?.courserInfo?.get()?.isPayment ?: 0) == 1
                    if (isPayment) {
                        val bundle = Bundle()
                        val bean = CommonOnLineFileBean()
                        // The full URL is imageRootPath plus the relative file_url, the same join
                        // the adapter uses for its download lookup.
                        bean.url =  UserSession.getInstanceLazy().accountInfo?.imageRootPath+file.file_url
                        bean.fileName = file.file_name
                        // Sharing in the viewer is allowed only for files marked downloadable.
                        bean.canShare = file.is_download == 1
                        bundle.putSerializable("ONLINE_FILE", bean)
                        launchActivity(FileOnlineActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast("需要购买课程才支持下载")
                    }
                }
            })
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
        binding.rvList.adapter = courseFileV2Adapter
        // The divider is transparent, so it only adds 24dp of spacing between items.
        binding.rvList.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.transparent
                    )
                )
                .size(ToastUtils.dpToPx(24)).build()
        )
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        viewModel?.getCourseFile(courseId, page)
        viewModel?.getCourseDetails(courseId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        page = 1
        viewModel?.getCourseFile(courseId, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees a page above 1 and appends the
        // result.
        page++
        viewModel?.getCourseFile(courseId, page)
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.courseFIleData?.observe(this) {
            LoadingUtils.finishPendingRefreshOrLoad(binding.srlRefresh)
            if (page == 1) {
                // An empty or null first page disables load-more and shows the empty state.
                if (it == null || it.size == 0) {
                    binding.srlRefresh.setEnableLoadMore(false)
                    binding.multiState.show(com.zy.multistatepage.state.EmptyState::class.java)
                } else {
                    // Fewer than 10 items is taken as the last page: 7 files on page 1 end paging,
                    // while exactly 10 keep load-more on.
                    if (it.size < 10) {
                        binding.srlRefresh.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.srlRefresh.setEnableLoadMore(true)
                    }
                    binding.multiState.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                courseFileV2Adapter.setData(it)
                binding.srlRefresh.finishRefresh(false)
            } else {
                // A later page is appended only when it is non-null; a null result just ends the
                // load without marking that there is no more data.
                if (it != null) {
                    courseFileV2Adapter.addData(it)
                    if (it.size < 10) {
                        binding.srlRefresh.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.srlRefresh.finishLoadMore()
                    }
                } else {
                    binding.srlRefresh.finishLoadMore()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
