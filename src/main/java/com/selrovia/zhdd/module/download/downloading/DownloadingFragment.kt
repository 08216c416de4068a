/*
 * Lists unfinished downloads and keeps the list current from Aria task events. onCreateView
 * registers the fragment with Aria, and onDestroyView unregisters it. initData builds the adapter
 * and the row divider, then loads the repository rows through refreshList. Events arrive through
 * the listener proxy. Pre saves the file size to the repository. Running updates the matching
 * adapter item in memory and requests a payload rebind. Complete sets the stored status to "1",
 * drops the row and switches between the empty and content states.
 */
package com.selrovia.zhdd.module.download.downloading

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.DownloadingBinding
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.MultiStateContainer

import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

import app.history.DownloadRepository
import app.model.ToastUtils
import app.util3.ToastHelper

/**
 * Instances are created through newInstance.
 */
class DownloadingFragment : BaseFragment<DownloadingBinding, DownloadingViewModel>() {
    companion object {
        fun newInstance() = DownloadingFragment()
    }

    /**
     * Assigned in initData; every task handler reads it, so it must be set before events reach
     * them.
     */
    lateinit var downloadingAdapter: DownloadingAdapter

    fun refreshList() {
        val unfinished = DownloadRepository.getInstance().getUnfinished()
        // toMutableList always builds a new list, so the adapter receives a copy rather than the
        // repository's collection.
        val safeList = unfinished.toMutableList()
        if (safeList.isEmpty()) {
            // When nothing is unfinished, only the empty state is shown and the adapter's existing
            // data is left as it was.
            requireView().findViewById<MultiStateContainer>(R.id.container).show(EmptyState::class.java)
        } else {
            downloadingAdapter.setData(safeList)
            downloadingAdapter.notifyDataSetChanged()
            requireView().findViewById<MultiStateContainer>(R.id.container).show(SuccessState::class.java)
        }
    }

    fun handleTaskPre(task: DownloadTask) {
        DownloadRepository
            .getInstance()
            .findByUrl(task.downloadEntity?.url ?: "")?.let {
                // When the task entity is absent, the stored size becomes 0L; nothing is saved
                // unless a record matches the task URL.
                it.fileSize = task.entity?.fileSize ?: 0L
                DownloadRepository
                    .getInstance()
                    .updateDownload(it)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun handleTaskRunning(task: DownloadTask) {
        // built but never used
        val progressText = "----" + task.percent + "------"
        // Changes are made only to the in-memory adapter item and are never written to the
        // repository here.
        downloadingAdapter.items
            .firstOrNull { it.fileUrl == task.entity.url }?.let {
                it.speed = task.convertSpeed
                it.progress = task.percent
                it.fileSize = task.fileSize
            }
        downloadingAdapter.items.firstOrNull { it.fileUrl == task.entity.url }.let {
            val index = downloadingAdapter.items.indexOf(it)
            // Passing the item as a payload makes RecyclerView call the payload overload, so only
            // speed and current size are redrawn.
            downloadingAdapter.notifyItemChanged(index, it)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun handleTaskComplete(task: DownloadTask) {
        // The repository record is looked up by task id, whereas the adapter row below is matched
        // by URL.
        DownloadRepository.getInstance().findByTaskId(taskId = task.entity.id)?.apply {
            fileStatues = "1"
        }?.let {
            DownloadRepository.getInstance().updateDownload(it)
        }

        val find = downloadingAdapter.items
            .find { it.fileUrl == task.entity.url }
        downloadingAdapter.items.remove(find)

        // The state is chosen after the removal, so finishing the last row switches the screen to
        // the empty state.
        if (downloadingAdapter.items.isEmpty()) {
            requireView().findViewById<MultiStateContainer>(R.id.container)
                .show(EmptyState::class.java)
        } else {
            requireView().findViewById<MultiStateContainer>(R.id.container)
                .show(SuccessState::class.java)
        }
        downloadingAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registration makes Aria deliver this fragment's task events through its listener proxy;
        // the unRegister call in onDestroyView undoes it.
        Aria.download(this)
            .register()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_downloading
    }

    override fun initData() {
        super.initData()
        // Shown each time initData runs, whatever the list turns out to hold.
        ToastHelper.showToast(icon = R.drawable.empty_icon, title = "暂无内容!")
        downloadingAdapter = DownloadingAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.downdingRv)
            .setAdapter(downloadingAdapter)

        // A 2 dp divider in the transparent app color, which only adds spacing between rows.
        requireView().findViewById<RecyclerView>(R.id.downdingRv)
            .addItemDecoration(
                Divider
                    .builder()
                    .color(ContextCompat.getColor(requireContext(), R.color.app_transparent_color))
                    .height(
                        ToastUtils.dp2px(2)
                    )
                    .build()
            )
        refreshList()
    }

    /**
     * Supplies BR.viewModel as the binding variable id the base fragment works with.
     */
    override fun getVariableId() = BR.viewModel

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }
}
