/*
 * Screen for downloaded files, with a wrapping row of type chips above a vertical list of
 * downloaded entries. initData builds both adapters, sets up the list and the chips, and asks the
 * view model for type 1, which matches the chip selected at start. onViewReady then shows the view
 * model's result and switches the container between its empty and success states. Tapping a chip
 * reselects it and reloads the list straight from the repository, bypassing the view model.
 * Tapping an entry opens the local player for video or audio and the document activity for
 * anything else.
 */
package com.selrovia.zhdd.module.download.downloaded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.history.DownloadRepository
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.DownloadedBinding
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.vo.bean.DownloadTypeBean
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean
import com.selrovia.zhdd.module.common.TencentFileActivity
import com.selrovia.zhdd.module.course.local.video.LocalCoursePlayActivity
import com.selrovia.zhdd.widget.Divider
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.downloaded.*

class DownloadedFragment : BaseFragment<DownloadedBinding, DownloadedViewModel>() {
    // Created in initData and set on downedRv; both the view model observer and chip taps replace
    // its data.
    lateinit var downloadedAdapter: DownloadedAdapter
    lateinit var downloadTypeAdapter: DownloadTypeAdapter


    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_downloaded
    }

    // 数据绑定变量 id
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        downloadTypeAdapter = DownloadTypeAdapter(requireActivity())
        downloadedAdapter =
            requireActivity().let {
                DownloadedAdapter(it, object : DownloadedAdapter.OnItemClickListener {
                    override fun onItemClick(item: DownLoadEntity, position: Int) {
                        // Entries with fileType 1 or 8 go to the local player with a
                        // LocalVideoBean under LOCAL_VIDEO; every other type goes to the document
                        // activity.
                        when (item.fileType) {
                            1 -> {
                                val videoBundle =
                                    Bundle().apply { putSerializable("LOCAL_VIDEO", LocalVideoBean(item.fileName, item.filePath, item.fileImage, item.fileType)) }
                                launchActivity(LocalCoursePlayActivity::class.java, videoBundle)
                            }

                            8 -> {
                                val audioBundle =
                                    Bundle().apply { putSerializable("LOCAL_VIDEO", LocalVideoBean(item.fileName, item.filePath, item.fileImage, item.fileType)) }
                                launchActivity(LocalCoursePlayActivity::class.java, audioBundle)
                            }

                            else -> {
                                val bundle = Bundle().apply {
                                    // The name shown is the stored name plus the extension taken
                                    // after the path's last dot, so fileName report with filePath
                                    // /d/x.pdf gives report.pdf.
                                    putString("FILE_NAME", item.fileName + "." + item.filePath.substringAfterLast("."))
                                    putString("FILE_URL", item.fileUrl)
                                    putString("FILE_ID", item.id.toString())
                                }
                                launchActivity(TencentFileActivity::class.java, bundle)
                            }
                        }
                    }

                    override fun onDeleteClick(item: DownLoadEntity, position: Int) {

                    }
                })
            }
        // The divider uses the background color and a size of 2 dp converted to pixels.
        downedRv.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.bgColor))
                .size(ToastUtils.dpToPx(2))
                .build()
        )
        downedRv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        downedRv.adapter = downloadedAdapter
        
        // 初始化类型列表
        initTypeList()
        
        // Type 1 must agree with the chip that starts selected in initTypeList.
        viewModel?.loadDownloadedData(1)
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.run {
            // A null or empty result only switches to the empty state and leaves the adapter's
            // previous rows in place; a non-empty result replaces them.
            downloadedData.observe(this@DownloadedFragment) {
                if (it.isNullOrEmpty()) {
                    binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                } else {
                    binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                    downloadedAdapter.setData(it)
                }
            }
        }
    }
    
    /**
     * 初始化类型列表
     */
    private fun initTypeList() {
        // Only video (1) and audio (8) chips are offered, and the first starts selected; each
        // bean's fileType is the value passed to the repository when that chip is tapped.
        val types = arrayListOf(
            DownloadTypeBean(1, "视频", true),
            DownloadTypeBean(8, "音频", false)
        )
        
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        binding.recyclerView.layoutManager = layoutManager
        // This replaces the adapter created in initData, so this instance is the one that holds
        // the chips and the click listener.
        downloadTypeAdapter = DownloadTypeAdapter(requireContext())
        binding.recyclerView.adapter = downloadTypeAdapter
        downloadTypeAdapter.setData(types)
        downloadTypeAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<DownloadTypeBean> {
            override fun onItemClick(item: DownloadTypeBean, position: Int) {
                // 更新选中状态
                for (type in downloadTypeAdapter.items) {
                    type.isSelected = false
                }
                item.isSelected = true
                downloadTypeAdapter.notifyDataSetChanged()
                
                // 根据类型获取下载内容
                showFilesOfType(item.fileType)
            }
        }
    }
    
    /**
     * 获取指定类型的已下载文件
     */
    private fun showFilesOfType(fileType: Int) {
        // Reads the repository synchronously here rather than through the view model, so this path
        // never posts to downloadedData.
        val downloadedFiles = DownloadRepository.getInstanceLazy().getPendingByType(fileType)
        // Only an empty list shows the empty state; otherwise the result is copied into a mutable
        // list and given to the adapter.
        if (downloadedFiles?.isEmpty() == true) {
            binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
        } else {
            binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
            downloadedAdapter.setData(downloadedFiles.toMutableList())
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance(): DownloadedFragment {
            return DownloadedFragment()
        }
    }
}
