/*
 * Shows a poster preview for one marked resource, lets the user place one picked image on it as a
 * sticker, and shares the rendered poster as an image. The resource arrives either as an intent
 * data URI, whose id query parameter is passed to the view model's getResourceDetails, or as a
 * serialized bean in the extras. Any change to the view model's markResourceBean field redraws the
 * poster through refreshPreview, which fills style colours, texts, images and date fields and then
 * builds a QR code around a logo loaded by Glide. The share action checks VIP status and a server
 * share limit before sharePoster captures the sticker view to a PNG, adds it to the gallery and
 * opens a share chooser.
 */
package com.selrovia.zhdd.module.mine.prew

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.databinding.Observable

import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MultiPostPreviewBinding
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity

import f.w.b.e.network.BaseObserver
import app.exposure.ExposureReporter
import app.history.UserSession
import com.selrovia.zhdd.sticker.DrawableSticker
import app.util3.BitmapUtils
import app.util3.BitmapSaver
import app.util3.DateUtils
import app.util3.FilePathUtils
import app.util3.HtmlFormatter
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import app.model.ToastUtils
import app.util2.ImageLoader
import com.dylanc.tracker.postTrack
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * binding and viewModel come from BaseMVVMActivity; viewModel is always reached with a safe call
 * here, so every view-model step is skipped while it is null.
 */
class MultiPostPreviewActivity : BaseMVVMActivity<MultiPostPreviewBinding, MultiPostPreviewViewModel>() {

    // 缓存已查询过的视图
    private fun getCachedView(viewId: Int): View? {
        // The view is looked up once and kept under its id in viewCache; when findViewById gives
        // null the function returns null at once, so nothing is stored and the next call searches
        // again.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.activity_muti_post_preview

    override fun getBindingVariable(): Int = BR.viewModel
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Runs on every change of sharePost. A resource with isvip == 1 needs the account
            // user's isvip above 0, where a missing account counts as 0, otherwise
            // GuideVipActivity opens; any other resource goes straight to checkShareAbility.
            sharePost.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (markResourceBean.get()?.isvip == 1) {
                        if ((UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0) > 0) {
                            checkShareAbility(markResourceBean.get())
                        } else {
                            this@apply.startActivity(GuideVipActivity::class.java)
                        }
                    } else {
                        checkShareAbility(markResourceBean.get())
                    }
                }
            })
            // Only one sticker is allowed: the picker opens only while stickerView holds none,
            // otherwise a toast is shown.
            addSticker.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (binding.stickerView.stickerCount == 0) {
                        openPicker()
                    } else {
                        ToastUtils.showToast("")
                    }
                }
            })
            // Every change to markResourceBean redraws the poster; in the URI branch of initData
            // nothing calls refreshPreview directly, so the redraw there depends on this callback.
            markResourceBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    refreshPreview()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.user?.set(UserSession.getInstanceLazy().accountInfo)
        intent.data?.let { uri ->
            val path = "$uri"
            // A missing or non-numeric id is reported to recordExposure as 0, for example ?id=abc
            // gives 0.
            val resourceId = uri.getQueryParameter("id")
            viewModel?.getResourceDetails(resourceId.toString())
            //上报渠道
            ExposureReporter.recordExposure(resourceId?.toIntOrNull() ?: 0, 5)
        } ?: let {
            viewModel?.user?.set(UserSession.getInstanceLazy().accountInfo)
            // The extra is cast to a non-null MarkResourceBean, so a missing extra or one of
            // another type throws here.
            val bean: MarkResourceBean = intent.extras?.getSerializable("POST_RESOURCE") as MarkResourceBean
            viewModel?.markResourceBean?.set(bean)
            refreshPreview()
            //上报渠道
            ExposureReporter.recordExposure(bean.resourceId, 5)
        }
    }

    fun addStickerDrawable(drawable: Drawable) {
        // The drawable is wrapped in a DrawableSticker; once added, stickerCount is no longer 0
        // and the addSticker callback stops opening the picker.
        binding.stickerView.addSticker(DrawableSticker(drawable), 24)
    }

    fun checkShareAbility(markResourceBean: MarkResourceBean?) {
        // The limit query runs on the io scheduler and its result is handled on the main thread.
        // Only result == true leads to sharePoster with the same bean; false or null shows
        // promptMessage in a MessageDialog.
        viewModel?.findShareAbility(1)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<ShareLimitBean>() {
                override fun onSuccess(bean: ShareLimitBean) {
                    if (bean.result == true) {
                        sharePoster(markResourceBean)
                    } else {
                        MessageDialog(this@MultiPostPreviewActivity)
                            .show("", bean.promptMessage.toString())
                            .setConfirmButton("")
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun openPicker() {
        //申请存储与相机权限
        val rxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(this)
        // requestEachCombined emits one Permission for all three: granted only when all are
        // granted. A denial with shouldShowRequestPermissionRationale false means at least one was
        // refused with do-not-ask-again, so the user is sent to settings; a plain denial does
        // nothing.
        rxPermissions.requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
            ).subscribe { permission: com.tbruyelle.rxpermissions2.Permission ->
            if (permission.granted) {
                //用户已经同意该权限
                com.zhihu.matisse.Matisse.from(this@MultiPostPreviewActivity)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)

                    .theme(2131951887)
                    .countable(false)
                    .isCrop(false)
                    .isCircleCrop(false)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(
                        com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                            this@MultiPostPreviewActivity.packageName + ".fileprovider"
                        )
                    )
                    .thumbnailScale(0.6f)
                    .spanCount(3)
                    .gridExpectedSize(0)
                    .restrictOrientation(1)
                    .imageEngine(ImageLoaderImpl())
                    .setStatusBarFuture { params, view ->
                        ImmersionBar.with(params)?.apply {
                            // ImmersionBar settings take effect only when init is called, so init
                            // must stay after statusBarDarkFont and titleBar.
                            statusBarDarkFont(false)
                            view?.let { titleBar(it) }
                            init()
                        }

                    }
                    .forResult(123456)

            } else if (!permission.shouldShowRequestPermissionRationale) {
                val dialog = MessageDialog(this)
                    .show("", "您已经拒绝授权并点击了不再询问,是否继续授权使用此功能")
                    .setCancelButton("")
                dialog.setConfirmButton("", listener = { v: View? -> startSettingsIntent(v) })
            }
        }
    }
    /**
     * Opens this package's application-details settings page, where the user can grant the
     * permissions that can no longer be requested in-app.
     */
    private fun startSettingsIntent(v: View?) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.parse("package:" + this.packageName)
        intent.data = uri
        startActivity(intent)
    }
    /**
     * 生成二维码
     */
    @SuppressLint("CheckResult")
    fun generateQrCode(markResourceBean: MarkResourceBean?, logoUrl: String) {
        // the code links to the short-video page for a short video, else to the resource page, with or without the logo
        val content = when (markResourceBean?.type) {
            1 -> ZddUrlBuilder.shortVideoDetailUrl(markResourceBean?.resourceId.toString())
            2 -> ZddUrlBuilder.resourceDetailUrl(markResourceBean.resourceId.toString())
            else -> ZddUrlBuilder.resourceDetailUrl(markResourceBean?.resourceId.toString())
        }
        // just(1) with a zero delay, hopped to io and back to the main thread, makes the Glide
        // request run in a later main-thread pass instead of inside the caller.
        io.reactivex.Flowable.just(1)
            .delay(0L, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                com.bumptech.glide.Glide.with(this@MultiPostPreviewActivity).asBitmap().load(ToastUtils.formatUrl(logoUrl))
                    .into(object : com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(getCachedView(R.id.qrCodeIv) as ImageView) {
                        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                            super.onResourceReady(resource, transition)
                            var logo: Bitmap? = resource
                            // Only logos larger than 100 on both sides are scaled, to exactly
                            // 100x100 without keeping the aspect ratio: 300x200 becomes 100x100,
                            // while 300x80 stays as is because its height is not above 100.
                            if (resource.height > 100 && resource.width > 100) {
                                logo = Bitmap.createScaledBitmap(resource, 100, 100, true)
                            }
                            if (logo != null) {
                                // The QR code encodes content as a 68dp square with the logo drawn
                                // in its centre.
                                val qrCode = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(
                                    content,
                                    ToastUtils.dp(68), ToastUtils.dp(68), logo
                                )
                                (getCachedView(R.id.qrCodeIv) as ImageView).setImageBitmap(qrCode)
                            }
                            // dismissLoadingDialog is called on both success and failure, so the
                            // loading dialog closes whether or not the logo loads.
                            dismissLoadingDialog()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // 加载logo失败时生成不带logo的二维码
                            val qrCode = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(content, ToastUtils.dp(68), ToastUtils.dp(68), null)
                            (getCachedView(R.id.qrCodeIv) as ImageView).setImageBitmap(qrCode)
                            dismissLoadingDialog()
                        }

                        // 图片由上面的回调自行设置
                        override fun setResource(resource: Bitmap?) {}
                    })
            }
    }
    /**
     * Returns a Result instead of throwing: an empty path, an undecodable file, a missing file, an
     * OutOfMemoryError and any other exception all become failures, which onActivityResult drops
     * through getOrNull.
     */
    fun loadBitmapDrawable(filePath: String?): Result<Drawable?> {
        if (filePath.isNullOrEmpty()) return Result.failure(IllegalArgumentException("File path is empty"))
        return try {
            val fileInputStream = FileInputStream(filePath)
            // inSampleSize 2 halves each side, so a 4000x3000 photo decodes to 2000x1500, a
            // quarter of the memory.
            val options = BitmapFactory.Options().apply { inSampleSize = 2 } // 调整图像加载大小
            val bitmap = BitmapFactory.decodeStream(fileInputStream, null, options)
                ?: return Result.failure(RuntimeException("Failed to decode bitmap"))

            Result.success<Drawable?>(BitmapDrawable(resources, bitmap))
        } catch (e: FileNotFoundException) {
            Result.failure(e)
        } catch (e: OutOfMemoryError) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * 更新海报数据显示
     */
    fun refreshPreview() {
        // The bean is read once here; the label code below reads it from the view model again.
        val markResourceBean = viewModel?.markResourceBean?.get()
        if (markResourceBean?.posterStyle != null){
            ImageLoader.display(
                this,
                "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${markResourceBean.posterStyle?.posterStyleUrl}",
                binding.imageAvatar
            )
            // A two-stop gradient with the same colour at both ends gives a solid fill with 4dp
            // rounded corners; shadowBackground and classBackground must be strings
            // Color.parseColor accepts, such as #RRGGBB, or this line throws.
            binding.layoutWatermark.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(markResourceBean.posterStyle?.shadowBackground), Color.parseColor(markResourceBean.posterStyle?.shadowBackground))).apply { cornerRadius = ToastUtils.dp(4).toFloat() }
            binding.layoutLabel.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(markResourceBean.posterStyle?.classBackground), Color.parseColor(markResourceBean.posterStyle?.classBackground))).apply { cornerRadius = ToastUtils.dp(2).toFloat() }
            binding.textCompanyName.setTextColor(Color.parseColor(markResourceBean.posterStyle?.shadowBackground))
        } else {
            // Without a poster style the avatar gets a fixed drawable and the toast says a default
            // poster was added; the rest of the preview is still filled.
            binding.imageAvatar.setBackgroundResource(2131231510)
            ToastUtils.showToast("海报样式错误,已为您添加默认海报")
        }

        // A company nickname longer than six characters is cut to six plus an ellipsis, for
        // example ABCDEFGH becomes ABCDEF...; six or fewer are kept whole, and an empty or missing
        // one gives an empty or null name.
        viewModel?.run {
            limitName?.set(
                if ((UserSession.getInstanceLazy().accountInfo?.company?.nickname
                        ?: "").length > 6
                ) {
                    "${UserSession.getInstanceLazy().accountInfo?.company?.nickname?.subSequence(0, 6)}..."
                } else {
                    if (UserSession.getInstanceLazy().accountInfo?.company?.nickname?.isEmpty() == true) "" else UserSession.getInstanceLazy().accountInfo?.company?.nickname
                }
            )
        }
        // The date shown on the poster is the time of this refresh in yyyy/MM/dd form.
        viewModel?.currentTime?.set(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"))
        viewModel?.labelName?.set(
            if (viewModel?.markResourceBean?.get()?.labelName?.contains(",") == true) {
                markResourceBean?.labelName ?: ",".split(",")[0]
            } else markResourceBean?.labelName
        )
        // This block sets the label the view keeps, replacing the value set just above: a
        // comma-separated label shows only its first item, so tea,gift shows tea, and a label
        // without a comma is shown whole.
        if (viewModel?.markResourceBean?.get()?.labelName?.contains(",") == true) {
            val tagText = viewModel?.markResourceBean?.get()?.labelName
            val labelName = tagText?.split(",")
            if (labelName?.size ?: 0 > 0) viewModel?.labelName?.set(labelName?.get(0))
        } else {
            viewModel?.labelName?.set(viewModel?.markResourceBean?.get()?.labelName)
        }
        // Type 1 shows layoutBottom with the HTML description and loads pic_bre as the background,
        // used as is when it contains http and otherwise prefixed with imageRootPath. Type 2 shows
        // layoutDayOfWeek with abstractText, or describe when abstractText is empty, as the title.
        // Any other type changes neither layout.
        when (markResourceBean?.type) {
            1 -> {
                binding.layoutBottom.visibility = View.VISIBLE
                (getCachedView(R.id.videoContentTv) as TextView).text =
                    viewModel?.markResourceBean?.get()?.describe?.let { ToastUtils.fromHtml(it) }
                ImageLoader.load(
                    this@MultiPostPreviewActivity,
                    if (markResourceBean.pic_bre?.contains("http") == true) markResourceBean.pic_bre else "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${markResourceBean.pic_bre}",
                    binding.imageBackground
                )
            }

            2 -> {
                binding.layoutDayOfWeek.visibility = View.VISIBLE
                binding.textPostTitle.text = (if (markResourceBean.abstractText.isNullOrEmpty()) markResourceBean.describe else markResourceBean.abstractText)?.let { ToastUtils.fromHtml(it) }
                binding.textShareHint.text = markResourceBean.name
            }
        }
        // The company logo slot shows the user's headimgurl, prefixed with imageRootPath.
        ImageLoader.load(this@MultiPostPreviewActivity,
            "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${viewModel?.user?.get()?.user?.headimgurl}",
            binding.imageCompanyLogo)
        // The QR code is rebuilt on every refresh, with the company haibaoLogo as its centre logo.
        generateQrCode(markResourceBean, "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${UserSession.getInstanceLazy().accountInfo?.company?.haibaoLogo}")
        viewModel?.currentDayOfWeek?.set(DateUtils.getWeekdayName(Date()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data or with a code other than RESULT_OK are ignored before the request
        // code is checked.
        if (data == null) return
        if (resultCode != RESULT_OK) return
        if (requestCode == 123456) {
            // Each picked Uri is turned into a file path; only the first path is decoded, and a
            // decode failure adds no sticker.
            val list = com.zhihu.matisse.Matisse.obtainResult(data)?.map { FilePathUtils.getRealPathFromUri(this, it) }
            list.toString()
            loadBitmapDrawable(list?.firstOrNull()).getOrNull()?.let { addStickerDrawable(it) }
        }
    }

    fun shareImageFile(file: File?) {
        // On API 24 and above a content URI comes from the app FileProvider authority; older
        // versions use a plain file URI. MediaFileUtils is tried only when that URI is null.
        var uriForFile: Uri? = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(this, "com.selrovia.zhdd.fileprovider", file!!)
        } else {
            Uri.fromFile(file)
        }
        if (uriForFile == null && file != null) {
            uriForFile = MediaFileUtils.getFileUri(file)
        }
        if (uriForFile != null) {
            ShareHelper.startShareChooser(this, "", uriForFile)
        } else {
            ToastUtils.showToast("")
        }
    }

    @SuppressLint("CheckResult")
    fun sharePoster(markResourceBean: MarkResourceBean?) {
        // The share is reported with kind 3, while opening the preview reports kind 5. The
        // description is copied as plain text with its HTML removed before storage permission is
        // asked.
        ExposureReporter.recordExposure(markResourceBean?.resourceId ?: 0, 3)
        binding.textShareButton.postTrack("tracker_event_id_resource_post_share")
        val describe = markResourceBean?.describe ?: ""
        ToastUtils.copyToClipboard(HtmlFormatter.toSpanned(describe).toString())
        ToastUtils.showToast("分享文案已自动复制,素材已保存至手机相册")
        com.tbruyelle.rxpermissions2.RxPermissions(this).requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission: com.tbruyelle.rxpermissions2.Permission ->
            if (permission.granted) {
                // The poster is captured from stickerView as drawn, so any added sticker is part
                // of the image; it is saved as multiPost_ followed by the current millis, with a
                // png extension.
                val bitmap = BitmapUtils.viewToBitmap(binding.stickerView)
                val file = File(BitmapSaver.saveBitmapAndGetPath(this, bitmap, "multiPost_${System.currentTimeMillis()}.png"))
                // The file is added to the gallery and both share counters are sent before the
                // share chooser opens.
                MediaFileUtils.insertImageUri(this, file)
                viewModel?.countShareNum(markResourceBean?.resourceId.toString())
                viewModel?.newCountShareNum(markResourceBean?.resourceId.toString(), markResourceBean?.name ?: "")
                shareImageFile(file)
            } else if (!permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("")
            }
        }
    }

    companion object
}
