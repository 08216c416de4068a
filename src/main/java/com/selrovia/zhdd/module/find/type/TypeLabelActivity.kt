/*
 * Shows a paged list of resources for one label and handles taps on each item: copying its text,
 * previewing images, video or articles, paying, collecting, and downloading files or image groups
 * to share. The view model supplies pages through sourceData and signals collect, refresh and
 * scroll changes through observable properties watched in initObservers. Downloads go through
 * Aria. The ids kept in groupTaskId and downloadTaskId let the listener callbacks pick out this
 * screen's own tasks, and finished files leave through a share chooser. initData builds the
 * adapter and loading dialog that the click and download callbacks use.
 */
package com.selrovia.zhdd.module.find.type

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.core.task.DownloadTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TypeLabelBinding
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.module.common.TencentFileActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildQuickAdapter
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.tbruyelle.rxpermissions2.RxPermissions
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import pay.launch.PayLauncher
import app.exposure.ExposureReporter
import app.history.UserSession
import app.dialog.MessageDialog
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.HtmlFormatter
import app.util3.ListUtil
import app.util3.MediaFileUtils
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.ShareHelper
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import java.io.File
import java.io.Serializable
import java.util.UUID

class TypeLabelActivity : BaseMVVMActivity<TypeLabelBinding,TypeLableViewModel>(){
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
       return R.layout.activity_type_lable
    }

    override fun getBindingVariable(): Int {
       return BR.viewModel
    }

    companion object {

    }

    /**
     * Image viewer shared by the single-image tap and the adapter's multi-image callback. It is
     * set in initData.
     */
    var imageLoader: Transferee? = null
    /**
     * One-based count of items up to the last visible row, updated in onScrolled. The header
     * animations only run once it passes 10.
     */
    var lastVisiblePosition = 0
    /**
     * Time in milliseconds of the last header show or idle event. An idle state more than 500 ms
     * after it hides the header.
     */
    var lastScrollTime:Long = 0
    /**
     * True while the header is shown for a scroll, so repeated drag states don't restart the
     * expand animation.
     */
    var isScrollingDown = false
    /**
     * Backing list handed to the adapter when it is created.
     */
    lateinit var mSourceData: ArrayList<ResourceBean>
    lateinit var childAdapter: MomentChildQuickAdapter
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set when this screen's group download first reports running. onGroupTaskComplete only shares
     * while it is true.
     */
    private var isGroupDownloading = false

    /**
     * Page to request next. A value of 1 makes the sourceData observer replace the list instead of
     * appending.
     */
    var pageNum = 1
    private var pageSize = 10
    /**
     * Aria id of the group download started from a multi-image item, or -1 before any has started.
     */
    var groupTaskId: Long = -1
    /**
     * Aria id of the last single-file download, compared in onDownloadPre and onDownloadComplete
     * to ignore other tasks.
     */
    private var downloadTaskId: Long = -1
    /**
     * Query filters read from the intent in initData and passed to each getSource call. labelType
     * keeps "0,1,2" when the extra is absent.
     */
    var resourceType:String = ""
    var resourceId:String = ""
    var labelType:String = "0,1,2"

    /**
     * Routes taps on an item's mask, collect button or image, as registered in initData, by the
     * tapped view's id.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.resourceMask->{
                var bean = adapter.data[position] as ResourceBean
                // Checks run in order. A non-VIP user on a VIP item is sent to the VIP guide, then
                // a profile completion below 0.6 (for example 0.5) stops with a toast, before any
                // type branch runs.
                if(UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0<=0&& (childAdapter.data[position] as ResourceBean).isvip!=0) {
                    openActivity(GuideVipActivity::class.java)
                    return
                }
                var perbean = UserSession.getInstanceLazy().accountInfo?.userZddPercentComplete?:0.0
                if(perbean<0.6){
                    ToastUtils.showToast("请先完善名片信息")
                    return
                }
                // typeids 0 图文 1 视 频 2 富文本
                if (bean.typeids == "0" && !bean.url.contains(",")) {
                    // The description is copied with newlines turned into <br>, so the HTML
                    // conversion keeps its line breaks.
                    var pfr = bean.describe
                    if(!TextUtils.isEmpty(pfr)&&pfr.contains("\n")){
                        pfr = pfr.replace("\n","<br>")
                    }
                    ToastUtils.copyText(HtmlFormatter.toSpanned(pfr).toString())
                    ToastUtils.showToast("文案已复制")
                    // An img_sate of 0 opens a preview of the full address, with the image root
                    // path added to a relative url. Other values go to the share page with the url
                    // as stored.
                    if (bean.img_sate == 0) {
                        var m = Bundle()
                        var imgurl = if ((childAdapter.data[position] as ResourceBean).url.contains("http")) (childAdapter.data[position] as ResourceBean).url.toString()
                        else UserSession.getInstanceLazy().accountInfo?.imageRootPath + (childAdapter.data[position] as ResourceBean).url
                        m.putString("POST_URL", imgurl)
                        m.putBoolean("POST_CAN_SHARE",true)
                        m.putString("POST_CONTENT_ID", (childAdapter.data[position] as ResourceBean).id.toString())
                        openActivity(PreviewPostActivity::class.java, m)
                    } else {
                        var m = Bundle()
                        m.putString("POST_URL", (childAdapter.data[position] as ResourceBean).url)
                        m.putString("POST_CONTENT_ID", (childAdapter.data[position] as ResourceBean).id.toString())
                        openActivity(PostShareActivity::class.java, m)
                    }
                }else if(bean.typeids=="1"){
                    var mbean = MarkResourceBean()
                    mbean.type = 1
                    mbean.describe = bean?.describe
                    mbean.pic_bre = bean?.pic_bre
                    mbean.name = bean?.name
                    mbean.posterStyle = bean?.posterStyle
                    mbean.resourceId = bean.id
                    var m = Bundle()
                    m.putSerializable("POST_RESOURCE",mbean)
                    openActivity(MultiPostPreviewActivity::class.java,m)
                }else if(bean.typeids=="2"){
                    var mbean = MarkResourceBean()
                    mbean.type = 2
                    mbean.describe = bean?.describe
                    mbean.pic_bre = bean?.pic_bre
                    mbean.name = bean?.name
                    mbean.posterStyle = bean?.posterStyle
                    mbean.resourceId = bean.id
                    var m = Bundle()
                    m.putSerializable("POST_RESOURCE",mbean as Serializable)
                    openActivity(MultiPostPreviewActivity::class.java,m)
                }else {
                    // A type 0 item whose url holds several comma-separated addresses skips the
                    // first branch and lands here. Its images are downloaded as one group and
                    // shared from onGroupTaskComplete, and the return keeps it out of the payment
                    // and download checks below.
                    if(bean.typeids == "0"&&bean.url.contains(",")){
                        var pfr = bean.describe
                        if(!TextUtils.isEmpty(pfr)&&pfr.contains("\n")){
                            pfr = pfr.replace("\n","<br>")
                        }
                        ToastUtils.copyText(HtmlFormatter.toSpanned(pfr).toString())
                        var permissions = RxPermissions(this)
                        permissions.request(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe {
                            if (it) {
                                ToastUtils.showToast("文案已复制")
                                var paths = bean.url.split(",").filter { it.isNotEmpty() }
                                val newPaths = paths.map { if (it.contains("https")) it else UserSession.getInstanceLazy().accountInfo?.imageRootPath+ it }
                                // Keeping this id lets onGroupTaskRunning ignore group tasks not
                                // started here.
                                groupTaskId = Aria.download(this)
                                    .loadGroup(newPaths) // 设置模块组下载地址
                                    .setDirPath(FilePathUtils.getCacheImageDir()+"resource/") // 设置模块组文件保存路径
                                    .ignoreFilePathOccupy()
                                    .unknownSize()
                                    .create()
                            } else
                                ToastUtils.showToast("需要SD卡读写权限")
                        }
                        return
                    }
                    // The pay dialog shows unless the item is marked paid or this user's price is
                    // zero. VIP users are checked against vipPrice and others against
                    // ordinaryPrice, so a non-VIP user on an item with isPayment 0 and
                    // ordinaryPrice 9.9 is asked to pay 9.9.
                    if(bean.isPayment!=1&&bean?.run { UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0>0 }?.let { if(it)bean.vipPrice==0.0 else bean.ordinaryPrice==0.0  }!=true){
                        var dialog= MessageDialog(this)
                        dialog.show("温馨提示","查看《"+bean.name+"》需要先支付"+"¥"+(if( (UserSession.getInstanceLazy().accountInfo?.user?.isvip?:0)>0)bean.vipPrice else bean.ordinaryPrice)+"才能查看文件")
                        dialog.setConfirmButton("购买"){
                            viewModel?.buyCourser(bean.id,3)
                        }
                        dialog.setCancelButton("取消"){

                        }
                        return
                    }
                    // Only items flagged isDownload 1 get a storage permission request followed by
                    // the download-or-share step.
                    if(bean.isDownload==1){
                        var permissions = RxPermissions(this)
                        permissions.request(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe {
                            if (it)
                                downloadFileAndShare(bean)
                            else
                                ToastUtils.showToast("需要SD卡读写权限")
                        }
                    }else{
                        ToastUtils.showToast("当前文件不支持下载")
                    }
                }
            }

            R.id.resourceCollect->{
                // currentSource records the id so the refreshCollection callback can find this
                // item. The request sends "0" when the item is already collected and "1"
                // otherwise.
                var bean = childAdapter.data[position] as ResourceBean
                viewModel?.currentSource?.set(bean.id.toString())
                viewModel?.collectResource(bean.id.toString(), if (bean.is_collect == 1)"0" else "1")
            }
            R.id.resourceImage->{
                var bean = adapter.data[position] as ResourceBean
                // Image taps open a viewer by type: 0 one image, 1 the video player, 2 the article
                // page with TEXT_TYPE 1, and 3 a file. Other types do nothing.
                when(bean.typeids){
                    "0"->{
                        // Only a single image is handled here. Multi-image items open through the
                        // adapter's image callback set in initData.
                        if(!bean.pic_bre.contains(",")){
                            var imgLs = arrayListOf<String>()
                            // Urls with an http: or https: scheme are used as they are, and others
                            // get the image root path prefixed.
                            imgLs.add( if(bean.url.contains("http:")||bean.url.contains("https:")) bean.url else UserSession.getInstanceLazy().accountInfo?.imageRootPath + bean.url)
                            // The viewer is bound to the headImg view inside the tapped item and
                            // starts at the only image.
                            var jImageLoader = imageLoader?.apply(TransferConfig.build().setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator())
                                .setIndexIndicator(com.hitomis.tilibrary.style.index.NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(ZddApplication.getInstance()))
                                .enableJustLoadHitPage(true)
                                .setSourceUrlList(imgLs)
                                .setNowThumbnailIndex(0)
                                .bindImageView(view.findViewById<ImageView>(R.id.headImg), imgLs[0])
                            )
                            jImageLoader?.show()
                        }
                    }
                    "1"->{
                        val videoInfoBean =
                            SimpleVideoBean(bean.url, bean.name)
                        var m = Bundle()
                        m.putSerializable(
                            "SIMPLE_VIDEO",
                            videoInfoBean
                        )
                        openActivity(SimpleVideoV2Activity::class.java, m)
                    }
                    "2"->{
                        var bundle = Bundle()
                        bundle.putString("TEXT_PARAMS", bean.id.toString())
                        bundle.putInt("TEXT_TYPE", 1)
                        openActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
                    }
                    "3"->{
                        // The text from the last dot to the end is compared with ".zip", so
                        // "a/b.zip" is refused. A url with no dot is compared as a whole.
                        if((bean.url.subSequence(bean.url.lastIndexOf(".").coerceAtLeast(0) ,bean.url.length)) == ".zip"){
                            ToastUtils.showToast("文件类型不支持在手机端打开")
                        }else{
                            openTencentFile(bean)
                        }
                    }

                }
            }

        }
    }

    /**
     * Once storage permission is granted, opens the file viewer with a display name built from the
     * item name and the url's last dot segment. For example, "Report" with ".../y.pdf" gives
     * "Report.pdf".
     */
    @SuppressLint("CheckResult")
    fun openTencentFile(bean: ResourceBean){
        var permissions = RxPermissions(this)
        permissions.request(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {
                var b = Bundle()
                b.putString("FILE_NAME", bean.name + "." + bean.url.split(".").last())
                b.putString("FILE_URL", bean.url)
                b.putString("FILE_ID",bean.id.toString())
                openActivity(TencentFileActivity::class.java, b)
            } else {
                ToastUtils.showToast("未授予相关权限")
            }
        }
    }

    /**
     * Connects view-model signals to the list and the screen state.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            scrollToTop.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.listView.scrollToPosition(0)
                }
            })
            // Each delivered page updates the count text. The shadow layout is visible only when
            // totalCount holds an Int above 0.
            sourceData.observe(this@TypeLabelActivity) { list ->
                binding.bottomText.text = totalCount.get().toString()
                binding.shadowLayout.visibility = if(totalCount.get() as? Int?:0>0)View.VISIBLE else View.GONE
                // An empty first page shows the empty state and clears the list. Any other page
                // shows the list and takes the title from its first item's labelName.
                if(list.isEmpty() && pageNum==1){
                    binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                    childAdapter.data.clear()
                } else {
                    viewModel?.setTitle(list.firstOrNull()?.labelName?:"")
                    binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                // Page 1 replaces the adapter data. Later pages append and mark load-more as ended
                // on an empty page or complete otherwise.
                if (pageNum == 1) {
                    childAdapter.setNewInstance(list)
                } else {
                    childAdapter.addData(list)
                    if (list.isEmpty()) childAdapter.loadMoreModule.loadMoreEnd() else childAdapter.loadMoreModule.loadMoreComplete()
                }
                val sizeText = "空布局-" + childAdapter.data.size
            }
            // Applies the collect toggle locally to the item whose id matches currentSource. For
            // example, collected 1 with 3 collects becomes 0 with 2, and the count never drops
            // below 0.
            refreshCollection.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val item = childAdapter.data.find { it.id.toString() == (currentSource.get() ?: "") }
                    item?.apply {
                        collect_num = if (is_collect == 1) {
                            if (collect_num > 0) collect_num - 1 else 0
                        } else {
                            collect_num + 1
                        }
                        is_collect = if (is_collect == 1) 0 else 1
                    }
                    val index = childAdapter.data.indexOf(item)
                    childAdapter.notifyItemChanged(index, arrayListOf(index))
                }
            })
            // Reloads from page 1 so the sourceData observer replaces the list rather than
            // appending to it.
            silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    pageNum = 1
                    viewModel?.getSource(resourceId,resourceType,"",labelType,pageNum,true)
                }
            })
            // Payment data posted by the view model is serialized to JSON and handed to the WeChat
            // launcher.
            wxPayData.observe(this@TypeLabelActivity) {
                // 发起微信支付
                var sp = Gson().toJson(it)
                PayLauncher.payWeixin(this@TypeLabelActivity, sp)
            }
        }
    }

    /**
     * Shows the loading dialog once, on the first running callback of this screen's group task.
     * The flag skips the later running callbacks.
     */
    fun onGroupTaskRunning(task: DownloadGroupTask) {
        if (task.entity.id == groupTaskId && !isGroupDownloading) {
            isGroupDownloading = true
            loadingDialog.show(this)
        }
    }

    /**
     * Counts the share on the matching item locally, then offers the file to other apps. It uses a
     * content URI from the app's FileProvider, with the MIME type taken from the file path.
     */
    fun onShareFileReady(file: File, id:String) {
        childAdapter.data.find { it.id.toString() == id }?.let {
            it.share_num = it.share_num + 1
            childAdapter.notifyItemChanged(  childAdapter.data.indexOf(it))
        }
        val fileProvider = FileProvider.getUriForFile(this, applicationInfo.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = FileUtils.getMimeType(this,file.path)
        intent.putExtra(Intent.EXTRA_STREAM, fileProvider)
        intent.setDataAndType(fileProvider, intent.type)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Grants read access to each app that can take the intent, so whichever one the chooser
        // picks can open the URI.
        grantIntentUriPermissions(intent, fileProvider)
        startActivity(Intent.createChooser(intent, "分享文件到"))
        ExposureReporter.deleteExposure(id)
    }

    /**
     * Queries the activities that match the intent as default handlers and grants each of their
     * packages read access to the URI. An empty result grants nothing.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun grantIntentUriPermissions(intent: Intent, uri: Uri) {
        val resInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        for (resInfo in resInfoList) {
            grantUriPermission(resInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Shares only after this screen's group run has set isGroupDownloading. Each downloaded file
     * is inserted into the media store, and inserts that return null are dropped before the images
     * are shared together.
     */
    fun onGroupTaskComplete(task: DownloadGroupTask) {
        if (isGroupDownloading) {
            loadingDialog.dismiss()
            val insertUri: List<Uri> = task.entity.subEntities.mapNotNull {
                val file = File(it.filePath)
                 MediaFileUtils.insertImageUri(this, file)
            }.toMutableList()
            val uris = ListUtil.castList(insertUri, Uri::class.java)
            uris?.let {
                ShareHelper.shareMultipleImages(this, "资源分享",  uris)
            }
        }
    }

    /**
     * Dismisses the loading dialog for any finished task but shares only this screen's file. The
     * extend field holds the item id set when the download was created.
     */
    fun onDownloadComplete(task: DownloadTask) {
        loadingDialog.dismiss()
        val taskText = "${task.entity.id}----${downloadTaskId}"
        if (task.entity.id == downloadTaskId) {
            var file = ToastUtils.getFile(this,task.filePath, task.entity.fileName)
            onShareFileReady(file, task.extendField)
        }
    }

    /**
     * Shows the loading dialog only for the download started in downloadFileAndShare.
     */
    fun onDownloadPre(task: DownloadTask) {
        if (task.entity.id == downloadTaskId)
            loadingDialog.show(this)

    }

    /**
     * Files are cached as "<name>.<ext>" in a folder of the cache file directory kept for their
     * address. An existing file is shared right away, and otherwise a download starts that ends in
     * onDownloadComplete.
     */
    fun downloadFileAndShare( bean: ResourceBean, sourceOnline :Boolean = false){
        var pfr = bean.describe
        var url = bean.url
        val name = bean.name
        if(!TextUtils.isEmpty(pfr)&&pfr.contains("\n")){
            pfr = pfr.replace("\n","<br>")
        }
        // The folder name is a name-based UUID of the url, so the same url always maps to the same
        // folder and a repeat request finds the cached file.
        val filePath = FilePathUtils.ensureDir(FilePathUtils.getCacheFileDir() + UUID.nameUUIDFromBytes(bean.url.orEmpty().toByteArray()) + "/") + bean.name + "." + bean.url?.let { ToastUtils.getFileExtension(it) }
        if (FileUtils.fileExists(filePath)) {
            var resultFile= ToastUtils.getFile(this,filePath,name + "." + ToastUtils.getFileExtension(bean.url))
            // When sourceOnline is true, the cached file is also copied into the image folder and
            // a media scan is broadcast for the copy.
            if(sourceOnline){
                val targetFile = File(FilePathUtils.getImageDir(),
                    name + "." + ToastUtils.getFileExtension(bean.url)
                )
                val result = FileUtils.copyFiles(filePath, targetFile.path,false)
                val imageUri: Uri = Uri.fromFile(targetFile)
                // 创建图片扫描意图
                val mediaScanIntent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,imageUri)
                sendBroadcast(mediaScanIntent)
            }
            onShareFileReady(resultFile,bean.id.toString())
        } else {
            // With no cached file, downloads to the cache path, prefixing the image root path to a
            // url without http. The item id travels as the extend field that onDownloadComplete
            // passes to onShareFileReady.
            downloadTaskId = Aria.download(this).load( if(url.contains("http")) url else UserSession.getInstanceLazy().accountInfo?.imageRootPath + url)
                .setExtendField(bean.id.toString())
                .setFilePath(filePath)
                .create()
        }
    }

    override fun initData() {
        super.initData()
        // Registers this activity with Aria so events for tasks created with it can reach its
        // handlers.
        Aria.download(this).register()
        // The dialog is created here because the download callbacks show and dismiss it.
        loadingDialog = LoadingDialog()
        resourceType = intent.extras?.getString("RESOURCE_TYPE","")?:""
        var title = intent.extras?.getString("TITLE","")?:""
        resourceId = intent.extras?.getString("RESOURCE_ID","")?:""
        labelType = intent.extras?.getString("LABLE_TYPE","0,1,2")?:"0,1,2"
        viewModel?.setTitle(title)
        imageLoader = Transferee.getDefault(this)
        mSourceData = arrayListOf()
        // The adapter keeps mSourceData as its list. Its multi-image callback clears the viewer
        // and reopens it on the tapped image of the inner RecyclerView, matching thumbnails by the
        // imgSImg view id.
        childAdapter = MomentChildQuickAdapter(
            this,
            mSourceData,
            object : MomentChildQuickAdapter.MultiImageClickCallback {
                override fun onImageClick(
                    view: View,
                    position: Int,
                    images: ArrayList<String>
                ) {
                    imageLoader?.clear()
                    var jImageLoader = imageLoader?.apply(TransferConfig.build().setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator())
                        .setIndexIndicator(com.hitomis.tilibrary.style.index.NumberIndexIndicator())
                        .setImageLoader(GlideImageLoader.with(ZddApplication.getInstance()))
                        .enableJustLoadHitPage(true)
                        .setNowThumbnailIndex(position)
                        .setSourceUrlList(images)
                        .bindRecyclerView(view as RecyclerView,  R.id.imgSImg))
                    jImageLoader?.show()
                }
            })
        var divider = Divider.builder().color(ContextCompat.getColor(this, R.color.colorF2F6F7)).height(ToastUtils.dp2px(1)).build()
        binding.listView.addItemDecoration(divider)
        binding.listView.adapter = childAdapter
        // Load-more fires automatically when 5 items remain, after pageNum is advanced. It stays
        // off while the first page doesn't fill the screen.
        var adapter = childAdapter.loadMoreModule
        adapter.isAutoLoadMore = true
        adapter.preLoadNumber = 5
        adapter.setOnLoadMoreListener {
            pageNum++
            viewModel?.getSource(resourceId,resourceType,"",labelType,pageNum,true)
        }
        adapter.isEnableLoadMoreIfNotFullPage = false
        // First request, sent while pageNum is still 1.
        viewModel?.getSource(resourceId,resourceType,"",labelType,pageNum,true)
        // Only these three child views reach onItemChildClick.
        childAdapter.addChildClickViewIds(R.id.resourceMask,R.id.resourceCollect,R.id.resourceImage)
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Header animations apply only past the tenth item. On a drag or fling, the header is
            // shown once per scroll. When scrolling stops more than 500 ms after the last recorded
            // time, it collapses and hides; otherwise only the time is refreshed.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(lastVisiblePosition > 10){
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val idleText = "停止-------${System.currentTimeMillis() - lastScrollTime}"
                        // Example: shown at t=0 and idle at t=800, the header hides. Idle at t=300
                        // instead keeps it shown and stores 300, and isScrollingDown stays true,
                        // so the next drag does not replay the expand animation.
                        if(System.currentTimeMillis() - lastScrollTime>500){
                            isScrollingDown = false
                            lastScrollTime = System.currentTimeMillis()
                            val enterAnimationSet = AnimationSet(false)
                            val fadeOut = AnimationUtils.loadAnimation(this@TypeLabelActivity, R.anim.ziti_shouqi)
                            fadeOut.duration = 500
                            enterAnimationSet.addAnimation(fadeOut)
                            binding.rootLayout.startAnimation(enterAnimationSet)
                            binding.rootLayout.visibility = View.GONE
                        }else{
                            lastScrollTime = System.currentTimeMillis()
                        }
                    }else{
                        if (!isScrollingDown) {
                            // 如果是第一次进入或者已经停止滑动且之前没有进入动画，则执行进入动画
                            binding.rootLayout.visibility = View.VISIBLE
                            val enterAnimationSet = AnimationSet(false)
                            val fadeIn = AnimationUtils.loadAnimation(this@TypeLabelActivity, R.anim.ziti_zhangkai)
                            fadeIn.duration = 500
                            enterAnimationSet.addAnimation(fadeIn)
                            binding.rootLayout.startAnimation(enterAnimationSet)
                            lastScrollTime = System.currentTimeMillis()
                        }
                        isScrollingDown = true
                    }
                }
            }

            // Stores the last visible index plus one, so with items 0 to 7 on screen the title
            // shows 8.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                  if (recyclerView.layoutManager is LinearLayoutManager) {
                      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                      val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                      lastVisiblePosition = lastVisibleItemPosition+1
                      binding.titleText.text = lastVisiblePosition.toString()
                  }
            }
        })
    }
}
