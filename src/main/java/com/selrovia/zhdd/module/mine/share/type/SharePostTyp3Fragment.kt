/*
 * Shows one share poster, loading the image with a progress indicator and drawing a card QR code,
 * embedding the company logo, into qrCodeIv. It also copies the logged-in account info into the
 * view model's userInfo for the layout's bindings. Sharing is driven by the view model's share
 * field. The callback added in initViewObservable reacts only when actionId equals this fragment's
 * postIndex. It then requests storage permission, captures roundLayout as a bitmap, saves it to
 * the cache folder, counts the share and opens the share chooser. onDestroyView removes that
 * callback and empties the view cache.
 */
package com.selrovia.zhdd.module.mine.share.type

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ShareType3Binding
import com.selrovia.zhdd.model.vo.bean.Event
import app.progress.ProgressListener
import app.progress.loadInto
import app.model.ToastUtils
import app.util3.BitmapUtils
import app.util3.FileUtils
import app.util3.FilePathUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.history.UserSession
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yzq.zxinglibrary.encode.CodeCreator
import org.greenrobot.eventbus.EventBus
import java.io.File

class SharePostTyp3Fragment : BaseFragment<ShareType3Binding, SharePostTyp1ViewModel>() {

    /**
     * Index that is matched against actionId so that a share request is handled only by the
     * fragment it targets.
     */
    var postIndex = -1
        private set

    // 海报ID
    var resourceId = "-1"
        private set

    /**
     * Held so that exactly this callback can be removed from share when the view is destroyed.
     */
    private var shareCallback: Observable.OnPropertyChangedCallback? = null


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            shareCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null actionId is treated as 0, which matches a fragment whose postIndex is
                    // 0.
                    if ((actionId.get() ?: 0) == postIndex) {
                        requestStoragePermission()
                    }
                }

            }.also { share.addOnPropertyChangedCallback(it) }
        }
    }

    override fun initData() {
        super.initData()
        val url = arguments?.getString(POST_URL) ?: ""
        // A missing POST_INDEX key reads as 0 from Bundle.getInt; -1 appears only when there are
        // no arguments at all.
        postIndex = arguments?.getInt(POST_INDEX) ?: -1
        resourceId = arguments?.getString(POST_RESOURCE_ID) ?: "-1"
        val accountInfo = UserSession.getInstanceLazy().getAccountInfo()
        // The account info is stored on the view model here, before the poster and QR code loads
        // start.
        viewModel?.userInfo?.set(accountInfo)
        // With both Glide caches disabled, every setup downloads the poster again, and its
        // progress is shown in progressBar and titleText.
        Glide.with(this).loadInto(
            activity = requireActivity(),
            url = url,
            listener = ShareProgressListener(),
            owner = this,
            viewProgress = binding.progressBar,
            viewPercent = binding.titleText
        ).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(findCachedView(R.id.type3ivSC) as ImageView)
        loadQrCode("${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}${UserSession.getInstanceLazy().getAccountInfo()?.company?.haibaoLogo}")
    }

    /**
     * Fetches the logo as a bitmap and always ends by putting a 48dp QR code for the card URL into
     * qrCodeIv, with or without that logo.
     */
    fun loadQrCode(path: String) {
        val asBitmapRequestBuilder = Glide
            .with(this)
            .asBitmap()
            .load(path)
            .apply(RequestOptions().placeholder(ColorDrawable(Color.GRAY)).error(ColorDrawable(Color.GRAY)))
        asBitmapRequestBuilder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val mBitmap: Bitmap? = resource
                if (mBitmap != null) {
                    var qrCodeBitmap: Bitmap? = null
                    // Scaling applies only when both sides exceed 100 px, and it forces 100x100.
                    // For example, 400x400 becomes 100x100, while 100x500 is kept as it is because
                    // its height is not over 100.
                    if (mBitmap.height > 100 && mBitmap.width > 100) {
                        val scaledBitmap = Bitmap.createScaledBitmap(mBitmap, 100, 100, true)
                        qrCodeBitmap = CodeCreator.createQRCode(if (resourceId != "-1") ZddUrlBuilder.cardUrlWithResource(resourceId) else ZddUrlBuilder.cardUrl(), ToastUtils.dp2px(48), ToastUtils.dp2px(48), scaledBitmap)
                    } else {
                        qrCodeBitmap = CodeCreator.createQRCode(if (resourceId != "-1") ZddUrlBuilder.cardUrlWithResource(resourceId) else ZddUrlBuilder.cardUrl(), ToastUtils.dp2px(48), ToastUtils.dp2px(48), mBitmap)
                    }

                    (findCachedView(R.id.qrCodeIv) as ImageView).setImageBitmap(qrCodeBitmap)
                } else {
                    val qrCodeBitmap = CodeCreator.createQRCode(if (resourceId != "-1") ZddUrlBuilder.cardUrlWithResource(resourceId) else ZddUrlBuilder.cardUrl(), ToastUtils.dp2px(48), ToastUtils.dp2px(48), null)

                    (findCachedView(R.id.qrCodeIv) as ImageView).setImageBitmap(qrCodeBitmap)
                }
            }

            // A failed logo load still yields a QR code, built with a null logo.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                val qrCodeBitmap = CodeCreator.createQRCode(if (resourceId != "-1") ZddUrlBuilder.cardUrlWithResource(resourceId) else ZddUrlBuilder.cardUrl(), ToastUtils.dp2px(48), ToastUtils.dp2px(48), null)

                (findCachedView(R.id.qrCodeIv) as ImageView).setImageBitmap(qrCodeBitmap)
            }
        })
    }

    // data-binding variable id
    override fun getVariableId() = BR.viewModel

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_share_post_typ3

    /**
     * Removing the callback means a later change to share cannot reach this fragment after its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shareCallback?.let { viewModel?.share?.removeOnPropertyChangedCallback(it) }
        shareCallback = null
        clearViewCache()
    }

    /**
     * Caches view lookups by id for the current view; it is cleared in onDestroyView.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A null from findViewById is stored, but getOrPut treats it as missing, so the lookup runs
     * again next time.
     */
    fun findCachedView(resId: Int): View? =
        viewCache.getOrPut(resId) { view?.findViewById(resId) }

    /**
     * The share continues only if both storage permissions are granted; otherwise the user gets a
     * toast and nothing is written.
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it) {
                    shareScreenshot()
                } else {
                    ToastUtils.showToast("未授予SD卡读写权限")
                }
            }
    }

    /**
     * The poster is captured from roundLayout, so only what that view draws ends up in the shared
     * image.
     */
    private fun shareScreenshot() {
        // 转成图片
        val bitmap = BitmapUtils.viewToBitmap(binding.roundLayout)

        // The millisecond timestamp in the name keeps each saved poster in a separate file.
        val file = FileUtils.saveBitmap(bitmap, FilePathUtils.getCacheFileDir() + System.currentTimeMillis() + "_post")
        MediaFileUtils.scanMediaFile(requireActivity(), file)

        // 记录转发
        viewModel?.countShareNum(resourceId)

        shareImageFile(file)
    }

    fun shareImageFile(file: File?) {
        val fileUri: Uri? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(requireActivity(), "com.selrovia.zhdd.fileprovider", file!!)
            } else {
                Uri.fromFile(file)
            }
        // The media-file helper is tried only when no URI was built above; a failure toast is
        // shown when both give null.
        val shareUri = fileUri ?: file?.let { MediaFileUtils.getFileUri(file) }
        if (shareUri != null) {
            ShareHelper.startShareChooser(
                context = requireActivity(),
                title = "分享海报",
                uri = shareUri
            )
        } else {
            ToastUtils.showToast("分享失败")
        }
    }

    /**
     * Announces through EventBus that the poster finished downloading; the 3 identifies this
     * layout.
     */
    internal class ShareProgressListener : ProgressListener<Drawable>() {
        override fun onProgress(bytesRead: Long, totalBytes: Long, percentage: Float) {
            // The event is posted once bytesRead reaches totalBytes.
            if (bytesRead == totalBytes) {
                EventBus.getDefault().post(Event.PostShareEventProcess(true, 3))
            }
        }
    }

    companion object {
        /**
         * 卡片路径
         */
        const val POST_URL = "POST_URL"

        /**
         * 海报索引
         */
        const val POST_INDEX = "POST_INDEX"

        /**
         * 海报ID
         */
        const val POST_RESOURCE_ID = "POST_RESOURCE_ID"

        /**
         * Builds the fragment with its url, index and resource id stored under the same keys that
         * initData reads.
         */
        fun newInstance(
            postUrl: String,
            postIndex: Int,
            resourceId: String) =
            SharePostTyp3Fragment().apply {
                arguments = Bundle().apply {
                    putString(POST_URL, postUrl)
                    putInt(POST_INDEX, postIndex)
                    putString(POST_RESOURCE_ID, resourceId)
                }
            }
    }
}
