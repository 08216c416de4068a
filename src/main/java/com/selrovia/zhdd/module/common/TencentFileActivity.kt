/*
 * Opens a document in QbSdk's file reader, downloading it first when no local copy exists.
 * initData reads FILE_URL, FILE_NAME and FILE_ID, starts the X5 environment and looks for the file
 * at download folder + UUID of the url + name. A file found there opens at once; otherwise the
 * view model downloads it, and a change to its downloaded field opens the same path.
 * openFileReader hands the local path to QbSdk with this activity as callback, and onReceiveValue
 * finishes the screen when the reader reports it closed.
 */
package com.selrovia.zhdd.module.common

import android.content.Context
import android.os.Bundle
import androidx.databinding.Observable
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TencentFileBinding
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import app.util3.FilePathUtils
import app.model.ToastUtils
import java.io.File
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * 腾讯文档浏览
 */
class TencentFileActivity : BaseMVVMActivity<TencentFileBinding, TencentFileViewModel>(), QbSdk.PreInitCallback,
    ValueCallback<String> {

    /**
     * UUID.nameUUIDFromBytes is name-based, so the same url always maps to the same folder and a
     * second visit reuses the earlier download.
     */
    private var fileUrl: String = ""
    private var fileId: String? = null

    var fileName: String? = null
    private var cachedFile: File? = null


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_tencent_file

    override fun getBindingVariable() = BR.viewModel

    override fun onCoreInitFinished() {
    }

    override fun onViewInitFinished(result: Boolean) {

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.downloaded?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Rebuilds the path the same way initData does; the two must stay in step or
                    // the downloaded file will not be found.
                    openFile(File(FilePathUtils.getDownloadDir() + UUID.nameUUIDFromBytes(fileUrl.toByteArray()) + "/" + fileName))
            }

        })
    }

    /**
     * Remembers the file in cachedFile and hands its absolute path to openFileReader.
     */
    fun openFile(file: File) {
        val version = "-------${QbSdk.getMiniQBVersion(this)}"
        cachedFile = file
        val bundle = HashMap<String, String>()
        bundle.put("local", "true");
        bundle.put("entryId", "2");
        bundle.put("allowAutoDestory", "true")
        val json = JSONObject()
        try {
            json.put("pkgName", application.packageName);

        } catch (e: JSONException) {
            e.printStackTrace();
        }


        val jstr = json.toString();

        bundle.put("menuData", jstr);
        openFileReader(this, file.absolutePath);
    }

    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    /**
     * Only a value containing "TbsReaderDialogClosed" closes the screen; any other value QbSdk
     * reports is ignored.
     */
    override fun onReceiveValue(s: String) {
        if (s.contains("TbsReaderDialogClosed")) {
            finish()
        }
    }

    /**
     * menuData carries a JSON object with the app package name; if put fails, the empty object
     * "{}" is sent instead.
     */
    fun openFileReader(context: Context, path: String?) {
        val param = HashMap<String, String>()
        param["local"] = "true"
        val json = JSONObject()
        try {
            json.put("pkgName", context.applicationContext.packageName);
        } catch (e: JSONException) {
            e.printStackTrace();
        }
        val jstr = json.toString()
        param["menuData"] = jstr
        // The served TBS has no openFileReader; this takes the same reader params and callback.
        // It reports only whether a reader started, and the screen closes on
        // "TbsReaderDialogClosed" (onReceiveValue).
        QbSdk.startQbOrMiniQBToLoadUrl(context, path, param, this)
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        if (bundle != null) {
            fileUrl = bundle.getString("FILE_URL").orEmpty()
            fileName = bundle.getString("FILE_NAME")
            fileId = bundle.getString("FILE_ID")
        }
        viewModel?.setTitle(fileName ?: "文档")


        // The system WebView is forced before X5 init starts; the PreInitCallback methods above do
        // nothing, so initData does not wait for init to finish.
        QbSdk.forceSysWebView()
        QbSdk.initX5Environment(this, this)
        val fileUtils = FilePathUtils
        // each address keeps its file in a folder of its own, under the given name
      val dir = fileUtils.getDownloadDir() + UUID.nameUUIDFromBytes(fileUrl.toByteArray()) + "/"
      val file = File(dir + fileName)
        // A FILE_NAME that resolves outside the url's folder, such as "../x", stops here with no
        // open and no download.
        if (!isInsideDir(File(dir), file)) {
            ToastUtils.showToast("文件地址错误")
            return
        }
        if (file.exists())
            openFile(file)
        else {
            // ensureDir prepares the folder before the download, and a missing name is passed as
            // an empty string.
            viewModel?.simpleDownloadFile(fileUrl, fileUtils.ensureDir(dir), fileName ?: "")
        }
    }

}
