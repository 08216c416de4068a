/*
 * Builds a shareable poster screen and then shares the captured layout as an image. Intent extras
 * supply a resource id and a layout index; the view model fetches the resource, and its change
 * callback loads the poster image and then a QR code that points at the resource's card. The
 * addLocalIcon callback leads to pickImages, then onActivityResult, and adds at most one sticker.
 * The share callback puts the sticker view into snapshot state, asks for storage permission, and
 * then saveAndShareImage captures the layout, restores the sticker view, saves a file and opens a
 * share chooser. resourceId and resourceIndex are set in initData and read by the QR and share
 * paths.
 */
package com.selrovia.zhdd.module.mine.share

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PostStickerConfigBinding

import androidx.databinding.Observable

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tbruyelle.rxpermissions2.RxPermissions

import app.progress.loadInto
import app.progress.ProgressListener
import app.model.ToastUtils
import app.history.UserSession
import com.selrovia.zhdd.sticker.DrawableSticker
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util3.BitmapUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Holds the poster's resource id and bottom-layout index. initData fills both from the launching
 * intent before any view-model callback can use them.
 */
class PostStickerConfigActivity : BaseMVVMActivity<PostStickerConfigBinding, PostStickerConfigViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_post_sticker_config

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        val accountInfo = UserSession.instanceLazy.accountInfo
        viewModel?.userInfo?.set(accountInfo)
        // If there are no extras, resourceId stays "0" and resourceIndex stays 0. getString also
        // returns "0" when only the id key is absent.
        intent.extras?.let { bundle ->
            resourceId = bundle.getString("POST_RESOURCE_ID", "0")
            resourceIndex = bundle.getInt("POST_RESOURCE_INDEX")
        }
        // "0" means no resource. Details are fetched only for a real id, and the share callback
        // ignores taps while the id is "0".
        if(resourceId != "0") {
            viewModel?.getResourceDetails(resourceId)
        }
        // Exactly one bottom layout is shown for index 0, 1 or 2. Any other index changes none of
        // the three, so each keeps its layout-file visibility.
        when(resourceIndex) {
            0 -> findViewById<ConstraintLayout>(R.id.bottomOneLayout).visibility = View.VISIBLE
            1 -> findViewById<ConstraintLayout>(R.id.bottomTwoLayout).visibility = View.VISIBLE
            2 -> findViewById<ConstraintLayout>(R.id.bottomThreeLayout).visibility = View.VISIBLE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            resource.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null resource or null url becomes "", which then goes through the
                    // root-path prefixing below.
                    var resourceImgUrl = resource.get()?.url ?: ""

                    // A url without an http scheme is treated as relative and prefixed with the
                    // account's imageRootPath. For example, root "R/" and url "img/a.png" give
                    // "R/img/a.png".
                    if (!resourceImgUrl.startsWith("http")) {
                        resourceImgUrl = UserSession.instanceLazy.accountInfo?.imageRootPath + resourceImgUrl
                    }

                    loadPostImage(resourceImgUrl)
                }
            })
            addLocalIcon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The sticker view accepts one user image. A second tap only shows a toast
                    // instead of opening the picker again.
                    if (binding.stickerView.stickerCount == 0) {
                        pickImages()
                    } else {
                        ToastUtils.showToast("已添加图片")
                    }
                }
            })
            share.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // prepareForSnapshot runs before the permission prompt, so the sticker view is
                    // already in snapshot state when saveAndShareImage captures roundLayout.
                    // saveAndShareImage calls finishSnapshot right after the capture.
                    if (getPostResourceId() != "0") {
                        binding.stickerView.prepareForSnapshot()
                        requestStoragePermissionForShare()
                    }
                }
            })
        }

    }

    @SuppressLint("CheckResult")
    private fun pickImages() {
        val rxPermissions = RxPermissions(this@PostStickerConfigActivity)
        // requestEachCombined emits one combined result. granted is true only when all three
        // permissions are granted.
        rxPermissions.requestEachCombined(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE,
                CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                // granted: open the image picker
                com.zhihu.matisse.Matisse.from(this@PostStickerConfigActivity)
                        .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                        .theme(2131951887)
                        .countable(false)
                        .isCrop(false)
                        .isCircleCrop(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, this@PostStickerConfigActivity.packageName + ".fileprovider"))
                        .thumbnailScale(0.6f)
                        .spanCount(3)
                        .gridExpectedSize(0)
                        .restrictOrientation(1)
                        .imageEngine(ImageLoaderImpl())
                        .setStatusBarFuture { params: android.app.Activity, view: View? ->
                            ImmersionBar.with(params)?.apply {
                                statusBarDarkFont(false)
                                if (view != null) {
                                    titleBar(view)
                                }
                                init()
                            }
                        }
                        .forResult(123456)
            } else if (!permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                val title = "温馨提示"
                // This branch runs only when a permission was denied with "don't ask again". A
                // dialog then offers to open system settings, because the runtime prompt can no
                // longer appear.
                val msg = "您已经拒绝授权并点击了不再询问,是否继续授权使用此功能"
                MessageDialog(this@PostStickerConfigActivity).show(title, msg)
                        .setCancelButton("否")
                        .setConfirmButton("去授权") { _: View? ->
                            val intent = Intent()
                            // This action with a "package:" uri opens this app's system details
                            // page, where the user can grant the permission by hand.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.parse("package:$packageName")
                            startActivity(intent)
                        }
            }
        }
    }

    fun loadPostImage(postUrl: String) {
        // Sharing is enabled only when a progress report shows bytesRead equal to contentLength,
        // that is, after the whole image has downloaded.
        val progressListener: ProgressListener<Drawable> =
                object : ProgressListener<Drawable>() {
                    override fun onProgress(bytesRead: Long, contentLength: Long, percentage: Float) {
                        if (bytesRead == contentLength) {
                            viewModel?.shareEnable?.set(true)
                        }
                    }

                }
        // Memory and disk caching are both turned off, so every load is fetched again and the
        // progress listener sees the download each time.
        com.bumptech.glide.Glide.with(this).loadInto(
                this,
                postUrl,
                progressListener,
                this,
                binding.progressBar,
                binding.shareGoText
        )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(findViewById<ImageView>(R.id.type0_ivSC))

        // The QR code is requested each time the poster loads. Its logo url is imageRootPath
        // joined with the company's haibaoLogo path.
        loadQrCode(UserSession.instanceLazy.accountInfo?.imageRootPath + UserSession.instanceLazy.accountInfo?.company?.haibaoLogo)
    }

    /*
    加载二维码
    */
    fun loadQrCode(qrCodeLogoUrl: String?) {
        // A gray ColorDrawable is shown while the logo loads and also if it fails.
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(qrCodeLogoUrl)
                .apply(com.bumptech.glide.request.RequestOptions()
                        .placeholder(ColorDrawable(Color.GRAY))
                        .error(ColorDrawable(Color.GRAY))
                )
                .into(object : SimpleTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var logo: Bitmap? = resource

                        // The logo is scaled to 100x100 only when both sides exceed 100, and the
                        // aspect ratio is not kept. A 300x200 logo becomes 100x100, while a 300x80
                        // logo is left as is.
                        if (logo != null && logo.height > 100 && logo.width > 100) {
                            logo = Bitmap.createScaledBitmap(logo, 100, 100, true)
                        }
                        if (logo != null) {
                            // The QR content links to the resource's card when a resource id is
                            // set. Otherwise it uses the generic card url.
                            var content = ""
                            if (getPostResourceId() != "0") {
                                content = ZddUrlBuilder.cardUrlWithResource(getPostResourceId())
                            } else {
                                content = ZddUrlBuilder.cardUrl()
                            }
                            // The QR code is a 48dp square, with the scaled logo passed in to be
                            // drawn into the code.
                            val bitmap: Bitmap? = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                                    content,
                                    ToastUtils.dpToPx(48),
                                    ToastUtils.dpToPx(48),
                                    logo
                            )

                            // The same bitmap goes into all three QR views, so whichever bottom
                            // layout initData made visible shows the code.
                            findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(bitmap)
                            findViewById<ImageView>(R.id.qrCodeIv2).setImageBitmap(bitmap)
                            findViewById<ImageView>(R.id.qrCodeIv3).setImageBitmap(bitmap)
                        } else {
                            var content = ""
                            if (getPostResourceId() != "0") {
                                content = ZddUrlBuilder.cardUrlWithResource(getPostResourceId())
                            } else {
                                content = ZddUrlBuilder.cardUrl()
                            }
                            val bitmap: Bitmap? = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                                    content,
                                    ToastUtils.dpToPx(48),
                                    ToastUtils.dpToPx(48),
                                    null
                            )
                            findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(bitmap)
                            findViewById<ImageView>(R.id.qrCodeIv2).setImageBitmap(bitmap)
                            findViewById<ImageView>(R.id.qrCodeIv3).setImageBitmap(bitmap)
                        }
                    }

                    // If the logo fails to load, a plain QR code with the same content and size is
                    // still generated, so the poster never lacks a code.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        var content = ""
                        if (getPostResourceId() != "0") {
                            content = ZddUrlBuilder.cardUrlWithResource(getPostResourceId())
                        } else {
                            content = ZddUrlBuilder.cardUrl()
                        }
                        val bitmap: Bitmap? = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                                content,
                                ToastUtils.dpToPx(48),
                                ToastUtils.dpToPx(48),
                                null
                        )
                        findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(bitmap)
                        findViewById<ImageView>(R.id.qrCodeIv2).setImageBitmap(bitmap)
                        findViewById<ImageView>(R.id.qrCodeIv3).setImageBitmap(bitmap)
                    }
                })
    }

    fun setStickerDrawable(iconUrl: Drawable) {
        // The drawable is wrapped as a sticker and added with the flag value passed unchanged to
        // the sticker view.
        binding.stickerView.addSticker(DrawableSticker(iconUrl), 0x00000018)
    }

    /**
     * Returns null for a null or empty path, a missing file, or a file BitmapFactory cannot
     * decode. Only FileNotFoundException is caught.
     */
    fun loadDrawableFromFile(path: String?): Drawable? {
        if (path == null || path.isEmpty()) {
            return null
        }
        var mBitmap: Bitmap? = null
        var mDrawable: BitmapDrawable? = null
        try {
            mBitmap = BitmapFactory.decodeStream(FileInputStream(path))
            if (mBitmap != null) {
                mDrawable = BitmapDrawable(resources, mBitmap)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return mDrawable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result is ignored before the request code is checked.
        if (data == null) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 123456) {
            //imagePicker result callback
            val mSelectResult: List<String?>? = com.zhihu.matisse.Matisse.obtainResult(data)
                    ?.map { uri ->
                        FilePathUtils.getRealPathFromUri(
                                this,
                                uri
                        )
                    }
            mSelectResult.toString()
            val drawable: Drawable? = loadDrawableFromFile(
                    if (mSelectResult != null) mSelectResult.firstOrNull() else null
            )
            if (drawable != null) {
                setStickerDrawable(drawable)
            }
        }
    }

    /**
     * Can be read from outside but is set only by initData.
     */
    var resourceIndex = 0
        private set
    /**
     * "0" stands for no resource, both as the getString default and in every check against it.
     */
    private var resourceId = "0"

    fun getPostResourceId(): String {
        return resourceId
    }

    fun saveAndShareImage() {
        // The capture happens while the sticker view is in snapshot state, and finishSnapshot
        // restores the view straight after.
        val bitmap = BitmapUtils.viewToBitmap(binding.roundLayout)
        binding.stickerView.finishSnapshot()
        // A millisecond timestamp in the file name keeps each saved poster from overwriting
        // earlier ones in the cache directory.
        val file = FileUtils.saveBitmap(
                bitmap,
                FilePathUtils.getCacheFileDir() + System.currentTimeMillis() + "_post"
        )
        // Two share-count calls go to the view model. The first also passes the resource title, or
        // "" when none is loaded.
        viewModel?.apply {
            newCountShareNum(
                    resourceId,
                    resource.get()?.title ?: ""
            )
            countShareNum(resourceId)
        }

        shareImageFile(file)
    }

    @SuppressLint("CheckResult")
    private fun requestStoragePermissionForShare() {
        RxPermissions(this@PostStickerConfigActivity)
                .requestEachCombined(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).subscribe { permission ->
                    if (permission.granted) {
                        saveAndShareImage()
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.showToast("未授予SD卡读写权限")
                    }
                }
    }

    private fun shareImageFile(data: File?) {

        // From Android N on, a FileProvider content uri with the app's authority is used. Older
        // versions use a plain file uri.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                    this,
                    "com.selrovia.zhdd.fileprovider",
                    data!!
            )
        } else { //7.0以下系统使用这个方法处理图片
            Uri.fromFile(data)
        }
        // If no uri was produced, MediaFileUtils is tried as a fallback. A null file skips that
        // too and leaves mUri null.
        val mUri = uri ?: data?.let {
            MediaFileUtils.getFileUri(
                    it
            )
        }
        // A non-null uri opens the system share chooser. Otherwise a failure toast is shown and
        // nothing is shared.
        if (mUri != null) {
            ShareHelper.startShareChooser(
                    this,
                    "分享海报",
                    mUri
            )
        } else {
            ToastUtils.showToast("分享失败")
        }
    }

    companion object
}
