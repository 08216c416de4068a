/*
 * Shows the downloads that are not finished yet and keeps each row, its stored record and the Aria
 * download engine in step. initData registers the activity with Aria, builds the adapter and fills
 * the list. The Aria callbacks then find rows by fileUrl, change them, save them through
 * DownloadRepository and refresh the adapter. initViewObservable wires the view model's observable
 * fields for edit mode, select-all, delete and pause/resume-all to the same adapter items.
 * downloadingAdapter must be assigned before any callback or observer runs, because all of them
 * read it.
 */
package com.selrovia.zhdd.module.download

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.ALog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.Downloading2Binding
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.download.downloading.DownloadingAdapter
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import app.history.DownloadRepository
import app.model.ToastUtils
import app.dialog.MessageDialog
import app.util3.ToastHelper
import org.greenrobot.eventbus.EventBus

class DownloadingActivity : BaseMVVMActivity<Downloading2Binding, Downloading2ViewModel>() {

    /**
     * Set in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var downloadingAdapter: DownloadingAdapter


    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_downloading
    }

    override fun initData() {
        super.initData()

        // This registration routes the @Download-annotated methods below to this activity, so it
        // must happen before tasks report events.
        Aria.download(this).register()

        // The result arrives through the downloadedData observer set up in initViewObservable,
        // which replaces the adapter data.
        viewModel?.loadDownloadedData(1)

        ToastHelper.showToast(R.drawable.ic_empty_pic, "暂无内容!")

        downloadingAdapter = DownloadingAdapter(this)

        findViewById<RecyclerView>(R.id.downdingRv).adapter = downloadingAdapter

        // One click handler serves two modes: it toggles the download task outside edit mode and
        // toggles row selection inside it.
        downloadingAdapter.mItemClickListener =
            object : BaseRecyclerViewAdapter.OnItemClickListener<DownLoadEntity> {
                override fun onItemClick(item: DownLoadEntity, position: Int) {
                    // True only when editModel holds exactly false. A null value falls through to
                    // the selection branch.
                    val isEdit = viewModel?.editModel?.get() == false
                    if (isEdit) {
                        val downLoadTarget = Aria.download(this)
                            .load(item.taskId)
                        //当前任务状态
                        val taskState = downLoadTarget.taskState
                        // Each branch saves the new fileStatues before it calls the engine. States
                        // 2 or 3 save "4" and resume, state 4 saves "3" and stops, and state 0
                        // saves "4" and restarts. Any other state changes nothing, but the row is
                        // still redrawn.
                        when (taskState) {
                            2, 3 -> {
                                item.fileStatues = "4"
                                DownloadRepository.getInstance().updateDownload(item)
                                downLoadTarget.resume()
                            }
                            4 -> {
                                item.fileStatues = "3"
                                DownloadRepository.getInstance().updateDownload(item)
                                downLoadTarget.stop()
                            }
                            0 -> {
                                item.fileStatues = "4"
                                DownloadRepository.getInstance().updateDownload(item)
                                downLoadTarget.reStart()
                            }
                        }

                        downloadingAdapter.notifyItemChanged(position)

                        // After every toggle, only the first row whose fileStatues equals the
                        // empty string is resumed, if there is one.
                        resumePendingTask() // 恢复等待队列
                    } else {
                        // Any manual toggle clears allCheck, so the select-all state no longer
                        // applies once a single row changes.
                        viewModel?.allCheck?.set(false)

                        downloadingAdapter.items[position].isChecked =
                            !downloadingAdapter.items[position].isChecked

                        downloadingAdapter.notifyItemChanged(position)

                        // Recounts the selected rows so the delete label matches the new
                        // selection.
                        updateDeleteButton()
                    }
                }

            }

        // Adds a 2dp divider between rows.
        findViewById<RecyclerView>(R.id.downdingRv).addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.color_f5f5f5))
                .height(ToastUtils.dp2px(2))
                .build()
        )
        // Reads the repository directly. The view model load above may also call setData later
        // through its observer.
        loadDownloads()
    }


    /**
     * When nothing is unfinished, the adapter is left as it was and only the empty state is shown.
     */
    private fun loadDownloads() {
        val data = DownloadRepository.getInstance().getUnfinished().toMutableList()
        if (data.isEmpty()) {
            findViewById<MultiStateContainer>(R.id.container).show(EmptyState::class.java)
        } else {
            downloadingAdapter.setData(data)
            downloadingAdapter.notifyDataSetChanged()
            findViewById<MultiStateContainer>(R.id.container).show(SuccessState::class.java)
        }
    }

    /**
     * firstOrNull stops at the first checked row. The full filter runs only when at least one
     * exists. With three rows checked, the label becomes red "删除(3)".
     */
    private fun updateDeleteButton() {
        val selectedCount = downloadingAdapter.items.firstOrNull {
            it.isChecked
        }
        if (selectedCount != null) {
            val countAll = downloadingAdapter.items.filter {
                it.isChecked
            }
            binding.deleteView.setTextColor(Color.RED)
            binding.deleteView.text = "删除(" + countAll.size + ")"
        } else {
            binding.deleteView.setTextColor(ContextCompat.getColor(this, R.color.color_333))
            binding.deleteView.text = "删除"
        }
    }


    @Download.onTaskPre()
    fun onTaskPre(task: DownloadTask) {

        // Looks up the record by URL, using an empty string when the task has no entity. It stores
        // the size Aria reports, or 0 if that is missing.
        DownloadRepository.getInstance().findByUrl(task.downloadEntity?.url ?: "")
            ?.let {
                it.fileSize = task.entity?.fileSize ?: 0
                DownloadRepository.getInstance().updateDownload(it)
            }

    }

    /**
     * 下载中
     */
    @Download.onTaskRunning()
    fun onTaskRunning(task: DownloadTask) {
        // Copies speed, percent and byte counts onto the matching row. The stored record is
        // rewritten only when its status is not already "4", which saves a database write on
        // repeated progress ticks.
        downloadingAdapter.items.firstOrNull { it.fileUrl == task.entity.url }?.let { entity ->
            entity.apply {
                speed = task.convertSpeed
                progress = task.percent
                fileSize = task.fileSize
                currentFileSize = task.currentProgress
            }
            val findByTaskId = DownloadRepository.getInstance().findByTaskId(entity.taskId)
            if (findByTaskId?.fileStatues != "4") {
                entity.fileStatues = "4"
                DownloadRepository.getInstance().updateDownload(entity)
            }
        }

        // indexOfFirst gives -1 when no row matches. The matching item is passed as the change
        // payload.
        val position =
            downloadingAdapter.items.indexOfFirst { it.fileUrl == task.entity.url }
        downloadingAdapter.notifyItemChanged(
            position,
            downloadingAdapter.items.firstOrNull { it.fileUrl == task.entity.url })
    }

    /**
     * 下载完成
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {

        // Marks the stored record "1" when it is found by the task's entity id. The row is then
        // removed from the list by URL.
        DownloadRepository.getInstance().findByTaskId(task.entity.id)?.apply {
            fileStatues = "1"
        }?.let {
            DownloadRepository.getInstance().updateDownload(it)
        }

        downloadingAdapter.items.firstOrNull { it.fileUrl == task.entity.url }
            ?.let { downloadingAdapter.items.remove(it) }

        // Switches to the empty state once the last unfinished row is removed.
        if (downloadingAdapter.items.isEmpty()) {
            findViewById<MultiStateContainer>(R.id.container).show(EmptyState::class.java)
        } else {
            findViewById<MultiStateContainer>(R.id.container).show(
                SuccessState::class.java
            )
        }

        // Uses a full refresh because the removed row's position is not tracked.
        downloadingAdapter.notifyDataSetChanged()

    }

    /**
     * 下载失败
     */
    @Download.onTaskFail()
    fun onTaskFail(task: DownloadTask, e: Exception) {
        ALog.getExceptionString(e)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { vm ->

            vm.downloadedData.observe(this) { downloads ->

                if (downloads.isNullOrEmpty()) {

                    // An empty list also leaves edit mode and calls finish on the view model.
                    binding.container.show(EmptyState::class.java)

                    vm.editModel.set(false)

                    vm.finish()

                } else {

                    binding.container.show(SuccessState::class.java)

                    downloadingAdapter.setData(downloads)

                }

                // Runs for both branches, so the delete label is reset after every list change.
                updateDeleteButton()
            }

            // Any change to deleteSymbol opens a confirmation dialog. Only confirming deletes the
            // rows that are checked at that moment.
            vm.deleteSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    val dialog = MessageDialog(this@DownloadingActivity)

                    dialog.show("温馨提示", "您确定要删除选中文件?").setConfirmButton("删除"
                    ) { _view ->

                        val selectedItems = downloadingAdapter.items.filter { it.isChecked }

                        // Each deletion also reloads the data and leaves edit mode (see
                        // deleteDownload).
                        selectedItems.forEachIndexed { index, it ->
                            deleteDownload(index, it)
                        }
                    }.setCancelButton("点错了")
                }
            })

            vm.editModel.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // A null value counts as not editing. Every row gets the flag so the adapter
                    // can draw its edit controls.
                    val isiEdit = vm.editModel.get() ?: false

                    downloadingAdapter.items.forEach { it.isEditModule = isiEdit }

                    // Closes any row left open, then locks sliding while editing so swipes cannot
                    // conflict with selection.
                    binding.slideList.resetOpenedView()

                    if (isiEdit) {
                        binding.slideList.lock()
                    } else {

                        binding.slideList.unlock()
                    }
                    downloadingAdapter.notifyDataSetChanged()
                }

            })

            vm.allCheckSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // Flips allCheck and then copies the new value to every row. Each trigger
                    // therefore alternates between selecting all rows and clearing them.
                    viewModel?.allCheck?.set(!viewModel?.allCheck?.get()!!)

                    downloadingAdapter.items.forEach {
                        it.isChecked = viewModel?.allCheck?.get()!!
                    }

                    downloadingAdapter.notifyDataSetChanged()

                    updateDeleteButton()
                }

            })

            vm.allTaskSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // When currentTaskStatues is true, every task is stopped and each row is saved
                    // as "3". When it is false, every task is resumed and each row is saved as
                    // "4".
                    val value = vm.currentTaskStatues.get() ?: false

                    val target = Aria.download(this@DownloadingActivity)

                    if (value) {

                        target.stopAllTask()
                    } else {
                        target.resumeAllTask()
                    }

                    downloadingAdapter.items.forEach { entity ->

                        entity.fileStatues = if (value) {
                            "3"
                        } else {
                            "4"
                        }

                        DownloadRepository.getInstance().updateDownload(entity)

                    }
                    downloadingAdapter.notifyDataSetChanged()

                    // Stores the opposite value, so the next trigger does the other action.
                    vm.currentTaskStatues.set(!value)
                }

            })

        }

    }

    /**
     * Cancels the Aria task with true, deletes the stored record and reloads the list. It then
     * leaves edit mode and posts RefreshDownloadEvent so EventBus subscribers can refresh.
     */
    private fun deleteDownload(position: Int, data: DownLoadEntity) {

        Aria.download(this).load(data.taskId).cancel(true)

        DownloadRepository.getInstance().deleteById(data.id)

        viewModel?.loadDownloadedData(1)

        viewModel?.editModel?.set(false)

        EventBus.getDefault().post(Event.RefreshDownloadEvent())
    }



    /**
     * Of the rows whose fileStatues equals the empty string, only the first one's task is resumed.
     */
    private fun resumePendingTask() {
        val nextTask = downloadingAdapter.items.filter {
            it.fileStatues == ""
        }

        if (nextTask.isNotEmpty()) {
            val taskId = nextTask.first().taskId
            Aria.download(this).load(taskId).resume()
        }
    }
}
