/*
 * Hosts one web page in a full-screen activity and wires it to native features such as file
 * download, a poster-sharing flow, copying links and a per-URL share menu. A serialized
 * CommonWebBean in the Intent supplies the URL, title rules and toolbar options. initData builds
 * an AgentWeb whose WebViewClient keeps currentUrl in step with each finished page. Toolbar
 * actions reach this class as property changes on view-model observables, and each handler reads
 * currentUrl to decide what to copy, share or reload. ChromeClient calls back into the activity to
 * set the title and to show or hide full-screen video in a container attached to the window's
 * decor view.
 */
package com.selrovia.zhdd.module.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ComonWebBinding
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.event.EventPublicActivity
import com.selrovia.zhdd.module.expert.choose.ChooseExpertActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.micweb.MicWebSiteActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.workbench.school.BusinessSchoolActivity
import com.selrovia.zhdd.widget.CoolIndicatorLayout
import com.selrovia.zhdd.widget.pop.ChoiceSharePopup
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import app.model.ToastUtils
import app.history.UserSession
import app.push.config.ResourceDetailUrl
import com.analytics.page.ActivityHelper
import app.util3.BitmapUtils
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.MediaFileUtils
import app.util3.PreferenceStore
import app.util3.ShareHelper
import app.util3.UrlConfig
import app.util3.ZddUrlBuilder
import app.bridge.SettingsJsBridge
import app.ui.mask.GuideMaskOne
import app.ui.mask.GuideMaskThree
import app.util2.DisplayUtil
import com.binioter.guideview.Guide
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.io.File

/**
 * 公用webview
 * */
class CommonWebActivity : BaseMVVMActivity<ComonWebBinding, CommonWebViewModel>() {
    //webview标题与全屏视频回调
    class ChromeClient(
        private val isReplaceTitle: Boolean,
        private val activity: CommonWebActivity,
        private val titile: String,
    ) : com.just.agentweb.WebChromeClient() {
        /**
         * The page has left full-screen mode, so the activity takes down its black container and
         * restores portrait orientation.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            activity.hideFullscreenView()
        }

        /**
         * Chooses the toolbar title. With isReplaceTitle set, the title passed in always wins.
         * Otherwise the page's own title is used, unless it contains the H5 base URL with its
         * scheme removed, which means the WebView is showing an address rather than a real title.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // isSetTitle is a nullable Boolean: it is null when title is null, true when the title
            // contains the base host, and false otherwise.
            val isSetTitle = title?.contains(UrlConfig.h5BaseUrl.replace("https://", "")
                .replace("http://", ""))
            if (isReplaceTitle) {
                activity.viewModel?.setTitle(titile)
            } else {
                // The test `!= false` sends both null and true to the fixed title. For example, a
                // null page title gives isSetTitle == null, and null != false, so titile is shown.
                activity.viewModel?.setTitle(if (isSetTitle != false) titile else title)
            }
        }

        /**
         * Receives the page's full-screen view, for example a playing video, and passes it to the
         * activity together with the callback that must be told later when the view is hidden.
         */
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            // A View can have only one parent, so a ViewGroup is detached from its current parent
            // before showFullscreenView adds it to the new container; adding it while still
            // attached would throw IllegalStateException.
            if (view is ViewGroup) {
                val parent = view.parent as ViewGroup
                parent.removeView(view)
            }
            activity.showFullscreenView(view, callback)
        }
    }

    /**
     * 分享卡片的模板View
     * */
    lateinit var shareLayout: View
    /**
     * Slogan strip, inflated in initData. It is never added to the window; it is only captured
     * into a 325×125dp bitmap and stacked onto the card in saveShareBitmap.
     */
    lateinit var sloganLayout: LinearLayout
    /**
     * Background view, inflated in initData. It is captured at full screen size, and the finished
     * card is overlaid onto it when the poster is built.
     */
    lateinit var saveBgLayout: LinearLayout

    // 横屏·全屏相关视图
    private var fullscreenContainer: FrameLayout? = null
    /**
     * Non-null only while a full-screen view is shown. It is held so hideFullscreenView can call
     * onCustomViewHidden exactly once and then clear it.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    //传递当前webview实体类
    private lateinit var commonWebBean: CommonWebBean

    //agentweb实例
    lateinit var agentWeb: AgentWeb

    /**
     * Builds the single AgentWeb instance inside binding.rootLayout and starts loading url at
     * once. It must run only after commonWebBean and the share layouts exist, because the page
     * callbacks read commonWebBean and the JS bridge may open new screens. After loading starts,
     * it registers the "android" JavaScript object.
     */
    private fun loadWeb(url: String, isReplaceTitle: Boolean, titile: String) {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .setCustomIndicator(CoolIndicatorLayout(this))
            .setWebChromeClient(ChromeClient(isReplaceTitle, this, titile))
            .setWebViewClient(object : WebViewClient() {
                // Runs after every page load, including navigations inside the page. It is the
                // only place currentUrl follows the page, and copy, share, reload and onResume all
                // depend on that value.
                override fun onPageFinished(view: WebView?, finishedUrl: String?) {
                    super.onPageFinished(view, finishedUrl)
                    // If the WebView reports no URL, this falls back to the URL the activity
                    // started with.
                    currentUrl = finishedUrl ?: url
                    currentUrl?.let {
                        // The toolbar sub-icon and the copy float view appear only on pages whose
                        // URL contains "indexJump.html" and does not contain the introduce URL. On
                        // any other page both are hidden. An indexJump page that does contain the
                        // introduce URL leaves them as they already were.
                        if (!it.contains("indexJump.html")) {
                            binding.toolbar.subImageView.visibility = View.GONE
                            viewModel?.showCopyFloatView?.set(false)
                        } else {
                            currentUrl?.let { sit ->
                                if (!sit.contains(ZddUrlBuilder.introduceUrl())) {
                                    binding.toolbar.subImageView.visibility = View.VISIBLE
                                    viewModel?.showCopyFloatView?.set(true)
                                }
                            }
                        }
                    }
                    PreferenceStore.getBooleanWithDefault("MIC_WEB", false)
                    // The guide is shown only when the bean asks for the float view and the
                    // "MIC_WEB" preference is still false. showGuide sets that preference to true,
                    // so this condition holds at most until the guide has been shown once on the
                    // device.
                    if (commonWebBean.isShowFloatView && !PreferenceStore.getBooleanWithDefault(
                            "MIC_WEB", false
                        )
                    ) {
                        showGuide()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Any certificate error cancels the request, so the page does not load past an
                    // SSL error.
                    handler?.cancel()
                }

                // Intercepts navigations before the WebView follows them. File links are handed to
                // the download screen, a registration link opens EventPublicActivity, and
                // everything else goes to AgentWeb's default handling.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    //优先判断拦截
                    val url = request?.url.toString()
                    // When request is null, `request?.url.toString()` produces the text "null",
                    // which contains neither marker, so the request falls through to the default
                    // handling.
                    val isOurWeb = url.contains("https://files-")
                    val fileType = ToastUtils.getFileExtension(request?.url.toString())
                    if (fileType != "zip" && fileType != "rar" && isOurWeb) {
                        downloadFile(request?.url.toString())
                        return true
                    }
                    // Any URL containing "download.html" is consumed here and replaced by the
                    // native event screen.
                    val isOpenRegistrationPage = request?.url.toString().contains("download.html")
                    return if (isOpenRegistrationPage) {
                        Bundle()
                        openActivity(EventPublicActivity::class.java)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            })
            .createAgentWeb()
            .ready()
            .go(
                url
            )
        // Exposes a SettingsJsBridge to page scripts under the name "android". Its onAction
        // callback opens the school-management page in a new CommonWebActivity, or
        // GuideVipActivity when the user does not qualify.
        agentWeb.jsInterfaceHolder.addJavaObject("android", SettingsJsBridge(object : SettingsJsBridge.Callback {
            override fun onAction() {
                // Only isvip values 1, 2 and 3 get the management page. Any other value, or
                // missing account info, leads to GuideVipActivity.
                if (UserSession.instance.getAccountInfo()?.user?.isvip == 1 || UserSession.instance.getAccountInfo()?.user?.isvip == 2 || UserSession.instance.getAccountInfo()?.user?.isvip == 3) {
                    val bean = CommonWebBean().apply {
                        this.titile = "学堂管理"
                        isRightIcon = true
                        this.isReplaceTitle = true
                        isShowFloatView = true
                        this.url = ZddUrlBuilder.businessSchoolHomeUrl()
                    }
                    val bundle = Bundle().apply { putSerializable("COMMONBEAN", bean) }
                    openActivity(CommonWebActivity::class.java, bundle)
                } else {
                    openActivity(GuideVipActivity::class.java)
                }
            }
        }))
    }

    /**
     * Asks for storage permissions and, if they are granted, opens TencentFileActivity with the
     * file's URL. A refusal only shows a toast.
     */
    @SuppressLint("CheckResult")
    fun downloadFile(url: String) {
        com.tbruyelle.rxpermissions2.RxPermissions(this@CommonWebActivity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) {
                // FILE_NAME is the first character of the text after the last dot, then a dot,
                // then that text. For example, ".../report.pdf" gives "p.pdf". FILE_ID is always
                // "0".
                val bundle = Bundle().apply {
                    putString(
                        "FILE_NAME",
                        url.split(".").last().first() + "." + url.split(".").last()
                    )
                    putString("FILE_URL", url)
                    putString("FILE_ID", "0")
                }
                openActivity(TencentFileActivity::class.java, bundle)
            } else {
                ToastUtils.showToast("未授予SD读写权限,暂时无法打开文件")
            }
        }
    }

    /**
     * The URL the activity was started with. Unlike currentUrl, it never changes, and showChoice
     * derives the share-count id from it.
     */
    private lateinit var mWebUrl: String

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_web_view
    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Keeps the status bar white with dark icons and hides the navigation bar. The 0.2f is the
     * status bar alpha that ImmersionBar applies when dark icons are not supported.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.titleBar).statusBarColor(R.color.white)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(
                true, 0.2f
            ).init()
    }

    /**
     * Reads the launch bean before initData runs, and seeds both mWebUrl and currentUrl so share
     * and copy actions have a URL before the first page finishes.
     */
    override fun initWidgets() {
        super.initWidgets()
        // The launching Intent must carry a CommonWebBean under "COMMONBEAN". If it is missing,
        // the non-null cast throws and the activity crashes.
        commonWebBean = intent.getSerializableExtra("COMMONBEAN") as CommonWebBean
        mWebUrl = commonWebBean.url
        currentUrl = mWebUrl
    }

    /**
     * An empty URL finishes the activity without creating agentWeb. Otherwise it sets up the
     * toolbar from the bean, inflates the share templates, starts the web view and fills the share
     * card.
     */
    override fun initData() {
        super.initData()
        // commonWebBean is always passed to the view model at the end of this method, even on the
        // empty-URL path.
        if (mWebUrl.isNotEmpty()) {
            if (commonWebBean.isRightIcon) {
                viewModel?.setRightIcon()
            }
            val title = commonWebBean.rightTitle
            if (!title.isNullOrBlank()) {
                viewModel?.setRightTitle(title)
            }
            viewModel?.showCopyFloatView?.set(commonWebBean.isShowFloatView)
            // The three poster templates are inflated with no parent and stay detached. They must
            // exist before loadWeb and bindShareCard, which use them.
            shareLayout = LayoutInflater.from(this).inflate(R.layout.card_code_save_layout, null)
            sloganLayout = LayoutInflater.from(this).inflate(R.layout.common_web_share_bg, null) as LinearLayout
            saveBgLayout = LayoutInflater.from(this).inflate(R.layout.common_web_bg, null) as LinearLayout
            // isReplaceTitle and titile are copied into ChromeClient at construction, so changing
            // the bean afterwards does not affect the title.
            loadWeb(mWebUrl, commonWebBean.isReplaceTitle, commonWebBean.titile)
            bindShareCard()
        } else {
            finish()
        }
        // The bean is handed to the view model after the web view has been set up.
        viewModel?.commonWebBean?.set(commonWebBean)
    }

    /**
     * 分享卡片包装
     * */
    private fun bindShareCard() {
        // Fills the detached share card from the current session: the avatar is loaded with Glide
        // from the image root path joined with headimgurl, the name and share_name go into text
        // views, and the QR image is generated. With no account info, both text fields are set to
        // null.
        val accountInfo =
            UserSession.instance.getAccountInfo()
        shareLayout.findViewById<ImageView>(R.id.photoImg).apply {
            com.bumptech.glide.Glide.with(this@CommonWebActivity)
                .load(
                    ToastUtils.fullUrl(
                        accountInfo?.imageRootPath + accountInfo?.user?.headimgurl
                    )
                ).into(this)
        }
        shareLayout.findViewById<TextView>(R.id.nickName).apply {
            text = accountInfo?.user?.nickname
        }
        shareLayout.findViewById<TextView>(R.id.phoneNumber).apply {
            text = accountInfo?.user?.share_name
        }
        val qrCodeImg = shareLayout.findViewById<ImageView>(R.id.saveCode)
        loadQrCode(qrCodeImg)
    }

    /**
     * The bitmap is built from ZddUrlBuilder.cardUrl() at 134×134dp and shown in the saveCode
     * image.
     */
    private fun loadQrCode(qrCodeImg: ImageView) {
        // dp converts 134dp to pixels, so the QR bitmap is square at the device's density. The
        // last argument is passed as null.
        val bitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
            ZddUrlBuilder.cardUrl(),
            ToastUtils.dp(134),
            ToastUtils.dp(134),
            null
        )
        qrCodeImg.setImageBitmap(bitmap)
    }

    /**
     * 保存海报分享
     * 适用企业卡
     * */
    @SuppressLint("CheckResult")
    fun requestSharePoster() {
        // Storage permission is needed before saveShareBitmap writes the poster file. Without it,
        // only a toast is shown.
        com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
            if (granted) {
                saveShareBitmap()
            } else {
                ToastUtils.showToast("未授权SD卡读写权限,无法分享海报")
            }
        }
    }

    /**
     * ActivityHelper.init is called only after the base class has finished its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.init(this)
    }

    /**
     * agentWeb is created only when the start URL is non-empty, so the guard prevents an
     * UninitializedPropertyAccessException after an early finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::agentWeb.isInitialized) agentWeb.webLifeCycle.onDestroy()
    }

    /**
     * Back first walks the WebView's history. The activity closes only when agentWeb.back()
     * reports there is nothing left to go back to. Every key press returns true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!agentWeb.back()) finish()
            return true
        }
        return true
    }

    /**
     * The WebView is paused before the base onPause runs.
     */
    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    /**
     * Resumes the WebView, then reloads currentUrl. Every return to this screen therefore
     * refreshes the last finished page, not the start URL. A null currentUrl loads an empty
     * string.
     */
    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        agentWeb.webCreator.webView?.loadUrl(currentUrl ?: "")
        super.onResume()
    }

    /**
     * Builds the poster off the main thread in a single-item chain. It captures the 325×404dp
     * card, rounds its corners at 13, stacks the 325×125dp slogan strip under it, and lays the
     * result over a full-screen capture of the background. It then saves the image to the cache
     * directory and opens the share chooser.
     */
    @SuppressLint("CheckResult")
    fun saveShareBitmap() {
        // The emitter sends shareLayout once and never completes. BUFFER only decides how that one
        // item is held, and the empty subscriber ignores the result.
        Flowable.create(
            { emitter: FlowableEmitter<View> -> emitter.onNext(shareLayout) }, io.reactivex.BackpressureStrategy.BUFFER
        ).map { BitmapUtils.captureView(it, ToastUtils.dp(325), ToastUtils.dp(404)) }
            .map { BitmapUtils.roundCorners(it, 13f) }.map {
                // Joins the rounded card and the slogan capture into one bitmap. The true flag is
                // passed straight to BitmapUtils.compose.
                BitmapUtils.compose(
                    it, BitmapUtils.captureView(
                        sloganLayout, ToastUtils.dp(325), ToastUtils.dp(125)
                    ), true
                )
            }
            .map {
                // The full-screen background is the first argument and the composed card is the
                // second.
                BitmapUtils.overlay(
                    BitmapUtils.captureView(
                        saveBgLayout,
                        DisplayUtil.getScreenWidth(this),
                        DisplayUtil.getScreenHeight(this)
                    ),
                    it
                )
            }
            .map {
                // The file name is the current time in milliseconds followed by "_businessCard",
                // so each poster gets a new cache file. The share step runs inside this map, on
                // the io scheduler.
                val file = FileUtils.saveBitmap(it, FilePathUtils.getCacheFileDir() + "${System.currentTimeMillis()}_businessCard")
                shareBitmapFile(file)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                // 在此处处理完成回调
            }
    }

    /**
     * 传入文件 分享文件
     * */
    fun shareBitmapFile(file: File?) {
        // A null file, or a file for which no URI is returned, falls through to the "分享失败" toast.
        val fileUri = file?.let { MediaFileUtils.getFileUri(it) }
        if (fileUri != null) {
            ShareHelper.startShareChooser(
                this,
                "分享海报",
                fileUri
            )
        } else {
            ToastUtils.showToast("分享失败")
        }
    }

    /**
     * Returns at once when nothing is in full-screen mode. Otherwise it forces portrait
     * orientation, detaches the container from the decor view, and only then tells the page the
     * custom view is hidden.
     */
    private fun hideFullscreenView() {
        if (fullscreenContainer == null) {
            return
        }
        val decorView = window?.decorView as? FrameLayout
        //恢复竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //移除视图
        fullscreenContainer?.removeAllViews()
        decorView?.removeView(fullscreenContainer)
        fullscreenContainer = null

        //关闭回调
        customViewCallback?.onCustomViewHidden()
        // Clearing the callback after notifying it keeps a later hide from calling it a second
        // time.
        customViewCallback = null

    }

    /**
     * Wraps the page's full-screen view in a black FrameLayout added directly to the decor view,
     * so it covers the toolbar and web view, and switches the screen to landscape.
     */
    private fun showFullscreenView(view: View, callback: WebChromeClient.CustomViewCallback?) {
        // Only one full-screen view is allowed at a time. A second request is refused by telling
        // its callback straight away that the view has been hidden.
        if (fullscreenContainer != null) {
            callback?.onCustomViewHidden()
            return
        }
        // The decor view is cast with `as?`, so if it is not a FrameLayout, the container is built
        // and the orientation still changes, but nothing is added to the window.
        fullscreenContainer = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        customViewCallback = callback
        fullscreenContainer?.addView(view)

        val decorView = window?.decorView as? FrameLayout
        // 设置横屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        //添加视图
        decorView?.addView(fullscreenContainer)
    }

    /**
     * The guide is built lazily by showGuide and kept so the mask callbacks can dismiss it.
     */
    var guideView: Guide? = null
        private set
    /**
     * Set on the first show, so later page loads in the same activity do not show the guide again.
     */
    private var isAdd = false
    /**
     * Highlights the toolbar's right icon with an overlay. The mask is chosen by currentUrl at the
     * moment the guide is first built: GuideMaskOne on the business-school home URL,
     * GuideMaskThree anywhere else.
     */
    private fun showGuide() {
        if (guideView == null) {
            guideView = com.binioter.guideview.GuideBuilder().setTargetView(binding.toolbar.rightImageView).setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10).addComponent(if (currentUrl == ZddUrlBuilder.businessSchoolHomeUrl()) GuideMaskOne(object :
                    GuideMaskOne.MaskCallBack {
                    override fun onMaskClick() {
                        guideView?.dismiss() // 移除引导层
                    }
                }) else GuideMaskThree(object : GuideMaskThree.MaskCallBack {
                    override fun onMaskClick() {
                        guideView?.dismiss() // 移除引导层
                    }
                })).createGuide()
        }
        if (!isAdd) {
            isAdd = true
            guideView?.show(this) // 显示引导层
        }
        // The preference is written on every call, which also stops onPageFinished from asking for
        // the guide in later sessions.
        PreferenceStore.putBoolean("MIC_WEB", true)
    }

    /**
     * The address of the last finished page. It starts as the launch URL, and every copy, share,
     * reload and onResume action reads it.
     */
    private var currentUrl: String? = null
    /**
     * Subscribes to the view model's observables. Each one is a trigger: a property change runs
     * the matching action in the activity.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel?.let {
            // isvip 1 and 2 open BusinessSchoolActivity, 3 only shows a toast, and any other value
            // opens GuideVipActivity. In every case the activity then finishes.
            it.businessSchoolSet.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    when (UserSession.instance.getAccountInfo()?.user?.isvip) {
                        1, 2 -> {
                            it.startActivity(BusinessSchoolActivity::class.java)
                        }

                        3 -> ToastUtils.showToast("子账号不支持编辑")
                        else -> {
                            it.startActivity(GuideVipActivity::class.java)
                        }
                    }
                    it.finish()
                }
            })
            // The toolbar back button follows the same rule as the back key: web history first,
            // then finish.
            it.webviewGoBack.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (!agentWeb.back()) it.finish()
                }
            })
            // This callback is registered but does nothing when triggered.
            it.rightTextView.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                }
            })
            // Copies the current page's URL. The success toast appears even when currentUrl is
            // null and nothing was copied.
            it.copySymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    currentUrl?.let { ToastUtils.copyToClipboard(it) }
                    ToastUtils.showToast("链接复制成功~")
                }
            })
            // Opens a bottom menu chosen by the first matching substring of currentUrl, in this
            // order: managementCenter/businessSchool, managementCenter/card, expertTeam,
            // cardWesite, microClass, materiaLibrary, testTeam, then a default. For example, a URL
            // containing both "managementCenter/card" and "expertTeam" gets the card menu.
            it.shareSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (currentUrl?.contains("managementCenter/businessSchool") == true) {
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            3,
                            arrayListOf(
                                LocalImageConteBean("编辑学堂", R.mipmap.icon_character_white_label),
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {

                                    // Positions follow the list order above. Editing is refused
                                    // only for isvip 3. Sharing copies a fixed text plus the URL
                                    // and then launches the external app.
                                    when (itemPosition) {
                                        0 -> {
                                            when (UserSession.instance.getAccountInfo()?.user?.isvip) {
                                                3 -> ToastUtils.showToast("子账号不支持编辑")
                                                else -> {
                                                    it.startActivity(BusinessSchoolActivity::class.java)
                                                }
                                            }
                                        }

                                        1 -> {
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                            ToastUtils.showToast("链接复制成功~")
                                        }

                                        2 -> {
                                            ToastUtils.copyToClipboard("点击打开我的线上学堂\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            },
                            "常见问题"
                        ).showPopupWindow()
                    } else if (currentUrl?.contains("managementCenter/card") == true) {
                        // Card menu: position 0 edits the card, and position 1 builds and shares
                        // the poster.
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("编辑名片", R.mipmap.icon_character_brown_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> it.startActivity(BusinessCardActivity::class.java)
                                        // Below the threshold, or when the completion value is
                                        // missing and defaults to 0.0, the tap does nothing and
                                        // shows no message.
                                        1 -> {
                                            // 企业信息完成60%才可分享卡片
                                            if ((UserSession.instance.getAccountInfo()?.userZddPercentComplete
                                                    ?: 0.0) >= 0.6
                                            ) {
                                                requestSharePoster()
                                            }
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else if (currentUrl?.contains("expertTeam") == true) {
                        // Expert menu: copy, copy a team invitation text and open the external
                        // app, or open ChooseExpertActivity.
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label),
                                LocalImageConteBean("邀请专家", R.mipmap.icon_expert_brown_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            ToastUtils.copyToClipboard("点击打开我的顾问团队\n$currentUrl")
                                            openWeChat()
                                        }

                                        2 -> {
                                            it.startActivity(ChooseExpertActivity::class.java)
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else if (currentUrl?.contains("cardWesite") == true) {
                        // In this menu editing is at position 1 and sharing at position 2, a
                        // different order from the other menus.
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            3,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("编辑官网", R.mipmap.icon_editor_yellow_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            it.startActivity(MicWebSiteActivity::class.java)
                                        }

                                        2 -> {
                                            ToastUtils.copyToClipboard("点击打开我的微课堂\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else if (currentUrl?.contains("microClass") == true) {
                        // The microClass, materiaLibrary and testTeam menus differ only in the
                        // text placed before the URL when sharing.
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            ToastUtils.copyToClipboard("点击打开我的微课堂\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else if (currentUrl?.contains("materiaLibrary") == true) {
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            ToastUtils.copyToClipboard("点击打开我的资料包\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else if (currentUrl?.contains("testTeam") == true) {
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            ToastUtils.copyToClipboard("点击打开团队角色测试\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    } else {
                        // Default menu: sharing uses the toolbar's current title as the text
                        // before the URL.
                        CommonWebBottomPopup(
                            this@CommonWebActivity,
                            2,
                            arrayListOf(
                                LocalImageConteBean("复制链接", R.mipmap.icon_copy_white_label),
                                LocalImageConteBean("分享至微信", R.mipmap.icon_wechat_white_label)
                            ),
                            object : CommonWebBottomPopup.ItemClickListener {
                                override fun onItemClick(itemPosition: Int, localImageConteBean: LocalImageConteBean) {
                                    when (itemPosition) {
                                        0 -> {
                                            ToastUtils.showToast("复制成功")
                                            currentUrl?.let { ToastUtils.copyToClipboard(it) }
                                        }

                                        1 -> {
                                            // If the view model or its title is null, the text
                                            // "null" is placed before the URL.
                                            ToastUtils.copyToClipboard("${viewModel?.toolBarData?.titleText}\n$currentUrl")
                                            openWeChat()
                                        }
                                    }
                                }
                            }).showPopupWindow()
                    }
                }
            })
            // Records a share for the launch URL, then shows the share-choice popup.
            it.showChoice.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The id is mWebUrl with ResourceDetailUrl.detailUrl + "?id=" removed. For
                    // example, detailUrl + "?id=42" gives "42". A URL with a different prefix is
                    // passed on unchanged.
                    viewModel?.countShareNum(mWebUrl.replace(ResourceDetailUrl.detailUrl + "?id=", ""))
                    ChoiceSharePopup(this@CommonWebActivity).showPopupWindow()
                }
            })
            // Reloads the last finished page, not the start URL.
            it.reload.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // 刷新页面
                    agentWeb.webCreator.webView?.loadUrl(currentUrl ?: "")
                }
            })
        }
    }

    /**
     * Callers have already copied the share text to the clipboard before calling this, which is
     * why the toast says the link is copied. It then starts the launcher activity of package
     * com.tencent.mm directly in a new task.
     */
    fun openWeChat() {
        ToastUtils.showToast("链接已复制")
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // The target is named explicitly, so the Intent can only open that one activity. If
            // that package is not installed, startActivity throws ActivityNotFoundException.
            val comp =
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = comp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing target activity is caught here; it turns into this toast and no
            // crash.
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

}
