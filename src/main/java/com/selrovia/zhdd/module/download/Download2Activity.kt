/*
 * Shows finished downloads in a list that a two-entry type filter switches between, and lets the
 * user open, check and delete entries. initData registers the activity with Aria, builds both
 * adapters, loads type 1 and sets the downloading banner. initViewObservable then wires the view
 * model's observables: downloadedData drives the empty or success page, editModel toggles edit
 * mode, and allCheckSymbol and deleteSymbol act as triggers whose values are never read. The
 * isChecked and isEditModule flags on the adapter's items are state shared by the item clicks, the
 * select-all handler, the delete flow and the delete label. onResume and onTaskCompleted both mark
 * repository entries finished by writing status "1".
 */
package com.selrovia.zhdd.module.download

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.Download2Binding
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.vo.bean.DownloadTypeBean
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean
import com.selrovia.zhdd.module.common.TencentFileActivity
import com.selrovia.zhdd.module.course.local.video.LocalCoursePlayActivity
import com.selrovia.zhdd.module.download.downloaded.DownloadTypeAdapter
import com.selrovia.zhdd.module.download.downloaded.DownloadedAdapter
import com.selrovia.zhdd.widget.Divider
import app.dialog.MessageDialog
import app.history.DownloadRepository
import app.model.ToastUtils
import app.util.FileCleaner

class Download2Activity : BaseMVVMActivity<Download2Binding, Download2ViewModel>() {

    /**
     * Created in initData and created again in initTypeFilter; the second instance is the one the
     * list shows, and its selected item decides which type deleteEntity reloads.
     */
    lateinit var downloadTypeAdapter: DownloadTypeAdapter

    /**
     * Its items are the entities whose isChecked and isEditModule flags are changed in place by
     * the click, select-all and edit-mode handlers.
     */
    lateinit var downloadedAdapter: DownloadedAdapter

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 2131558458
    }

    override fun initData() {
        super.initData()

        // Events then reach this activity through the listener proxy, which calls
        // onTaskRunningUpdate and onTaskCompleted.
        Aria.download(this).register()

        downloadTypeAdapter = DownloadTypeAdapter(this)

        downloadedAdapter = DownloadedAdapter(this, object :
            DownloadedAdapter.OnItemClickListener {
            override fun onDeleteClick(data: DownLoadEntity, position: Int) {
                // Deletes only this one row once confirmed; deleteEntity removes the file and its
                // repository row, then reloads the list.
                MessageDialog(this@Download2Activity)
                    .show("温馨提示", "您确定要删除选中文件?")
                    .setConfirmButton(
                        "删除"
                    ) { view ->
                        deleteEntity(position, data)
                    }
                    .setCancelButton("点错了")

            }

            override fun onItemClick(data: DownLoadEntity, position: Int) {
                // Outside edit mode a tap opens the entry; in edit mode it only toggles the
                // entry's check.
                if (viewModel?.editModel?.get() == false) {
                    // Types 1 and 8 both go to the local player with the same bean; any other type
                    // opens the file viewer with a name, URL and id.
                    when (data.fileType) {
                        1 -> {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "LOCAL_VIDEO",
                                LocalVideoBean(data.fileName, data.filePath, data.fileImage, data.fileType)
                            )
                            openActivity(LocalCoursePlayActivity::class.java, bundle)
                        }
                        8 -> {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "LOCAL_VIDEO",
                                LocalVideoBean(data.fileName, data.filePath, data.fileImage, data.fileType)
                            )
                            openActivity(LocalCoursePlayActivity::class.java, bundle)
                        }
                        else -> {
                            val bundle = Bundle()
                            // Takes the text after the last dot of the path's final segment, e.g.
                            // "/d/lesson.pdf" gives "lesson" plus ".pdf". A name with no dot gives
                            // an empty extension.
                            bundle.putString("FILE_NAME", data.fileName + "." + ToastUtils.getFileExtension(data.filePath))
                            bundle.putString("FILE_URL", data.fileUrl)
                            bundle.putString("FILE_ID", data.id.toString())
                            openActivity(TencentFileActivity::class.java, bundle)
                        }
                    }
                } else {
                    // Clearing allCheck here means the next select-all trigger flips it to true
                    // and checks every row, even if some were already checked.
                    viewModel?.allCheck?.set(false)

                    // The flag is flipped on the adapter's own item, so only that row needs
                    // redrawing.
                    downloadedAdapter.items?.get(position)?.isChecked = !downloadedAdapter.items!![position].isChecked

                    downloadedAdapter.notifyItemChanged(position)

                    updateDeleteButton()
                }
            }

        })
        binding.listView.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(this, 2131099955))
                .size(ToastUtils.dp2px(2))
                .build())
        binding.listView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = downloadedAdapter

        initTypeFilter()
        // Type 1 matches the filter entry that starts selected.
        viewModel?.loadDownloadedData(1)

        // updateDownloadingCount below sets the same visibility again from Aria's not-complete
        // task count, so that count is what finally decides it.
        binding.shapeLayout.visibility = if ((DownloadRepository.getInstance().getUnfinished()?.size ?: 0) > 0) View.VISIBLE else View.GONE

        updateDownloadingCount()

    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { model ->
            model.refreshDownloadInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, id: Int) {
                    updateDownloadingCount()
                }
            })

            model.downloadedData.observe(this@Download2Activity, Observer { list ->
                if (list == null || list!!.isEmpty()) {
                    binding!!.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                    model.editModel.set(false)
                } else {
                    binding!!.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                    downloadedAdapter!!.setData(list)
                }
            })

            model.editModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, id: Int) {
                    // Copies the mode into every item so the rows can render it, then resets the
                    // list view's opened row before locking or unlocking it.
                    val isEditMode = model.editModel.get() ?: false

                    downloadedAdapter!!.items?.forEach { entity ->
                        entity.isEditModule = isEditMode
                    }
                    binding!!.listView!!.resetOpenedView()
                    if (isEditMode) {
                        binding!!.listView!!.lock()
                    } else {
                        binding!!.listView!!.unlock()
                    }
                    downloadedAdapter!!.notifyDataSetChanged()
                }
            })

            model.allCheckSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, id: Int) {

                    // Each trigger flips allCheck and applies it to every item: false becomes true
                    // and checks all rows, and the next trigger unchecks them all.
                    viewModel?.allCheck?.set(!viewModel?.allCheck?.get()!!)
                    downloadedAdapter!!.items?.forEach { entity ->
                        entity.isChecked = viewModel?.allCheck?.get()!!
                    }

                    downloadedAdapter!!.notifyDataSetChanged()

                    updateDeleteButton()
                }
            })

            model.deleteSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, id: Int) {
                    // Asks once, then deletes each checked entity; the existing comment covers
                    // what each deletion does.
                    MessageDialog(this@Download2Activity)
                        .show("温馨提示", "您确定要删除选中文件?")
                        .setConfirmButton(
                            "删除"
                        ) { view ->

                            downloadedAdapter.items?.filter {
                                // Every checked entity is deleted in turn. Each deletion reloads
                                // the selected type and exits edit mode.
                                it.isChecked
                            }?.forEachIndexed { index, entity ->
                                deleteEntity(index, entity)
                            }
                        }
                        .setCancelButton("点错了")
                }
            })

        }

    }

    private fun initTypeFilter() {
        // Types 1 and 8 are the same codes that onItemClick sends to the local player.
        val types = arrayListOf(
            DownloadTypeBean(1, "视频", true),
            DownloadTypeBean(8, "音频", false)
        )

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        binding!!.recyclerView!!.layoutManager = layoutManager

        downloadTypeAdapter = DownloadTypeAdapter(this)
        binding!!.recyclerView!!.adapter = downloadTypeAdapter
        downloadTypeAdapter.setData(types)

        downloadTypeAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<DownloadTypeBean> {
            override fun onItemClick(data: DownloadTypeBean, position: Int) {
                // Keeps a single selection: every entry is cleared, then the tapped one is marked
                // before the list is redrawn.
                downloadTypeAdapter?.items?.apply {
                    forEach {
                        it.isSelected = false
                    }
                }
                data.isSelected = true
                downloadTypeAdapter?.notifyDataSetChanged()

                // Reads straight from the repository rather than through the view model, so the
                // downloadedData observer does not run and edit mode stays as it is.
                loadDownloadsOfType(data.fileType)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Syncs the repository with Aria: an unfinished entry whose task Aria reports complete
        // gets status "1". A null result from Aria leaves the entry unchanged.
        DownloadRepository.getInstance().getUnfinished()?.forEach { entity ->
            val taskComplete = Aria.download(this).getDownloadEntity(entity.taskId)?.isComplete()
            if (taskComplete == true) {
                //已下载完成
                entity.setFileStatues("1")
                DownloadRepository.getInstance().updateDownload(entity)
            }
        }
    }

    private fun loadDownloadsOfType(type: Int) {
        val downloads = DownloadRepository.getInstance().getPendingByType(type)
        // A null or empty result shows the empty page; setData is called only when there are rows.
        if (downloads.isNullOrEmpty()) {
            binding!!.container.show(com.zy.multistatepage.state.EmptyState::class.java)
        } else {
            binding!!.container.show(com.zy.multistatepage.state.SuccessState::class.java)
            downloadedAdapter!!.setData(downloads.toMutableList())
        }
    }

    private fun updateDeleteButton() {
        // With three rows checked, the label turns red and reads "删除(3)"; with none checked, it
        // returns to the plain text and the resource colour.
        if (downloadedAdapter.items?.find { it.isChecked } != null) {
            val size = downloadedAdapter.items?.filter {
                it.isChecked
            }?.size

            binding.statusText.setTextColor(Color.RED)
            binding.statusText.text = "删除($size)"
        } else {
            binding.statusText.setTextColor(ContextCompat.getColor(this, 2131099878))
            binding.statusText.text = "删除"
        }
    }

    /**
     * Removes the file first, then the repository row by id, then reloads the selected type. This
     * also leaves edit mode and refreshes the delete label.
     */
    private fun deleteEntity(index: Int, entity: DownLoadEntity) {
        FileCleaner.deletePath(entity.filePath)

        DownloadRepository.getInstance().deleteById(entity.id.toLong())

        // Falls back to type 1 when no filter entry is selected.
        viewModel?.loadDownloadedData(downloadTypeAdapter.items?.find { it.isSelected }?.fileType ?: 1)

        viewModel?.editModel?.set(false)

        updateDeleteButton()
    }

    private fun updateDownloadingCount() {
        // A null list from Aria counts as 0. For example, two unfinished tasks give "正在下载2节课程" and
        // a visible banner, and 0 hides it.
        val downloadingCount =
            Aria.download(this).allNotCompleteTask?.size ?: 0
        viewModel?.downloadingSize?.set("正在下载${downloadingCount}节课程")

        binding.shapeLayout.visibility = if (downloadingCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Runs on each running event and only recounts, so the banner text follows Aria's live task
     * count.
     */
    fun onTaskRunningUpdate(task: DownloadTask) {
        updateDownloadingCount()
    }

    fun onTaskCompleted(task: DownloadTask) {
        // Matches the repository row by the Aria entity's id; if no row matches, nothing is saved,
        // but the list is still reloaded.
        val entity = DownloadRepository.getInstance().findByTaskId(task.entity.id)
        entity?.setFileStatues("1") // 已下载完成
        if (entity != null) {
            DownloadRepository.getInstance().updateDownload(entity)
        }
        // Always reloads type 1, whichever filter entry is selected.
        viewModel?.loadDownloadedData(1)
        updateDownloadingCount()
    }

}
