/*
 * Shows a paged list of resources and turns taps on an item into viewing, paying for or sharing
 * that resource. Pages arrive through the view model's sourceData, and pageNum decides whether a
 * page replaces or extends the adapter list, so it is set before every getSource call. Sharing
 * passes the VIP and profile-completeness gates in handleSourceAction, then opens a poster or
 * preview screen, copies text, or downloads through Aria. The annotated Aria callbacks pick out
 * their own tasks by comparing with downloadId or groupTaskId, which are stored when a task is
 * created, and then share the finished files through a chooser.
 */
package com.selrovia.zhdd.module.find.upload

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.annotations.Download
import com.arialyy.annotations.DownloadGroup
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.UpLoadBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.publish.PublishActivity
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildQuickAdapter
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.databinding.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.hitomis.tilibrary.transfer.Transferee
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import pay.launch.PayLauncher
import app.exposure.ExposureReporter
import app.history.UserSession
import app.util3.EventTracker
import app.util3.FileUtils
import app.util3.FilePathUtils
import app.util3.HtmlFormatter
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util3.LoadingUtils
import app.util3.ListUtil
import app.ui.BottomSheetMenu
import app.dialog.MessageDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID

class UploadActivity : BaseMVVMActivity<UpLoadBinding,UploadViewModel>(),OnRefreshLoadMoreListener{
    /**
     * Set the first time the group download reports running; it stops the loading dialog from
     * being shown again on later progress calls, and onGroupTaskComplete only dismisses and shares
     * while it is true.
     */
    private  var loadingShown: Boolean= false
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Page index passed to getSource, starting at 1; the sourceData observer reads it to choose
     * between replacing the list (page 1) and appending.
     */
    private var pageNum=1
    /**
     * A delivered page of exactly this size is taken to mean more pages may follow; see the
     * load-more switch in the sourceData observer.
     */
    private val pageSize=10

    /**
     * Id of the latest single-file download, -1 until one is created; the single-task callbacks
     * ignore any task whose id differs.
     */
    private  var  downloadId:Long=-1
    /**
     * Id of the latest multi-image group download, -1 until groupDownload creates one.
     */
    private  var  groupTaskId:Long=-1
       /**
        * List handed to the adapter when it is built; it starts empty.
        */
       lateinit var mSourceData: ArrayList<ResourceBean>

    private   var  stateHelper : Transferee? =null
    private lateinit var  childAdapter: MomentChildQuickAdapter
    override fun getLayoutId(savedInstanceState: Bundle?): Int {

        return R.layout.activity_upload
    }

    override fun initData() {
        super.initData()
        // Registers this activity with Aria so the annotated download callbacks below are
        // delivered; this runs before any download can be created.
        Aria.download(this).register()
        loadingDialog = LoadingDialog()
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mSourceData= arrayListOf()
        stateHelper=Transferee.getDefault(this)
        // The adapter gets a callback with an empty body, so image taps inside an item do nothing
        // on this screen.
        childAdapter= MomentChildQuickAdapter(this,mSourceData, object : MomentChildQuickAdapter.MultiImageClickCallback{
            override fun onImageClick( view: View, position: Int,images: ArrayList<String>) {

            }

        } )
        (findCachedView(R.id.sourceRv) as RecyclerView).adapter=childAdapter
        // The first page is requested only after the adapter is attached, because the sourceData
        // observer writes into childAdapter.
        viewModel?.getSource(pageNum,true)
        val moduleLoadMore = childAdapter.loadMoreModule
        moduleLoadMore.isAutoLoadMore = true
        // The adapter's own load-more advances pageNum before asking for the next page, so the
        // observer appends instead of replacing.
        moduleLoadMore.setOnLoadMoreListener {
            pageNum++
            viewModel?.getSource(pageNum,false)
        }
        // Load more is not triggered while the list does not fill the screen.
        moduleLoadMore.isEnableLoadMoreIfNotFullPage = false


        childAdapter.addChildClickViewIds(R.id.completeProfileTv, R.id.tvDismiss, R.id.likeIv,R.id.applyTv)
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.completeProfileTv->{
                    // The check runs off the main thread and the result is handled on it. The
                    // observer takes adapter.data[position] now and uses it when the reply arrives.
                    viewModel?.findShareAbility(1)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(ShareAbilityListObserver(adapter, position, this))
                }

                // Toggles the favourite. currentSource remembers the item id so the
                // refreshCollection callback can find the item later; the request sends "0" when
                // the item is collected (is_collect 1) and "1" otherwise.
                R.id.likeIv->{
                    val data=childAdapter.data[position]
                    viewModel?.currentSource?.set(data.id.toString())
                    viewModel?.collectResource(data.id.toString(),if (data.is_collect==1) "0" else "1")
                }
                R.id.applyTv->{
                    // A VIP-only item (isvip 1) sends a non-VIP user (missing account data counts
                    // as 0) to the VIP guide and stops here; a null isvip skips this check.
                    val sourceData=   adapter.data[position] as ResourceBean

                    sourceData.isvip?.let {
                        val lvip =UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0
                        if (it==1&& lvip==0){
                            openActivity(GuideVipActivity::class.java)
                            return@setOnItemChildClickListener
                        }
                    }
                    // typeids picks the action: "0" checks share ability first, "1" plays the
                    // video, "2" opens the article detail with type 1, "3" opens a file. Any other
                    // value does nothing.
                    when(sourceData.typeids){
                        "0"->{
                            viewModel?.findShareAbility(1)
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(ShareAbilityObserver(this, sourceData))
                        }
                        "1"->{
                            val videoBean = SimpleVideoBean(sourceData.url, sourceData.name)
                            val bundle = Bundle()
                            bundle.putSerializable("SIMPLE_VIDEO", videoBean)
                            openActivity(SimpleVideoV2Activity::class.java, bundle)
                        }
                        "2"->{
                            val bundle = Bundle()
                            bundle.putString("TEXT_PARAMS", sourceData.id.toString())
                            bundle.putInt("TEXT_TYPE", 1)
                            openActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
                        }
                        "3"->{
                            // The extension runs from the last '.', e.g. "files/a.zip" gives
                            // ".zip".
                            val extension = sourceData.url.substring(sourceData.url.lastIndexOf(".").coerceAtLeast(0))
                            // Archives are refused; other files open when already paid (isPayment
                            // 1) or free at the user's price level, and otherwise a purchase
                            // dialog is shown.
                            if (extension==".zip" || extension==".rar"){
                                ToastUtils.showShort("文件类型不支持在手机端打开")
                            }else{
                                if (sourceData.isPayment==1){
                                    openOnlineFile(sourceData)

                                }else{
                                    val lvip =UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0

                                    // The price that counts is vipPrice for VIP users and
                                    // ordinaryPrice for others; e.g. a non-VIP user with
                                    // ordinaryPrice 0.0 opens the file directly, whatever vipPrice
                                    // is.
                                    val isFree = if (lvip>0)  sourceData.vipPrice==0.0 else sourceData.ordinaryPrice==0.0
                                    if (isFree)openOnlineFile(sourceData)
                                    else {

                                        MessageDialog(this)
                                            .show("温馨提示","查看《${sourceData.name}》需要先支付¥${if (lvip>0) sourceData.vipPrice else sourceData.ordinaryPrice}才能查看文件")
                                            .setConfirmButton("购买") {
                                                // Buying calls buyCourser with type 3; payment
                                                // starts in the wxPayData observer once the view
                                                // model posts pay data there.
                                                viewModel?.buyCourser(sourceData.id, 3)
                                            }
                                            .setCancelButton("取消") {
                                            }
                                    }
                                }

                            }

                        }
                    }

                }

            }


        }
    }


    /**
     * Addresses starting with "http" are used as they are; any other address gets the account's
     * imageRootPath in front. The viewer allows sharing only when isDownload is 1.
     */
    private fun openOnlineFile(resourceBean: ResourceBean) {
        val bundle = Bundle()
        val commonOnLineFileBean = CommonOnLineFileBean()
        commonOnLineFileBean.url = if (resourceBean.url.startsWith("http")) resourceBean.url else
            "${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}${resourceBean.url}"
        commonOnLineFileBean.fileName = resourceBean.name
        commonOnLineFileBean.canShare = if (resourceBean.isDownload == 1) true else false
        bundle.putSerializable("ONLINE_FILE", commonOnLineFileBean)
        openActivity(FileOnlineActivity::class.java, bundle)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each delivered page first ends the pending refresh or load on smartRefreshLayout.
            // The empty state is shown only for an empty first page; an empty later page keeps the
            // list as it is.
            sourceData.observe(this@UploadActivity){
                LoadingUtils.finishPendingRefreshOrLoad(findCachedView(R.id.smartRefreshLayout) as SmartRefreshLayout)
                if (it.isEmpty() && pageNum==1) {
                    binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                    childAdapter.data.clear()


                } else binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                // Page 1 replaces the adapter list and later pages are appended to it.
                if (pageNum==1)childAdapter.setNewInstance(it)
                else childAdapter.addData(it)
                // Load more stays enabled only after a full page: with pageSize 10, a page of 10
                // items keeps it on, and a page of 7 turns it off.
                binding.refreshLayout.setEnableLoadMore(it.size==pageSize)
                binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
                binding.refreshLayout.setEnableHeaderTranslationContent(false)
            }
            // Pay data from the view model is serialised to JSON and handed to PayLauncher with
            // this activity.
            wxPayData.observe(this@UploadActivity){
                val json = Gson().toJson(it)
               PayLauncher.payWeixin(this@UploadActivity,json)
            }
            // Fires when the view model signals a collect result. The item whose id matches
            // currentSource has is_collect flipped between 0 and 1, and it is redrawn with a
            // payload, so RecyclerView passes the payload to the bind call.
            refreshCollection.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                   val data= childAdapter.data.firstOrNull{ it.id.toString()==(currentSource.get() ?: "")  }
                    data?.let {
                        it.is_collect=if (it.is_collect ==1) 0 else 1
                    }

                    val indexOf = childAdapter.data.indexOf(data)
                    childAdapter.notifyItemChanged(indexOf, listOf(indexOf))

                }
            })

            // Any change of postSymbol opens the publish screen.
            postSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    this@apply.startActivity(PublishActivity::class.java)
                }

            })

        }


    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Reacts only to the group created in groupDownload and only once, because loadingShown blocks
     * repeated shows.
     */
    @DownloadGroup.onTaskRunning
    fun onGroupTaskRunning(task: DownloadGroupTask) {
        if (task.entity.id == groupTaskId && !loadingShown) {
            loadingShown = true
            loadingDialog.show(this)
        }
    }

    /**
     * The loading dialog is shown when the matching single download starts; the fail and cancel
     * callbacks below dismiss it for that same task.
     */
    @Download.onTaskPre
    fun onTaskPre(task: DownloadTask) {
        if (task.entity.id==downloadId)loadingDialog.show(this)
    }
    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask?) {
        if (task?.entity?.id==downloadId)loadingDialog.dismiss()
    }
    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask?) {
        if (task?.entity?.id==downloadId)loadingDialog.dismiss()
    }
    /**
     * Unlike the single-task callbacks, this one checks loadingShown instead of the task id. Each
     * downloaded file is inserted through MediaFileUtils to get a Uri, the list is cast to Uri,
     * and the images are shared together.
     */
    @DownloadGroup.onTaskComplete
    fun onGroupTaskComplete(task: DownloadGroupTask) {
        if (loadingShown){
            loadingDialog.dismiss()
            val uris = task.entity.subEntities.map { subEntity ->
               MediaFileUtils.insertImageUri(this, File( subEntity.filePath))
            }.toList()
            ListUtil.castList(uris, Uri::class.java)?.let {
                ShareHelper.shareMultipleImages(this, "资源分享",  it)
            }

        }
    }
    /**
     * Dismisses the dialog for any finished task but shares only the task matching downloadId.
     * extendField carries the resource id set in handleShareResource, and shareFile uses it to
     * find the list row.
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        loadingDialog.dismiss()

        val taskInfo = "${task.entity.id}----$downloadId"
        if(task.entity.id==downloadId)shareFile(
            ToastUtils.createTempFile(this, task.filePath,task.entity.fileName),task.extendField
        )

    }


    /**
     * Raises share_num by one on the list item with this id and redraws it, then offers the file
     * through a chooser. The file goes out as a FileProvider uri whose authority is the package
     * name plus ".fileprovider".
     */
    private fun shareFile(file: File,id:String) {
        val data=childAdapter.data.firstOrNull{ it.id.toString()==id  }
        data?.let {
            it.share_num=it.share_num!!+1
            childAdapter.notifyItemChanged(childAdapter.data.indexOf(data))
        }

        val uri= FileProvider.getUriForFile(this, "${applicationInfo.packageName}${".fileprovider"}",file)
        val share =Intent(Intent.ACTION_SEND)
        //分享文件的类型
        share.type= FileUtils.getMimeType(this,file.path)
        //分享的文件
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.setDataAndType(uri,share.type)
        share.addCategory(Intent.CATEGORY_DEFAULT)
        // Read access is granted through this flag and again, per package, in grantUriPermissions,
        // so apps resolved for the intent can open the uri.
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION

        grantUriPermissions(share,uri) // 授予临时权限


        startActivity(Intent.createChooser(share, "分享文件到"))
        // Called after the chooser starts, whatever the user then picks.
        ExposureReporter.deleteExposure(id)
    }


    /**
     * Goes on only for VIP users or resources with isvip 0; a null isvip counts as VIP-only for a
     * non-VIP user. Next comes a profile-completeness gate of at least 0.6, where missing data
     * counts as 0.0. Items that pass are split by typeids: a single image, video, link, several
     * images, or a file.
     */
    fun handleSourceAction(sourceData: ResourceBean) {
        val lvip =UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0

       if (lvip>0 || sourceData.isvip==0) {

           // 记录埋点
           EventTracker.logShareEvent(this, sourceData.name)
           // 信息完善度
           if ((UserSession.getInstanceLazy().getAccountInfo()?.userZddPercentComplete
                   ?: 0.00) >= (0.6)
           ) {
               // 已完善，进入分享
               if (sourceData.typeids == "0" && !sourceData.url.contains(",")) {
                   // 图片
                  val  describe=sourceData.describe
                 // Newlines become <br> before cleanHtml runs; e.g. "a\nb" becomes "a<br>b".
                 val   url=
                   if (!TextUtils.isEmpty(describe) && describe.contains("\n")) {
                       describe.replace("\n", "<br>")
                   } else {
                       describe
                   }
                   ToastUtils.copyToClipboard(HtmlFormatter.cleanHtml(url).toString())
                   ToastUtils.showShort("文案已复制")
                   // With img_sate 0 the preview gets an absolute address and may be shared;
                   // otherwise PostShareActivity gets the stored address unchanged.
                   if (sourceData.img_sate==0)openActivity(PreviewPostActivity::class.java, Bundle().apply {
                       putString("POST_URL", if (sourceData.url.startsWith("http")) sourceData.url else "${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}${sourceData.url}")
                       putBoolean("POST_CAN_SHARE",true)
                       putString("POST_CONTENT_ID",sourceData.id.toString())

                   }) else {
                       openActivity(PostShareActivity::class.java, Bundle().apply {
                           putString("POST_URL", sourceData.url)
                           putString("POST_CONTENT_ID",sourceData.id.toString())
                       })
                   }

               } else {
                   if (sourceData.typeids == "1") {
                       // 视频
                       val bottom = BottomSheetMenu(this)
                       bottom.addAction("视频分享") {
                           // Storage permissions are requested first, and the video is downloaded
                           // or shared only if all are granted.
                           RxPermissions(this@UploadActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                               Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { isAllowShare ->
                               if(isAllowShare)handleShareResource(sourceData, true)
                           }

                       }
                       bottom.addAction("海报分享"){
                           // Poster type 1 marks a video resource for the poster preview.
                           openActivity(MultiPostPreviewActivity::class.java, posterBundle(sourceData, 1))

                       }
                       bottom.addItem("取消").show()

                   } else if (sourceData.typeids == "2") {
                       // 链接


                           val bottom = BottomSheetMenu(this)
                           bottom.addAction("链接分享") {
                               // Copies the cleaned description followed by the resource detail
                               // link.
                               copyText(sourceData)

                           }

                           bottom.addAction("海报分享"){
                               // 复制文案后进入海报预览
                               ToastUtils.copyToClipboard(HtmlFormatter.cleanHtml(sourceData.describe).toString())
                               ToastUtils.showShort("文案已复制")
                               // Poster type 2 marks a link resource.
                               openActivity(MultiPostPreviewActivity::class.java, posterBundle(sourceData, 2))
                           }
                           bottom.addItem("取消").show()


                   } else {
                       // 多图或文件
                       if (sourceData.typeids == "0" && sourceData.url.contains(",")) {
                           // 图文
                           val describe=sourceData.describe
                           val content =
                               if (!TextUtils.isEmpty(describe) && describe.contains("\n")) {
                                   describe.replace("\n", "<br>")
                               } else {
                                   describe
                               }


                           ToastUtils.copyToClipboard(HtmlFormatter.cleanHtml(content).toString())

                           // Several images: url holds comma-separated addresses, and once
                           // permission is granted they are downloaded as one group and shared
                           // together in onGroupTaskComplete.
                           RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                               Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { isAllowShare ->
                               if (isAllowShare)groupDownload(sourceData)
                               else ToastUtils.showShort("需要SD卡读写权限")
                           }

                       }else{

                           // Files need isDownload 1 before downloading, whether they are already
                           // paid or free at the user's price level; unpaid priced files show the
                           // purchase dialog instead.
                           if (sourceData.isPayment==1){
                               if (sourceData.isDownload==1)RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                   Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { isAllowShare ->
                                   if (isAllowShare)handleShareResource(sourceData)
                                   else ToastUtils.showShort("需要SD卡读写权限")
                               }else ToastUtils.showShort("当前文件不支持下载")
                           }else{
                               val lvip =UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0

                               val isFree = if (lvip>0)  sourceData.vipPrice==0.0 else sourceData.ordinaryPrice==0.0
                               if (isFree) {
                                   if (sourceData.isDownload==1)RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                       Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { isAllowShare ->
                                       if (isAllowShare)handleShareResource(sourceData)
                                       else ToastUtils.showShort("需要SD卡读写权限")
                                   }else ToastUtils.showShort("当前文件不支持下载")
                               }else{
                                   MessageDialog(this)
                                       .show("温馨提示","查看《${sourceData.name}》需要先支付${"¥" + if (lvip>0) sourceData.vipPrice else sourceData.ordinaryPrice }才能查看文件")
                                       .setConfirmButton("购买") {
                                           viewModel?.buyCourser(sourceData.id, 3)
                                       }
                                       .setCancelButton("取消") {
                                       }

                               }
                           }


                       }


                   }

               }
           } else {
               // A profile below 0.6 complete is sent to the business card screen.
               MessageDialog(this).show("温馨提示","请完善您的个人名片")
                   .setConfirmButton("去完善") {
                       openActivity(BusinessCardActivity::class.java)
                   }
                   .setCancelButton("取消")
           }
       }else{
           openActivity(GuideVipActivity::class.java)
       }


    }

    /**
     * Copies the poster fields into a MarkResourceBean stored under "POST_RESOURCE"; stype is 1
     * from the video menu and 2 from the link menu.
     */
    private fun posterBundle(sourceData: ResourceBean, stype: Int): Bundle {
        val resourceSet = MarkResourceBean()
        resourceSet.apply {
            type = stype
            describe = sourceData.describe
            abstractText = sourceData.abstractText
            pic_bre = sourceData.pic_bre
            name = sourceData.name
            labelName = sourceData.labelName
            resourceId = sourceData.id
            posterStyle = sourceData.posterStyle
        }


        val bundle = Bundle().apply { putSerializable("POST_RESOURCE", resourceSet) }
        return bundle
    }

    /**
     * The clipboard receives the cleaned description, then a newline, then the detail link built
     * from the resource id.
     */
    private fun copyText(sourceData: ResourceBean) {
        val currentContentUrl=ZddUrlBuilder.resourceDetailUrl(sourceData.id.toString())
        ToastUtils.copyToClipboard("${HtmlFormatter.cleanHtml(sourceData.describe)}" + "\n" + currentContentUrl)
        ToastUtils.showShort("文案已复制")
    }


    /**
     * Splits url on commas, drops empty pieces and makes each address absolute; e.g.
     * "a.jpg,,b.jpg" gives two addresses, each with imageRootPath in front. The group id is kept
     * in groupTaskId for the running callback.
     */
    private fun groupDownload(sourceData: ResourceBean){
        ToastUtils.showShort("文案已复制")
        val multiUrls =sourceData.url.split(",").filter {
            it.isNotEmpty()
        }.map {

            if (it.startsWith("http")) it else "${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}$it"
        }.toMutableList()


        val gId = Aria.download(this)
            .loadGroup(multiUrls)
            .setDirPath("${FilePathUtils.getAppDownloadDir("resource/")}") //下载到指定的文件夹
            .ignoreFilePathOccupy()
            .unknownSize()

            .create()
        groupTaskId=gId
    }

    /**
     * 分享文件：已下载则直接分享，否则先下载
     */
    fun handleShareResource(sourceData: ResourceBean,isVideo:Boolean = false) {
        val describe = sourceData.describe
        var fileUrl = sourceData.url
        val name = sourceData.name
        if (!TextUtils.isEmpty(describe) && describe.contains("\n")) {
            describe.replace("\n", "<br>")
        }
        // Each address keeps its file in a folder of its own, under the name and extension, so two
        // resources with the same name and extension keep their own files.
        val filePath = FilePathUtils.ensureDir(FilePathUtils.getImageDir() + UUID.nameUUIDFromBytes(sourceData.url.orEmpty().toByteArray()) + "/") + sourceData.name + "." + sourceData.url?.let { ToastUtils.getFileExtension(it) }
        // UUID.nameUUIDFromBytes is deterministic, so the same url always maps to the same folder,
        // and this check finds a file downloaded earlier.
        val exists = FileUtils.fileExists(filePath)
        // A saved file is shared at once through a temporary copy; otherwise it is downloaded to
        // filePath and shared from onTaskComplete.
        if (exists) {
            // 已保存，直接分享
            val tempFile = ToastUtils.createTempFile(
                this,
                filePath,
                name + "." + ToastUtils.getFileExtension(sourceData.url)
            )
            // For video, the file is also copied into the cache video folder, and a media-scanner
            // broadcast asks the system to index the copy.
            if (isVideo){
                // 复制到视频目录并通知媒体库扫描
                val targetFile = File(
                    FilePathUtils.getCacheVideoDir(), name + "." + ToastUtils.getFileExtension(sourceData.url)
                )
                FileUtils.copyFiles(filePath,targetFile.path,false)
                val uriFromFile = Uri.fromFile(targetFile)
                sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriFromFile))

            }
            shareFile(tempFile,sourceData.id.toString())
        } else {

            //没有保存，开始下载
            val receiver = Aria.download(this)
            // Only the download address gets imageRootPath; filePath above was built from the
            // stored url, so later lookups still find the same file.
            if (!fileUrl.startsWith("http")) {
                fileUrl = "${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}$fileUrl"
            }
            // Keeping the id lets the single-task callbacks pick out this download, and the extend
            // field carries the resource id through to shareFile.
            downloadId=receiver.load(fileUrl)
                .setExtendField(sourceData.id.toString())
                .setFilePath(filePath)
                .create()
        }

    }

    /**
     * Queries every activity that can take the share intent and grants read access on the uri to
     * each of their packages.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun grantUriPermissions(share: Intent, fileUri: Uri) {
        val resInfoList = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            this.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /**
     * Pull-to-refresh resets to page 1, so the observer replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum=1
        viewModel?.getSource(pageNum,true)
    }

    /**
     * The refresh layout's load more advances the page, so the next delivery is appended.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        viewModel?.getSource(pageNum,true)

    }


    /**
     * 按 id 缓存查找过的 View
     */
    private val viewCache72: MutableMap<Int, View> = mutableMapOf()
    /**
     * 有缓存，数次调用：直接从缓存中来【只第一次执行findViewById】
     */
    fun findCachedView(id: Int)  =  viewCache72.getOrPut(id) {  findViewById(id) }

}
