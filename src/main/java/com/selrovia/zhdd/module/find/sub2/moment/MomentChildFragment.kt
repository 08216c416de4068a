/*
 * Shows one label's resources as a paged list and lets the user comment on, collect, buy, open,
 * download and share each one. On the first lazy load, onLazyLoad builds the list adapter, the
 * side label list, the scroll-driven header and the first requests. loadSourceData sends the
 * label, filters, selected side label and pageNum to the view model, and the sourceData observer
 * in initViewObservable then replaces or appends adapter rows. pageNum is shared state: refresh
 * paths reset it to 1, load-more paths increment it before calling loadSourceData, and the
 * observer reads it to choose between setList and addData. Sharing goes through shareResource,
 * which checks VIP status, profile completion, type and price before it opens another screen or
 * calls downloadOrShare; the Aria callbacks, registered on first load, then hand the finished file
 * to shareFile.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.annotations.Download
import com.arialyy.annotations.DownloadGroup
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadGroupTask
import com.arialyy.aria.core.task.DownloadTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import app.model.ToastUtils
import com.selrovia.core.ui.fragment.LazyFragment
import app.util2.DigestUtil
import app.ui.loading.LoadingDialog
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.MomentChildBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.find.SimpleImageAdapter
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.type.TypeLabelActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.system.UnPublishMethodAdapter
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import pay.launch.PayLauncher
import app.exposure.ExposureReporter
import app.history.UserSession
import com.zy.multistatepage.state.EmptyState
import app.util3.AlbumHelper
import app.util3.BannerJumpHandler
import app.util3.EventTracker
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.ListUtil
import app.util3.LoadingUtils
import app.util3.MediaFileUtils
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.ShareHelper
import app.util3.HtmlFormatter
import app.ui.BottomSheetMenu
import com.selrovia.zhdd.widget.Divider
import app.dialog.CommentBottomSheet
import com.selrovia.zhdd.widget.dialog.InputCommentDialog
import app.dialog.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.youth.banner.util.LogUtils
import com.zy.multistatepage.state.SuccessState
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.style.progress.ProgressPieIndicator
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.moment_child.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.io.File

/**
 * Acts as the refresh layout's listener, so pulling down calls onRefresh, and as the comment
 * panel's callback, so the panel's comment button calls onCommentAction.
 */
class MomentChildFragment : LazyFragment<MomentChildBinding, MomentChildViewModel>(),
    OnRefreshListener, CommentBottomSheet.CommentCallback {
    /**
     * Read from the LABEL argument. Its id is sent with every query, and its labelIds decide
     * whether the side label list is shown.
     */
    private var label: LabelBean? = null
    /**
     * Read from SHOW_BANNER. When false, the banner stays hidden even if bannerData delivers
     * items.
     */
    private var showBanner: Boolean = false
    /**
     * Rebuilt on every onCommentAction because dismissCommentDialog nulls it first, so each
     * dialog's send listener is bound to the resource that opened it.
     */
    private var commentDialog: InputCommentDialog? = null
    /**
     * Created once, on the first comment tap, and reused for every resource whose comments are
     * shown.
     */
    private var commentPanel: CommentBottomSheet? = null
    private var unPublishAdapter: UnPublishMethodAdapter? = null
    /**
     * Set when the group download first reports running. This shows the loading dialog only once,
     * and it lets the group completion handler know that a share is pending.
     */
    private var isDownloading: Boolean = false
    /**
     * Top offset of the item view that opened the input dialog. It is passed to the comment panel
     * on open and passed negated on dismiss, so the two calls cancel out.
     */
    private var scrollOffset: Int = 0
    /**
     * Created on first load. The download callbacks show and dismiss it.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Marks the page visible every time it appears. All adapter, listener and request setup runs
     * only when isFirstLoad is true, so listeners are never attached twice.
     */
    @SuppressLint("CheckResult")
    override fun onLazyLoad(isFirstLoad: Boolean) {
        isVisibleToUser = true
        viewModel?.showToast?.set(true)
        binding.refreshLayout.setOnRefreshListener(this)
        // Paging is driven by the adapter's load-more module, so the refresh layout's own
        // load-more stays off.
        binding.refreshLayout.setEnableLoadMore(false)
        if (isFirstLoad) {
            unPublishAdapter = UnPublishMethodAdapter(requireActivity())
            loadingDialog = LoadingDialog()
            // Registers this fragment with Aria so that the @Download and @DownloadGroup annotated
            // methods below receive task events.
            Aria.download(this).register()
            this.mSourceData = ArrayList()
            // The cast expects LABEL to be present, as newInstance always puts it. A missing
            // argument makes the cast fail.
            label = arguments?.getSerializable("LABEL") as LabelBean
            typeId = arguments?.getInt("TYPE_RESOURCE") ?: 0
            resourceLeftLabelAdapter = ResourceLeftLabelAdapter(requireActivity())
            showBanner = arguments?.getBoolean("SHOW_BANNER", false) == true
            binding.banner.visibility = if (showBanner) View.VISIBLE else View.GONE
            // typeId chooses the label type filter and resourceType. 0 gives filter 0,1,2 and type
            // 0. 2 sets type 2 and leaves the current filter unchanged. 3 and every other value,
            // including 1, give filter 0,1,2,3 and type 3.
            when (typeId) {
                0 -> {
                    viewModel?.lableParms?.set("0,1,2")
                    viewModel?.resourceType = 0
                }
                2 -> {
                    this.viewModel?.resourceType = 2
                }
                3 -> {
                    this.viewModel?.lableParms?.set("0,1,2,3")
                    this.viewModel?.resourceType = 3
                }
                else -> {
                    this.viewModel?.lableParms?.set("0,1,2,3")
                    this.viewModel?.resourceType = 3
                }
            }
            viewModel?.lable?.set(label)
            loadingHandler = Transferee.getDefault(requireActivity())

            LogUtils.e(MomentChildFragment::class.java.simpleName + "  对用户第一次可见-------" + label?.name)
            childAdapter =
                MomentChildQuickAdapter(
                    requireActivity(),
                    mSourceData,
                    object : MomentChildQuickAdapter.MultiImageClickCallback {
                        // Opens the full-screen image viewer for a tapped image grid. The previous
                        // viewer setup is cleared, then the urls and the tapped index are bound to
                        // the nested RecyclerView, whose ivPic views serve as the transition
                        // thumbnails.
                        override fun onImageClick(view: View, index: Int, urls: ArrayList<String>) {
                            loadingHandler?.clear()
                            loadingHandler?.apply(
                                TransferConfig.build().setProgressIndicator(ProgressPieIndicator()).setIndexIndicator(
                                    NumberIndexIndicator()
                                ).setImageLoader(GlideImageLoader.with(ZddApplication.getInstance())).enableJustLoadHitPage(true).setNowThumbnailIndex(index)
                                    .setSourceUrlList(urls).bindRecyclerView(view as RecyclerView, R.id.ivPic)
                            )?.show()
                        }
                    })
            // When the end of the list is reached, pageNum is incremented and the next page is
            // requested. The sourceData observer turns this paging on or off again after each
            // response.
            childAdapter
                .loadMoreModule
                .apply {
                    isAutoLoadMore = true
                    preLoadNumber = 5
                    setOnLoadMoreListener {
                        pageNum++
                        loadSourceData()
                    }
                    // A first page too short to fill the screen does not trigger an extra load.
                    isEnableLoadMoreIfNotFullPage = false
                }
            sourceRv
                .addItemDecoration(
                    Divider.builder().color(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.line_color
                        )
                    ).height(ToastUtils.dp2px(1))
                        .build()
                )
            sourceRv.adapter = childAdapter
            // Only these ids reach the child click listener below.
            childAdapter.addChildClickViewIds(R.id.tv_share, R.id.labelTv, R.id.iv_collect, R.id.tv_buy_source, R.id.tv_vip)
            //单击事件监听
            childAdapter
                .setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        // Shows comments for the tapped resource in a panel that is created once,
                        // with this fragment as its callback.
                        R.id.commentLayout -> {
                            val bean = childAdapter.data[position]
                            if (commentPanel == null) {
                                commentPanel = CommentBottomSheet(requireActivity(), this)
                            }
                            commentPanel?.show(bean.id)
                        }
                        // VIP-only resources send non-VIP users, including a missing account
                        // treated as non-VIP, to the VIP guide. For everyone else the action
                        // depends on typeids.
                        R.id.tv_buy_source -> {
                            val bean = adapter.data[position] as ResourceBean
                            if (bean.isvip == 1 &&
                                (UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) == 0) {
                                launchActivity(GuideVipActivity::class.java)
                            } else {
                                when (bean.typeids) {
                                    "0" -> {
                                        // Asks for the share ability first. onNext shares no
                                        // matter which limit value is returned, and an error is
                                        // ignored, so nothing is shown in that case.
                                        viewModel?.findShareAbility(1)
                                            ?.subscribeOn(Schedulers.io())
                                            ?.observeOn(AndroidSchedulers.mainThread())
                                            ?.subscribe(object : Observer<ShareLimitBean> {
                                                override fun onSubscribe(d: Disposable) {}

                                                override fun onNext(t: ShareLimitBean) {
                                                    shareResource(bean)
                                                }

                                                override fun onError(e: Throwable) {}

                                                override fun onComplete() {}
                                            })
                                    }
                                    //视频类型
                                    "1" -> {
                                        // Video resources play in the simple video screen, which
                                        // gets the url and name.
                                        val simpleVideoBean = SimpleVideoBean(bean.url, bean.name)
                                        val bundle = Bundle()
                                        bundle.putSerializable("SIMPLE_VIDEO", simpleVideoBean)
                                        launchActivity(SimpleVideoV2Activity::class.java, bundle)
                                    }
                                    //图文类型
                                    "2" -> {
                                        // Article resources open the detail screen with the
                                        // resource id and TEXT_TYPE 1.
                                        val bundle = Bundle()
                                        bundle.putString("TEXT_PARAMS", bean.id.toString())
                                        bundle.putInt("TEXT_TYPE", 1)
                                        launchActivity(ArticlesAndNewsDetailsActivity::class.java,
                                                bundle)
                                    }
                                    //文件类型
                                    "3" -> {
                                        // The suffix runs from the last dot to the end of the url.
                                        // Without a dot, lastIndexOf returns -1, which is raised
                                        // to 0, so the whole url becomes the suffix: 'a/b.pdf'
                                        // gives '.pdf' while 'doc' gives 'doc'.
                                        val suffix = bean.url.subSequence(
                                            bean.url.lastIndexOf(".").coerceAtLeast(0),
                                            bean.url.length)
                                        // Zip files and an empty url get an unsupported-type
                                        // toast. Any other suffix may open in the online file
                                        // viewer.
                                        if (suffix != ".zip" && suffix != "") {
                                            // Paid resources open at once. Otherwise the price for
                                            // the user's tier decides: a VIP with vipPrice 0.0
                                            // opens the file even if ordinaryPrice is 9.9, while a
                                            // nonzero price shows a payment dialog whose confirm
                                            // button buys the resource with type 3.
                                            if (bean.isPayment == 1) {
                                                openOnlineFile(bean)
                                            } else if (!(if ((UserSession.getInstanceLazy()
                                                        .accountInfo?.user?.isvip ?: 0) > 0) {
                                                    bean.vipPrice != 0.0
                                                } else {
                                                    bean.ordinaryPrice != 0.0
                                                })) {
                                                openOnlineFile(bean)
                                            } else {
                                                val price = if ((UserSession.getInstanceLazy()
                                                        .accountInfo?.user?.isvip ?: 0) > 0) bean.vipPrice else bean.ordinaryPrice
                                                MessageDialog(requireActivity())
                                                    .show(
                                                        "",
                                                        "" + bean.name + "》需要先支付" + "¥$price" + "才能查看文件"
                                                    )
                                                    .setConfirmButton("") {
                                                        viewModel?.buyCourser(bean.id, 3)
                                                    }.setCancelButton("") {
                                                    }
                                            }
                                        } else {
                                            ToastUtils.toast("文件类型不支持在手机端打开")
                                        }
                                    }
                                }
                            }
                        }
                        // Stores the resource id in currentSource so the refreshCollection
                        // callback can find this row later. It sends 0 to uncollect when
                        // is_collect is 1, and 1 to collect otherwise.
                        R.id.iv_collect -> {
                            val bean = childAdapter.data[position]
                            viewModel?.currentSource?.set(bean.id.toString())
                            viewModel?.collectResource(
                                bean.id.toString(),
                                if (bean.is_collect == 1) {
                                    "0"
                                } else {
                                    "1"
                                }
                            )
                        }
                        // Uses the same share-ability check as the buy button. It takes the tapped
                        // row from the adapter's data when the response arrives.
                        R.id.tv_share -> {
                            viewModel?.findShareAbility(1)
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(object : Observer<ShareLimitBean> {
                                    override fun onSubscribe(d: Disposable) {}

                                    override fun onNext(t: ShareLimitBean) {
                                        shareResource(adapter.data[position] as ResourceBean)
                                    }

                                    override fun onError(e: Throwable) {}

                                    override fun onComplete() {}
                                })
                        }
                        // Opens the label screen filtered by this item's labelids, titled with its
                        // labelName. LABLE_TYPE is 0,1,2 for every type except 3, which passes 3
                        // itself.
                        R.id.labelTv -> {
                            val bean = childAdapter.data[position]
                            val bundle = Bundle()
                            bundle.putString(
                                "RESOURCE_ID",
                                this.childAdapter.data[position].labelids
                            )
                            bundle.putInt("RESOURCE_TYPE", label?.id ?: 0)
                            bundle.putString(
                                "LABLE_TYPE",
                                if (bean.typeids != "3") "0,1,2" else bean.typeids
                            )
                            bundle.putString(
                                "TITLE",
                                childAdapter.data[position].labelName
                            )
                            launchActivity(TypeLabelActivity::class.java, bundle)
                        }
                        R.id.tv_vip -> {
                            launchActivity(GuideVipActivity::class.java)
                        }
                    }
                }
            // Hides headerLayout when scrolling stops and shows it again when scrolling starts.
            // This only happens once the user is far enough down the list.
            sourceRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // lastVisiblePosition is the last visible index plus one. So index 9 gives 10
                    // and leaves the header untouched, while index 10 gives 11 and turns the
                    // header behaviour on.
                    if (lastVisiblePosition > 10) {
                        when (newState) {
                            // 滚动停止
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // A stop is only acted on when more than 500 ms have passed since
                                // the last show or stop. A quicker stop just restarts the timer,
                                // so a short fling does not hide a header that was just shown.
                                if (System.currentTimeMillis() - lastScrollTime > 500) {
                                    isScrolledDown = false
                                    lastScrollTime = System.currentTimeMillis()
                                    val aniSet = AnimationSet(false)
                                    val ani1 = AnimationUtils.loadAnimation(context, R.anim
                                            .anim_slide_out_bottom)
                                    ani1.duration = 500
                                    aniSet.addAnimation(ani1)
                                    binding.headerLayout.startAnimation(aniSet)
                                    binding.headerLayout.visibility = View.GONE
                                } else {
                                    lastScrollTime = System.currentTimeMillis()
                                }
                            }
                            else -> {
                                //刚开始滑动显示view
                                if (!isScrolledDown) {

                                    // The slide-in plays only on the first non-idle state after a
                                    // hide. isScrolledDown keeps later dragging and settling
                                    // events from replaying it.
                                    binding.headerLayout.visibility = View.VISIBLE

                                    val aniSet = AnimationSet(false)
                                    val ani1 = AnimationUtils.loadAnimation(context, R.anim
                                            .anim_slide_in_bottom)
                                    ani1.duration = 500
                                    aniSet.addAnimation(ani1)
                                    binding.headerLayout.startAnimation(aniSet)

                                    lastScrollTime = System.currentTimeMillis()
                                }
                                isScrolledDown = true
                            }
                        }
                    }
                }

                // Keeps the one-based last visible position for the gate above and shows it in
                // titleText. Non-linear layout managers leave it unchanged.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition() + 1
                        binding.titleText.text = "$lastVisiblePosition"
                    }
                }
            })

            binding.shapeRecyclerView.layoutManager = LinearLayoutManager(
                    requireActivity())
            // 一级标签分类选中事件监听
            resourceLeftLabelAdapter.setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<LabelBean> {

                // Moves the single selection. The old item is found by name, every flag is
                // cleared, the tapped label is selected, both rows are redrawn and the list
                // reloads for the new side label. first throws if nothing is selected, so one item
                // must always be selected; leftLabelData ensures this by preselecting the item it
                // prepends.
                override fun onItemClick(t: LabelBean, position: Int) {
                    val oldItem = resourceLeftLabelAdapter.items
                        .firstOrNull {
                            it.name == resourceLeftLabelAdapter.items.first { item -> item.isSelected }.name
                        }
                    val oldPosition = resourceLeftLabelAdapter.items.indexOf(oldItem)
                    resourceLeftLabelAdapter.items.forEach {
                        it.isSelected = false
                    }
                    t.isSelected = true
                    resourceLeftLabelAdapter.notifyItemChanged(oldPosition)
                    resourceLeftLabelAdapter.notifyItemChanged(resourceLeftLabelAdapter.items.indexOf(t))
                    loadSourceData()
                }
            })
            binding.shapeRecyclerView.adapter = resourceLeftLabelAdapter
            // With child label ids, the side list is shown and the first data load waits until
            // leftLabelData arrives. Without them, the side list is hidden, the content panel gets
            // 20 dp rounded corners and data loads at once.
            if (label?.labelIds != null) {
                if (!label?.labelIds.isNullOrEmpty()) {
                    viewModel?.getChildLeftLabels(label?.labelIds ?: "", label?.id.toString())
                    binding.shapeRecyclerView.visibility = View.VISIBLE
                    binding.constraintLayout.shapeDrawableBuilder.setRadius(0f).intoBackground()
                } else {
                    binding.shapeRecyclerView.visibility = View.GONE
                    binding.constraintLayout.shapeDrawableBuilder.setRadius(ToastUtils.dp2px(20).toFloat())
                        .intoBackground()
                    loadSourceData()
                }
            } else {
                binding.shapeRecyclerView.visibility = View.GONE
                binding.constraintLayout.shapeDrawableBuilder.setRadius(ToastUtils.dp2px(20).toFloat())
                    .intoBackground()
                loadSourceData()
            }
            setNavigatorTabs(arrayListOf("", "", ""))
            viewModel?.getHomeData()
        }
    }

    /**
     * Builds a navigator with one plain title view per entry and no indicator. The count is
     * titles.size, so the three-entry call in onLazyLoad gives three tabs.
     */
    private fun setNavigatorTabs(titles: ArrayList<String>) {
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply { text = titles[index] }

            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.magicIndicator.navigator = commonNavigator
    }

    /**
     * Backing list handed to the adapter when it is built. It is assigned before the adapter is
     * constructed on first load.
     */
    lateinit var mSourceData: ArrayList<ResourceBean>

    /**
     * Requests dark status bar icons and a transparent navigation bar. navigationBarEnable gets
     * the negation of hasNavigationBar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    /**
     * Closes any open input dialog, records the item's offset for the panel, then builds and shows
     * a fresh input dialog. Comments sent from that dialog go to resourceId.
     */
    override fun onCommentAction(rootView: View?, resourceId: Int) {
        dismissCommentDialog()
        // 获取view在父容器中距离顶部的偏移量
        if (rootView != null) {
            scrollOffset = rootView.top
            commentPanel?.logValue(scrollOffset)
        }
        if (commentDialog == null) {
            commentDialog = InputCommentDialog(requireActivity(), R.style.BottomSheetEdit)
            commentDialog?.setmOnTextSendListener(object : InputCommentDialog.OnTextSendListener {
                // Sends the comment to the server and, in the same step, adds a local copy to the
                // panel. The user sees it without waiting for the response.
                override fun onTextSend(msg: String) {
                    viewModel?.addResourceComment(resourceId, msg.toString())
                    addComment(msg.toString())
                }

                // Passes the negated offset, undoing the value given when the dialog opened.
                override fun dismiss() {
                    commentPanel?.logValue(-scrollOffset)
                }
            })
        }
        commentDialog?.show()
    }

    /**
     * 添加评论
     */
    fun addComment(msg: String) {
        // The nickname is null when no account is loaded. The comment is added only if the panel
        // already exists.
        val nickname = UserSession.getInstanceLazy().accountInfo?.user?.nickname
        val comment = CommentBean(nickname, msg, ArrayList(), 0, 0, 0, 1, "")
        commentPanel?.addComment(comment)
    }

    /**
     * 关闭评论弹框
     */
    fun dismissCommentDialog() {
        // Dismisses only if the dialog is showing, then cancels and nulls it so the next
        // onCommentAction creates a new one.
        if (commentDialog != null) {
            if (commentDialog!!.isShowing) commentDialog!!.dismiss()
            commentDialog!!.cancel()
            commentDialog = null
        }
    }

    /**
     * Once the page is marked invisible, the refresh callbacks that check isVisibleToUser stop
     * reloading while it is hidden.
     */
    override fun onLazyUnload() {
        super.onLazyUnload()
        isVisibleToUser = false
        viewModel?.showToast?.set(false)
    }

    /**
     * Id that Aria returned for the single-file download in progress. The start and complete
     * callbacks ignore tasks with any other id, and -1 means none has been created.
     */
    private var downloadTaskId = -1L
    /**
     * Compared with the group task id in the running callback, so the loading dialog only reacts
     * to this group. It starts at -1.
     */
    var groupTaskId = -1L

    /**
     * Shares the resource's file from the cache if it is already there. Otherwise it starts an
     * Aria download into the cache, and onDownloadSuccess shares the file when it completes.
     * isAllShare also scans a cached file into the media store and shows a toast.
     */
    fun downloadOrShare(sourceData: ResourceBean, isAllShare: Boolean = false) {
        val content = sourceData.describe
        var fileUrl = sourceData.url
        val fileName: String
        // Names over 100 bytes become their md5 string. Shorter names get the current millis
        // appended, so 'Poster' becomes 'Poster_' followed by the millis at call time.
        if (ToastUtils.byteCount(sourceData.name ?: "") > 100) {
            fileName = DigestUtil.md5String(sourceData.name)
        } else {
            fileName = "${sourceData.name}_${System.currentTimeMillis()}"
        }
        if (!TextUtils.isEmpty(content) && content.contains("\n")) {
            content.replace("\n", "")
        }
        // The path is the cache directory, then the name, a dot and the url's suffix.
        val filePath = FilePathUtils.getCacheFileDir() + fileName + "." + sourceData.url?.let { ToastUtils.fileSuffix(it) }
        // Because of the millis suffix, a path can only repeat for the md5-named long titles, so
        // only those can take this cached branch.
        if (FileUtils.fileExists(filePath)) {
            val newFile = ToastUtils.getShareFile(requireActivity(), filePath, "$fileName.${ToastUtils.fileSuffix(sourceData.url)}")
            if (isAllShare) {
                MediaFileUtils.scanMediaFile(requireActivity(), File(filePath))
                ToastUtils.toast("分享文案已自动复制,素材已保存至手机相册")
            }
            shareFile(newFile, sourceData.id.toString())
        } else {
            val receiver = Aria.download(this)
            // Relative urls are prefixed with the account's imageRootPath. If there is no account,
            // the safe call makes the string template insert the text null.
            if (!fileUrl.contains("http")) {
                fileUrl =
                    "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}$fileUrl"
            }
            // The resource id is stored in the extend field so that onDownloadSuccess can pass it
            // on to shareFile.
            downloadTaskId =
                receiver.load(fileUrl).setExtendField(sourceData.id.toString()).setFilePath(
                    filePath).create()
        }
    }

    /**
     * Reacts to a running event only for the matching group, and only the first time, which is
     * what the isDownloading check guarantees.
     */
    @DownloadGroup.onTaskRunning
    fun onGroupTaskComplete(task: DownloadGroupTask) {
        if (task.entity.id == groupTaskId && !isDownloading) {
            isDownloading = true
            loadingDialog.show(requireActivity())
        }
    }

    @DownloadGroup.onTaskFail
    fun onGroupTaskFail(task: DownloadGroupTask) {
        // Dismisses the dialog and shows a toast for any failed group, whatever its id.
        loadingDialog.dismiss()
        ToastUtils.toast("")
    }

    @DownloadGroup.onTaskComplete
    fun onGroupDownloadSuccess(task: DownloadGroupTask) {
        if (isDownloading) {
            loadingDialog.dismiss()
            val uris = task.entity.subEntities.map {
                val file = File(it.filePath)
                AlbumHelper.saveImageToGallery(file.path)
                MediaFileUtils.getFileUri(file)
            }.toList()
            ListUtil.castList(uris, Uri::class.java)?.let { ShareHelper.shareMultipleImages(requireActivity(), "", ArrayList(it)) }
        }
    }

    /**
     * With typeId 1, the label id goes in the first argument and the second is empty; otherwise it
     * is the other way round. The side label argument is empty when the side list has no items. If
     * items exist but none is selected, the safe call gives null and toString turns it into the
     * text null.
     */
    fun loadSourceData() {
        viewModel?.run {
            getSource(
                if (typeId == 1) label?.id.toString() else "",
                if (typeId == 1) "" else label?.id.toString(),
                viewModel?.searchContent?.get() ?: "",
                viewModel?.lableParms?.get() ?: "",
                pageNum,
                true,
                if (resourceLeftLabelAdapter.items.isEmpty()) "" else resourceLeftLabelAdapter
                    .items
                    .firstOrNull { it.isSelected }?.id.toString(),
                sourceType)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts at the first page but only requests data while visible. The observer then
        // replaces the list because pageNum is 1.
        pageNum = 1
        if (isVisibleToUser) loadSourceData()
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask) {
        // Dismisses the dialog and shows a toast for any failed task, whatever its id.
        loadingDialog.dismiss()
        ToastUtils.toast("")
    }

    @Download.onTaskComplete
    fun onDownloadSuccess(task: DownloadTask) {
        // Dismisses for every completed task. Only the tracked download is scanned into the media
        // store and shared, using the resource id carried in extendField.
        loadingDialog.dismiss()
        if (task.entity.id == this.downloadTaskId) {
            MediaFileUtils.scanMediaFile(requireActivity(), File(task.filePath))
            ToastUtils.toast("分享文案已自动复制,素材已保存至手机相册")
            shareFile(
                ToastUtils.getShareFile(
                    requireActivity(), task.filePath,
                    task.entity.fileName), task.extendField)
        }
    }

    @Download.onTaskStart
    fun onDownloadFinished(task: DownloadTask) {
        // The loading dialog appears only for the download this fragment started.
        if (task.entity.id == this.downloadTaskId) {
            loadingDialog.show(requireActivity())
        }
    }

    lateinit var childAdapter: MomentChildQuickAdapter
    lateinit var resourceLeftLabelAdapter: ResourceLeftLabelAdapter
    /**
     * One-based page to request next. Refresh paths reset it to 1 and load-more paths increment
     * it.
     */
    var pageNum = 1
    /**
     * A response of exactly 10 items keeps load-more enabled. Fewer items mean the last page has
     * been reached.
     */
    private val pageSize = 10

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_moment_child

    override fun getVariableId(): Int = BR.viewModel

    /**
     * Last argument of getSource. It starts at 1 and setSourceType changes it before the next
     * load.
     */
    private var sourceType = 1
    /**
     * Read from TYPE_RESOURCE, defaulting to 0. It selects the filters on first load and the
     * argument order in loadSourceData.
     */
    private var typeId: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Connects the view model's LiveData and observable fields to the list, banner, side labels,
     * paging, payments and the collect toggle.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Updates the count footer, which is shown only when the total is above 0, and ends
            // any pending refresh or load-more animation.
            sourceData.observe(this@MomentChildFragment, androidx.lifecycle.Observer { list ->
                binding.footerText.text = totalCount.get().toString()
                binding.frameLayout.visibility =
                    if ((totalCount.get() ?: 0) > 0) View.VISIBLE else View.GONE
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                // An empty first page shows the empty state and clears the rows. An empty later
                // page keeps the success state.
                if (list.isEmpty() && pageNum == 1) {
                    binding.secondStateContainer.show(EmptyState::class.java, true) {
                    }
                    childAdapter.data.clear()
                } else {
                    binding.secondStateContainer.show(SuccessState::class.java)
                }
                // A first page flips scrollToTop, which scrolls the list to the top and expands
                // the app bar, then replaces the rows. Later pages are appended.
                if (pageNum == 1) {
                    scrollToTop.set(!scrollToTop.get()!!)
                    childAdapter.setList(list)
                } else {
                    childAdapter.addData(list)
                }
                childAdapter.loadMoreModule.loadMoreComplete()
                // Example: a response of 10 items leaves load-more on, while 7 items turn it off
                // until the next refresh.
                childAdapter.loadMoreModule.isEnableLoadMore = list.size == pageSize
            })

            bannerData.observe(this@MomentChildFragment, androidx.lifecycle.Observer { list ->
                binding.banner.visibility =
                    if (list.isNotEmpty() && showBanner) View.VISIBLE else View.GONE
                @Suppress("UNCHECKED_CAST")
                (binding.banner as Banner<String, SimpleImageAdapter>).apply {
                    addBannerLifecycleObserver(this@MomentChildFragment)
                    setBannerRound(20f)
                    isAutoLoop(true)
                    val accountInfo = UserSession.getInstanceLazy().accountInfo
                    // bannerTime is in seconds, so a value of 5 loops every 5000 ms. Without an
                    // account it falls back to 8000 ms.
                    setLoopTime(if (accountInfo != null) accountInfo.bannerTime.toLong() * 1000 else 8000L)
                    setAdapter(SimpleImageAdapter(list.map {
                        "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${it.linkurl}"
                    }))
                    // A click passes the banner item from the list of this emission to the shared
                    // jump handler.
                    setOnBannerListener { _, position ->
                        BannerJumpHandler.handleBannerJump(
                            viewModel,
                            requireActivity(),
                            list[position])
                    }
                }
            })
            leftLabelData.observe(this@MomentChildFragment, androidx.lifecycle.Observer {
                // Null or empty results leave the side list untouched, and no load is triggered
                // from here.
                if (it != null && it.isNotEmpty()) {
                    val bean = LabelBean("", 0)
                    bean.isSelected = true
                    // The prepended, preselected item carries the sum of all latestReleases, so
                    // items with 3 and 5 give 8. reduce is safe here because the list was checked
                    // to be non-empty.
                    bean.latestReleases = it.map { item -> item.latestReleases }.reduce { acc: Int, i: Int ->
                        acc + i
                    }
                    it.add(0, bean)
                    resourceLeftLabelAdapter.setData(it, true)
                    loadSourceData()
                }
            })
            refreshSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    // A server-driven refresh. Like onRefresh, it restarts at page 1 and loads
                    // only while visible.
                    pageNum = 1
                    // 数据请求
                    if (isVisibleToUser) loadSourceData()
                }
            })
            loadMoreSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    // Advances the page and loads without a visibility check, unlike the refresh
                    // paths.
                    pageNum += 1
                    loadSourceData()
                }
            })
            // 监听支付数据变化
            aliPayData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                }
            })
            // 监听支付数据变化
            wxPayData.observe(this@MomentChildFragment, androidx.lifecycle.Observer {
                // The payment data is serialized to JSON and handed to PayLauncher.payWeixin.
                Gson().toJson(it)
                    .let { data ->
                        PayLauncher.payWeixin(requireActivity(), data)
                    }
            })
            // 收藏数据变化
            refreshCollection.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                // Toggles the collected state locally after collectResource, finding the row by
                // the id saved in currentSource. If no row matches, indexOf gives -1 for the
                // notify.
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    val item = childAdapter.data.firstOrNull {
                        it.id.toString() == (currentSource.get() ?: "")
                    }
                    item?.run {
                        // collect_num must be adjusted before is_collect is flipped, because the
                        // adjustment reads the old state. For example, is_collect 1 with
                        // collect_num 0 stays at 0 thanks to the clamp and then becomes
                        // uncollected.
                        this.collect_num =
                                if (this.is_collect == 1) {
                                    if (this.collect_num > 0) this.collect_num - 1 else 0
                                } else {
                                    this.collect_num + 1
                                }
                    }
                    item?.run {
                        this.is_collect = if (this.is_collect == 1) 0 else 1
                    }
                    val position = childAdapter.data.indexOf(item)
                    // Passing a payload lets the adapter do a partial bind instead of rebinding
                    // the whole row.
                    childAdapter.notifyItemChanged(position, arrayListOf(position))
                }
            })
            silentRefresh.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    // Same as a refresh but without the pull animation: back to page 1 and load
                    // only while visible.
                    pageNum = 1
                    if (isVisibleToUser) loadSourceData()
                }
            })

            // 监听刷新
            scrollToTop.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    // Fires on every flip of the flag, so the sourceData observer can trigger it
                    // just by toggling the value.
                    sourceRv.scrollToPosition(0)
                    binding.appBarLayout.setExpanded(true)
                }
            })
        }
    }

    /**
     * 打开文件
     */
    fun openOnlineFile(resourceBean: ResourceBean) {
        // Builds the viewer's file bean with a full url, adding imageRootPath when the url has no
        // http, and allows sharing only when isDownload is 1.
        val bundle = Bundle()
        val serializable = CommonOnLineFileBean()
        serializable.url =
            if (resourceBean.url.contains("http")) resourceBean.url else "${UserSession.getInstanceLazy(
        ).accountInfo?.imageRootPath}${resourceBean.url}"
        serializable.fileName = resourceBean.name
        serializable.canShare = resourceBean.isDownload == 1
        bundle.putSerializable("ONLINE_FILE", serializable)
        launchActivity(FileOnlineActivity::class.java, bundle)
    }

    /**
     * Increments the row's share count locally, then offers the file through the system share
     * chooser. The id is matched as a string, because that is how it comes back from extendField.
     */
    private fun shareFile(file: File, sourceId: String) {
        val bean = childAdapter.data.firstOrNull { it.id.toString() == sourceId }
        if (bean != null) {
            bean.share_num = bean.share_num + 1
            childAdapter.notifyItemChanged(childAdapter.data.indexOf(bean))
        }
        // The authority is the package name plus .fileprovider, so it must match a provider
        // declared in the app manifest or getUriForFile fails.
        val uri = FileProvider.getUriForFile(requireActivity(),
            requireActivity().applicationInfo.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = FileUtils.getMimeType(requireActivity(), file.path)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setDataAndType(uri, intent.type)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Read access is granted explicitly to every activity that can handle the send intent, in
        // addition to the intent flag.
        grantUriPermissions(intent, uri)
        startActivity(Intent.createChooser(intent, ""))
        // Removes the stored exposure entry for this resource once its share has started.
        ExposureReporter.deleteExposure(sourceId)
    }

    @SuppressLint("CheckResult")
    fun shareResource(sourceData: ResourceBean) {
        if ((UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) <= 0 && sourceData.isvip != 0) {
            launchActivity(GuideVipActivity::class.java)
            return
        }
        EventTracker.logShareEvent(requireActivity(), sourceData.name)
        // A missing account counts as 0.0, so 0.59 or no account shows the business-card prompt
        // while 0.6 continues.
        if ((UserSession.getInstanceLazy().accountInfo?.userZddPercentComplete ?: 0.0) >= 0.6) {
            // Single-image posts (type 0 whose url has no comma) open a share screen. The
            // multi-image case is handled further down.
            if (sourceData.typeids == "0" && !sourceData.url.contains(",")) {
                // When img_sate is 0, the description is copied without newlines and with its HTML
                // markup converted to text. Then the preview screen opens with a full url; the
                // other img_sate values open the poster share screen with the raw url.
                if (sourceData.img_sate == 0) {
                    val describe = sourceData.describe
                    val content = if (!TextUtils.isEmpty(describe) && describe.contains("\n"))
                        Regex("\n").replace(describe, "") else describe
                    ToastUtils.copyText(HtmlFormatter.toSpanned(content).toString())
                    ToastUtils.toast("分享文案已自动复制")
                    val bundle = Bundle()
                    bundle.putString("POST_URL",
                        if (sourceData.url.contains("http")) sourceData.url
                        else "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${sourceData.url}")
                    bundle.putBoolean("POST_CAN_SHARE", true)
                    bundle.putString("POST_CONTENT_ID", sourceData.id.toString())
                    launchActivity(PreviewPostActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString("POST_URL", sourceData.url)
                bundle.putString("POST_CONTENT_ID", sourceData.id.toString())
                launchActivity(PostShareActivity::class.java, bundle)
                return
            }
            // Video: after the caption is copied, a bottom sheet offers a download that also saves
            // to the album, which needs storage permission, or a plain download-and-share.
            if (sourceData.typeids == "1") {
                val describe = sourceData.describe
                val content = if (!TextUtils.isEmpty(describe) && describe.contains("\n"))
                    Regex("\n").replace(describe, "") else describe
                ToastUtils.copyText(HtmlFormatter.toSpanned(content).toString())
                BottomSheetMenu(requireActivity())
                    .addAction("") {
                        RxPermissions(this)
                            .request("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe { granted ->
                                if (granted) {
                                    downloadOrShare(sourceData, true)
                                } else {
                                    ToastUtils.toast("需要SD卡读写权限")
                                }
                            }
                    }
                    .addAction("") {
                        downloadOrShare(sourceData)
                    }
                    .addItem("")
                    .show()
            } else if (sourceData.typeids == "2") {
                // Article: the sheet offers to copy the raw description or to open the article
                // detail screen.
                BottomSheetMenu(requireActivity())
                    .addAction("") {
                        ToastUtils.copyText(sourceData.describe)
                    }
                    .addAction("") {
                        val bundle = Bundle()
                        bundle.putString("TEXT_PARAMS", sourceData.id.toString())
                        bundle.putInt("TEXT_TYPE", 1)
                        launchActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
                    }
                    .addItem("")
                    .show()
            } else {
                // Multi-image posts copy the caption, request storage permission, then call
                // downloadOrShare with isAllShare true.
                if (sourceData.typeids == "0" && sourceData.url.contains(",")) {
                    val describe = sourceData.describe
                    val content = if (!TextUtils.isEmpty(describe) && describe.contains("\n"))
                        Regex("\n").replace(describe, "") else describe
                    ToastUtils.copyText(HtmlFormatter.toSpanned(content).toString())
                    RxPermissions(this)
                        .request("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe { granted ->
                            if (granted) {
                                downloadOrShare(sourceData, true)
                            } else {
                                ToastUtils.toast("需要SD卡读写权限")
                            }
                        }
                    return
                }
                // For unpaid files, a nonzero price for the user's tier shows the payment dialog
                // and stops. A zero price falls through to the download check.
                if (sourceData.isPayment != 1) {
                    val isVip = (UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) > 0
                    if (!(if (isVip) sourceData.vipPrice == 0.0 else sourceData.ordinaryPrice == 0.0)) {
                        val price = if ((UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) > 0)
                            sourceData.vipPrice else sourceData.ordinaryPrice
                        MessageDialog(requireActivity())
                            .show("", "" + sourceData.name + "》需要先支付" + "¥$price" + "才能查看文件")
                            .setConfirmButton("") {
                                viewModel?.buyCourser(sourceData.id, 3)
                            }
                            .setCancelButton("") {
                            }
                        return
                    }
                }
                // Only files with isDownload 1 are downloaded, after storage permission is
                // granted. Otherwise a toast says the file cannot be downloaded.
                if (sourceData.isDownload == 1) {
                    RxPermissions(this)
                        .request("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe { granted ->
                            if (granted) {
                                downloadOrShare(sourceData)
                            } else {
                                ToastUtils.toast("需要SD卡读写权限")
                            }
                        }
                } else {
                    ToastUtils.toast("当前文件不支持下载")
                }
            }
        } else {
            MessageDialog(requireActivity())
                .show("", "请完善您的个人名片")
                .setConfirmButton("") {
                    launchActivity(BusinessCardActivity::class.java)
                }
                .setCancelButton("")
        }
    }

    /**
     * True after the header slide-in; reset when the header hides. It keeps the slide-in from
     * repeating during one scroll.
     */
    private var isScrolledDown = false
    /**
     * Time of the last header show or stop, in millis. The 500 ms idle check compares against it.
     */
    private var lastScrollTime: Long = 0
    /**
     * Set by lazy load and unload. Refresh callbacks skip loading while it is false.
     */
    var isVisibleToUser = false
    /**
     * One-based position of the last visible row. The header animations run only while it is above
     * 10.
     */
    private var lastVisiblePosition = 0

    /**
     * Takes effect on the next loadSourceData call; nothing is reloaded here.
     */
    fun setSourceType(type: Int) {
        this.sourceType = type
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun grantUriPermissions(intent: Intent, uri: Uri) {
        requireActivity().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
            requireActivity().grantUriPermission(it.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

    }

    companion object {
        /**
         * Puts the LABEL, TYPE_RESOURCE and SHOW_BANNER arguments that onLazyLoad reads on first
         * load. The banner defaults to hidden.
         */
        fun newInstance(labelBean: LabelBean, resourceType: Int,
                        sourceShowBanner: Boolean = false): MomentChildFragment {
            return MomentChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("LABEL", labelBean)
                    putInt("TYPE_RESOURCE", resourceType)
                    putBoolean("SHOW_BANNER", sourceShowBanner)
                }
            }
        }
    }

    /**
     * Always returns false.
     */
    val isSwipeBackEnabled: Boolean
        get() = false
}
