/*
 * Shows a poster preview. Startup reads the share flag and content id from the intent, gives the
 * account to the view model and requests resource details for that id. Each non-null resource
 * loads the poster image into ivSC and then builds a QR code, with the account's logo in the
 * middle, for ivQrCode. The view model's addLocalIcon and sharePost fields work as triggers. The
 * first asks for permissions and opens an image picker whose result becomes a sticker; the second
 * renders the sticker view to a cache file, records share counts and opens a share chooser.
 */
package com.selrovia.zhdd.module.mine.prew

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PreviewPostBinding
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import app.exposure.ExposureReporter
import app.history.UserSession
import app.model.ToastUtils
import app.progress.ProgressListener
import app.progress.loadInto
import com.selrovia.zhdd.sticker.DrawableSticker
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import app.util3.BitmapUtils
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.UrlConfig
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * 海报预览
 *
 */
class PreviewPostActivity : BaseMVVMActivity<PreviewPostBinding, PreviewPostViewModel>() {
    /**
     * Set only in initData from the POST_CONTENT_ID extra, falling back to "0" when extras or the
     * key are missing; the QR link and share counters read it, so they rely on initData having
     * run.
     */
    var contentId: String? = null
        private set
    var defaultText:String=""

    @SuppressLint("CheckResult")
    private fun requestPermissionAndPick() {
        // requestEachCombined emits one combined result for all three permissions, so granted is
        // true only when every one of them was granted.
        val mRxPermission = com.tbruyelle.rxpermissions2.RxPermissions(this)
        mRxPermission.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                //授予权限
                com.zhihu.matisse.Matisse.from(this@PreviewPostActivity)
                        .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .isCrop(false)
                        .isCircleCrop(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, this@PreviewPostActivity.packageName + ".fileprovider"))
                        .thumbnailScale(0.6f)
                        .spanCount(3)
                        .gridExpectedSize(0)
                        .restrictOrientation(1)
                        .imageEngine(ImageLoaderImpl())
                        .setStatusBarFuture { mContext, title ->
                            ImmersionBar.with(mContext)?.run {
                                // Inside the picker the status bar uses light text, and a passed
                                // title view is padded below the status bar by titleBar; init
                                // comes last because it applies these settings.
                                statusBarDarkFont(false)
                                title?.let {
                                    titleBar(title)
                                }
                                init()
                            }
                        }
                        .forResult(123456)
            } else if (!permission.shouldShowRequestPermissionRationale) {
                // The dialog appears only after a denial with "don't ask again"; a plain denial
                // that still allows a rationale does nothing, so tapping again asks once more.
                MessageDialog(this@PreviewPostActivity)
                        .show("温馨提示", "您已经拒绝授权并点击了不再询问,是否继续授权使用此功能")
                        .setCancelButton("否")
                        .setConfirmButton("去授权") {
                            // Opens this app's system details page through a package: Uri, where
                            // the user can grant the permissions by hand.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.parse("package:" + packageName)
                            intent.data = uri
                            startActivity(intent)
                        }
            }
        }
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.activity_prew_post

    // binding variable id of the view model
    override fun getBindingVariable() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Runs on every change of addLocalIcon; the picker opens only while stickerView holds
            // no sticker, otherwise a toast reports that an image was already added.
            addLocalIcon.addOnPropertyChangedCallback(object :
                    Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (binding.stickerView.getStickerCount() == 0) {
                        requestPermissionAndPick()
                    } else {
                        ToastUtils.showToast("已添加图片")
                    }
                }
            })
            resource.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null resource is ignored; only a set bean starts the poster and QR code
                    // loads.
                    resource.get()?.let {
                        loadPostImage(it)
                    }

                }
            })
            sharePost.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The poster is captured from stickerView as drawn, so any added sticker is
                    // part of the shared image; the time-based file name keeps each share in its
                    // own cache file.
                    val bitmap = BitmapUtils.viewToBitmap(binding.stickerView)
                    val file = FileUtils.saveBitmap(bitmap, FilePathUtils.getCacheFileDir() + System.currentTimeMillis() + "_post")
                    // When contentId is null, countShareNum gets an empty string, while
                    // newCountShareNum gets contentId.toString() and the resource name or an empty
                    // string.
                    viewModel?.countShareNum(contentId ?: "")
                    viewModel?.newCountShareNum(contentId.toString(),resource.get()?.name?:"")
                    // contentId is parsed as an int for the exposure record; null or non-numeric
                    // text gives 0, for example "12" gives 12 and "abc" gives 0.
                    ExposureReporter.recordExposure(contentId?.toIntOrNull() ?: 0, 3)
                    shareImage(file)
                }

            })
        }
    }

    companion object

    /**
     * Called from onActivityResult with the decoded picked image; once added, the non-empty
     * sticker view makes addLocalIcon refuse further picks.
     */
    fun addDrawableSticker(drawable: Drawable) {
        val stickerDrawable = DrawableSticker(drawable) // 创建一个sticker
        binding.stickerView.addSticker(stickerDrawable, 24) // 加载StickerView中
    }

    override fun initData() {
        super.initData()
        intent.extras?.getString("POST_URL")
        // canShare is null when there are no extras, so only an explicit true makes shareButton
        // visible; missing or false hides it.
        val canShare = intent.extras?.getBoolean("POST_CAN_SHARE", false)
        contentId = intent.extras?.getString("POST_CONTENT_ID", "0") ?: "0"
        binding.shareButton.visibility = if (canShare == true) View.VISIBLE else View.GONE
        // The session's account info is stored in the view model before the details request for
        // contentId starts.
        val instance = UserSession.getInstanceLazy()
        val userInfo = instance.getAccountInfo()
        viewModel?.userInfo?.set(userInfo)
        viewModel?.getResourceDetails(contentId.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any result without data or RESULT_OK, is ignored.
        if (data == null) {
            return
        }
        if (resultCode != RESULT_OK) {
            return
        }
        // 123456 must match the request code passed to .forResult() in requestPermissionAndPick, or the
        // picked image is never handled. Only the first picked path is decoded.
        if (requestCode == 123456) {
            // Picker Uris are turned into file paths because decodeDrawable reads through a
            // FileInputStream rather than a content resolver.
            val pathList = com.zhihu.matisse.Matisse.obtainResult(data)?.map { FilePathUtils.getRealPathFromUri(this, it) }
            decodeDrawable(pathList?.firstOrNull())?.let {
                addDrawableSticker(it)
            }
        }
    }

    /**
     * Returns null for a null or empty path or when the file cannot be opened; otherwise it
     * decodes the full-size image and wraps it with this activity's resources.
     */
    private fun decodeDrawable(filePath: String?): Drawable? {
        if(filePath.isNullOrEmpty().not()){
            try {
                val fis: FileInputStream = FileInputStream(filePath)
                val bitmap = BitmapFactory.decodeStream(fis)
                return BitmapDrawable(resources, bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        return null
    }


    private fun loadPostImage(it: ResourceBean) {
        // The URL goes through ToastUtils.formatUrl; memory and disk caching are both skipped, so
        // each call fetches the image anew while progressBar and subtitleText show progress.
        Glide.with(this@PreviewPostActivity)
                .loadInto(this@PreviewPostActivity, ToastUtils.formatUrl(it.url), object : ProgressListener<Drawable>() {
                    override fun onProgress(read: Long, total: Long, percent: Float) {
                        // shareButton becomes true only once percent reaches 100, and stays false
                        // on every earlier progress update.
                        viewModel?.shareButton?.set(percent >= 100)

                    }
                }, this@PreviewPostActivity, binding.progressBar, binding.subtitleText).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(findViewById<ImageView>(R.id.ivSC))
        // The logo path joins the account's imageRootPath with the company's haibaoLogo value; its
        // load starts right after the poster request, without waiting for it.
        val imageRootPath = UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + UserSession.getInstanceLazy().getAccountInfo()?.company?.haibaoLogo
        loadQrCode(imageRootPath)
    }

    /**
     * 加载二维码
     */
    private fun loadQrCode(imagePath: String) {
        // The loaded logo is embedded in the QR code; if both sides exceed 100 px it is scaled to
        // exactly 100x100 without keeping the aspect ratio, so 300x200 becomes 100x100 while
        // 300x80 stays as is because its height is not over 100.
        Glide.with(this).asBitmap().load(ToastUtils.formatUrl(imagePath)).into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var newBitmap: Bitmap? = resource
                        if (resource.height > 100 && resource.width > 100) {
                            newBitmap = Bitmap.createScaledBitmap(resource, 100, 100, true)
                        }
                        if (newBitmap != null) {
                            // The encoded link is h5BaseUrl plus indexJump.html, with the
                            // account's userId as user_id and contentId as marketingCenterId,
                            // drawn in a square 56 dp wide converted to pixels.
                            val qrBitmap = com.yzq.zxinglibrary.encode.CodeCreator
                                    .createQRCode(
                                            UrlConfig.h5BaseUrl + "indexJump.html?user_id=" + UserSession.getInstanceLazy()
                                                    .getAccountInfo()?.user?.userId + "&eventStatues=0&marketingCenterId=" + contentId,
                                            ToastUtils.dp2px(56),
                                            ToastUtils.dp2px(56),
                                            newBitmap
                                    )
                            findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(qrBitmap)
                        } else {
                            val qrBitmap = com.yzq.zxinglibrary.encode.CodeCreator
                                    .createQRCode(
                                            "${UrlConfig.h5BaseUrl}indexJump.html?user_id=" + UserSession.getInstanceLazy()
                                                    .getAccountInfo()?.user?.userId + "&eventStatues=0&marketingCenterId=" + contentId,
                                            ToastUtils.dp2px(56),
                                            ToastUtils.dp2px(56),
                                            null
                                    )
                            findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(qrBitmap)
                        }
                    }

                    // A failed logo load still draws the same QR code without a logo, so ivQrCode
                    // is not left empty.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val qrBitmap = com.yzq.zxinglibrary.encode.CodeCreator
                                .createQRCode(
                                        UrlConfig.h5BaseUrl + "indexJump.html?user_id=" + UserSession.getInstanceLazy()
                                                .getAccountInfo()?.user?.userId + "&eventStatues=0&marketingCenterId=" + contentId,
                                        ToastUtils.dp2px(56),
                                        ToastUtils.dp2px(56),
                                        null
                                )
                        findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(qrBitmap)
                    }
                },
        )
    }

    fun shareImage(file: File?) {
        // 分享图片
        var uri: Uri? = null
        // From Android N on, a file Uri cannot be handed to other apps, so a content Uri from
        // FileProvider with the com.selrovia.zhdd.fileprovider authority is used; older versions
        // use Uri.fromFile.
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.selrovia.zhdd.fileprovider", file!!)
        } else {
            Uri.fromFile(file)
        }
        // MediaFileUtils.getFileUri is tried only when no Uri was obtained and a file exists; if
        // that also yields nothing, a failure toast is shown instead of the chooser.
        if (uri == null && file != null) {
            uri = MediaFileUtils.getFileUri(file)
        }
        if (uri != null) {
            // Opens the share chooser titled "分享海报" with the poster Uri.
            ShareHelper.startShareChooser(this, "分享海报", uri)
        } else {
            ToastUtils.showToast("分享失败")
        }
    }

}
