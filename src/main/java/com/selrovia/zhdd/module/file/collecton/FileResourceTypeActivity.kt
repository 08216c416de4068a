/*
 * Shows a paged list of resources for one collection label taken from the intent, and decides for
 * each tapped item whether to ask for payment, ask for membership, open it online, or download and
 * share it. initData builds the adapter, registers with Aria and loads page 1; onRefresh,
 * onLoadMore and the view model's refresh observable all request pages through getCollectionFile,
 * and the sourceData observer replaces or appends rows depending on page. Downloads go
 * prepareDownload → requestStorageAndDownload, which either reuses a cached file or starts an Aria
 * task whose id is kept in taskId; the proxy's callbacks then reach onDownloadStart and
 * onDownloadComplete, which act only for that id, copy the file into a FileProvider-served temp
 * folder and open a share chooser. Payment goes showPayDialog → buyCourser, and wxPayData hands
 * the result to PayLauncher.
 */
package com.selrovia.zhdd.module.file.collecton

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.FileResourceBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.file.sub.FileChildAdapter
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import pay.launch.PayLauncher
import app.history.UserSession
import app.dialog.MessageDialog
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.LoadingUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.util.UUID

class FileResourceTypeActivity : BaseMVVMActivity<FileResourceBinding, FileResourceTypeViewModel>(), OnRefreshLoadMoreListener {
    /**
     * Id of the last Aria task created in requestStorageAndDownload; -1 until then. The download
     * callbacks show the loading dialog and share the file only for this id.
     */
    var taskId: Long = -1
    /**
     * 1-based page of the latest list request; the sourceData observer reads it to choose between
     * replacing rows, appending them, or showing the empty state.
     */
    var page = 1
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_file_resource_type
    }

    lateinit var fileChildAdapter: FileChildAdapter
    /**
     * Set from the intent in initData; its dictValue is the query key for every page request, with
     * "" used when it or the value is null.
     */
    var label: LabelBean?=null
    override fun initData() {
        super.initData()
        loadingDialog = LoadingDialog()
        // Must happen before any task is created so the proxy delivers onTaskPre and
        // onTaskComplete to this activity.
        Aria.download(this).register()
        fileChildAdapter = FileChildAdapter(this,object :FileChildAdapter.OnFileItemClickListener{
            // Shares a web link to the purchase page for this resource id only when isDownload is
            // 1. The share callbacks are empty, so success, failure and cancel are all ignored.
            override fun onShare(resourceBean: ResourceBean) {
                if (resourceBean.isDownload==1)
                {
                    ShareHelper.shareWebToWeixin(
                        ZddUrlBuilder.buyMaterialUrl(resourceBean.id),
                        resourceBean.name?:"",ToastUtils.parseHtml(resourceBean.describe).toString(),resourceBean.pic_bre,this@FileResourceTypeActivity,object :UMShareListener{
                            override fun onStart(p0: SHARE_MEDIA?) {
                            }

                            override fun onResult(p0: SHARE_MEDIA?) {
                            }

                            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            }

                            override fun onCancel(p0: SHARE_MEDIA?) {
                            }

                        }
                    )
                }
            }

            // Gate, kept identical in onItemClick below. VIP-only item: a non-member gets the
            // membership dialog; a member pays when vipPrice > 0 and isPayment is 0, otherwise
            // opens. Otherwise: both prices 0 opens; ordinaryPrice > 0 with vipPrice 0 opens for
            // members and for anyone with isPayment 1, else pays; both prices > 0 needs isPayment
            // 1. "Open" downloads zip or rar only when isDownload is 1 and views anything else
            // online. Other combinations, such as ordinaryPrice 0 with vipPrice 5 on a non-VIP
            // item, do nothing.
            override fun onFunButton(item: ResourceBean) {
                // The extension is matched with contains, so any extension that includes "zip" or
                // "rar" takes the download path.
                val type: String = ToastUtils.fileExtension(item.url)
                if ((item.isvip?:0) >0) {
                    if((UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0)
                    {
                        if (item.vipPrice>0&&item.isPayment==0)
                        {
                            showPayDialog(item)
                        }
                        else{
                            if (type.contains("zip")||type.contains("rar"))
                            {
                                if(item.isDownload==1) {
                                    prepareDownload(item)
                                }
                            }
                            else{
                                openOnlineFile(item)
                            }

                        }
                    }else{
                        MessageDialog(this@FileResourceTypeActivity)
                            .show("提示",if(item.vipPrice>0)"该资料只支持会员购买，开通会员才支持购买获取该资料" else "该资料只支持会员使用，开通会员即可获取该资料")
                            .setCancelButton("取消")  .setConfirmButton("去开通"){
                                openActivity(GuideVipActivity::class.java)
                            }
                    }

                }
                else{
                    // Exact 0.0 comparison: only prices of exactly zero count as free here.
                    if (item.ordinaryPrice==0.0&&item.vipPrice==0.0)
                    {
                        if ( type.contains("zip")||type.contains("rar"))
                        {
                            if(item.isDownload==1)
                            {
                                prepareDownload(item)
                            }
                        }
                        else{
                            openOnlineFile(item)
                        }


                    }
                    else    if (item.ordinaryPrice>0&&item.vipPrice==0.0){
                        if((UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0)
                        {if ( type.contains("zip")||type.contains("rar"))
                        {
                            if(item.isDownload==1) {
                                prepareDownload(item)
                            }
                        }
                        else{
                            openOnlineFile(item)
                        }

                        }else{
                            if(item.isPayment==1)
                            {
                                openOnlineFile(item)
                            }
                            else{
                                showPayDialog(item)
                            }
                        }
                    }
                    else if (item.ordinaryPrice>0&&item.vipPrice>0){
                        if(item.isPayment==1)
                        {
                            if ( type.contains("zip")||type.contains("rar"))
                            {
                                if(item.isDownload==1) {
                                    prepareDownload(item)
                                }
                            }
                            else{
                                openOnlineFile(item)
                            }

                        }
                        else{
                            showPayDialog(item)
                        }}
                }

            }

        })
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        binding.recyclerView.adapter=fileChildAdapter
        binding.recyclerView.addItemDecoration(Divider.builder().color(Color.parseColor("#F3F3F3")).height(ToastUtils.dp2px(1)).build())
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // A row tap runs the same rules as the function button above; both copies must be changed
        // together.
        fileChildAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<ResourceBean>{
            override fun onItemClick(item: ResourceBean, position: Int) {
                val type: String= ToastUtils.fileExtension(item.url)
                if ((item.isvip?:0) >0) {
                    if((UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0)
                    {
                        if (item.vipPrice>0&&item.isPayment==0)
                        {
                            showPayDialog(item)
                        }
                        else{
                            if (type.contains("zip")||type.contains("rar"))
                            {
                                if(item.isDownload==1) {
                                    prepareDownload(item)
                                }
                            }
                            else{
                                openOnlineFile(item)
                            }

                        }
                    }else{
                        MessageDialog(this@FileResourceTypeActivity)
                            .show("提示",if(item.vipPrice>0)"该资料只支持会员购买，开通会员才支持购买获取该资料" else "该资料只支持会员使用，开通会员即可获取该资料")
                            .setCancelButton("取消")  .setConfirmButton("去开通"){
                                openActivity(GuideVipActivity::class.java)
                            }
                    }

                }
                else{
                    if (item.ordinaryPrice==0.0&&item.vipPrice==0.0)
                    {
                        if ( type.contains("zip")||type.contains("rar"))
                        {
                            if(item.isDownload==1)
                            {
                                prepareDownload(item)
                            }
                        }
                        else{
                            openOnlineFile(item)
                        }


                    }
                    else    if (item.ordinaryPrice>0&&item.vipPrice==0.0){
                        if((UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0)
                        {if ( type.contains("zip")||type.contains("rar"))
                        {
                            if(item.isDownload==1) {
                                prepareDownload(item)
                            }
                        }
                        else{
                            openOnlineFile(item)
                        }

                        }else{
                            if(item.isPayment==1)
                            {
                                openOnlineFile(item)
                            }
                            else{
                                showPayDialog(item)
                            }
                        }  }
                    else if (item.ordinaryPrice>0&&item.vipPrice>0){
                        if(item.isPayment==1)
                        {
                            if ( type.contains("zip")||type.contains("rar"))
                            {
                                if(item.isDownload==1) {
                                    prepareDownload(item)
                                }
                            }
                            else{
                                openOnlineFile(item)
                            }

                        }
                        else{
                            showPayDialog(item)
                        }}
                }
            }

        })
      // The cast throws if the extra is missing or is not a LabelBean, so callers must always pass
      // it.
      label=intent.getSerializableExtra("COLLECTION_KAY") as LabelBean
        viewModel?.getCollectionFile(label?.dictValue?:"",page)
        // Falls back to the default collection title when the label text is null or empty.
        viewModel?.setTile(if (label?.dictLabel.isNullOrEmpty()) "资料合集" else (label?.dictLabel?:""))
    }

    /**
     * Back to page 1, so the observer replaces the adapter's rows rather than appending to them.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page=1
        viewModel?.getCollectionFile(label?.dictValue?:"",page)
    }

    /**
     * The page number is raised before the request; any result for a page above 1 is appended by
     * the observer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel?.getCollectionFile(label?.dictValue?:"",page)
    }
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Created in initData and only shown or dismissed by the download callbacks.
     */
    lateinit var loadingDialog: LoadingDialog
    override fun initObservers() {
        super.initObservers()
        viewModel?.let{
            it.sourceData.observe(this){
                // Ends the refresh or load-more animation whatever came back, including an empty
                // list.
                LoadingUtils.finishPendingRefreshOrLoad(binding.smartRefreshLayout)
                if (it.isNotEmpty()) {
                    binding.stateContainer.show(SuccessState::class.java)
                    // Page 1 replaces the list; later pages append, e.g. page 3 adds its rows
                    // after the existing ones.
                    if (page==1)
                    {
                        fileChildAdapter.setData(it,true)
                    }else{
                        fileChildAdapter.addData(it)
                    }

                }
                else if (page==1){
                    binding.stateContainer.show(EmptyState::class.java)
                }
                // Load-more stays on only when exactly 10 items arrived; a page of 7 is treated as
                // the last one and turns it off.
                binding.smartRefreshLayout.setEnableLoadMore(it.size==10)
            }
            it.wxPayData.observe(this){
                // The payment data is serialized back to JSON for PayLauncher's WeChat payment.
                PayLauncher.payWeixin(this, Gson().toJson(it))
            }
            // Any property change on refresh reloads page 1 and resets page so the observer
            // replaces the rows.
            it.refresh.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    page=1
                    viewModel?.getCollectionFile(label?.dictValue?:"",1)
                }
            })
        }

    }
    /**
     * Opens a resource in FileOnlineActivity, passing a CommonOnLineFileBean whose canShare
     * mirrors isDownload == 1.
     */
    private fun openOnlineFile(it: ResourceBean) {
        val bundle=Bundle()
        val fileBean = CommonOnLineFileBean()
        // A URL containing "http" anywhere is used as-is; anything else is treated as a relative
        // path under the account's imageRootPath.
        fileBean.url=if (it.url.contains("http")) it.url else (UserSession.getInstanceLazy().accountInfo?.imageRootPath+it.url)
        fileBean.fileName= it.name
        fileBean.canShare = it.isDownload==1
        fileBean.resourceFileId = it.id
        bundle.putSerializable("ONLINE_FILE", fileBean)
        openActivity(FileOnlineActivity::class.java,bundle)
    }
    /**
     * Wraps the file in a content URI under the "<packageName>.fileprovider" authority and sends
     * it through a chooser titled with the activity title.
     */
    private fun shareFile(file: File) {
        var fileToSend =
            FileProvider.getUriForFile(this, applicationInfo.packageName+".fileprovider", file)
        val share = Intent(Intent.ACTION_SEND)
        share.type = FileUtils.getMimeType(this,file.path )
        share.putExtra(Intent.EXTRA_STREAM, fileToSend)
        share.setDataAndType(fileToSend, share.type)
        share.addCategory(Intent.CATEGORY_DEFAULT)
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        // Read access is also granted per package to every activity that matches the intent, on
        // top of the intent flag.
        grantUriPermissions(share, fileToSend)
        startActivity(Intent.createChooser(share, title))
    }
    /**
     * Shows vipPrice to members and ordinaryPrice to others; confirming calls buyCourser with the
     * resource id and 3, and cancelling does nothing.
     */
    fun showPayDialog(sourceData: ResourceBean) {
        val dialog = MessageDialog(this)
        dialog.show("温馨提示", "查看《${sourceData.name}》需要先支付¥${if((UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0) sourceData.vipPrice else sourceData.ordinaryPrice}才能查看文件")
            .setConfirmButton("购买") { viewModel?.buyCourser(sourceData.id, 3) }
            .setCancelButton("取消") {
            }
    }
    fun onDownloadComplete(task: DownloadTask) {
        // Dismisses the loading dialog on every completed task, even ones that are not taskId.
        loadingDialog.dismiss()
        val message = task.entity.id.toString()+"----"+taskId
        if (task.entity.id ==taskId) {
            val s=task.filePath
            // The downloaded file is copied into the temp folder so shareFile can serve it through
            // the FileProvider.
            val targetFiled=copyToTempFile(s,task.entity.fileName)
            shareFile(targetFiled)
        }
    }
    fun onDownloadStart(task: DownloadTask) {

        // Only the task started from this screen shows the loading dialog.
        if (task.entity.id ==taskId) {
            loadingDialog.show(this)
        }


    }
    @SuppressLint("QueryPermissionsNeeded")
    private fun grantUriPermissions(intent: Intent, uri: Uri) {
        // MATCH_DEFAULT_ONLY limits the list to activities that accept CATEGORY_DEFAULT, the same
        // set the chooser can offer.
        val infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in infoList) {
            grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    /**
     * Resolves the URL the same way openOnlineFile does, then hands the bean to the permission and
     * download step.
     */
    private fun prepareDownload(bean: ResourceBean) {
                val fileBean = CommonOnLineFileBean()
                fileBean.url=if (bean.url.contains("http")) bean.url else (UserSession.getInstanceLazy().accountInfo?.imageRootPath+bean.url)
                fileBean.fileName= bean.name
                fileBean.canShare=bean.isDownload == 1
                fileBean.resourceFileId=bean.id
                requestStorageAndDownload(fileBean)
    }
    private  fun requestStorageAndDownload(bean: CommonOnLineFileBean) {

        // Read and write storage are requested twice, the second time only after the first is
        // granted; a denial at either step shows the same toast and stops.
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe {
                        if (it) {
                            // Spaces are removed from the name first, so "Unit 1 notes" becomes
                            // "Unit1notes" before the extension is added.
                            bean.fileName=bean.fileName?.replace(" ","")
                            val localName = localFileName(bean.fileName +"."+   bean.url?.let { url -> ToastUtils.fileExtension(url) })
                            // each address keeps its file in a folder of its own, under the local name
                            val targetFiled = FilePathUtils.ensureDir(FilePathUtils.getCacheFileDir()+ UUID.nameUUIDFromBytes(bean.url.orEmpty().toByteArray())+"/")+ localName

                            // A file already at the target path is reused and shared at once, with
                            // no download and no loading dialog.
                            if (FileUtils.fileExists(targetFiled))
                            {

                                var fileToSend =  copyToTempFile(targetFiled,localName)
                                   shareFile(fileToSend)
                            }else{
                                val httpOption = HttpOption()
                                // Every download sends this fixed Referer header.
                                httpOption.addHeader("Referer","https://files.example/" )
                                // create() returns the task id; storing it lets onDownloadStart
                                // and onDownloadComplete tell this task from any other.
                                taskId=Aria.download(this)
                                    .load(if (bean.url?.contains("http")==true) bean.url else UserSession.getInstanceLazy().accountInfo?.imageRootPath+bean.url)
                                    .setFilePath(targetFiled).option(httpOption)
                                    .create()


                            }

                        }else{
                            ToastUtils.showToast("需要SD卡读写权限")
                        }
                    }
            }else{
                ToastUtils.showToast("需要SD卡读写权限")
            }
        }
    }
    /**
     * Keeps a name to one path segment: slashes and backslashes become underscores, and exactly
     * "." or ".." become "_" or "__". For example "a/b.pdf" becomes "a_b.pdf".
     */
    private fun localFileName(name: String): String {
        val single = name.replace('/', '_').replace('\\', '_')
        return if (single == "." || single == "..") single.replace('.', '_') else single
    }

    /**
     * Copies the file into file_temp_dir under the app's external files dir, served through the
     * "com.selrovia.zhdd.fileprovider" authority. That provider must expose this path or getUriForFile
     * throws. Copy errors are only printed, and the file is returned either way.
     */
    private fun copyToTempFile(path: String?,name:String?): File {
        // A null name becomes the text "null" through toString before it is cleaned.
        val file = File(this.getExternalFilesDir(""), "file_temp_dir/"+localFileName(name.toString()))

        // Parent folders are created and an empty file is made when none exists; the content is
        // then written through the content resolver.
        file.parentFile?.mkdirs()
        if (!file.exists())
        {
            file.createNewFile()
        }
        val fileUri =
            FileProvider.getUriForFile(this,"com.selrovia.zhdd.fileprovider", file)
        // The output is opened through the provider URI rather than the File, so the authority
        // must resolve this path.
        val os: OutputStream? = contentResolver.openOutputStream(fileUri)
        // The input is opened outside the try block, so a missing source file throws out of this
        // method instead of being printed.
        val ins=FileInputStream(path)
        val buffer = ByteArray(1024)
        try {
            os.use {
                ins.use { input ->
                    var len: Int
                    // Copies in 1024-byte chunks until read returns -1; use closes the input and
                    // output streams when the loop ends or throws.
                    while (true) {
                        len = input.read(buffer)
                        if (len == -1) break
                        os?.write(buffer, 0, len)

                    }

                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return file
    }

    companion object

}
