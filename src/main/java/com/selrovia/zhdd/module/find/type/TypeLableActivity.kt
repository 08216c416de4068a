/*
 * Shows a paged, refreshable list of resources for one resource id and type, fetched through the
 * view model's getSource and rendered by MomentChildQuickAdapter. Refresh and load-more only
 * change the page counter and re-request; the sourceData observer then uses that counter to either
 * replace or append rows and to switch between empty and success states. Taps on a row's info area
 * open the resource by its typeids, taps on the cover run the VIP and profile-completeness gate
 * before previewing or sharing, and taps on the mark icon toggle collection. The collection toggle
 * depends on call order: the click stores the row id in currentSource, and the refreshCollection
 * callback later uses that id to find the row and flip its count and flag locally.
 */
package com.selrovia.zhdd.module.find.type

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.common.base.account.AccountHelper
import app.util3.HtmlFormatter
import app.common.base.util.ImageLoaderUtils
import app.common.base.util.PageLoadingUtil
import app.common.base.util.ShareUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.XinlyApplication
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TypeLabelBinding
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.model.vo.bean.SourceBean
import com.selrovia.zhdd.module.common.TencentFileActivity
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildQuickAdapter
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.video.SimpleVideoActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TypeLableActivity : BaseMVVMActivity<TypeLabelBinding, TypeLableViewModel>() ,OnRefreshLoadMoreListener{

    /**
     * Intent extra keys read once in initData; a caller must use these exact keys, or the screen
     * falls back to empty ids and the default label types.
     */
    companion object {
        const val EXTRA_RESOURCE_TYPE = "RESOURCE_TYPE"
        const val EXTRA_RESOURCE_ID = "RESOURCE_ID"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_LABLE_TYPE = "LABLE_TYPE"
    }

    override fun initContentView(bundle: Bundle?): Int = R.layout.activity_type_lable

    override fun initVariableId(): Int = 9

    /**
     * One image viewer is shared by both preview paths, the adapter's multi-image click and the
     * single-image tap on a row.
     */
    var imagePreviewer: Transferee? = null
    /**
     * The page is 1-based. Refresh resets it to 1 and load-more increments it, and the sourceData
     * observer reads it to decide between replacing and appending rows, so it must change before
     * the request is sent.
     */
    var page = 1
    /**
     * pageSize is never sent to getSource. It is only compared with the size of each returned
     * batch to detect the last page.
     */
    var pageSize = 10
    lateinit var mSourceData: ArrayList<SourceBean>
    lateinit var childAdapter: MomentChildQuickAdapter
    /**
     * A null value is turned into an empty string at every getSource call.
     */
    var resourceType: String? = ""
    var resourceId: String? = ""
    /**
     * Comma-separated label types passed to getSource. When the caller gives no value, the default
     * is used.
     */
    var labelType: String = "0,1,2"

    /**
     * Resetting to page 1 makes the observer replace the whole list instead of appending, and it
     * re-enables the empty state when nothing comes back.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel?.getSource(resourceId ?: "",resourceType ?: "","",labelType,page,true)
    }

    /**
     * The counter is raised before the request. For example, with page at 2 the request asks for
     * page 3, and the observer appends the result because the page is no longer 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel?.getSource(resourceId ?: "", resourceType ?: "","",labelType,page,true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.sourceData.observe(this) {
                // The refresh or load-more spinner is stopped for every result, including empty
                // ones.
                PageLoadingUtil.stop(binding.refreshLayout)
                // The empty state is shown only for an empty first page. An empty later page keeps
                // the success state, so rows that are already loaded stay visible.
                if (it.isEmpty() && page == 1) {
                    binding
                        .container
                        .show(EmptyState::class.java)
                    childAdapter.data.clear()
                } else {
                    binding
                        .container
                        .show(SuccessState::class.java)
                }
                if (page == 1) {
                    childAdapter.setNewInstance(it)
                } else {
                    childAdapter.addData(it)
                }
                "空布局-${childAdapter.data.size}"
                // A short batch ends paging. For example, 7 items with a pageSize of 10 turns
                // load-more off, while exactly 10 items leaves it on, so the next request may
                // return 0 items.
                binding.refreshLayout.setNoMoreData(it.size < pageSize)
            }

            // This fires after collectResource changes refreshCollection. The row is found by
            // matching its id as a string with the currentSource value set in the markImg click.
            model.refreshCollection.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val currentData = childAdapter.data.firstOrNull {
                        "${it.id}" == (model.currentSource.get() ?: "")
                    }
                    // The count is adjusted from the old flag before the flag is flipped below, so
                    // the two blocks must stay in this order. For example, with is_collect 1 and
                    // collect_num 5, the count becomes 4 and then is_collect becomes 0; a count of
                    // 0 would give -1, which is clamped to 0.
                    currentData?.let {
                        if (it.is_collect == 1) {
                            it.collect_num =
                                ((it.collect_num ?: 0) - 1).takeIf { it >= 0 } ?: 0
                        } else {
                            it.collect_num = (it.collect_num ?: 0) + 1
                        }
                    }
                    currentData?.let {
                        if (it.is_collect == 1) {
                            it.is_collect = 0
                        } else {
                            it.is_collect = 1
                        }
                    }
                    // The row is rebound with a payload that holds its own index, a partial update
                    // rather than a full rebind.
                    val index = childAdapter.data.indexOf(currentData)
                    childAdapter.notifyItemChanged(index, listOf(index))
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Each extra falls back to an empty string, or to "0,1,2" for the label type, when the
        // intent has no extras or lacks the key.
        resourceType = intent.extras?.getString(EXTRA_RESOURCE_TYPE, "") ?: ""
        val title = intent.extras?.getString(EXTRA_TITLE, "") ?: ""
        resourceId = intent.extras?.getString(EXTRA_RESOURCE_ID, "") ?: ""
        labelType= intent.extras?.getString(EXTRA_LABLE_TYPE, "0,1,2") ?: "0,1,2"
        viewModel?.let {
            it.title = title
        }
        imagePreviewer = Transferee.getDefault(this)

        mSourceData = ArrayList()
        // The adapter is created before the first getSource call because the sourceData observer
        // writes into childAdapter. Its image callback builds a fresh preview configuration for
        // each tap, starting at the tapped position and bound to the RecyclerView that is passed
        // in as the view.
        childAdapter = MomentChildQuickAdapter(this, mSourceData,
            object : MomentChildQuickAdapter.OnImageClickListener {
                override fun onImageClick(
                    view: View,
                    position: Int,
                    images: ArrayList<String>
                ) {
                    imagePreviewer?.clear()
                    imagePreviewer?.apply(
                        TransferConfig.build().setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(NumberIndexIndicator())
                            .setImageLoader(ImageLoaderUtils.create(XinlyApplication.getInstance()))
                            .enableJustLoadHitPage(true).setNowThumbnailIndex(position)
                            .setSourceUrlList(images)
                            .bindRecyclerView(view as RecyclerView, R.id.postGoodsImg)
                    )
                        ?.show()
                }
            })

        // A divider 1 dp high, in the main background colour, separates the rows.
        binding
            .recycle.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.color_main_bg))
                .height(ToastUtils.dp2px(1))
                .build()
        )
        binding.recycle.adapter = childAdapter
        // The first load uses page 1 with the ids taken from the intent above.
        viewModel?.getSource(resourceId ?: "",resourceType ?: "","",labelType,page,true)

        // Only these three child views report clicks, and the listener below branches on their
        // ids.
        childAdapter.addChildClickViewIds(R.id.infoCover, R.id.markImg, R.id.infoLayout)
        childAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The info area opens the resource according to typeids: "0" is an image, "1" a
                // video, "2" an article and "3" a file. Any other value does nothing.
                R.id.infoLayout -> {
                    val currentRes = adapter.data[position] as SourceBean
                    when (currentRes.typeids) {
                        "0" -> {
                            // Only a single image is previewed, meaning pic_bre has no comma. A
                            // relative url gets the account's imageRootPath in front, so "a/b.jpg"
                            // becomes that root followed by "a/b.jpg", while a url containing
                            // "http:" or "https:" is used unchanged.
                            if (!currentRes.pic_bre.contains(",")) {
                                val img = if (currentRes.url.contains("http:")|| currentRes.url.contains("https:")) {
                                    currentRes.url
                                }else{
                                    AccountHelper.getInstance().getAccountInfo()?.imageRootPath + currentRes.url
                                }
                                imagePreviewer?.apply(
                                    TransferConfig.build().setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(NumberIndexIndicator())
                                        .setImageLoader(ImageLoaderUtils.create(XinlyApplication.getInstance()))
                                        .enableJustLoadHitPage(true).setSourceUrlList(
                                            arrayListOf(img)
                                        ).setNowThumbnailIndex(0)
                                        .bindImageView(view.findViewById<ImageView>(2131362556), img)
                                )?.show()
                            }
                        }
                        "1" -> {
                            // The video screen receives the url and name wrapped in a
                            // SimpleVideoBean under the "SIMPLE_VIDEO" key.
                            val videoData = SimpleVideoBean(currentRes.url, currentRes.name)
                            val videoBundle = Bundle()
                            videoBundle.putSerializable(
                                "SIMPLE_VIDEO",
                                videoData
                            )
                            startActivity(SimpleVideoActivity::class.java,videoBundle)
                        }
                        "2" -> {
                            // The article screen receives the resource id as a string under
                            // TEXT_PARAMS, with TEXT_TYPE set to 1.
                            startActivity(
                                ArticlesAndNewsDetailsActivity::class.java,
                                Bundle().apply {
                                    putString(
                                        "TEXT_PARAMS",
                                        "${currentRes.id}"
                                    )
                                    putInt(
                                        "TEXT_TYPE",
                                        1
                                    )
                                })
                        }
                        "3" -> {
                            // The extension is taken from the last dot to the end, so "docs/x.pdf"
                            // gives ".pdf". A ".zip" file only shows a toast saying the file type
                            // can't be opened on the phone, and other types go through the
                            // permission request.
                            if (currentRes.url.subSequence(
                                    currentRes.url.lastIndexOf("."),
                                    currentRes.url.length
                                ) == ".zip"
                            ) {
                                ToastUtils.showToast("文件类型不支持在手机端打开")
                            } else {
                                requestFileAccess(currentRes)
                            }
                        }
                    }
                }
                // The id is stored in currentSource before collectResource is called, because the
                // refreshCollection callback looks the row up by that value. The second argument
                // is the target state: "0" when the row is already collected, otherwise "1".
                R.id.markImg -> {
                    val currentRes = childAdapter.data[position]
                    viewModel?.currentSource?.set("${currentRes.id}")
                    viewModel?.collectResource(
                        currentRes.labelids.toString(),
                        if (currentRes.is_collect == 1) "0" else "1"
                    )
                }
                // A VIP resource needs a user isvip above 0, otherwise the VIP guide opens. After
                // that, the profile must be at least 0.6 complete: at 0.5 only a toast asking to
                // complete the card information appears.
                R.id.infoCover -> {
                    val currentRes = adapter.data[position] as SourceBean
                    if (currentRes.isvip == 0 || AccountHelper.getInstance().getAccountInfo()?.user?.isvip?:0 > 0) {
                        if ((AccountHelper.getInstance().getAccountInfo()?.userZddPercentComplete ?: 0.0) >= 0.6) {
                            // For a single-url post, the description is converted from HTML to
                            // plain text and copied first, and the toast confirms the text was
                            // copied. Newlines are replaced with <br> beforehand so the HTML
                            // conversion keeps the line breaks.
                            if (currentRes.typeids == "0" && !currentRes.url.contains(",")) {
                                //说说
                                var content = currentRes.describe
                                if (!TextUtils.isEmpty(content) && content.contains("\n")) {
                                    content = content.replace("\n", "<br>")
                                }
                                ToastUtils.copyText(HtmlFormatter.toSpanned(content).toString())
                                ToastUtils.showToast("文案已复制")
                                // When img_sate is 0, the preview screen gets a URL that is
                                // prefixed with imageRootPath unless it contains "http", and
                                // sharing is allowed. Any other value sends the raw url to the
                                // share screen.
                                if (currentRes.img_sate == 0) {
                                    val intent = Bundle().apply {
                                        putString(
                                            "POST_URL",
                                            if (currentRes.url.contains("http")) "${currentRes.url}" else ("${AccountHelper.getInstance().getAccountInfo()?.imageRootPath}" + currentRes.url)
                                        )
                                        putBoolean("POST_CAN_SHARE", true)
                                        putString(
                                            "POST_CONTENT_ID",
                                            currentRes.labelids.toString()
                                        )
                                    }
                                    startActivity(PreviewPostActivity::class.java,intent)
                                } else {
                                    val intent = Bundle().apply {
                                        putString(
                                            "POST_URL",
                                            currentRes.url
                                        )
                                        putString(
                                            "POST_CONTENT_ID",
                                            currentRes.labelids.toString()
                                        )
                                    }
                                    startActivity(PostShareActivity::class.java,intent)
                                }
                            }else if (currentRes.typeids == "1") {
                                //视频
                                startActivity(
                                    MultiPostPreviewActivity::class.java,
                                    Bundle().apply {
                                        putSerializable(
                                            "POST_RESOURCE",
                                            MarkResourceBean().apply {
                                                // Video and article posts both go to the multi-post
                                                // preview. type tells them apart, and a labelids
                                                // value that does not parse as an integer becomes
                                                // resourceId 0.
                                                type = 1
                                                describe = currentRes.describe
                                                pic_bre = currentRes.pic_bre
                                                name = currentRes.name
                                                resourceId = currentRes.labelids.toIntOrNull() ?: 0
                                            })
                                    }
                                )
                            }
                            else if (currentRes.typeids == "2") {
                                //文章
                                startActivity(
                                    MultiPostPreviewActivity::class.java,
                                    Bundle().apply {
                                        putSerializable(
                                            "POST_RESOURCE",
                                            MarkResourceBean().apply {
                                                // This is the same mapping as the video branch, but
                                                // with type 2 for an article.
                                                type = 2
                                                describe = currentRes.describe
                                                pic_bre = currentRes.pic_bre
                                                name = currentRes.name
                                                resourceId = currentRes.labelids.toIntOrNull() ?: 0
                                            })
                                    }
                                )
                            }
                            else {
                                //其他
                                var content = currentRes.describe
                                if (!TextUtils.isEmpty(content) && content.contains("\n")) {
                                    content = content.replace("\n", "<br>")
                                }
                                // Any other resource type is shared directly. A detail link built
                                // from labelids and the user's phone is passed together with the
                                // name, url and plain-text description.
                                val phone =
                                    "https://resource.example/ziyuandetail.html?id=${currentRes.labelids}&phone=${AccountHelper.getInstance().getAccountInfo()?.user?.phone}"
                                ShareUtils.shareResource(
                                    this,
                                    currentRes.typeids,
                                    currentRes.name,
                                    currentRes.url,
                                    HtmlFormatter.toSpanned(content).toString(),
                                    phone,
                                    currentRes.labelids.toString()
                                )
                            }

                        } else {
                            ToastUtils.showToast("请先完善名片信息")
                        }
                    } else {
                        startActivity(GuideVipActivity::class.java)
                    }
                }

            }
        }
        // The refresh and load-more callbacks are registered last, after the adapter and the first
        // request are set up.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Storage read and write permissions are requested before the file screen opens. If they are
     * granted, the file name is the resource name plus the text after the url's last dot, so name
     * "Report" and url ".../a.pdf" give "Report.pdf". If they are denied, only a toast is shown.
     */
    @SuppressLint("CheckResult")
    private fun requestFileAccess(currentRes: SourceBean) {
        com.tbruyelle.rxpermissions2.RxPermissions(this)
            .request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted){
                    val intent = Bundle().apply {
                        putString("FILE_NAME", "${currentRes.name}.${currentRes.url.split(".").last()}")
                        putString("FILE_URL", currentRes.url)
                        putString("FILE_ID", "${currentRes.id}")
                    }
                    startActivity(TencentFileActivity::class.java,intent)
                } else {
                    ToastUtils.showToast("hh")
                }
            }
    }


}
