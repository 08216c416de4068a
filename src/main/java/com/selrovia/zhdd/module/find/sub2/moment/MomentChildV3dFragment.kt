/*
 * Shows one label's resource feed as a paged, filterable list and handles what each item offers:
 * viewing, paying, collecting, commenting, downloading and sharing. The first visible load reads
 * the fragment arguments, fetches the left labels and wires adapters, scroll effects and click
 * handlers. Each query goes through loadResources into the view model, and the list is rebuilt or
 * appended in the sourceData observer according to currentPage. Other observers react to
 * view-model fields for labels, banner, payment, collection and scrolling. Aria download callbacks
 * match tasks to downloadId and hand finished files to shareFile, which increments the item's
 * share count and opens the system share chooser.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import android.Manifest
import android.annotation.SuppressLint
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
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.MomentChildV3Binding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.find.SimpleImageAdapter
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.type.TypeLabelActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.system.UnPublishMethodAdapter
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.dialog.InputCommentDialog
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.LogUtils

import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import com.zy.multistatepage.state.SuccessState
import kotlinx.android.synthetic.main.moment_child_v3.*
import app.history.UserSession
import pay.launch.PayLauncher
import app.exposure.ExposureReporter
import app.state.invite.EmptyStatePage
import app.util3.AlbumHelper
import app.util3.BannerJumpHandler
import app.util3.EventTracker
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.HtmlFormatter
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.ListUtil
import app.util3.LoadingUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.dialog.CommentBottomSheet
import app.dialog.MessageDialog
import app.util2.DigestUtil
import app.ui.loading.LoadingDialog
import app.model.ToastUtils
import java.io.File
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Also serves as the refresh listener of refreshLayout and as the callback of the comment bottom
 * sheet, which calls onCommentAction when the user wants to type a comment.
 */
class MomentChildV3dFragment : LazyFragment<MomentChildV3Binding, MomentChildViewModelV3>(),
    com.scwang.smart.refresh.layout.listener.OnRefreshListener, CommentBottomSheet.CommentCallback {
    /**
     * Id of the last single download created in downloadResource; -1 until then. The Aria
     * callbacks act only on the task whose id matches it.
     */
    private var downloadId: Long = -1
    private var label: LabelBean? = null
    /**
     * Id of the selected second-level label, sent as the seventh argument of getSource. It is 0
     * when the selected left label has no children, and setupTopLabels sets it to the first top
     * label's id.
     */
    var labelId: Int? = 0
    var lastScrollTime: Long = 0 // 上次滑动时间
    var lastVisibleItem = 0
    private var commentDialog: InputCommentDialog? = null
    private var commentSheet: CommentBottomSheet? = null
    var scrolling = false
    /**
     * Page index sent with each query. It is reset to 1 on refresh, on a left-label change and on
     * a type change, and it is incremented by the load-more listeners. The sourceData observer
     * reads it to decide between replacing and appending.
     */
    var currentPage = 1
    /**
     * A page that returns exactly this many items keeps load-more enabled; a shorter page disables
     * it.
     */
    private var pageSize = 10
    /**
     * Sent unchanged as the last argument of getSource; nothing in this class changes it.
     */
    private var sortType = 1
    /**
     * Read from the TYPE_RESOURCE argument. The value 1 also makes loadResources send the label id
     * as the first query argument.
     */
    private var resourceType: Int? = 0
    var showBanner = false
    private var unPublishAdapter: UnPublishMethodAdapter? = null
    var groupDownloadId: Long = -1
    /**
     * Set by the first matching group download start so the loading dialog is shown once;
     * shareGroupFiles acts only while it is true.
     */
    private var downloading = false
    /**
     * Top offset of the row whose comment is being written. It is passed to the comment sheet on
     * open and passed negated when the input box closes, so the shift is undone.
     */
    private var scrollOffset = 0
    /**
     * True between onLazyLoad and onLazyUnload; pull-to-refresh and refreshSymbol load data only
     * while it is set.
     */
    var visible = false
    private var loadedTypes: String? = null // the lableParms the list was last loaded with

    lateinit var mSourceData: ArrayList<ResourceBean>
    lateinit var resourceLeftLabelAdapter: ResourceLeftLabelAdapter
    lateinit var childAdapter: MomentChildQuickAdapter
    lateinit var loadingDialog: LoadingDialog

    companion object {
        /**
         * Stores only LABEL. TYPE_RESOURCE and SHOW_BANNER are not put here, so a fragment built
         * only through this factory reads resourceType 0 and showBanner false.
         */
        fun newInstance(labelBean: LabelBean) = MomentChildV3dFragment().apply {
            arguments = Bundle().apply {
                putSerializable("LABEL", labelBean)
            }
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onPreCreate() {

    }

    fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_moment_child_v3
    }

    @SuppressLint("CheckResult")
    override fun onLazyLoad(isFirstLoad: Boolean) {
        // Runs on every visit, first or not, so visibility, the toast flag and the refresh
        // listener are set again each time the page is shown.
        visible = true
        viewModel?.showToast?.set(true)
        // The title shows "2" until the first onScrolled call replaces it with the count of rows
        // scrolled into view.
        binding.titleText.text = "2"
        binding.refreshLayout.setOnRefreshListener(this)
        // Paging is done by the adapter's load-more module, so the refresh layout handles only
        // pull-down.
        binding.refreshLayout.setEnableLoadMore(false)
        // Later visits skip all setup below. lableParms is compared with loadedTypes, the value
        // stored by the last loadResources. Example: the last load used "0,1,2" and the label
        // screen set "0,1,2,3", so page 1 is reloaded.
        if (!isFirstLoad) {
            // Types chosen on the label screen while this page was hidden reload it now it shows.
            if (loadedTypes != viewModel?.lableParms?.get()) { currentPage = 1; loadResources() }
            return
        }
        unPublishAdapter = UnPublishMethodAdapter(requireActivity())
        loadingDialog = LoadingDialog()
        // Registers this fragment with Aria so the methods annotated with @Download and
        // @DownloadGroup receive task events.
        Aria.download(this).register()
        mSourceData = arrayListOf()
        label = arguments?.getSerializable("LABEL") as LabelBean
        // Bundle.getInt returns 0 when the key is absent, so a missing TYPE_RESOURCE takes the 0
        // branch below.
        resourceType = arguments?.getInt("TYPE_RESOURCE") ?: 0
        resourceLeftLabelAdapter = ResourceLeftLabelAdapter(requireActivity())
        showBanner = arguments?.getBoolean("SHOW_BANNER", false) ?: false
        binding.banner.visibility = if (showBanner) View.VISIBLE else View.GONE
        // Sets the type filter used by the all-types query and the view model's resourceType. Type
        // 2 leaves lableParms as it was. Type 1, and any value other than 0, 2 and 3, falls to
        // else: the view model gets 3, but this fragment's own resourceType stays 1 for
        // loadResources.
        when (resourceType) {
            0 -> {
                viewModel?.lableParms?.set("0,1,2")
                viewModel?.resourceType = 0
            }
            2 -> {
                viewModel?.resourceType = 2
            }
            3 -> {
                viewModel?.lableParms?.set("0,1,2,3")
                viewModel?.resourceType = 3
            }
            else -> {
                viewModel?.lableParms?.set("0,1,2,3")
                viewModel?.resourceType = 3
            }
        }
        // Image viewer reused by every multi-image tap below.
        loadingHandler = Transferee.getDefault(requireActivity())
        LogUtils.e(
            MomentChildV3dFragment::class.java.simpleName.plus("  对用户第一次可见-------")
                .plus(label?.name)
        )
        // Shares the mSourceData list with the adapter. Tapping an image inside an item's image
        // grid opens the viewer on that grid's URL list.
        childAdapter = MomentChildQuickAdapter(
            requireActivity(),
            mSourceData,
            object : MomentChildQuickAdapter.MultiImageClickCallback {
                override fun onImageClick(
                    view: View,
                    position: Int,
                    images: ArrayList<String>
                ) {
                    // The old config is cleared before a new one is applied. The viewer starts at
                    // the tapped index, loads only the page on screen, and binds to the views with
                    // id image inside the grid's RecyclerView.
                    loadingHandler?.clear()
                    loadingHandler?.apply(
                        TransferConfig.build()
                            .setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator())
                            .setIndexIndicator(com.hitomis.tilibrary.style.index.NumberIndexIndicator())
                            .setImageLoader(GlideImageLoader.with(ZddApplication.appContext))
                            .enableJustLoadHitPage(true)
                            .setNowThumbnailIndex(position)
                            .setSourceUrlList(images)
                            .bindRecyclerView(view as RecyclerView, R.id.image)
                    )?.show()
                }
            }
        )
        // Load-more fires automatically when the list is within 5 items of its end. It does not
        // fire when the first page does not fill the screen.
        childAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            preLoadNumber = 5
            // Asks for the next page; the sourceData observer appends it because currentPage is
            // then above 1.
            setOnLoadMoreListener {
                currentPage += 1
                loadResources()
            }
            isEnableLoadMoreIfNotFullPage = false
        }
        sourceRv.addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.home_bg_color
                    )
                )
                .height(ToastUtils.dp2px(1)).build()
        )
        sourceRv.adapter = childAdapter
        // Only these child views send taps to the item-child listener below; each id has a branch
        // there.
        childAdapter.addChildClickViewIds(
            R.id.tv_share,
            R.id.tagType,
            R.id.iv_download,
            R.id.mineRelease,
            R.id.ll_comment,
            R.id.mTvVipInclude
        )
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_comment -> {
                    // 底部弹出评论列表
                    val resourceBean: ResourceBean = childAdapter.data[position]
                    // The bottom sheet is created on first use and reused, with the tapped
                    // resource's id passed on each show.
                    if (commentSheet == null) {
                        commentSheet = CommentBottomSheet(requireActivity(), this)
                    }
                    commentSheet?.show(resourceBean.id)
                }
                R.id.mineRelease -> {
                    // Non-VIP users tapping a VIP resource go to the VIP guide before any
                    // type-specific handling. An absent account counts as isvip 0.
                    val resourceBean: ResourceBean = adapter.data[position] as ResourceBean
                    // VIP 资源需要会员才能查看
                    if (resourceBean.isvip == 1 &&
                        (UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0) == 0
                    ) {
                        launchActivity(GuideVipActivity::class.java)
                        return@setOnItemChildClickListener
                    }
                    // Branches on the resource type string. "0" first calls findShareAbility(1) on
                    // the io scheduler, then runs onResourceClick on the main thread; errors are
                    // ignored. Any type other than "0" to "3" does nothing.
                    when (resourceBean.typeids) {
                        "0" -> {
                            // 图文
                            viewModel?.findShareAbility(1)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                ?.subscribe({ onResourceClick(resourceBean) }, { })
                        }
                        "1" -> {
                            // 视频
                            val bundle = Bundle()
                            // Video items open the player with only their url and name.
                            bundle.putSerializable(
                                "SIMPLE_VIDEO",
                                SimpleVideoBean(
                                    resourceBean.url,
                                    resourceBean.name
                                )
                            )
                            launchActivity(SimpleVideoV2Activity::class.java, bundle)
                        }
                        "2" -> {
                            // 资讯
                            launchActivity(
                                ArticlesAndNewsDetailsActivity::class.java,
                                Bundle().apply {
                                    // News items open the article screen with the id as a string
                                    // and TEXT_TYPE 1.
                                    this.putString(
                                        "TEXT_PARAMS",
                                        resourceBean.id.toString()
                                    )
                                    this.putInt("TEXT_TYPE", 1)
                                }
                            )
                        }
                        "3" -> {
                            // 文件
                            val fileType = resourceBean.url.subSequence(
                                resourceBean.url.lastIndexOf(".").coerceAtLeast(0),
                                resourceBean.url.length
                            )
                            // The extension is taken from the last dot to the end of the url. With
                            // no dot, coerceAtLeast(0) makes it the whole url, which never equals
                            // ".zip" or ".rar". Example: "a/b/report.rar" gives ".rar" and only
                            // the toast is shown.
                            if (fileType == ".zip" || fileType == ".rar") {
                                ToastUtils.show("文件类型不支持在手机端打开")
                            } else {
                                // A resource already paid for (isPayment 1) opens directly,
                                // whatever its price.
                                if (resourceBean.isPayment == 1) {
                                    // 跳转文件查看界面
                                    openOnlineFile(resourceBean)
                                    return@setOnItemChildClickListener
                                }
                                // True when the user's tier price is non-zero: vipPrice for VIP
                                // users, ordinaryPrice otherwise. Example: a VIP user with
                                // vipPrice 0.0 and ordinaryPrice 9.9 opens the file; a non-VIP
                                // user sees a ¥9.9 prompt.
                                val payMoney =
                                    if ((UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0) > 0) resourceBean.vipPrice != 0.0 else resourceBean.ordinaryPrice != 0.0
                                if (!payMoney) {
                                    // 跳转文件查看界面
                                    openOnlineFile(resourceBean)
                                    return@setOnItemChildClickListener
                                } else {
                                    // 发起支付
                                    MessageDialog(requireActivity())
                                        .show(
                                            "温馨提示",
                                            "查看《${resourceBean.name}》需要先支付¥${if ((UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0) > 0) resourceBean.vipPrice else resourceBean.ordinaryPrice}才能查看文件"
                                        ).setConfirmButton("购买") {
                                            // Starts a purchase of this resource with kind 3; the
                                            // payment result comes back through aliPayData or
                                            // wxPayData in initViewObservable.
                                            viewModel?.buyCourser(resourceBean.id, 3)
                                        }.setCancelButton("取消") { }
                                }
                            }
                        }
                        else -> {}
                    }
                }
                R.id.iv_download -> {
                    val resourceBean: ResourceBean = childAdapter.data[position]
                    // Stores the id first so the refreshCollection callback can find this row when
                    // the server answers.
                    viewModel?.currentSource?.set(resourceBean.id.toString())
                    // Toggles collection: sends "0" when the item is collected and "1" when it is
                    // not. Count and flag change only in refreshCollection.
                    viewModel?.collectResource(
                        resourceBean.id.toString(), if (resourceBean.is_collect == 1) "0" else "1"
                    )
                }
                R.id.tv_share -> {
                    // Same path as the "0" type branch, for any resource type.
                    viewModel?.findShareAbility(1)?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        ?.subscribe({ onResourceClick(adapter.data[position] as ResourceBean) }, { })
                }
                R.id.tagType -> {
                    val resourceBean: ResourceBean = childAdapter.data[position]
                    launchActivity(
                        TypeLabelActivity::class.java,
                        Bundle().apply {
                            // Opens the label screen with the item's label ids, this fragment's
                            // label id (0 when absent) and the item's label name as title.
                            putString("RESOURCE_ID", childAdapter.data[position].labelids)
                            putInt(
                                "RESOURCE_TYPE",
                                label?.id ?: 0
                            )
                            // Non-file items ask for types "0,1,2"; file items (type "3") ask for
                            // "3" alone.
                            putString(
                                "LABLE_TYPE",
                                if (resourceBean.typeids != "3") "0,1,2" else resourceBean.typeids
                            )
                            putString(
                                "TITLE",
                                childAdapter.data[position].labelName
                            )
                        }
                    )
                }
                R.id.mTvVipInclude -> {
                    launchActivity(GuideVipActivity::class.java)
                }
            }
        }

        //监听RecyclerView滚动状态
        sourceRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The floating header reacts only after more than 10 rows have been scrolled into
                // view, a count kept by onScrolled.
                if (lastVisibleItem > 10) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A stop more than 500 ms after the last state change hides the header. A
                        // quicker stop only records the time and leaves the header shown. Example:
                        // start at t=0, stop at t=300 gives 300 < 500, so the header stays.
                        if (System.currentTimeMillis() - lastScrollTime > 500) {
                            scrolling = false
                            lastScrollTime = System.currentTimeMillis()
                            // 停止滚动后隐藏位置提示
                            val animationSet = AnimationSet(false)
                            val animation =
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.zdd_dialog_to_right_exit
                                )
                            animation.duration = 500.toLong()
                            animationSet.addAnimation(animation)
                            binding.headerLayout.startAnimation(animationSet)
                            // Visibility is set to GONE right after the exit animation starts on
                            // the same view.
                            binding.headerLayout.visibility = View.GONE
                        } else {
                            lastScrollTime = System.currentTimeMillis()
                        }
                    } else {
                        // Show and the enter animation run only on the change from not scrolling,
                        // so flings and drag-settle changes during one scroll do not restart them.
                        if (!scrolling) {
                            // 开始滚动时显示位置提示
                            binding.headerLayout.visibility = View.VISIBLE
                            val animationSet = AnimationSet(false)
                            val animation =
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.zdd_dialog_to_left_fade_enter
                                )
                            animation.duration = 500.toLong()
                            animationSet.addAnimation(animation)
                            binding.headerLayout.startAnimation(animationSet)
                            lastScrollTime = System.currentTimeMillis()
                        }
                        scrolling = true
                    }
                }
            }

            //dx:水平滑动距离； dy:垂直滑动距离。
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // findLastVisibleItemPosition is 0-based, so adding 1 gives a count. Example:
                    // rows 0 to 11 visible gives 12, which passes the > 10 check above.
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
                    binding.titleText.text = lastVisibleItem.toString()
                }
            }
        })
        binding.shapeRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        resourceLeftLabelAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<LabelBean> {
            override fun onItemClick(
                item: LabelBean,
                position: Int
            ) {
                // 重置加载状态
                currentPage = 1
                val labels = resourceLeftLabelAdapter.items
                // Index of the item selected before this tap, found by name. first throws
                // NoSuchElementException when no item is selected; leftLabelData selects the first
                // item so one is always set after loading.
                val currentPos =
                    labels.indexOf(
                        resourceLeftLabelAdapter.items.find { bean ->
                            bean.name == resourceLeftLabelAdapter.items
                                .first { it.isSelected }.name
                        }
                    )
                // Clears all flags, then marks the tapped item, so exactly one stays selected.
                // Only the old and new rows are redrawn.
                resourceLeftLabelAdapter.items.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                resourceLeftLabelAdapter.notifyItemChanged(
                    currentPos
                )
                resourceLeftLabelAdapter.notifyItemChanged(
                    resourceLeftLabelAdapter.items.indexOf(item)
                )
                // 调用二级标签接口
                resourceLeftLabelAdapter.items.first { it.isSelected }
                    .apply {
                        // A label with child ids other than empty or "0" fetches its second-level
                        // labels; topLabelData then shows them, sets labelId and loads. Otherwise
                        // the second row is hidden, labelId reset to 0 and page 1 loaded now.
                        if (this.labelIds != null && this.labelIds?.isNotEmpty() == true && "0" != this.labelIds) {
                            viewModel?.getChildTopLabels(this.labelIds
                                ?: "", this.id.toString())
                        } else {
                            binding.bottomLayout.visibility = View.GONE
                            this@MomentChildV3dFragment.labelId = 0
                            loadResources()
                        }
                    }
            }
        })
        binding.shapeRecyclerView.adapter =
            resourceLeftLabelAdapter
        // Label id -1 has no left labels: the label column and second row are hidden, and the list
        // loads with the type string from lableParms. Other labels first fetch left labels, and
        // leftLabelData triggers the first load.
        if (label?.id != null && label?.id == -1) {
            binding.shapeRecyclerView.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            loadResources()
        } else {
            // 调用标签
            viewModel?.getMomentLabile()
            binding.bottomLayout.visibility = View.GONE
            binding.shapeRecyclerView.visibility = View.VISIBLE
        }
    }

    fun openOnlineFile(resourceBean: ResourceBean) {
        val bundle = Bundle()
        bundle.putSerializable(
            "ONLINE_FILE",
            CommonOnLineFileBean().also {
                // URLs containing "http" are used as they are; others are joined to the account's
                // imageRootPath.
                it.url =
                    if (resourceBean.url.contains("http")) resourceBean.url else UserSession.getInstance()
                        .getAccountInfo()?.imageRootPath.plus(resourceBean.url)
                it.fileName = resourceBean.name
                // The viewer may share the file only when the resource allows download (isDownload
                // 1).
                it.canShare = resourceBean.isDownload == 1
            }
        )
        launchActivity(
            FileOnlineActivity::class.java,
            bundle
        )
    }

    /***
     * 任务组开始下载时显示加载框
     */
    @DownloadGroup.onPre
    fun onGroupTaskPre(task: DownloadGroupTask) {
        // Only the group whose id equals groupDownloadId shows the loading dialog, and only once
        // while downloading stays true.
        if (task.entity.id == groupDownloadId && !downloading) {
            downloading = true
            loadingDialog.show(requireActivity())
        }
    }

    /**
     * 加载资源数据
     */
    fun loadResources() {
        // Passes the label id as the first argument only for resourceType 1, and "" otherwise. The
        // second argument is the selected left label's id. The 全部 tab's types are lableParms.
        loadedTypes = viewModel?.lableParms?.get()
        // Example: resourceType 1, label 7, selected left label 12, page 2 calls getSource("7",
        // "12", search, "7", 2, true, labelId, 1). With no left label selected, toString on the
        // null id gives the text "null".
        viewModel?.getSource(
            if (resourceType == 1) label?.id.toString() else "",
            resourceLeftLabelAdapter.items
                .find { item -> item.isSelected }?.id.toString(),
            viewModel?.searchContent?.get() ?: "",
            if (label?.id != null && label?.id == -1) loadedTypes ?: "0,1,2" else label?.id.toString(),
            currentPage,
            true,
            labelId.toString(), sortType
        )
    }

    /**
     * The dialog from an earlier call is always removed first. The tapped row's top is sent to the
     * sheet, so a row at 340 gives logValue(340) now and logValue(-340) when the input box closes.
     */
    override fun onCommentAction(view: View?, resourceId: Int) {
        dismissCommentDialog()
        view?.apply {
            scrollOffset = this.top
            commentSheet?.logValue(scrollOffset)
        }
        // dismissCommentDialog has just set commentDialog to null, so a new dialog and listener
        // are built on every call. That way the listener captures this call's resourceId rather than
        // an earlier one.
        if (commentDialog == null) {
            commentDialog =
                requireActivity().let {
                    InputCommentDialog(
                        it,
                        R.style.dialog_content_transparent
                    )
                }
            commentDialog?.setmOnTextSendListener(object : InputCommentDialog.OnTextSendListener {
                override fun onTextSend(msg: String) {
                    // The comment is sent to the server, added to the open sheet and counted on
                    // the row without waiting for a reply.
                    viewModel?.addResourceComment(resourceId, msg.toString())
                    addLocalComment(msg.toString())
                    refreshCommentCount(resourceId)
                }

                override fun dismiss() {
                    // 关闭输入框时复位
                    commentSheet?.logValue(-scrollOffset)
                }
            })
        }
        commentDialog?.show()
    }

    /**
     * Adds one to the comment count shown on the row. Resources not in the loaded pages are
     * skipped.
     */
    private fun refreshCommentCount(resourceId: Int) {
        val resourceBean =
            childAdapter.data.find { resource -> resource.id == resourceId }

        if (resourceBean != null) {
            resourceBean.commentCount = resourceBean.commentCount + 1
            childAdapter.notifyItemChanged(
                childAdapter.data.indexOf(
                    resourceBean
                )
            )
        }
    }

    override fun onLazyUnload() {
        super.onLazyUnload()
        // Clearing visible stops pull-to-refresh and refreshSymbol from loading while hidden; the
        // type check in onLazyLoad catches up on return.
        visible = false
        viewModel?.showToast?.set(false)
    }

    fun addLocalComment(comment: String) {
        // Builds a local comment shown at once in the sheet, using the account nickname (null
        // without account info) and an empty reply list.
        val commentList = arrayListOf<CommentBean>()
        commentSheet?.addComment(
            CommentBean(
                UserSession.getInstance().getAccountInfo()?.user?.nickname,
                comment, commentList, 0, 0, 0, 1, ""
            )
        )
    }

    fun shareFile(file: File, fileId: String) {
        // 刷新当前的列表
        val resourceBean =
            childAdapter.data.find { resource -> resource.id.toString() == fileId }
        if (resourceBean != null) {
            // The share count on the matching row is raised before the chooser opens, so it counts
            // choosers opened, not finished shares.
            resourceBean.share_num = resourceBean.share_num.toInt() + 1
            childAdapter.notifyItemChanged(
                childAdapter.data.indexOf(
                    resourceBean
                )
            )
        }
        // Wraps the file in a content URI from the FileProvider whose authority is the package
        // name plus ".fileprovider"; the receiving app gets read access through the flags and
        // grantFileUriPermissions.
        val imageUri: Uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().applicationInfo.packageName + ".fileprovider",
            file
        )
        val shareIntent = Intent("android.intent.action.SEND")
        shareIntent.type = FileUtils.getMimeType(
            requireActivity(),
            file.path
        ) //此处可发送多种文件
        shareIntent.putExtra("android.intent.extra.STREAM", imageUri)
        shareIntent.setDataAndType(imageUri, shareIntent.type)
        // 设置分享行为
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        shareIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Grants read access to each app that can handle the intent, so any choice in the chooser
        // can open the URI.
        grantFileUriPermissions(shareIntent, imageUri)
        startActivity(Intent.createChooser(shareIntent, "分享文件到"))
        // Runs right after the chooser is started, with the same id used for the share count.
        ExposureReporter.deleteExposure(fileId)
    }

    fun dismissCommentDialog() {
        // Dismisses the dialog if it is showing, cancels it and drops the reference, so the next
        // onCommentAction builds a new one.
        commentDialog?.apply {
            if (this.isShowing) {
                dismiss()
            }
            cancel()
            commentDialog = null
        }
    }

    @SuppressLint("CheckResult")
    fun onResourceClick(resourceBean: ResourceBean) {
        // Non-VIP users, including those without account info, are sent to the VIP guide for any
        // resource whose isvip is not 0.
        if ((UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0) <= 0 && resourceBean.isvip != 0) {
            launchActivity(GuideVipActivity::class.java)
            return
        }

        // Logged before the profile check, so it is recorded even when the profile prompt is
        // shown.
        EventTracker.logVideoEvent(requireActivity(), resourceBean.name)
        // Sharing needs the profile to be at least 60% complete; below that, or without account
        // info (counted as 0.0), only the business-card prompt is shown.
        if ((UserSession.getInstance().getAccountInfo()?.userZddPercentComplete ?: 0.0) >= 0.6) {
            // Single-image posts (type "0", url without a comma) are handled here; multi-image
            // posts of type "0" reach the comma check further down.
            if (resourceBean.typeids == "0" && !resourceBean.url.contains(",")) {
                if (resourceBean.img_sate == 0) {
                    val description = resourceBean.describe
                    // Each newline becomes <br> before the text goes through
                    // HtmlFormatter.toSpanned; the plain text of the result is what gets copied.
                    val textFilterStr =
                        if (!TextUtils.isEmpty(
                                description
                            ) && description.contains("\n")
                        ) Regex("\n").replace(description, "<br>") else description
                    // The post text is copied and a toast says so before the preview opens.
                    ToastUtils.copy(
                        HtmlFormatter.toSpanned(textFilterStr).toString()
                    )
                    ToastUtils.show("分享文案已自动复制")
                    launchActivity(
                        PreviewPostActivity::class.java,
                        Bundle().apply {
                            this.putString(
                                "POST_URL",
                                if (resourceBean.url.contains("http")) resourceBean.url else UserSession.getInstance()
                                    .getAccountInfo()?.imageRootPath.plus(resourceBean.url)
                            )
                            this.putBoolean("POST_CAN_SHARE", true)
                            this.putString(
                                "POST_CONTENT_ID",
                                resourceBean.id.toString()
                            )
                        }
                    )
                    return
                }
                // A non-zero img_sate skips the text copy and opens the share screen with the raw
                // url.
                launchActivity(
                    PostShareActivity::class.java,
                    Bundle().apply {
                        this.putString(
                            "POST_URL",
                            resourceBean.url
                        )
                        this.putString(
                            "POST_CONTENT_ID",
                            resourceBean.id.toString()
                        )
                    }
                )
                return
            }
            // Type "1" copies the text and opens the multi-post preview as type 1. Type "2" opens
            // it as type 2 without copying.
            if (resourceBean.typeids == "1") {
                val description = resourceBean.describe
                val textFilterStr =
                    if (!TextUtils.isEmpty(
                            description
                        ) && description.contains("\n")
                    ) Regex("\n").replace(description, "<br>") else description
                ToastUtils.copy(
                    HtmlFormatter.toSpanned(textFilterStr).toString()
                )
                launchActivity(
                    MultiPostPreviewActivity::class.java,
                    Bundle().apply {
                        this.putSerializable("POST_RESOURCE",
                            MarkResourceBean().apply {
                                this.type = 1
                                this.describe = resourceBean.describe
                                this.abstractText = resourceBean.abstractText
                                this.pic_bre = resourceBean.pic_bre
                                this.name = resourceBean.name
                                this.labelName = resourceBean.labelName
                                this.resourceId = resourceBean.id
                                this.posterStyle = resourceBean.posterStyle
                            })
                    }
                )
                return
            } else if (resourceBean.typeids == "2") {
                launchActivity(
                    MultiPostPreviewActivity::class.java,
                    Bundle().apply {
                        this.putSerializable("POST_RESOURCE",
                            MarkResourceBean().apply {
                                this.type = 2
                                this.describe = resourceBean.describe
                                this.pic_bre = resourceBean.pic_bre
                                this.name = resourceBean.name
                                this.labelName = resourceBean.labelName
                                this.abstractText = resourceBean.abstractText
                                this.resourceId = resourceBean.id
                                this.posterStyle = resourceBean.posterStyle
                            })
                    }
                )
                return
            } else {
                // Reached only by types other than "1" and "2". A "0" resource here always has a
                // comma, because single-image posts returned above. It is downloaded with the copy
                // flag once storage permission is granted.
                if (resourceBean.typeids == "0" && resourceBean.url.contains(",")) {
                    // 多图直接下载复制内容
                    val description = resourceBean.describe
                    val textFilterStr =
                        if (!TextUtils.isEmpty(
                                description
                            ) && description.contains("\n")
                        ) Regex("\n").replace(description, "<br>") else description
                    ToastUtils.copy(
                        HtmlFormatter.toSpanned(textFilterStr).toString()
                    )

                    com.tbruyelle.rxpermissions2.RxPermissions(this)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe { granted ->
                            if (granted) {
                                downloadResource(resourceBean, true)
                            } else {
                                ToastUtils.show("需要SD卡读写权限")
                            }
                        }
                    return
                }

                // 判断用户是否购买或者资源是否免费
                if (!(resourceBean.isPayment == 1 || (if ((UserSession.getInstance()
                                .getAccountInfo()?.user?.isvip ?: 0) > 0
                        ) resourceBean.vipPrice == 0.0 else resourceBean.ordinaryPrice == 0.0))
                ) {
                    // Free when already paid (isPayment 1) or when the user's tier price is 0.0.
                    // Otherwise the pay dialog is shown and nothing is downloaded.
                    MessageDialog(requireActivity())
                        .show(
                            "温馨提示",
                            "查看《${resourceBean.name}》需要先支付¥${if ((UserSession.getInstance().getAccountInfo()?.user?.isvip ?: 0) > 0) resourceBean.vipPrice else resourceBean.ordinaryPrice}才能查看文件"
                        ).setConfirmButton("购买") {
                            viewModel?.buyCourser(resourceBean.id, 3)
                        }.setCancelButton("取消") { }
                    return
                }

                // Paid or free resources are downloaded only when isDownload is 1, after read and
                // write storage permission are granted.
                if (resourceBean.isDownload == 1) {
                    // 发起下载请求
                    com.tbruyelle.rxpermissions2.RxPermissions(this)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe { granted ->
                            if (granted) {
                                downloadResource(resourceBean)
                            } else {
                                ToastUtils.show("需要SD卡读写权限")
                            }
                        }
                } else {
                    ToastUtils.show("当前文件不支持下载")
                }
            }
        } else {
            // The confirm button opens the business-card screen; cancel only closes the dialog.
            MessageDialog(requireActivity())
                .show(
                    "温馨提示",
                    "请完善您的个人名片"
                ).setConfirmButton("去完善") {
                    // 资料不完善去完善资料
                    launchActivity(BusinessCardActivity::class.java)
                }.setCancelButton("取消")
        }
    }

    /**
     * 下载资源文件，已下载过则直接分享
     */
    fun downloadResource(sourceData: ResourceBean, containerCopy: Boolean = false) {
        val description = sourceData.describe
        var fileUrl = sourceData.url
        // Names over 100 in length become the MD5 of the name. Others become name, underscore and
        // the current milliseconds. Example: "Poster" gives "Poster_<millis>". A new timestamp
        // each call means a short name never finds a previous file below.
        val fileName =
            if (ToastUtils.getLength(sourceData.name ?: "未命名") > 100) DigestUtil.md5String(sourceData.name)
            else sourceData.name.plus("_").plus(System.currentTimeMillis())
        val textFilterStr =
            if (!TextUtils.isEmpty(
                    description
                ) && description.contains("\n")
            ) Regex("\n").replace(description, "<br>") else description
        // Path is the cache directory, file name, a dot and the extension of the url.
        val filePath = "${
            FilePathUtils.getCacheFileDir()
        }$fileName.${
            sourceData.url?.let { ToastUtils.getExtension(it) }
        }"
        // 若已经下载成功就直接分享
        if (FileUtils.fileExists(filePath)) {
            // An existing file is shared at once without downloading. containerCopy adds a media
            // scan and a toast saying the text was copied and the file saved to the album.
            val file =
                ToastUtils.getShareFile(
                    requireActivity(),
                    filePath,
                    "$fileName.".plus(
                        ToastUtils.getExtension(
                            sourceData.url
                        )
                    )
                )
            if (containerCopy) {
                // 保存文件至相册
                MediaFileUtils.scanMediaFile(requireActivity(), file)
                ToastUtils.show("分享文案已自动复制,素材已保存至手机相册")
            }
            shareFile(
                file,
                sourceData.id.toString()
            )
        } else {
            // A new download carries the resource id as its extend field, so the completion
            // callback can pass it to shareFile.
            val receiver = Aria.download(this)
            // A relative url is joined to imageRootPath, as in openOnlineFile.
            if (!fileUrl.contains("http")) {
                fileUrl = UserSession.getInstance().getAccountInfo()?.imageRootPath.plus(fileUrl)
            }
            // Completion is matched by this id in onSingleTaskComplete and onTaskStop; only the
            // latest download is tracked.
            downloadId = receiver
                .load(fileUrl)
                .setExtendField(sourceData.id.toString())
                .setFilePath(filePath)
                .create()
        }
    }

    /**
     * 在任务组全部完成后触发该方法
     */
    @DownloadGroup.onTaskComplete
    fun shareGroupFiles(task: DownloadGroupTask) {
        // Runs only after onGroupTaskPre set downloading for the matching group.
        if (downloading) {
            loadingDialog.dismiss()
            // Each sub-file is saved to the gallery, then all are turned into URIs for one
            // multi-image share.
            val subEntities = task.entity.subEntities
            // 保存图片到系统相册
            for (subEntity in subEntities) {
                AlbumHelper.saveImageToGallery(subEntity.filePath)
            }
            val list =
                subEntities.map { MediaFileUtils.getFileUri(File(it.filePath)) }.toList()
            // castList may return null, in which case nothing is shared.
            ListUtil.castList(list, Uri::class.java)?.let {
                ShareHelper.shareMultipleImages(
                    requireActivity(),
                    "资源分享", it
                )
            }
        }
    }

    /**
     * Pull-to-refresh reloads from page 1; the refresh spinner is stopped in the sourceData
     * observer.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        currentPage = 1
        if (visible) {
            loadResources()
        }
    }

    @Download.onTaskComplete
    fun onSingleTaskComplete(task: DownloadTask) {
        // The dialog is dismissed for any finished task, but only the task matching downloadId is
        // scanned and shared.
        loadingDialog.dismiss()
        if (task.entity.id == downloadId) {
            MediaFileUtils.scanMediaFile(
                requireActivity(),
                File(task.filePath)
            )
            // The file name comes from the Aria entity, and the resource id comes back from the
            // extend field set in downloadResource.
            val file =
                ToastUtils.getShareFile(
                    requireActivity(),
                    task.filePath,
                    task.entity.fileName
                )
            shareFile(
                file,
                task.extendField
            )
            ToastUtils.show("分享文案已自动复制,素材已保存至手机相册")
        }
    }

    @DownloadGroup.onTaskFail
    fun onGroupTaskFail(task: DownloadGroupTask) {
        // Failures of any task, group or single, close the dialog and show the failure toast; no
        // id is checked.
        loadingDialog.dismiss()
        ToastUtils.show("下载失败")
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask) {
        loadingDialog.dismiss()
        ToastUtils.show("下载失败")
    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        // A stop of the tracked download shows the loading dialog again.
        if (task.entity.id == downloadId) {
            loadingDialog.show(requireActivity())
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun grantFileUriPermissions(shareIntent: Intent, imageUri: Uri) {
        // MATCH_DEFAULT_ONLY matches the CATEGORY_DEFAULT added to the intent in shareFile.
        val info = requireActivity().packageManager.queryIntentActivities(
            shareIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // One read grant per resolving activity; several activities in the same package grant the
        // same package again.
        for (resolveInfo in info) {
            requireActivity().grantUriPermission(
                resolveInfo.activityInfo.packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun setupTopLabels(
        topLabels: ArrayList<LabelBean>
    ) {
        // Builds the second-level tab strip from the given labels, with this fragment passed to
        // the title adapter.
        val commonNavigator =
            CommonNavigator(requireActivity())
        commonNavigator.setAdapter(
            LabelTitleAdapter(topLabels, this)
        )
        binding.magicIndicator.setNavigator(commonNavigator)
        // The first tab's id becomes labelId, so the load that topLabelData runs next filters by
        // it. An empty list gives 0.
        labelId = topLabels.firstOrNull()?.id ?: 0
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Receives every loaded page. The total count goes to the footer, and the frame
            // holding it shows only when the total is above 0.
            sourceData.observe(this@MomentChildV3dFragment) { data ->
                binding.footerText.text = totalCount.get().toString()
                binding.frameLayout.visibility = if ((totalCount.get() ?: 0) > 0) View.VISIBLE else View.GONE
                // Stops whichever refresh or load-more spinner is running before the list changes.
                LoadingUtils.finishPendingRefreshOrLoad(smartRefreshLayout)
                // An empty first page shows the empty placeholder and clears the adapter's data.
                // An empty later page keeps the list and the success state.
                if (data.isEmpty() && this@MomentChildV3dFragment.currentPage == 1) {
                    // 空列表占位
                    binding.secondStateContainer.show(EmptyStatePage::class.java, true) {
                        it.showEmpty()
                    }
                    childAdapter.data.clear()
                } else {
                    binding.secondStateContainer.show(SuccessState::class.java)
                }
                if (this@MomentChildV3dFragment.currentPage == 1) {
                    // The boolean is flipped only to fire the scrollToTop callback below.
                    // setNewInstance then replaces the whole list.
                    scrollToTop.set(!scrollToTop.get()!!)
                    childAdapter.setNewInstance(data)
                } else {
                    childAdapter.addData(data)
                }
                childAdapter.loadMoreModule.loadMoreComplete()
                // Example: with pageSize 10, a page of 10 keeps load-more on and a page of 7 turns
                // it off.
                childAdapter.loadMoreModule.isEnableLoadMore = data.size == pageSize
            }
            bannerData.observe(this@MomentChildV3dFragment) { list ->
                // 显示 Banner
                binding.banner.visibility = if (list.isEmpty() || !showBanner) View.GONE else View.VISIBLE
                // Shown only when the list is not empty and showBanner is set. Loop time is
                // bannerTime seconds times 1000, so 5 gives 5000 ms; without account info it is
                // 8000 ms.
                val banner = binding.banner as Banner<String, SimpleImageAdapter>
                banner.addBannerLifecycleObserver(this@MomentChildV3dFragment)
                banner.setBannerRound(20f)
                banner.isAutoLoop(true)
                banner.setLoopTime(UserSession.getInstance().getAccountInfo()?.let { it.bannerTime.toLong() * 1000 } ?: 8000L)
                // Image urls are each linkurl joined to imageRootPath; a tap passes the matching
                // banner item to BannerJumpHandler.
                banner.setAdapter(SimpleImageAdapter(list.map { UserSession.getInstance().getAccountInfo()?.imageRootPath.plus(it.linkurl) }))
                banner.setOnBannerListener(OnBannerListener<String> { _, position ->
                    BannerJumpHandler.handleBannerJump(
                        this@MomentChildV3dFragment.viewModel,
                        requireActivity(),
                        list[position]
                    )
                })
            }
            leftLabelData.observe(this@MomentChildV3dFragment) {
                // An empty label list is ignored, so nothing is selected or loaded.
                if (it.isNullOrEmpty()) return@observe
                // 默认选中第一个标签
                it.firstOrNull()?.isSelected = true
                // The first label is marked before the adapter gets the list, which the left-label
                // click handler relies on.
                resourceLeftLabelAdapter.setData(it, true)
                // Loads page 1 for the first label; currentPage is still 1 on first setup.
                loadResources()
            }

            refreshSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    // Resets paging and reloads only while the page is visible.
                    this@MomentChildV3dFragment.currentPage = 1
                    if (visible) {
                        loadResources()
                    }
                }
            })

            loadMoreSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable?,
                    propertyId: Int
                ) {
                    // Unlike refreshSymbol, this loads the next page whether or not the page is
                    // visible.
                    this@MomentChildV3dFragment.currentPage += 1
                    loadResources()
                }
            })
            aliPayData.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Starts Alipay with the order body from aliPayData each time the field
                    // changes.
                    PayLauncher.payAlipay(
                        this@MomentChildV3dFragment.requireActivity(),
                        aliPayData.get()?.alibody
                    )
                }
            })
            topLabelData.observe(this@MomentChildV3dFragment) {
                // 显示二级标签
                binding.bottomLayout.visibility = View.VISIBLE
                this@MomentChildV3dFragment.setupTopLabels(it)
                loadResources()
            }
            wxPayData.observe(this@MomentChildV3dFragment) {
                // Starts WeChat Pay with the whole order object serialized to JSON by Gson.
                PayLauncher.payWeixin(
                    this@MomentChildV3dFragment.requireActivity(), Gson().toJson(
                        it
                    )
                )
            }
            refreshCollection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Finds the row stored in currentSource by the collect tap, then updates it
                    // after the server answers.
                    val resourceBean = childAdapter.data.find { it.id.toString() == (currentSource.get() ?: "") }
                    if (resourceBean != null) {
                        // The count changes by the old state, then the flag flips. Example:
                        // collected with 5 becomes not collected with 4. A count of 0 stays 0 when
                        // removing.
                        if (resourceBean.is_collect == 1) {
                            if (resourceBean.collect_num > 0) {
                                resourceBean.collect_num = resourceBean.collect_num - 1
                            } else {
                                resourceBean.collect_num = 0
                            }
                        } else {
                            resourceBean.collect_num = resourceBean.collect_num + 1
                        }
                    }
                    if (resourceBean != null) {
                        resourceBean.is_collect = if (resourceBean.is_collect == 1) 0 else 1
                    }
                    val currentId = childAdapter.data.indexOf(resourceBean)
                    // Redraws only the changed row, with its index passed as payload.
                    childAdapter.notifyItemChanged(currentId, arrayListOf(currentId))
                }
            })
            silentRefresh.addOnPropertyChangedCallback(ViewObservableCallback10(this, this@MomentChildV3dFragment))
            scrollToTop.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Fired by the page-1 branch of the sourceData observer: jumps to the first
                    // row and expands the app bar so the top area shows again.
                    sourceRv.scrollToPosition(0)
                    // 展开顶部区域
                    binding.appBarLayout.setExpanded(true)
                }
            })
        }
    }
}
