/*
 * Shows one share poster made of a background image loaded from a URL, a QR code built around a
 * company logo, and a sticker layer that the user can add photos to. newInstance stores the
 * arguments, and initData reads them back and starts both image loads. initViewObservable
 * registers callbacks on the view model's addSticker and share flags, and onDestroyView removes
 * them. A sticker toggle asks for permissions and opens the Matisse picker, and onActivityResult
 * turns the chosen file into a sticker. A share toggle aimed at this poster's index asks for
 * storage permission, then captures cardLayout, saves it, counts the share, copies it to the
 * gallery and opens a share chooser.
 */
package com.selrovia.zhdd.module.mine.share.type

import android.Manifest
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
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.databinding.Observable
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ShareType1Binding
import app.history.UserSession
import com.selrovia.zhdd.sticker.DrawableSticker
import app.ui.ImageLoaderImpl
import app.model.ToastUtils
import app.dialog.MessageDialog
import app.util3.AlbumHelper
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util3.BitmapUtils
import app.util2.dp
import app.util3.buildImageUrl
import app.progress.loadInto
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class SharePostTyp1Fragment : BaseFragment<ShareType1Binding, SharePostTyp1ViewModel>() {
    /**
     * Position of this poster among its siblings. A share event acts here only when its position
     * equals this value, and the initial -2 never matches actionId's starting -1.
     */
    var postIndex: Int = -2
        private set

    //用户点击分享的时候统计分享量 单独接口统计
    var postResourceId = "-1"
        private set

    companion object {
        /**
         * The keys written here must match the ones initData reads back.
         */
        fun newInstance(
            postUrl: String,
            postIndex: Int,
            resourceId: String
        ): SharePostTyp1Fragment {
            val fragment = SharePostTyp1Fragment()
            val args = Bundle()
            args.putString("POST_URL", postUrl)
            args.putInt("POST_INDEX", postIndex)
            args.putString("POST_RESOURCE_ID", resourceId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_share_post_typ1

    override fun getVariableId(): Int = BR.viewModel

    /**
     * Reads the poster arguments and publishes the signed-in account to the view model for
     * binding. It then starts the poster and QR-code loads.
     */
    override fun initData() {
        super.initData()
        // A missing URL becomes an empty string.
        val url = arguments?.getString("POST_URL") ?: ""
        // getInt returns 0 when the key is absent, so -1 is used only when there is no arguments
        // bundle at all.
        postIndex = arguments?.getInt("POST_INDEX") ?: -1
        postResourceId = arguments?.getString("POST_RESOURCE_ID") ?: "-1"
        val accountInfo = UserSession.getInstanceLazy().accountInfo
        viewModel?.userInfo?.set(accountInfo)

        // loadInto receives ShareProgressCallback along with the progress bar and text view. The
        // memory and disk caches are both skipped, so each display downloads the poster again.
        com.bumptech.glide.Glide.with(this)
            .loadInto(
                requireActivity(),
                url,
                ShareProgressCallback(),
                this,
                binding.progressBar,
                binding.textView
            )
            .skipMemoryCache(true)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .into(requireView().findViewById<ImageView>(R.id.type0_ivSC))

        // The logo URL is the account's image root path followed by the company poster logo path.
        // Through string templates, a null account or a null part becomes the literal text "null".
        loadQrCodeImage(
            "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}" +
                    "${UserSession.getInstanceLazy().accountInfo?.company?.haibaoLogo}"
        )
    }


    /**
     * These references are kept so onDestroyView can unregister exactly the callbacks that
     * initViewObservable added. Without that, the view model would keep calling into this fragment
     * after its view is gone.
     */
    private var stickerCallback: Observable.OnPropertyChangedCallback? = null
    private var shareCallback: Observable.OnPropertyChangedCallback? = null

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Any change to addSticker, in either direction, starts the photo-picking flow.
            stickerCallback = object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    requestMediaPermissions()

                }

            }.also { addSticker.addOnPropertyChangedCallback(it) }
            shareCallback = object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Only the fragment whose postIndex equals the event's position acts. For
                    // example, actionId 2 triggers sharing only in the fragment created with
                    // postIndex 2.
                    val pos = actionId.get() ?: -1
                    if (pos == postIndex) {
                        requestStoragePermission()
                    }
                }

            }.also { share.addOnPropertyChangedCallback(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callbacks here matches their registration in initViewObservable, so a
        // recreated view does not add duplicates.
        stickerCallback?.let { viewModel?.addSticker?.removeOnPropertyChangedCallback(it) }
        shareCallback?.let { viewModel?.share?.removeOnPropertyChangedCallback(it) }
    }


    /**
     * Called from onActivityResult with the decoded photo, and adds that photo to the poster as a
     * new sticker.
     */
    fun applyImageTransform(drawable: Drawable?) {
        binding.stickerView.addSticker(
            DrawableSticker(
                drawable,
            ), 24
        )
    }


    /**
     *  请求打开相册
     */
    @SuppressLint("CheckResult")
    private fun requestMediaPermissions() {
        // All three permissions come back as one combined result, so granted is true only when
        // every one of them is granted.
        com.tbruyelle.rxpermissions2.RxPermissions(this).requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        ).subscribe {
            when {
                it.granted -> {
                    // Opens a single-image picker that also allows camera capture, with captured
                    // photos stored through the app's fileprovider authority. The request code
                    // 123456 is the one onActivityResult checks.
                    com.zhihu.matisse.Matisse.from(this)
                        .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                        .theme(R.style.picture_default_style)
                        .countable(false)
                        .isCrop(false)
                        .isCircleCrop(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(
                            com.zhihu.matisse.internal.entity.CaptureStrategy(
                                true,
                                "${requireActivity().packageName}.fileprovider"
                            )
                        )
                        .thumbnailScale(0.6f)
                        .spanCount(3)
                        .gridExpectedSize(0)
                        .restrictOrientation(1)
                        .imageEngine(ImageLoaderImpl())
                        .setStatusBarFuture(StatusBarStyler)
                        .forResult(123456)

                }
                // At least one permission was denied but can still be asked for again, so nothing
                // happens until the next tap.
                it.shouldShowRequestPermissionRationale -> {
                    // 仍可再次询问时不做处理
                }
                else -> {
                    // Reaching here means a permission was permanently denied, so the dialog
                    // offers to open this app's system settings page.
                    MessageDialog(
                        requireActivity()
                    ).show("温馨提示", "您已经拒绝授权并点击了不再询问,是否继续授权使用此功能")
                        .setCancelButton("否")
                        .setConfirmButton("去授权") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.parse("package:${requireActivity().packageName}")
                            startActivity(intent)
                        }

                }
            }

        }
    }

    /**
     * 读取本地图片文件
     */
    fun loadDrawableFromPath(path: String?): Drawable? {
        // Returns null for a null or empty path and when the file is not found.
        var result: Drawable? = null
        if (!path.isNullOrEmpty()) {
            try {
                val bitmap = BitmapFactory.decodeStream(FileInputStream(path))
                result = BitmapDrawable(resources, bitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     *  加载二维码
     */
    fun loadQrCodeImage(logoPath: String?) {
        // Loads the logo as a bitmap and then draws a QR code into qrCodeIv. On success the QR
        // code includes the logo, and on failure it is drawn without one, so a QR code appears in
        // both cases.
        com.bumptech.glide.Glide.with(this)
            .asBitmap()
            .load(logoPath.buildImageUrl())
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .placeholder(ColorDrawable(Color.GRAY))
                    .error(
                        ColorDrawable(Color.GRAY)
                    )
            )
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // A logo is scaled to exactly 100x100 only when both sides exceed 100. For
                    // example, 300x150 becomes 100x100, while 300x80 is passed through unchanged.
                    val logo =
                        if (resource.height > 100 && resource.width > 100) Bitmap.createScaledBitmap(
                            resource,
                            100,
                            100,
                            true
                        ) else resource
                    // "-1" means no resource id was given, so the code encodes the plain card URL;
                    // otherwise the URL carries postResourceId. The QR code is 48dp square.
                    val qrCode = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                        if (postResourceId == "-1") ZddUrlBuilder.cardUrl() else ZddUrlBuilder.cardUrlWithResource(
                            postResourceId
                        ),
                        48.dp,
                        48.dp,
                        logo,
                    )
                    requireView().findViewById<ImageView>(
                        R.id.qrCodeIv
                    ).setImageBitmap(qrCode)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The same content is encoded here without a logo.
                    val qrCode = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                        if (postResourceId == "-1") ZddUrlBuilder.cardUrl() else ZddUrlBuilder.cardUrlWithResource(
                            postResourceId
                        ),
                        48.dp,
                        48.dp,
                        null,
                    )
                    requireView().findViewById<ImageView>(
                        R.id.qrCodeIv
                    ).setImageBitmap(qrCode)
                }

            })
    }


    /**
     *  生成bitmap，并保存到本地
     */
    private fun saveAndShareBitmap() {
        // Captures cardLayout exactly as it is currently drawn, so the shared image matches what
        // is on screen.
        val resultBitmap = BitmapUtils.viewToBitmap(binding.cardLayout)
        // The file name is the cache directory, then the current millis, then "_post", so each
        // share writes a new file.
        val savedPic =
            FileUtils.saveBitmap(
                resultBitmap,
                FilePathUtils.getCacheFileDir() + System.currentTimeMillis() + "_post"
            )
        // The count request is sent before saving and sharing, and it does not depend on their
        // outcome.
        viewModel?.countShareNum(postResourceId)
        // If saveBitmap returned null, the gallery copy receives an empty path and shareFile shows
        // the failure toast.
        AlbumHelper.saveImageToGallery(savedPic?.path ?: "")
        shareFile(savedPic)
    }

    /**
     *  需要读写权限
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        // Both permissions are requested together, and only a full grant goes on to saving and
        // sharing.
        com.tbruyelle.rxpermissions2.RxPermissions(this).requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe {
            when {
                it.granted -> {
                    saveAndShareBitmap()
                }
                it.shouldShowRequestPermissionRationale -> {
                    // 仍可再次询问时不做处理
                }
                else -> {
                    // A permanent denial only shows a toast here, whereas the sticker flow offers
                    // to open settings.
                    ToastUtils.showToast("未授予SD卡读写权限")
                }
            }

        }
    }


    fun shareFile(file: File?) {

        val fileUri = (if (file == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireActivity(),
                "com.selrovia.zhdd.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }) ?: file?.let {
            MediaFileUtils.getFileUri(it)
        }


        fileUri?.also { uri ->
            ShareHelper.startShareChooser(requireActivity(), "分享海报", uri)
        } ?: kotlin.run {
            ToastUtils.showToast("分享失败")
        }


    }


    /**
     * Only RESULT_OK with the picker's request code 123456 is handled. A null intent and any other
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                123456 -> {
                    // Takes the first picked URI, since maxSelectable is 1, and resolves it to a
                    // filesystem path. If decoding yields null, no sticker is added.
                    loadDrawableFromPath(
                        com.zhihu.matisse.Matisse.obtainResult(data)?.map {
                            FilePathUtils.getRealPathFromUri(requireActivity(), it)
                        }?.first()
                    )?.also {
                        applyImageTransform(it)
                    }

                }

            }
        }
    }


}
