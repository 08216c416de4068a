/*
 * Shows one category's resource list, filtered by the label passed in through newInstance, with
 * two tabs, pull-to-refresh and paged load-more, and decides for each item whether to buy it, open
 * it online or download and share it. Lists come from the view model's getSource, keyed by the
 * label's dictValue, tabType, the search text and the page number. sourceData results replace the
 * adapter contents on page 1 and are appended on later pages. Archives are downloaded with Aria
 * into a cache folder for each address, and the download callbacks copy the finished file into a
 * temp folder and hand it to the system share chooser. Setup in onLazyLoad must run before
 * anything else, because it registers for download callbacks and fills the lateinit label, adapter
 * and dialog fields.
 */
package com.selrovia.zhdd.module.file.sub

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import app.history.UserSession
import pay.launch.PayLauncher
import app.dialog.MessageDialog
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.LoadingUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.FileChildBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import androidx.databinding.Observable
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import java.io.File
import java.io.FileInputStream
import java.util.UUID

class FileChildFragment :
    LazyFragment<FileChildBinding, FileChildViewModel>(), OnRefreshLoadMoreListener{
    /**
     * Read from the arguments in onLazyLoad; its dictValue is the category key sent with every
     * list request.
     */
    lateinit var labelBean:LabelBean
    lateinit var fileChildAdapter: FileChildAdapter
    /**
     * Set true in onLazyLoad; the view model callbacks below act only once it is true, so a
     * fragment that has not been loaded yet ignores scroll and refresh signals.
     */
    var isUserVisible = false
    lateinit var loadingDialog:LoadingDialog
    /**
     * Page number of the next list request: reset to 1 on refresh, tab change or search refresh,
     * and raised by one on load more.
     */
    var page = 1
    var tabType = 1 // 1:最新资料, 2:热门下载
    /**
     * Id of the Aria task this fragment created last; it is -1 until the first download starts.
     * The download callbacks compare task ids against it so they react only to this fragment's own
     * download.
     */
    var downloadTaskId = -1L



    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Scrolls the list back to its first row when the view model signals it, but only in a
            // fragment that has been lazily loaded.
            scrollToTop.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (isUserVisible) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            })
            // refresh and silentRefresh below both restart from page 1 with the current search
            // text (empty when unset), keeping the current label and tab.
            refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val content = searchContent.get() ?: ""
                    if (isUserVisible) {
                        page = 1
                        viewModel?.getSource(labelBean.dictValue, tabType,content, page)
                    }
                }
            })

            silentRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val content = searchContent.get() ?: ""
                    if (isUserVisible) {
                        page = 1
                        viewModel?.getSource(labelBean.dictValue, tabType,content, page)
                    }
                }
            })

            // Results are applied according to the page the fragment asked for: page 1 replaces
            // the adapter contents or shows the empty state, and later pages are appended.
            sourceData.observe(this@FileChildFragment) {
                // Ends whichever refresh or load-more animation is pending before the new data is
                // shown.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if(page==1){
                    if (it.isNotEmpty()) {
                        binding.stateContainer.show(com.zy.multistatepage.state.SuccessState::class.java)
                        fileChildAdapter.setData(it,true)
                    }else{
                        binding.stateContainer.show(com.zy.multistatepage.state.EmptyState::class.java)
                    }
                }else{
                    fileChildAdapter.addData(it)
                }
                // Load more stays enabled only when a full page of 10 came back. For example, 10
                // items keep it on, while 7 items or an empty result turn it off because the list
                // has reached its end.
                binding.refreshLayout.setEnableLoadMore(it.size == 10)

            }

            // Payment data from the view model is serialized to JSON with Gson and handed to the
            // payment launcher together with the host activity.
            wxPayData.observe(this@FileChildFragment){
                val json = Gson().toJson(it)

                PayLauncher.payWeixin(requireActivity(),json)
            }
        }
    }

    /**
     * Aria calls this before any registered task starts; the loading dialog is shown only for the
     * task this fragment created.
     */
    @Download.onTaskPre
    fun onDownloadPre(task: DownloadTask) {
        if (task.entity.id == downloadTaskId) {
            loadingDialog.show(requireActivity())
        }
    }

    /**
     * Dismisses the loading dialog on every completed task. For this fragment's own task it then
     * copies the downloaded file into the temp folder and opens the share chooser for it.
     */
    @Download.onTaskComplete
    fun onDownloadComplete(task: DownloadTask) {
        loadingDialog.dismiss()

        val s = "${task.entity.id}----$downloadTaskId"

        if (task.entity.id == downloadTaskId) {

            val file = copyToTempFile(task.filePath,task.entity.fileName)
            shareFile(file)
        }
    }

     /**
      * Shares a file through the system chooser. The file is exposed as a content URI from the
      * FileProvider whose authority is the package name plus .fileprovider, so that provider must
      * cover the file's folder or getUriForFile throws.
      */
     fun shareFile(file:File){
         val uri = FileProvider.getUriForFile(
            requireActivity(),
            "${requireActivity().applicationInfo.packageName}.fileprovider",file
        )

        val intent = Intent(Intent.ACTION_SEND)
        // The MIME type is guessed from the file path so receivers can filter on it; it is set
        // both as the type and, together with the URI, as the data.
        intent.type = FileUtils.getMimeType(requireActivity(), file.path)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, intent.type)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Grants read access on the URI to every activity that can handle the intent, in addition
        // to the flag the intent carries.
        grantUriPermissionToResolvers(intent, uri)
        startActivity(Intent.createChooser(intent, requireActivity().title))
    }

    /**
     * Called when the fragment becomes visible. isUserVisible is set on every call, but the setup
     * block runs only on the first load.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        isUserVisible=true
        if(isFirstLoad){
            // Registers this fragment with Aria so the annotated download callbacks are delivered
            // to it.
            Aria.download(this).register()
            loadingDialog= LoadingDialog()
            // The label must have been stored by newInstance; without it the cast throws and the
            // fragment cannot load.
            labelBean = arguments?.getSerializable("FILE_TYPE_FILTER") as LabelBean
            fileChildAdapter =

                FileChildAdapter(requireActivity(),object: FileChildAdapter.OnFileItemClickListener{
                    // Shares a web link to the item only when isDownload is 1; the share listener
                    // ignores every outcome.
                    override fun onShare(resourceBean: ResourceBean) {
                        if(resourceBean.isDownload==1){
                            //分享
                            val url = ZddUrlBuilder.buyMaterialUrl(resourceBean.id)
                            val title = resourceBean.name ?: ""
                            val text = ToastUtils.htmlToText(resourceBean.describe).toString()
                            val pic_bre = resourceBean.pic_bre
                            ShareHelper.shareWebToWeixin(url, title, text, pic_bre,requireActivity(),object: UMShareListener{
                                override fun onStart(platform: SHARE_MEDIA?) {
                                }

                                override fun onResult(platform: SHARE_MEDIA?) {
                                }

                                override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                                }

                                override fun onCancel(platform: SHARE_MEDIA?) {
                                }

                            })
                        }

                    }

                    // Chooses the action for an item. The when takes the first matching rule, so
                    // member-only items (isvip > 0) are decided before any price check.
                    override fun onFunButton(item: ResourceBean) {
                            // The URL's extension decides between download and online viewing: an
                            // extension containing zip or rar is downloaded, and everything else
                            // opens in FileOnlineActivity.
                            val ext = ToastUtils.getFileExtension(item.url)
                            when{
                                (item.isvip?:0)>0->{//会员资料
                                     when{
                                         (UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0)>0->{//是vip
                                             when{
                                                 // A member still pays for an item that has a
                                                 // positive member price and has not been bought. For
                                                 // example, vipPrice 5.0 with isPayment 0 shows the
                                                 // purchase dialog, while isPayment 1 goes on to open
                                                 // or download the item.
                                                 item.vipPrice>0&&item.isPayment==0->{//vip价格大于0且未购买
                                                     showPurchaseDialog(item)
                                                 }
                                                 else->{//下载或者分享
                                                     when{
                                                         // Archives are fetched only when isDownload is 1;
                                                         // for any other value this branch does nothing.
                                                         ext.contains("zip")||ext.contains("rar")->{//文件是.zip.rar结尾
                                                             when(item.isDownload){
                                                                 1->{//下载+分享
                                                                     prepareDownload(item)
                                                                 }
                                                             }
                                                         }
                                                         else->{//如果是在线文件
                                                             openOnlineFile(item)
                                                         }
                                                     }
                                                 }
                                             }
                                         }
                                         else->{//不是vip
                                                    // Non-members get a dialog whose text depends on
                                                    // whether the item carries a member price, and
                                                    // confirming opens GuideVipActivity.
                                                    MessageDialog(requireActivity())
                                             .show("提示",if(item.vipPrice>0) "该资料只支持会员购买，开通会员才支持购买获取该资料" else "该资料只支持会员使用，开通会员即可获取该资料")
                                             .setCancelButton("取消")
                                             .setConfirmButton("去开通"){
                                                 launchActivity(GuideVipActivity::class.java)
                                             }
                                         }
                                     }
                                }
                                // Both prices exactly 0.0 means the item is free for everyone:
                                // archives download and other files open online.
                                item.ordinaryPrice==0.0&&item.vipPrice==0.0->{//完全免费
                                    when{
                                        ext.contains("zip")||ext.contains("rar")->{//文件是.zip.rar结尾

                                            when(item.isDownload){
                                                1->{//下载+分享
                                                    prepareDownload(item)
                                                }
                                            }
                                        }
                                        else->{//如果是在线文件
                                            openOnlineFile(item)
                                        }
                                    }
                                }
                                    // Items that are free for members but priced for others:
                                    // members get the item directly, and non-members reach it only
                                    // after buying.
                                    item.ordinaryPrice>0&&item.vipPrice==0.0 ->{//普通价格大于0，VIP免费
                                    when{
                                        UserSession.getInstanceLazy().getAccountInfo()?.user?.isvip?:0>0->{//是vip
                                            when{
                                                ext.contains("zip")||ext.contains("rar")->{//文件是.zip.rar结尾

                                                    when(item.isDownload){
                                                        1->{//下载+分享
                                                            prepareDownload(item)
                                                        }
                                                    }

                                                }
                                                else->{//如果是在线文件
                                                    openOnlineFile(item)
                                                }
                                            }
                                        }
                                        else->{//不是vip

                                            // A non-member who has bought the item (isPayment 1)
                                            // goes straight to the online viewer whatever the
                                            // extension; anyone else sees the purchase dialog.
                                            when(item.isPayment){
                                                1->{//已购买，打开在线文件
                                                    openOnlineFile(item)
                                                }
                                                else->{
                                                    showPurchaseDialog(item)
                                                }
                                            }
                                        }
                                    }

                                }
                                // Priced for both groups: anyone who has bought the item gets the
                                // archive or the online view, and anyone else sees the purchase
                                // dialog.
                                item.ordinaryPrice>0&&item.vipPrice>0->{
                                    when(item.isPayment){
                                        1->{//购买过可以下载+分享
                                            when{
                                                ext.contains("zip")||ext.contains("rar")->{//文件是.zip.rar结尾

                                                    when(item.isDownload){
                                                        1->{//下载+分享
                                                            prepareDownload(item)
                                                        }
                                                    }
                                                }
                                                else->{//如果是在线文件
                                                    openOnlineFile(item)
                                                }
                                            }
                                        }
                                        else->{
                                            showPurchaseDialog(item)
                                        }
                                    }
                                }
                            }

                    }

                })
            // Attaches the layout manager, adapter and refresh listener before the first request,
            // so the first sourceData result has an adapter to fill.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerView.adapter = fileChildAdapter
            binding.refreshLayout.setOnRefreshLoadMoreListener(this@FileChildFragment)

            viewModel?.let {
                // First request: page 1 of the tab with tabType 1, using the current search text.
                it.getSource(labelBean.dictValue, tabType,viewModel?.searchContent?.get() ?: "" , page)
            }

            // Tab titles in order; setupTabs maps index 0 to tabType 1 and every other index to 2.
            setupTabs(arrayListOf<String>("最新资料","热门下载"))
        }
    }


    /**
     * Asks the user to pay before viewing. The price shown is vipPrice for a member and
     * ordinaryPrice otherwise; for example, vipPrice 5.0 and ordinaryPrice 9.9 show ¥5.0 to a
     * member and ¥9.9 to everyone else. Confirming sends the purchase request for the item id to
     * the view model, and cancelling does nothing.
     */
    fun showPurchaseDialog(item: ResourceBean) {

            MessageDialog(requireActivity())
                .show("温馨提示",
                    "查看《${item.name}》需要先支付¥${
                        if ((UserSession.getInstanceLazy()
                                .getAccountInfo()?.user?.isvip
                                ?: 0) > 0
                        ) item.vipPrice else item.ordinaryPrice
                    }才能查看文件"
                )
                .setConfirmButton("购买") {
                    viewModel?.buyCourser(item.id, 3)
                }
                .setCancelButton("取消") {

                }


    }

    /**
     * Builds the download description for an archive. A URL containing http is used as is, and
     * anything else is treated as relative and prefixed with the account's imageRootPath.
     */
    private fun prepareDownload(bean: ResourceBean) {

        val onlineFileBean = CommonOnLineFileBean()

        onlineFileBean.url = when {
            bean.url.contains("http") -> bean.url
            else -> "${UserSession.getInstanceLazy()?.getAccountInfo()?.imageRootPath}${bean.url}"
        }
        onlineFileBean.fileName = bean.name
        // canShare mirrors isDownload == 1, the same test applied before any download is started.
        onlineFileBean.canShare = bean.isDownload==1
        onlineFileBean.resourceFileId = bean.id

        this.requestStoragePermissionAndDownload(onlineFileBean)

    }

    /**
     * Copies a file into file_temp_dir under the app's external files folder and returns the temp
     * file, whose name is made path-safe by toFileName. An existing temp file with the same name
     * is reused and written over. The copy goes through the FileProvider with the fixed authority,
     * so that provider must cover this folder.
     */
    private fun copyToTempFile(absolutePath: String,fileName:String):File{
        val tempFile = File(requireActivity().getExternalFilesDir(""), "file_temp_dir/${toFileName(fileName)}")
        tempFile.parentFile?.mkdirs()
        if(!tempFile.exists()){
            tempFile.createNewFile()
        }
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            "com.selrovia.zhdd.fileprovider",tempFile)
        // Writes through the content resolver rather than straight to the file; if the stream is
        // null the loop still reads the source but writes nothing.
        val output = requireActivity().contentResolver.openOutputStream(uri)
        val input = FileInputStream(absolutePath)
        try {
            output.use {
                input.use {
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream;
                    // use closes both streams even when a write fails.
                    val data = ByteArray(1024)
                    var cout: Int
                    while (true) {
                        cout = it.read(data)
                        if (cout == -1) break
                        output?.write(data, 0, cout)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any copy failure is only logged, so the caller still receives the temp file, which
            // may then be empty or only partly written.
            e.printStackTrace()
        }

        return tempFile

    }

    /**
     * Requests storage read and write permission, then either shares a cached copy or starts a
     * download. A denial at either request only shows a toast.
     */
    private fun requestStoragePermissionAndDownload(bean: CommonOnLineFileBean) {
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            if (it) {

                RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    if (it) {


                        // Spaces are removed from the name before it becomes the local file name,
                        // so Math Notes becomes MathNotes, and the bean keeps the stripped name.
                        bean.fileName = bean.fileName?.replace(" ", "")

                        // The local name is the stripped name, a dot and the URL's extension,
                        // passed through toFileName so slashes cannot create subfolders.
                        val localName = toFileName("${bean.fileName}.${bean.url?.let { it1 -> ToastUtils.getFileExtension(it1) }}")
                        // each address keeps its file in a folder of its own, under the local name
                        val local =  FilePathUtils.ensureDir(FilePathUtils.getCacheFileDir() + UUID.nameUUIDFromBytes(bean.url.orEmpty().toByteArray()) + "/") +  localName

                        // A file already at the local path from an earlier download is shared
                        // straight away, without downloading it again.
                        if (FileUtils.fileExists(local)) {
                            val tempFile =
                                copyToTempFile(local, localName)
                            shareFile(tempFile)
                        }else{
                            // Each download sends a fixed Referer header. The path and header are
                            // set before create, and the returned task id is kept so the Aria
                            // callbacks can recognize this task.
                            val option = HttpOption()
                            option.addHeader("Referer","https://files.example/")
                            downloadTaskId = Aria.download(this)
                                .load(
                                    when {
                                        bean.url?.contains("http") == true -> bean.url
                                        else -> "${UserSession.getInstanceLazy()?.getAccountInfo()?.imageRootPath}${bean.url}"
                                    }
                                )
                                .setFilePath(local)
                                .option(option)
                                .create()
                        }
                    }
                    else {
                        ToastUtils.showToast("需要SD卡读写权限")
                    }
                }

            } else {
                ToastUtils.showToast("需要SD卡读写权限")
            }
        }
    }

    /**
     * Builds the two-tab indicator without a ViewPager: each title view pushes its own selection
     * into the indicator and reloads the list.
     */
    private fun setupTabs(list:ArrayList<String>) {

        binding.indicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(requireActivity())

        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {

                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {

                val simplePagerTitleView: ScaleTransitionColorPagerTitleView = ScaleTransitionColorPagerTitleView(context)

                simplePagerTitleView.setText(list[index])
                simplePagerTitleView.setTextSize(14f)
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"))
                simplePagerTitleView.setOnClickListener {
                    // The indicator is driven by hand, selecting the tapped index and scrolling to
                    // it with no offset.
                    binding.indicator.onPageSelected(index)
                    binding.indicator.onPageScrolled(index,0f,0)
                    when(index){
                        0->{
                            tabType=1
                        }
                        else->{
                            tabType=2
                        }
                    }

                    // Changing tab restarts from page 1 with the current label and search text.
                    page=1
                    viewModel?.getSource(labelBean.dictValue, tabType,viewModel?.searchContent?.get() ?: "", page)

                }

                return simplePagerTitleView

            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn; only the title views' normal and selected colors
                // mark the selection.
                return null

            }
        }


        binding.indicator.setNavigator(commonNavigator)
    }


    /**
     * Pull to refresh reloads page 1, and the sourceData observer then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.let {
            it?.getSource(labelBean.dictValue.toString(),tabType, viewModel?.searchContent?.get() ?: "",page)
        }
    }

    /**
     * Load more asks for the next page, and the observer appends it. The page counter is raised
     * before the response arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        viewModel.let {
            it?.getSource(labelBean.dictValue.toString(),tabType, viewModel?.searchContent?.get() ?: "", page)
        }
    }


    /**
     * Opens the item in FileOnlineActivity, passing it under the ONLINE_FILE key with the same URL
     * rule and share flag as prepareDownload.
     */
    private fun openOnlineFile(bean: ResourceBean) {
        val bundle = Bundle()
        val onlineFileBean = CommonOnLineFileBean()

        onlineFileBean.url = when {
            bean.url.contains("http") -> bean.url
            else -> "${UserSession.getInstanceLazy()?.getAccountInfo()?.imageRootPath}${bean.url}"
        }
        onlineFileBean.fileName = bean.name
        onlineFileBean.canShare = bean.isDownload==1
        onlineFileBean.resourceFileId = bean.id

        bundle.putSerializable("ONLINE_FILE", onlineFileBean)

        launchActivity(FileOnlineActivity::class.java, bundle)
    }



    /**
     * Layout resource returned to the LazyFragment base for this fragment.
     */
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_file_child

    }

    /**
     * Binding variable id for the view model in that layout.
     */
    override fun getVariableId(): Int {
        return BR.fileViewModel
    }


    fun initView() {
    }


    /**
     * Makes a name safe as a single path segment: slashes and backslashes become underscores, and
     * a name that is just . or .. becomes _ or __. For example, a/b.zip becomes a_b.zip.
     */
    private fun toFileName(name: String): String {
        val n = name.replace('/', '_').replace('\\', '_')
        return if (n == "." || n == "..") n.replace('.', '_') else n
    }

    /**
     * Asks the package manager for every activity that matches the intent with the default
     * category, and grants each one read access to the URI. Resolvers outside that list get access
     * only through the intent's own flag.
     */
    private fun grantUriPermissionToResolvers(intent: Intent, uri: Uri) {
        @SuppressLint("QueryPermissionsNeeded")
        val resInfoList = requireActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            requireActivity().grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    companion object Factory {
        /**
         * Stores the label under FILE_TYPE_FILTER, the key that onLazyLoad reads back, so
         * fragments should be created here rather than with the bare constructor.
         */
        fun newInstance(labelBean:LabelBean): FileChildFragment {
            val bundle = Bundle()
            bundle.putSerializable("FILE_TYPE_FILTER",labelBean)
            val fragment = FileChildFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
