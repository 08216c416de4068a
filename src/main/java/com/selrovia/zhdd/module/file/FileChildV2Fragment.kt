/*
 * Shows a paged, searchable list of resources and decides what happens when a user taps an item's
 * share or action button. Results arrive through the view model's sourceData, and page records
 * which page was last requested: the observer replaces the list for page 1, appends for later
 * pages, and turns off load-more once a page comes back short. Requests come from pull-to-refresh,
 * from load-more, and from the view model's refresh and silentRefresh fields; the last two are
 * acted on only after onLazyLoad has set the visibility flag. The action button opens a preview
 * screen, copies a download link, asks for payment or points to the membership screen. The choice
 * depends on the item's price fields, its payment and download flags, and the current user's
 * membership flag.
 */
package com.selrovia.zhdd.module.file

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.FileChildV2Binding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.selrovia.zhdd.module.file.sub.FileChildAdapter
import com.selrovia.zhdd.module.file.sub.FileChildViewModel
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.model.ToastUtils
import app.history.UserSession
import app.api.ResourceApi
import pay.launch.PayLauncher
import app.util3.LoadingUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.dialog.MessageDialog
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

class FileChildV2Fragment(): LazyFragment<FileChildV2Binding, FileChildViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Starts false and is set to true only in onLazyLoad, never back to false in this class. Until
     * then the view model's refresh signals are dropped rather than queued.
     */
    private var userVisible2 = false

    /**
     * Read by the property callbacks through the outer-class reference to gate their re-fetch.
     */
    fun isUserVisible() = this.userVisible2

    /**
     * Accessing it before onLazyLoad(true) has run throws UninitializedPropertyAccessException, as
     * with any unset lateinit property.
     */
    lateinit var fileChildAdapter: FileChildAdapter

    /**
     * 1-based page number of the most recent request. Every refresh path resets it to 1,
     * onLoadMore increments it, and the sourceData observer reads it to choose between replacing
     * and appending.
     */
    var page = 1



    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int =
        R.layout.fragment_file_child_v2

    override fun getVariableId(): Int  = BR.viewModel

    /**
     * Wires the view model's observable fields to a page-1 re-fetch, its list results to the
     * adapter and state container, and its payment data to the payment launcher.
     */
    override fun onViewReady() {
        super.onViewReady()

        viewModel?.apply {
            this.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The search text is read when the callback fires, so a refresh uses whatever
                    // query is current; a null query becomes an empty string.
                    val name = searchContent.get().orEmpty()
                    if (this@FileChildV2Fragment.isUserVisible()) {
                        page = 1
                        viewModel?.getSource("", 0, name, page)
                    }
                }

            })

            // Handled exactly like refresh: both reset to page 1 and fetch again with the current
            // query.
            this.silentRefresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val name = searchContent.get().orEmpty()
                    if (this@FileChildV2Fragment.isUserVisible()) {
                        page = 1
                        viewModel?.getSource("", 0, name, page)
                    }
                }

            })

            sourceData.observe(this@FileChildV2Fragment) {
                // Runs before any branch, so the refresh layout is finished for every result,
                // empty or not.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                // page is read when the result arrives, not when the request was made. A response
                // is treated as page 1 only if no load-more has advanced page since.
                if (page == 1) {
                    if (it.isNotEmpty()) {
                        binding.stateContainer.show(SuccessState::class.java)
                        fileChildAdapter.setData(it, true)
                    } else {
                        // An empty first page only switches the state container; the adapter keeps
                        // whatever rows it held, because setData is not called.
                        binding.stateContainer.show(EmptyState::class.java)
                    }
                } else {
                    // Later pages are appended even when empty; an empty later page simply turns
                    // off load-more below.
                    fileChildAdapter.addData(it)
                }
                // 每页 10 条，不满一页时不再加载更多
                binding.refreshLayout.setEnableLoadMore(it.size == 10)
            }

            wxPayData.observe(this@FileChildV2Fragment) {
                // The payment payload is serialised to JSON with a new Gson instance and handed,
                // with the host activity, to PayLauncher.payWeixin.
                val json = Gson().toJson(it)
                PayLauncher.payWeixin(requireActivity(), json)
            }
        }

    }




    /**
     * Only the isFirstLoad branch builds the adapter, wires the RecyclerView and listeners and
     * makes the first request. A call with isFirstLoad false does nothing but set the visibility
     * flag.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        // This is set before the visibility check, so once onLazyLoad has run at all, the refresh
        // and silentRefresh callbacks will re-query, even when isFirstLoad was false.
        this.userVisible2 = true
        if (isFirstLoad) {
            // fileChildAdapter is assigned only here, and only when isFirstLoad is true. The
            // sourceData observer reads it, so it must exist before the first result arrives.
            fileChildAdapter = FileChildAdapter(requireActivity(), object : FileChildAdapter.OnFileItemClickListener {
                // The shared link is built from the item id alone, and a null name or description
                // is sent as an empty string.
                override fun onShare(resourceBean: ResourceBean) {
                    // 仅可下载的资料允许分享
                    if (resourceBean.isDownload == 1) {
                        ShareHelper.shareWebToWeixin(
                            ZddUrlBuilder.buyMaterialUrl(resourceBean.id),
                            resourceBean.name.orEmpty(),
                            resourceBean.describe.orEmpty(),
                            resourceBean.pic_bre,
                            requireActivity(),
                            object : UMShareListener {
                                // All four callbacks hold only comments, so success, failure and
                                // cancel give the user no feedback here.
                                override fun onStart(media: SHARE_MEDIA?) {
                                    // 分享开始
                                }

                                override fun onResult(media: SHARE_MEDIA?) {
                                    // 分享成功
                                }

                                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                                    // 分享失败
                                }

                                override fun onCancel(media: SHARE_MEDIA?) {
                                    // 分享取消
                                }
                            }
                        )
                    }
                }

                // The item's isvip is checked first: a member-only item needs a member user, and
                // anyone else gets a dialog leading to the membership screen. For other items the
                // pair ordinaryPrice and vipPrice picks the branch. For example, with
                // ordinaryPrice 5.0, vipPrice 0.0, a non-member and isPayment 0, the pay dialog is
                // shown; with isPayment 1 the file opens instead.
                override fun onFunButton(item: ResourceBean) {
                    // An item counts as an archive when this suffix contains zip or rar; every
                    // other type goes to the in-app preview.
                    val fileNameType = ToastUtils.toFileSuffix(item.url)
                    val user = UserSession.getInstance().getAccountInfo()?.user
                    // A null isvip counts as 0, meaning not member-only. A missing account or user
                    // likewise counts as a non-member in every check below.
                    if ((item.isvip ?: 0) > 0) {
                        if ((user?.isvip ?: 0) > 0) {
                            // 已开通会员
                            if (item.vipPrice > 0 && item.isPayment == 0) {
                                // Even member users pay for a member-only item that has a positive
                                // vipPrice and is not yet paid (isPayment 0).
                                showPayDialog(item)
                            } else {
                                if (fileNameType.contains("zip") || fileNameType.contains("rar")) {
                                    // 压缩文件
                                    if (item.isDownload == 1) {
                                        // 可下载时复制链接并提示在浏览器中打开
                                        fullFileUrl(item.url)?.let { ToastUtils.copyToClipboard(it) }
                                        // The link is copied before the dialog appears, so it
                                        // stays on the clipboard whichever button is pressed.
                                        // Confirming records the download through ResourceApi and
                                        // opens the full URL with ACTION_VIEW.
                                        MessageDialog(requireActivity())
                                            .show("温馨提示", "已经复制下载链接,请在浏览器中打开")
                                            .setCancelButton("取消")
                                            .setConfirmButton("确定") { _ ->
                                                ResourceApi().recordDownload(item.id)
                                                val uri = Uri.parse(fullFileUrl(item.url))
                                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                            }
                                    }
                                } else {
                                    openOnlineFile(item)
                                }
                            }
                        } else {
                            // 非会员, 引导开通会员
                            MessageDialog(requireActivity())
                                .show("提示", if (item.vipPrice > 0)
                                    "该资料只支持会员购买，开通会员才支持购买获取该资料"
                                else "该资料只支持会员使用，开通会员即可获取该资料")
                                .setCancelButton("取消")
                                .setConfirmButton("去开通") {
                                     // The dialog text differs only by whether vipPrice is above
                                     // 0; confirming always leads to GuideVipActivity.
                                     launchActivity(GuideVipActivity::class.java)
                                }
                        }
                    } else {
                        // 是否免费
                        if (item.ordinaryPrice == 0.0 && item.vipPrice == 0.0) {
                            // 文件是否是压缩文件
                            if (fileNameType.contains("zip") || fileNameType.contains("rar")) {
                                // 压缩文件
                                if (item.isDownload == 1) {
                                    // 可下载时复制链接并提示在浏览器中打开
                                    fullFileUrl(item.url)?.let { ToastUtils.copyToClipboard(it) }
                                    MessageDialog(requireActivity())
                                        .show("温馨提示", "已经复制下载链接,请在浏览器中打开")
                                        .setCancelButton("取消")
                                        .setConfirmButton("确定") { _ ->
                                            ResourceApi().recordDownload(item.id)
                                            val uri = Uri.parse(fullFileUrl(item.url))
                                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                                        }
                                }
                            } else {
                                // A free non-archive item opens straight in the preview, with no
                                // payment or download-flag check.
                                openOnlineFile(item)
                            }

                        } else if (item.ordinaryPrice > 0 && item.vipPrice == 0.0) {
                            // Priced only for ordinary users: a member gets the item without
                            // paying, while a non-member needs isPayment 1 or is asked to pay.
                            if ((user?.isvip ?: 0) > 0) {
                                if (fileNameType.contains("zip") || fileNameType.contains("rar")) {
                                    // 压缩文件
                                    if (item.isDownload == 1) {
                                        // 可下载时复制链接并提示在浏览器中打开
                                        fullFileUrl(item.url)?.let { ToastUtils.copyToClipboard(it) }
                                        MessageDialog(requireActivity())
                                            .show("温馨提示", "已经复制下载链接,请在浏览器中打开")
                                            .setCancelButton("取消")
                                            .setConfirmButton("确定") { _ ->
                                                ResourceApi().recordDownload(item.id)
                                                val uri = Uri.parse(fullFileUrl(item.url))
                                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                            }
                                    }
                                } else {
                                    openOnlineFile(item)
                                }

                            } else {
                                // A paying non-member opens the item in the preview even when it
                                // is an archive; the archive link handling above applies only to
                                // members.
                                if (item.isPayment == 1) {
                                    openOnlineFile(item)
                                } else {
                                    showPayDialog(item)

                                }
                            }
                        } else if (item.ordinaryPrice > 0 && item.vipPrice > 0) {
                            // 会员购买/非会员购买
                            if (item.isPayment == 1) {
                                // 是否是压缩文件
                                if (fileNameType.contains("zip") || fileNameType.contains("rar")) {
                                    // 压缩文件
                                    if (item.isDownload == 1) {
                                        // 可下载时复制链接并提示在浏览器中打开
                                        fullFileUrl(item.url)?.let { ToastUtils.copyToClipboard(it) }
                                        MessageDialog(requireActivity())
                                            .show("温馨提示", "已经复制下载链接,请在浏览器中打开")
                                            .setCancelButton("取消")
                                            .setConfirmButton("确定") { _ ->
                                                ResourceApi().recordDownload(item.id)
                                                val uri = Uri.parse(fullFileUrl(item.url))
                                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                            }
                                    }
                                } else {
                                    openOnlineFile(item)
                                }
                            } else {
                                // With both prices positive and no payment, showPayDialog quotes
                                // the member price to members. For example, ordinaryPrice 10.0 and
                                // vipPrice 6.0 shows ¥6.0 to a member and ¥10.0 to others.
                                showPayDialog(item)
                            }
                        }
                    }
                }
            })

            // The list is wired only once, on first load, with a divider 1dp high in a light grey.
            this.binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            this.binding.recyclerView.adapter = fileChildAdapter
            this.binding.recyclerView.addItemDecoration(
                Divider.builder()
                    .color(Color.parseColor("#F3F3F3"))
                    .size(ToastUtils.dp(1))
                    .build()
            )
            // This fragment receives both pull-to-refresh and load-more through onRefresh and
            // onLoadMore.
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)
            val name = viewModel?.searchContent?.get().orEmpty()
            // The empty string and 0 are the same first two arguments that every getSource call in
            // this class passes; only the query and page vary.
            viewModel?.getSource("", 0, name, page)

        }
    }

    /**
     * 预览在线文件
     */
    private fun openOnlineFile(resourceBean: ResourceBean) {
        val bundle = Bundle()
        val fileBean = CommonOnLineFileBean()
        // A url that contains http anywhere is used as is; otherwise it is appended to the
        // account's imageRootPath. Unlike fullFileUrl, this dereferences url directly.
        fileBean.url = if (resourceBean.url.contains("http")) {
            resourceBean.url
        } else {
            UserSession.getInstance().getAccountInfo()?.imageRootPath + resourceBean.url
        }
        fileBean.fileName = resourceBean.name
        // The preview screen is allowed to offer sharing only for downloadable items, matching the
        // rule in onShare.
        fileBean.canShare = resourceBean.isDownload == 1
        fileBean.resourceFileId = resourceBean.id
        // The bean is passed as a Serializable extra under the ONLINE_FILE key.
        bundle.putSerializable("ONLINE_FILE", fileBean)
        launchActivity(FileOnlineActivity::class.java, bundle)
    }

    /**
     * Uses the same prefixing rule as openOnlineFile but accepts null. A null url gives null, so
     * the clipboard copy is skipped; a relative url such as a.zip becomes the root path followed
     * by a.zip.
     */
    private fun fullFileUrl(url: String?): String? = url?.let {
        if (it.contains("http")) it else UserSession.getInstance().getAccountInfo()?.imageRootPath + it
    }

    /**
     * 单个资料购买
     */
    fun showPayDialog(sourceData: ResourceBean) {
        // Members are quoted vipPrice; everyone else, including a session with no account, is
        // quoted ordinaryPrice.
        val user = UserSession.getInstance().getAccountInfo()?.user
        MessageDialog(requireActivity())
            .show("温馨提示", "查看《${sourceData.name}》需要先支付¥${if ((user?.isvip ?: 0) > 0) sourceData.vipPrice else sourceData.ordinaryPrice}才能查看文件")
            .setConfirmButton("购买") {
                // Buying is handed to the view model with the item id and the constant 3; nothing
                // in the fragment changes here.
                viewModel?.buyCourser(sourceData.id, 3)
            }
            .setCancelButton("取消") {
            }
    }

    /**
     * Pull-to-refresh restarts from page 1, so the observer replaces the list rather than
     * appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        var name = viewModel?.searchContent?.get().orEmpty()
        viewModel?.getSource("", 0, name, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is advanced before the request, so the result lands in the observer's append
        // branch.
        page++
        var name = viewModel?.searchContent?.get().orEmpty()
        viewModel?.getSource("", 0, name, page)
    }

    fun initListener() {}

    companion object

}
