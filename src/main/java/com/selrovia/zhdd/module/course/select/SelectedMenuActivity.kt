/*
 * Lets the user pick chapters of one course to download. initData reads the course id, sets up the
 * list adapter and asks the view model for course details. initViewObservable then reacts to the
 * view model: incoming chapters are marked as downloaded by looking up their full URL in the
 * download repository, the select-all signal toggles the checks, and the download signal asks for
 * storage permissions and creates one task per checked chapter. Each task writes inside the cache
 * video directory and is recorded as a DownLoadEntity. The allChecked field is shared by the
 * select-all callback and the item click listener.
 */
package com.selrovia.zhdd.module.course.select

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.os.StatFs

import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.SelectedMenuBinding
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.module.download.Download2Activity
import com.selrovia.zhdd.module.download.DownloadingActivity

import app.history.DownloadRepository
import app.history.UserSession
import app.model.ToastUtils
import app.util3.FileUtils
import app.util3.FilePathUtils
import app.util3.buildImageUrl

import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

class SelectedMenuActivity : BaseMVVMActivity<SelectedMenuBinding, SelectedMenuViewModel>() {
    var courseId: Int = 0
    lateinit var  selectDownloadAdapter : SelectDownloadAdapter

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            downloadSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@apply.startActivity(Download2Activity::class.java)
                }
            })
            // isDownloaded is set on every bean before setData, so the adapter already knows which
            // rows to draw as downloaded and keep unselectable.
            chapterData.observe(this@SelectedMenuActivity, Observer {
                it.forEach { chapterBean ->
                    val findByUrl =
                        DownloadRepository.getInstanceLazy().findByUrl( UserSession.getInstanceLazy().accountInfo?.imageRootPath + chapterBean.chapter_url?.trim())
                    chapterBean.isDownloaded = findByUrl != null
                }
                selectDownloadAdapter.setData(it, true)
            })

            allCheckSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Each signal flips the flag. When it becomes true, every row that is not
                    // downloaded is checked. When it becomes false, every row is unchecked,
                    // because the condition is then false for all rows.
                    allChecked = !allChecked
                    selectDownloadAdapter.items.forEach {
                        it.isChecked = allChecked && !it.isDownloaded
                    }
                    selectDownloadAdapter.notifyDataSetChanged()
                }
            })
            realDownload.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                    // request storage permissions, then start the checked chapters
                    RxPermissions(this@SelectedMenuActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                // Only rows the user checked are downloaded. Downloaded rows stay
                                // unchecked through both the click listener and select-all.
                                val realDownloadData = selectDownloadAdapter.items.filter { it.isChecked }
                                if (realDownloadData.isNotEmpty()) {
                                    realDownloadData.forEach { chapterBean ->
                                        createDownloadTask(chapterBean)
                                    }
                                    // Once all tasks are created, the screen moves to the
                                    // downloading list and closes itself, so the same selection
                                    // cannot be submitted twice from here.
                                    this@apply.startActivity(DownloadingActivity::class.java)
                                    this@apply.finish()
                                } else {
                                    // Reached when permission is granted but nothing is checked.
                                    // The toast asks the user to select chapters.
                                    ToastUtils.showToast("请选择要下载的章节")
                                }
                            } else {
                                // Permission refused: no task is created and the user is told that
                                // storage access was not granted.
                                ToastUtils.showToast("未授予SD卡读写权限")
                            }
                        }

                }
            })
        }
    }

    companion object

    var allChecked = false


    /**
     * 开启下载任务（自行设置下载任务地址）
     *
     * @param bean 要下载的章节
     */
    fun createDownloadTask(bean: ChapterBean) {
        // Example: chapter_url "v/lesson.mp4" and chapter_name "Intro" give cacheVideoDir +
        // "Intro.mp4". The extension is the text after the last dot of the URL's file name.
        val newFilePath = FilePathUtils.getCacheVideoDir() + bean.chapter_name + "." + bean.chapter_url?.trim()?.let { ToastUtils.getFileExtension(it) }
        // The canonical-path check rejects names whose path resolves outside the cache directory.
        // For example, a chapter name containing "../" fails the check, and that chapter is
        // skipped without any message.
        if (!isInsideDir(FilePathUtils.getCacheVideoDir().toString(), newFilePath)) {
            return
        }
        val httpOption = HttpOption()
        httpOption.addHeader("Referer", "https://portal.example/")

        // The task id returned here is stored in the entity below, which links the database record
        // to the running download.
        val downloadTaskId = Aria.download(this)
            .load(bean.chapter_url?.trim().buildImageUrl())
            .setFilePath(newFilePath)
            .option(httpOption)
            .create()
        val downLoadEntity = DownLoadEntity()
        downLoadEntity.filePath = newFilePath
        downLoadEntity.taskId = downloadTaskId
        downLoadEntity.fileId = bean.id.toString()
        // Falls back to the course picture when the chapter has no picture or an empty one.
        downLoadEntity.fileImage = if (bean.chapter_pic.isNullOrEmpty()) viewModel?.courseInfo?.get()?.course_pic else bean.chapter_pic

        downLoadEntity.fileName = bean.chapter_name
        downLoadEntity.fileStatues = ""
        downLoadEntity.fileUrl = bean.chapter_url?.trim().buildImageUrl()
        // Course type 1 is stored as file type 1. Every other course type, including a missing
        // course info, is stored as 8.
        downLoadEntity.fileType = if (viewModel?.courseInfo?.get()?.course_type == 1) 1 else 8
        downLoadEntity.downloadTime = System.currentTimeMillis()
        DownloadRepository.getInstanceLazy().saveDownload(downLoadEntity)

    }

    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        // The separator appended to the base path stops a sibling such as "videos2" from passing
        // as inside "videos". The trim keeps a trailing separator from being doubled.
        return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
    }

    fun getAvailableStorage(): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        // The block size is widened to Long before multiplying so large volumes do not overflow
        // Int. For example, 4096 × 1,000,000 blocks gives 4,096,000,000 bytes.
        val blockSize = statFs.blockSize.toLong()
        val availableBlocks = statFs.availableBlocks
        return blockSize * availableBlocks
    }




    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // A missing extra yields 0, which makes initData finish the activity below instead of
        // loading details.
        courseId = intent.getIntExtra("COURSER_ID", 0)
        binding.menuList.layoutManager = LinearLayoutManager(this)
        selectDownloadAdapter = SelectDownloadAdapter(this)
        binding.menuList.adapter = selectDownloadAdapter
        // The title shows the free space on the data partition, formatted for display.
        binding.titleView.text = "剩余" + FileUtils.formatSize(this.getAvailableStorage()) + "可用"

        selectDownloadAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<ChapterBean> {
            override fun onItemClick(t: ChapterBean, position: Int) {
                // A downloaded row never changes its check state. It only shows a toast saying the
                // video is already downloaded.
                if (t.isDownloaded) {
                    ToastUtils.showToast("视频已下载")
                } else {
                    t.isChecked = !t.isChecked
                    selectDownloadAdapter.notifyItemChanged(position)
                }
                val data = selectDownloadAdapter.items
                val filter = data.filter { it.isChecked }
                // allChecked becomes true only when every row is checked. The next select-all
                // signal then flips it to false and unchecks all rows instead of checking them.
                allChecked = filter.size == selectDownloadAdapter.items.size

            }
        }


        // Course details are requested only for a real id. The chapter list that fills the adapter
        // arrives later through chapterData.
        if (courseId != 0) {
            viewModel?.getCourseDetails(courseId)
        } else {
            finish()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return 2131558516
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
