/*
 * Runs the home tab. initData builds one horizontal adapter per section and sets the click routes
 * and pull-to-refresh. initViewObservable binds the view model's data to those sections and to the
 * ad, chat and pay flows. The first onLazyLoad registers Aria, creates the dialogs and loads data.
 * A resource tap first passes the share-quota check and then reaches onResourceClick. Downloads go
 * through startDownloadFor or DownloadResourcesAction, and the annotated Aria methods act only on
 * the ids kept in downloadId and downloadGroupId before sharing the files through shareFile or
 * ShareHelper.
 */
package com.selrovia.zhdd.module.find.v3

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AdDialog
import app.dialog.MessageDialog
import app.exposure.ExposureReporter
import app.history.UserSession
import app.model.ToastUtils
import app.ui.loading.LoadingDialog
import app.util2.DigestUtil
import app.util3.AlbumHelper
import app.util3.BannerJumpHandler
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.LoadingUtils
import app.util3.MediaFileUtils
import app.util3.PreferenceStore
import app.util3.ShareHelper
import com.arialyy.annotations.Download
import com.arialyy.annotations.DownloadGroup
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.HomeViewV3Binding
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.find.HomeRecordedCourseAdapter
import com.selrovia.zhdd.module.find.HomeRecordedEventAdapter
import com.selrovia.zhdd.module.find.HomeRecordedResourceAdapter
import com.selrovia.zhdd.module.find.HomeRecordedSolutionAdapter
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity
import java.io.File
import pay.launch.PayLauncher

/**
 * 首页 (main tab 0): banners, the first news item, recommended resources, events, courses and
 * solutions. The section headers switch the main tab through Event.TabChangeEvent (view model).
 * Shared resources are downloaded with Aria; the callbacks arrive through the
 * HomeV3Fragment$$Download(Group)ListenerProxy classes.
 */
class HomeV3Fragment : LazyFragment<HomeViewV3Binding, HomeV3ViewModel>() {

    /**
     * Created on the first lazy load and null before it. The view model's ad listener shows it.
     */
    var homeAdDialog: AdDialog? = null

    /** Aria id of the multi-image group started by DownloadResourcesAction; -1 before that. */
    var downloadGroupId: Long = -1
    /**
     * Aria id of the single download started by startDownloadFor. The single-download callbacks
     * compare task ids against it, and -1 means none has started.
     */
    private var downloadId: Long = -1
    /**
     * Running callbacks fire many times per group; this flag makes the loading dialog show once.
     * It is reset on group completion or failure.
     */
    private var groupDownloading = false
    /**
     * Created on the first lazy load. Callbacks that come earlier use ?. and do nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in initData; reading any of these adapters before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourceAdapter: HomeRecordedResourceAdapter
    lateinit var eventAdapter: HomeRecordedEventAdapter
    lateinit var courseAdapter: HomeRecordedCourseAdapter
    lateinit var solutionAdapter: HomeRecordedSolutionAdapter

    companion object {
        fun newInstance(): HomeV3Fragment {
            return HomeV3Fragment()
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_home_v3
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0.2f)
            titleBar(binding.headerLayout)
            transparentNavigationBar()
            // The navigation bar is enabled only on devices that report none.
            navigationBarEnable(!ImmersionBar.hasNavigationBar(this@HomeV3Fragment))
        }.init()
    }

    override fun initData() {
        super.initData()
        val activity = requireActivity()
        // The sections follow the layout order: events, resources, courses, solutions.
        eventAdapter = HomeRecordedEventAdapter(activity)
        resourceAdapter = HomeRecordedResourceAdapter(activity)
        courseAdapter = HomeRecordedCourseAdapter(activity)
        solutionAdapter = HomeRecordedSolutionAdapter(activity)
        setupRecycler(binding.courseRecycler, eventAdapter)
        setupRecycler(binding.newsRecycler, resourceAdapter)
        setupRecycler(binding.toolsRecycler, courseAdapter)
        setupRecycler(binding.eventRecycler, solutionAdapter)

        eventAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<EventBean> {
            override fun onItemClick(item: EventBean, position: Int) {
                launchActivity(EventDetailsActivity::class.java, Bundle().apply {
                    // An event without an id opens the details screen with id 0.
                    putInt("EVENT_ID", item.id ?: 0)
                    putBoolean("EVENT_MANAGE", false)
                })
            }
        })
        resourceAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ResourceBean> {
            override fun onItemClick(item: ResourceBean, position: Int) {
                // The share quota is asked first; ShareLimitCallback opens the resource or explains
                // the refusal.
                viewModel?.findShareAbility(1)?.subscribe(ShareLimitCallback(this@HomeV3Fragment, item))
            }
        })
        courseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                launchActivity(CourserDetailsV2Activity::class.java, Bundle().apply {
                    putInt("COURSE_ID", item.id)
                    putBoolean("COURSE_CAN_SHARE", true)
                })
            }
        })
        solutionAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ShopProductBean> {
            override fun onItemClick(item: ShopProductBean, position: Int) {
                launchActivity(GoodsDetailsActivity::class.java, Bundle().apply {
                    putInt("SHOP_PRODUCT_ID", item.id)
                })
            }
        })

        // The lists have no paging, so only pull-to-refresh is on.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener {
            // The spinner stops when the view model flips hideRefresh.
            viewModel?.getUserInfo()
            viewModel?.getHomeData()
        }
    }

    private fun setupRecycler(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Every section scrolls sideways, one row per section.
        recycler.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recycler.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            bannerData.observe(this@HomeV3Fragment) { bindBanners(it) }
            homeNews.observe(this@HomeV3Fragment) {
                // Only the first news item is shown; tapping it opens that item (ArticleOpenListener).
                binding.gotoImLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                if (it.isNotEmpty()) {
                    binding.newsMore.text = it[0].title
                }
            }
            recommendEvent.observe(this@HomeV3Fragment) {
                binding.courseLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                eventAdapter.setData(it, true)
            }
            recommendResource.observe(this@HomeV3Fragment) {
                binding.newsLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                resourceAdapter.setData(it, true)
            }
            recommendCourse.observe(this@HomeV3Fragment) {
                binding.toolsLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                courseAdapter.setData(it, true)
            }
            recommendSolution.observe(this@HomeV3Fragment) {
                binding.eventLayout.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                solutionAdapter.setData(it, true)
            }
            hideRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Ends a pending refresh on the shared refresh layout, whichever load
                    // finished.
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refresh)
                }
            })
            homeAdBean.addOnPropertyChangedCallback(HomeAdClickListener(this, this@HomeV3Fragment))
            user.addOnPropertyChangedCallback(UserInfoRefreshListener(this, this@HomeV3Fragment))
            newsDetail.addOnPropertyChangedCallback(ArticleOpenListener(this))
            imLogIn.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    jumpToChat()
                }
            })
            wxPayData.observe(this@HomeV3Fragment) {
                // The pay data is turned into JSON before it is handed to PayLauncher.
                PayLauncher.payWeixin(requireActivity(), Gson().toJson(it))
            }
            // A finished payment reloads the feed, so a bought resource shows as paid.
            silentRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    getHomeData()
                }
            })
        }
    }

    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        // Pay results are toasted only while this page is the one shown.
        viewModel?.showToast?.set(true)
        if (isFirstLoad) {
            // Registering lets Aria call the annotated download methods below. It happens only on
            // the first load and is undone in onDestroyView.
            Aria.download(this).register()
            loadingDialog = LoadingDialog()
            homeAdDialog = AdDialog(object : AdDialog.AdClickListener {
                override fun onAdClick(homeAdBean: BannerJumpBean?) {
                    // A click with no ad bean does nothing, and the dialog stays open.
                    homeAdBean ?: return
                    viewModel?.homeAdClick(homeAdBean.id)
                    ExposureReporter.uploadByType("5-4", homeAdBean.id.toString())
                    BannerJumpHandler.handleBannerJump(viewModel, requireActivity(), homeAdBean, true)
                    // The dialog closes only after the jump has started.
                    homeAdDialog?.dismiss()
                }
            })
            viewModel?.getUserInfo()
            viewModel?.getHomeData()
        }
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        viewModel?.showToast?.set(false)
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, so Aria callbacks do not reach views that are
        // being destroyed.
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    private fun bindBanners(list: ArrayList<BannerJumpBean>) {
        // An empty list hides the banner, but its adapter is still set.
        binding.bannerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        @Suppress("UNCHECKED_CAST")
        val banner = binding.bannerView as Banner<BannerJumpBean, BusinessCircleBannerBinder>
        // Ties the banner's automatic looping to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this)
        // bannerTime is in seconds: 5 gives 5000 ms. A missing account or bannerTime falls back to
        // 8, which gives 8000 ms.
        banner.setLoopTime((UserSession.getInstance().getAccountInfo()?.bannerTime ?: 8).toLong() * 1000)
        banner.setIndicator(binding.bannerIndicator, false)
        banner.setAdapter(BusinessCircleBannerBinder(list, this))
    }

    /** The chat button: the AI chat when the cached splash config enables it, else WeChat service. */
    private fun jumpToChat() {
        val splashConfig = PreferenceStore.getString("LAST_SPLASH_BG")
        // An empty stored string gives a null config, which always leads to the customer service
        // chat.
        val config = if (splashConfig.isNotEmpty()) Gson().fromJson(splashConfig, SplashConfigBean::class.java) else null
        // Both conditions are needed: the cached config must set openaiShow to 1 and the chat
        // login must be active.
        if (config?.openaiShow == 1 && TUILogin.isUserLogined()) {
            val intent = Intent(requireActivity(), TUIC2CChatMinimalistActivity::class.java)
            intent.putExtra("chatType", 1)
            intent.putExtra("chatId", "ia7q6l6q6tKIkCE44spvw9JvmzGvZdwM")
            startActivity(intent)
        } else {
            ShareHelper.openCustomerServiceChat(requireActivity())
        }
    }

    /**
     * Opens a recommended resource after the share quota allowed it: VIP gate, card completeness,
     * then by kind (single poster, video/article poster previews, multi-image download, file).
     */
    @SuppressLint("CheckResult")
    fun onResourceClick(resourceBean: ResourceBean) {
        val accountInfo = UserSession.getInstance().getAccountInfo()
        // A missing account or user counts as 0, which is non-VIP.
        val isVip = accountInfo?.user?.isvip ?: 0
        // Any nonzero isvip on the resource blocks non-VIP users; VIP users pass whatever its
        // value.
        if (isVip <= 0 && resourceBean.isvip != 0) {
            launchActivity(GuideVipActivity::class.java)
            return
        }
        // A missing account counts as 0.0, so it always gets this prompt; for example, 0.55 shows
        // it and 0.6 passes.
        if ((accountInfo?.userZddPercentComplete ?: 0.0) < 0.6) {
            MessageDialog(requireActivity())
                .show("温馨提示", "请完善您的个人名片")
                .setConfirmButton("去完善") { launchActivity(BusinessCardActivity::class.java) }
                .setCancelButton("取消")
            return
        }
        // Several image URLs are stored comma-separated in url, for example "a.jpg,b.jpg".
        val multiImage = resourceBean.url.contains(",")
        when {
            // A single image: with img_sate 0 the share text is copied and a full-URL preview
            // opens. Otherwise PostShareActivity gets the url exactly as stored.
            resourceBean.typeids == "0" && !multiImage -> {
                if (resourceBean.img_sate == 0) {
                    CopyShareTextAction(resourceBean).invoke()
                    launchActivity(PreviewPostActivity::class.java, Bundle().apply {
                        putString("POST_URL", fullUrl(resourceBean.url))
                        putBoolean("POST_CAN_SHARE", true)
                        putString("POST_CONTENT_ID", resourceBean.id.toString())
                    })
                } else {
                    launchActivity(PostShareActivity::class.java, Bundle().apply {
                        putString("POST_URL", resourceBean.url)
                        putString("POST_CONTENT_ID", resourceBean.id.toString())
                    })
                }
            }
            // Types "1" and "2" go to their own preview actions, whatever url holds.
            resourceBean.typeids == "1" -> PostPreviewAction(resourceBean, this).invoke()
            resourceBean.typeids == "2" -> PostPreviewAltAction(resourceBean, this).invoke()
            // Reached only by type "0" with a comma in url, because the first branch takes the
            // single-image case.
            resourceBean.typeids == "0" -> {
                // The description is copied first, so the text is ready to paste even if
                // permission is refused.
                ToastUtils.copyToClipboard(ToastUtils.toDisplayText(resourceBean.describe).toString())
                RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { granted -> DownloadResourcesAction(resourceBean, this).invoke(granted) }
            }
            else -> {
                // VIPs are checked against vipPrice and others against ordinaryPrice: a VIP with
                // vipPrice 0.0 is free, while a non-VIP with ordinaryPrice 9.9 is not.
                val free = if (isVip > 0) resourceBean.vipPrice == 0.0 else resourceBean.ordinaryPrice == 0.0
                // The file opens when it is already paid (isPayment 1) or free; otherwise the
                // purchase prompt shows the price that applies to this user.
                if (!(resourceBean.isPayment == 1 || free)) {
                    MessageDialog(requireActivity())
                        .show(
                            "温馨提示",
                            "查看《${resourceBean.name}》需要先支付¥${if (isVip > 0) resourceBean.vipPrice else resourceBean.ordinaryPrice}才能查看文件"
                        )
                        .setConfirmButton("购买") { viewModel?.buyCourser(resourceBean.id, 3) }
                        .setCancelButton("取消")
                    return
                }
                // Only isDownload 1 allows the download; any other value shows a toast.
                if (resourceBean.isDownload == 1) {
                    RxPermissions(this).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe { granted ->
                        if (granted) {
                            ResourceRefreshAction(this, resourceBean).invoke(true)
                        } else {
                            ToastUtils.showToast("需要SD卡读写权限")
                        }
                    }
                } else {
                    ToastUtils.showToast("当前文件不支持下载")
                }
            }
        }
    }

    /**
     * Any URL containing "http", including https ones, is kept as it is. Otherwise imageRootPath
     * is prefixed, so "/img/a.png" becomes imageRootPath + "/img/a.png".
     */
    private fun fullUrl(url: String): String =
        if (url.contains("http")) url
        else UserSession.getInstance().getAccountInfo()?.imageRootPath.plus(url)

    /**
     * Downloads the resource file and shares it; a file already downloaded is shared at once.
     * With [saveToAlbum] the file is also scanned into the gallery.
     */
    fun startDownloadFor(sourceData: ResourceBean, saveToAlbum: Boolean) {
        // The extension is taken from the url, so the saved file keeps the type the share target
        // sees.
        val extension = ToastUtils.getExtension(sourceData.url)
        // Long names are hashed so a repeat download finds the earlier file.
        val fileName =
            if (ToastUtils.getLength(sourceData.name ?: "未命名") > 100) DigestUtil.md5String(sourceData.name)
            else sourceData.name.plus("_").plus(System.currentTimeMillis())
        val filePath = "${FilePathUtils.getCacheFileDir()}$fileName.$extension"
        // A file already at this path is shared without a download, and it is scanned first when
        // saveToAlbum is set.
        if (FileUtils.fileExists(filePath)) {
            val file = ToastUtils.getShareFile(requireActivity(), filePath, "$fileName.$extension")
            if (saveToAlbum) {
                MediaFileUtils.scanMediaFile(requireActivity(), file)
            }
            shareFile(file)
            return
        }
        // The returned id is kept, so the Download callbacks act only on this task; the resource
        // id travels along as the extend field.
        downloadId = Aria.download(this)
            .load(fullUrl(sourceData.url))
            .setExtendField(sourceData.id.toString())
            .setFilePath(filePath)
            .create()
    }

    private fun shareFile(file: File) {
        // The authority must equal the FileProvider authority declared for this app, which is
        // package name + ".fileprovider". Otherwise getUriForFile throws IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().applicationInfo.packageName + ".fileprovider",
            file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setDataAndType(uri, FileUtils.getMimeType(requireActivity(), file.path))
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // Read permission on the content URI goes with the intent, so the chosen app can open the
        // file.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        ShareHelper.grantUriPermissions(requireActivity(), shareIntent, arrayListOf(uri))
        startActivity(Intent.createChooser(shareIntent, "分享文件到"))
    }

    /** Group finished: every image goes to the gallery, then all are shared in one intent. */
    @DownloadGroup.onTaskComplete
    fun shareGroupFiles(task: DownloadGroupTask) {
        // Groups other than the one started here are ignored.
        if (task.entity.id != downloadGroupId) return
        groupDownloading = false
        loadingDialog?.dismiss()
        val subEntities = task.entity.subEntities
        for (subEntity in subEntities) {
            // Each image is saved to the gallery before the share, so the saved copies stay even
            // if the share is cancelled.
            AlbumHelper.saveImageToGallery(subEntity.filePath)
        }
        // One URI per sub-download, in the group's order, so all images go out in a single share
        // intent.
        val uris = ArrayList(subEntities.map { MediaFileUtils.getFileUri(File(it.filePath)) })
        ShareHelper.shareMultipleImages(requireActivity(), "资源分享", uris)
    }

    /** Group running: the loading dialog shows once for the tracked group. */
    @DownloadGroup.onTaskRunning
    fun onDownloadGroupComplete(task: DownloadGroupTask) {
        // The flag keeps repeated running callbacks from showing the dialog again during one group
        // run.
        if (task.entity.id == downloadGroupId && !groupDownloading) {
            groupDownloading = true
            loadingDialog?.show(requireActivity())
        }
    }

    @DownloadGroup.onTaskFail
    fun onGroupTaskFailed(task: DownloadGroupTask) {
        // The running flag is cleared, so the next group run shows the loading dialog again.
        groupDownloading = false
        loadingDialog?.dismiss()
        ToastUtils.showToast("下载失败")
    }

    /** Single download about to start: the loading dialog shows for the tracked task. */
    @Download.onTaskPre
    fun onDownloadTaskComplete(task: DownloadTask) {
        // Tasks other than the tracked one do not show the dialog.
        if (task.entity.id == downloadId) {
            loadingDialog?.show(requireActivity())
        }
    }

    @Download.onTaskComplete
    fun onShareTaskComplete(task: DownloadTask) {
        // The dialog is dismissed before the id check, so any finished download closes it.
        loadingDialog?.dismiss()
        if (task.entity.id != downloadId) return
        // The finished file is scanned into the gallery first, and then shared through
        // FileProvider.
        MediaFileUtils.scanMediaFile(requireActivity(), File(task.filePath))
        shareFile(ToastUtils.getShareFile(requireActivity(), task.filePath, task.entity.fileName))
        ToastUtils.showToast("分享文案已自动复制,素材已保存至手机相册")
    }

    @Download.onTaskFail
    fun onTaskFailed(task: DownloadTask) {
        // The dialog is dismissed and the toast shown for any failed single download, tracked or
        // not.
        loadingDialog?.dismiss()
        ToastUtils.showToast("下载失败")
    }
}
