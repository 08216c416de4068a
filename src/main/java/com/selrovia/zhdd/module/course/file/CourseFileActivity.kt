/*
 * Lists a course's files page by page and lets the user open one online, or download it and share
 * it. Refresh and load-more callbacks set pageNumber and ask the view model for that page; the
 * observer on courseFIleData then reads pageIndex to decide whether the result replaces or extends
 * the adapter's list. Taps from the adapter are gated by the WATCH_ABILITY extra. A download
 * either shares an already cached file at once or starts an Aria task whose completion callback
 * copies the file into file_temp_dir and shares it. downloadId ties those callbacks to the task
 * this screen started.
 */
package com.selrovia.zhdd.module.course.file

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import app.util3.FileUtils
import app.util3.FilePathUtils
import app.util3.LoadingUtils
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CourseFileBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.CourseFileBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CourseFileActivity :
    BaseMVVMActivity<CourseFileBinding, CourseFileViewModel>(), OnRefreshLoadMoreListener {

    companion object {}

    lateinit var courseFileAdapter: CourseFileAdapter
    /**
     * Set from the WATCH_ABILITY extra in initData; every open or download tap checks it through
     * canWatch.
     */
    private var watchAbility=false
    private val shareType="SHARE"



    override fun getLayoutId(bundle: Bundle?): Int =
        R.layout.activity_course_file

    override fun getBindingVariable(): Int =
        BR.viewModel

    /**
     * Read from the COURSER_ID extra, and -1 when the extra is absent.
     */
    private var courseId = -1
    /**
     * The 1-based page last requested; onRefresh resets it and onLoadMore increments it before
     * each request.
     */
    private var pageNumber = 1


    override fun initObservers() {
        super.initObservers()

        viewModel?.courseFIleData?.observe(this) {

            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)

            // The branch follows the page last requested, so a reply is handled as the first page
            // whenever pageNumber is 1 at delivery time.
            if (pageIndex == 1) {
                if (it == null || it.size == 0) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.container.show(EmptyState::class.java)
                } else {
                    // A page holds at most 10 items. A first page of 7 items means the list is
                    // complete, so load-more is closed with no more data; exactly 10 leaves it
                    // open.
                    if (it.size < 10) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    binding.container.show(SuccessState::class.java)
                }

                courseFileAdapter.setData(it)

                binding.refreshLayout.finishRefresh(false)

            } else {

                // A null later page leaves the list unchanged and only ends the loading indicator,
                // while pageNumber stays advanced.
                if (it == null) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    courseFileAdapter.addData(it)

                    // Same 10-item threshold as the first page: a page of 3 appended after 20
                    // items ends paging.
                    if (it.size < 10) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

            }
        }
    }

    val canWatch: Boolean
        get() = watchAbility

    val pageIndex: Int
        get() = pageNumber



    override fun initData() {
        super.initData()
        // Registers this activity with Aria so the @Download-annotated methods below receive task
        // callbacks; this runs before any download can start.
        Aria.download(this).register()
        courseFileAdapter=CourseFileAdapter(this,object :
            CourseFileAdapter.OnItemClickListener {
            @SuppressLint("CheckResult")
            override fun onFileOpened(file: CourseFileBean) {
                if (canWatch){
                    val bundle = Bundle()
                    val commonOnLineFile=CommonOnLineFileBean()
                    // The viewer URL is the account's imageRootPath with the relative file_url
                    // appended, and canShare=false is passed on to the viewer.
                    commonOnLineFile.url=UserSession.getInstance().accountInfo?.imageRootPath+file.file_url
                    commonOnLineFile.fileName=file.file_name
                    commonOnLineFile.canShare=false
                    bundle.putSerializable("ONLINE_FILE",commonOnLineFile)
                    openActivity(FileOnlineActivity::class.java,bundle)
                }else{
                    ToastUtils.showToast("需要购买课程")
                }

            }

            override fun onDownloadRequested(file: CourseFileBean) {
                if (canWatch){
                    // Only files flagged is_download == 1 may be fetched; any other value shows
                    // the not-open message.
                    if (file.is_download==1){
                        RxPermissions(this@CourseFileActivity)
                            .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )?.subscribe { aBoolean ->
                                if (aBoolean) {
                                    //用户同意权限了
                                    val filePath = FilePathUtils.getCacheFileDir() +
                                            file.file_name + "." + file.file_url?.split(".")?.get(1)
                                    // Both the cache path and the share-dir copy must canonicalize
                                    // inside their directories, so a file_name such as "../x" is
                                    // rejected before anything is read or written.
                                    if (!isInsideDir(File(FilePathUtils.getCacheFileDir()), File(filePath)) ||
                                        !isInsideDir(shareDir(), File(shareDir(), file.file_name + "." + file.file_url?.split(".")?.get(1)))
                                    ) {
                                        ToastUtils.showToast("文件名无效")
                                        return@subscribe
                                    }
                                    // An existing cache file is reused without downloading again.
                                    if (FileUtils.fileExists(filePath)) {
                                        //已经下载了，复制后分享文件
                                        val fileTemp =
                                            copyToShareDir(filePath, file.file_name + "." + file.file_url?.split(".")
                                                ?.get(1))
                                        shareFile(fileTemp)
                                    } else {
                                        //去下载
                                        downloadId = Aria.download(this@CourseFileActivity)
                                            .load(UserSession.getInstance().accountInfo?.imageRootPath + file.file_url)
                                            .setFilePath(filePath) // 文件保存路径
                                            .create() //创建并启动下载
                                    }

                                } else {
                                    ToastUtils.showToast("需要SD卡读写权限")
                                }
                            }


                    }else{
                        ToastUtils.showToast("当前课件暂时未开放下载")
                    }
                }else{
                    ToastUtils.showToast("需要购买课程")
                }
            }

        })

        // 上下拉刷新控件
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        findViewById<RecyclerView>(R.id.courseFileRv).adapter=courseFileAdapter

        // Extras are read before the first request, so courseId is set for the list load and
        // watchAbility is set before any item can be tapped.
        courseId = intent.extras?.getInt("COURSER_ID", -1) ?: -1
        watchAbility = intent.extras?.getBoolean("WATCH_ABILITY", false) ?: false

        viewModel?.getCourseFile(courseId, pageNumber)



    }


    @SuppressLint("QueryPermissionsNeeded")
    private fun grantUriPermissionToApps(intent: Intent, uri: Uri) {
        // 查询所有可能的目标接收方
        val packageManager = packageManager
        // Each activity that can handle the share intent gets read access to the content URI by
        // package name, in addition to the grant flag on the intent.
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in activities) {
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Sharing directory under app-specific external storage; copyToShareDir writes here before a
     * file is shared.
     */
    private fun shareDir(): File = File(getExternalFilesDir(""), "file_temp_dir")

    /**
     * Compares canonical paths, which resolve ".." and symlinks, and requires the target to start
     * with the base plus a separator. With base /a/b, the target /a/bc/f is outside, and /a/b
     * itself does not count as inside.
     */
    private fun isInsideDir(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Copies a cached file into file_temp_dir through its FileProvider URI and returns the
     * destination; a name that escapes that directory throws IOException before any write.
     */
    private fun copyToShareDir(filePath: String, fileName: String): File {
        val localFile = File(getExternalFilesDir(""), "file_temp_dir/$fileName")
        if (!isInsideDir(shareDir(), localFile)) {
            throw IOException("Invalid file name: $fileName")
        }
        val parentFile = localFile.parentFile
        if (parentFile != null) {
            parentFile.mkdirs()
        }
        if (!localFile.exists()) {
            localFile.createNewFile()
        }
        // This authority is hard-coded, while shareFile builds its own from the package name. Both
        // name the same provider only when the package is com.selrovia.zhdd.
        val fileUri =
            FileProvider.getUriForFile(this, "com.selrovia.zhdd.fileprovider", localFile)
        // 使用ContentResolver打开文件的OutputStream
        val resolver = contentResolver

        // Any failure while copying is only printed, and the destination File is still returned
        // with whatever bytes were written.
        try {
            resolver.openOutputStream(fileUri).use { outputStream ->
                FileInputStream(filePath).use { inputStream ->
                    val buffer = ByteArray(1024) // 读取数据的缓冲区，可以根据需求调整大小
                    var bytesRead: Int

                    // Copies in 1024-byte chunks until read returns -1; each write uses bytesRead,
                    // so a final partial chunk is written without padding.
                    while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }
                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return localFile
    }

    /**
     * Stays -1 until a download is created, and is compared with each Aria task's entity id.
     */
    var downloadId = -1L
    private fun shareFile(file: File) {
        val fileUri =
            FileProvider.getUriForFile(this, "${applicationInfo.packageName}.fileprovider", file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = FileUtils.getMimeType(this, file.path)
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.setDataAndType(fileUri, shareIntent.type)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        grantUriPermissionToApps(shareIntent, fileUri)
        // The chooser is titled with the activity's title.
        startActivity(Intent.createChooser(shareIntent, title))
    }

    @Download.onTaskPre
    fun handleTaskPre(task: DownloadTask) {
        // The loading dialog appears only for the task this screen started.
        if (task.entity.id == downloadId)
            showDefaultLoading()
    }

    @Download.onTaskComplete
    fun handleTaskComplete(task: DownloadTask) {
        // The dialog is dismissed on every completion, before the id check, so it also closes when
        // another task finishes.
        dismissLoadingDialog()
        if (task.entity.id == downloadId) {


            val filePath = task.filePath
            // The share copy is read from the task's saved path and named from the task entity's
            // fileName.
            val fileTemp = copyToShareDir(filePath, task.entity.fileName)

            shareFile(fileTemp)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list rather than append to it.
        pageNumber = 1
        viewModel?.getCourseFile(courseId, pageNumber)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the observer sees a pageIndex above 1 and appends.
        pageNumber++
        viewModel?.getCourseFile(courseId, pageNumber)
    }


}
