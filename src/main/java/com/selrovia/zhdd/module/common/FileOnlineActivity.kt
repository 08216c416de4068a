/*
 * Previews a remote file in a web page through the preview host and, when the file may be shared,
 * downloads it and hands a copy to other apps through the system share sheet. initData reads the
 * CommonOnLineFileBean from the intent, registers this activity with Aria and loads the preview
 * into rootLayout behind a loading dialog. A change to the view model's downloadFile asks for
 * storage permission, then either shares a file already in the download folder or starts an Aria
 * download whose id is kept in downloadTaskId. onDownloadComplete matches that id, copies the
 * finished file into the app's external temp folder and shares the copy.
 */
package com.selrovia.zhdd.module.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.task.DownloadTask
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.FileOnLineBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.widget.CoolIndicatorLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.file_on_line.*
import app.api.ResourceApi
import app.history.UserSession
import app.util3.FilePathUtils
import app.util3.HostConfig
import app.util3.FileUtils
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class FileOnlineActivity : BaseMVVMActivity<FileOnLineBinding, FileOnlineViewModel>() {
    var onlineFile: CommonOnLineFileBean? = null
    lateinit var loadingDialog: LoadingDialog
    /**
     * Stays -1 until a download is created, so onDownloadComplete and onDownloadPre ignore every
     * task until then and afterwards act only on the task with this id.
     */
    var downloadTaskId: Long = -1
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_file_online
    }

    override fun getBindingVariable() = BR.viewModel

    override fun initData() {
        super.initData()
        loadingDialog = LoadingDialog()
        // Registration is what lets Aria deliver the @Download.onTaskComplete callback to this
        // activity.
        Aria.download(this).register()
        val bundle = intent.extras
        val serializable = bundle?.getSerializable("ONLINE_FILE")
        if (serializable != null) {
            onlineFile = serializable as CommonOnLineFileBean
        }

        // The preview loads only when a bean arrived and its url is not an empty string; a null
        // url also passes this test.
        if (onlineFile != null && (onlineFile!!.url == null || onlineFile!!.url!!.isNotEmpty())) {
            // The download button's state follows isCanShare, so a file that may not be shared
            // gets only the preview.
            viewModel?.canDownLoad?.set(onlineFile?.isCanShare == true)


            // The file address is URL-encoded before it is added as the url parameter of the
            // preview host's onlinePreview page.
            val url = HostConfig.previewHost + "onlinePreview?url=" + onlineFile?.url?.let { ToastUtils.encodeUrl(it) }
            val headers = HashMap<String, String>()
            val streamAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(CoolIndicatorLayout(this))
                .setWebChromeClient(object : WebChromeClient() {
                    private val progressDone = AtomicBoolean(false)
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // compareAndSet succeeds only on the first progress event, whatever its
                        // value, so the dialog is dismissed once and every later event returns
                        // here.
                        if (!progressDone.compareAndSet(false, true)) return
                        dismissLoading()
                    }
                })
                .additionalHttpHeader(url, headers)
                .createAgentWeb()
                .ready()
                .go(url)
            // Shown after go(url) and closed by the first progress event above or by
            // onDownloadComplete.
            loadingDialog.show(this)
            // A wide viewport together with overview mode makes the preview page fit the screen
            // width.
            streamAgentWeb.webCreator.webView.settings.useWideViewPort = true
            streamAgentWeb.webCreator.webView.settings.loadWithOverviewMode = true // 缩放至屏幕的大小

            val webSettings: WebSettings = streamAgentWeb.webCreator.webView.settings
            webSettings.builtInZoomControls = true //设置内置的缩放控件。若为false,则该web View不可缩放
            webSettings.setSupportZoom(true)
            webSettings.displayZoomControls = false
        } else {
            ToastUtils.showToast("文件地址错误")
        }
    }

    private fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Canonical paths resolve "..", "." and symlinks before comparing; the added separator rejects
     * siblings such as base "/a/tmp" against "/a/tmp2/x", and base itself also returns false.
     */
    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun grantUriToIntentApps(shareIntent: Intent, uriForFile: Uri) {
        // Every activity that can handle the send intent gets read access to the Uri, not only the
        // one the user later picks in the chooser.
        val resInfoList = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun shareFile(file: File) {
        // FileProvider turns the file into a content Uri under the authority packageName +
        // ".fileprovider", so other apps never see the file path.
        val uriForFile = FileProvider.getUriForFile(this, applicationInfo.packageName + ".fileprovider", file)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType(FileUtils.getMimeType(this, file.path))
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        // setDataAndType keeps both the Uri and the MIME type set above, because in Intent setting
        // the data or the type alone clears the other.
        shareIntent.setDataAndType(uriForFile, shareIntent.type)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        shareIntent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        grantUriToIntentApps(shareIntent, uriForFile)
        // The chooser uses this activity's title as its heading.
        startActivity(Intent.createChooser(shareIntent, title))
    }


    /**
     * Copies the file at path file into getExternalFilesDir/file_temp_dir/fileName and returns
     * that copy; a fileName such as "../x" that resolves outside file_temp_dir throws
     * SecurityException before anything is written.
     */
    private fun createTempFile(file: String, fileName: String): File {
        // create the temp file in the app's external files folder
        val internalDir = getExternalFilesDir("")
        val tempFile = File(internalDir, "file_temp_dir/$fileName")
        if (!isInsideDir(File(internalDir, "file_temp_dir"), tempFile)) {
            throw SecurityException("Invalid file name")
        }
        // Creates file_temp_dir on first use.
        tempFile!!.parentFile?.mkdirs()
        if (!tempFile.exists()) {
            tempFile.createNewFile()
        }
        // copy the contents of the input file to the temp file
        val tempUri: Uri = FileProvider.getUriForFile(this, "com.selrovia.zhdd.fileprovider", tempFile)
        val os: OutputStream? = contentResolver.openOutputStream(tempUri)
        // Opened before the try, so a missing source file throws out of the method instead of
        // being logged.
        val inputStream = FileInputStream(file)
        val buffer = ByteArray(1024)
        try {
            os.use { output ->
                inputStream.use { input ->
                    var length: Int
                    // Reads in 1024-byte chunks and writes only the length actually read; -1 marks
                    // end of input.
                    while (input.read(buffer).also { length = it } != -1) {
                        output?.write(buffer, 0, length)
                    }
                }
            }
        } catch (e: Throwable) {
            // A failed copy is only logged, and the temp file is still returned and shared.
            e.printStackTrace()
        }
        return tempFile

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.downloadFile?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change to downloadFile counts as a download request; the value itself is not
                // read, and a missing resourceFileId is recorded as 0.
                ResourceApi().recordDownload(onlineFile?.resourceFileId ?: 0)
                if (onlineFile?.isCanShare == true) {
                    RxPermissions(this@FileOnlineActivity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                            if (granted) {
                                // The space-free name is written back into onlineFile, so the
                                // download path and the temp copy name both use it.
                                onlineFile?.fileName = onlineFile?.fileName?.replace(" ", "")
                                // each address keeps its file in a folder of its own, under the file's name
                                val filePath = FilePathUtils.ensureDir(FilePathUtils.getDownloadDir() + UUID.nameUUIDFromBytes(onlineFile?.url.orEmpty().toByteArray()) + "/") + onlineFile?.fileName + "." + onlineFile?.url?.let { ToastUtils.getFileExtension(it) }

                                // The assembled path is checked against the download folder, so a
                                // file name holding ".." that climbs out of it is refused.
                                if (!isInsideDir(File(FilePathUtils.getDownloadDir()), File(filePath))) {
                                    ToastUtils.showToast("文件地址错误")
                                } else if (FileUtils.fileExists(filePath)) {
                                    val tempFile =
                                        createTempFile(filePath, onlineFile?.fileName + "." + onlineFile?.url?.let { ToastUtils.getFileExtension(it) })
                                    shareFile(tempFile)
                                } else {
                                    val option = HttpOption()
                                    option.addHeader("Referer", "https://portal.example/")
                                    // Addresses starting with "http" are used as they are; any
                                    // other is treated as relative and prefixed with the signed-in
                                    // account's imageRootPath.
                                    val url = if (onlineFile?.url?.startsWith("http") == true) {
                                        onlineFile?.url
                                    } else {
                                        UserSession.getInstance().accountInfo?.imageRootPath + onlineFile?.url
                                    }
                                    // create() returns the task id, which the completion callback
                                    // compares against.
                                    downloadTaskId = Aria.download(this@FileOnlineActivity).load(url)
                                        .setFilePath(filePath)
                                        .option(option)
                                        .create()
                                }
                            } else {
                                ToastUtils.showToast("需要SD卡读写权限")

                            }
                        }
                }
            }

        })
    }

    /**
     * Aria calls this for completed tasks of the registered activity; only the task started here
     * is copied and shared, under the file name Aria recorded for it.
     */
    @Download.onTaskComplete
    fun onDownloadComplete(task: DownloadTask) {
        dismissLoading()
        val tag = "${task.entity.id}----${downloadTaskId}"
        if (task.entity.id == downloadTaskId) {
            val tempFile = createTempFile(task.filePath, task.entity.fileName)
            shareFile(tempFile)
        }
    }

    /**
     * Shows the loading dialog only for the task this activity started.
     */
    fun onDownloadPre(task: DownloadTask) {
        if (task.entity.id == downloadTaskId) {
            loadingDialog.show(this)
        }
    }
}
