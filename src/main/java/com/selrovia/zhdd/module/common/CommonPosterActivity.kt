/*
 * Shows a poster screen with two parts: the poster image, built from the account's image root path
 * plus a path passed in, and a QR code for a passed link. The whole postLayout can be rendered to
 * a bitmap and then saved or shared. initData reads the intent extras into imageUrl and postUrl.
 * The view model's save and share flags call saveImage and shareImage through property callbacks
 * that initObservers registers. Both actions first request storage permissions. They then render
 * and write the bitmap on the io scheduler and handle the result on the main thread.
 */
package com.selrovia.zhdd.module.common

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.Observable

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CommonPosterBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import com.yzq.zxinglibrary.encode.CodeCreator

import app.history.UserSession
import app.util3.BitmapSaver
import app.util3.DateUtils
import app.util3.ShareHelper
import app.util3.BitmapUtils
import app.model.ToastUtils.dpToPx
import app.util3.resolveImageUrl
import app.model.showToast

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import com.tbruyelle.rxpermissions3.RxPermissions

class CommonPosterActivity: BaseMVVMActivity<CommonPosterBinding, CommonPosterViewModel>() {
    private var imageUrl: String = ""
    private var postUrl: String = ""
    override fun initObservers() {
        super.initObservers()
        // A callback fires each time the flag changes, and the view model flips the flag on every
        // tap. So every tap runs saveImage once, whatever the current value is.
        viewModel?.save?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @SuppressLint("CheckResult")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                saveImage();
            }
        })
        viewModel?.share?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @SuppressLint("CheckResult")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                shareImage();
            }
        })

    }

    /**
     * Encodes content as a QR bitmap 56dp square, with null passed as the logo, and sets it on
     * qrCodeIv.
     */
    fun showQrCode(logoPath: String, content: String) {
        val qrCodeBitmap = CodeCreator.createQRCode(
            content,
            dpToPx(56),
            dpToPx(56),
            null
        )
        findViewById<ImageView>(R.id.qrCodeIv).setImageBitmap(qrCodeBitmap)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_poster
    }
    override fun getBindingVariable(): Int {
        return BR.viewModel;
    }

    override fun initData() {
        super.initData()
        // Each extra falls back to an empty string when the key is missing or the extras bundle is
        // null.
        val title = intent.extras?.getString("POST_TITLE", "") ?: ""
        imageUrl = intent.extras?.getString("POST_IMAGE_URL", "") ?: ""
        postUrl = intent.extras?.getString("POST_URL", "") ?: ""
        viewModel?.setUpTitle(title)
        // RGB_565 uses 2 bytes per pixel instead of 4. A 1080×1920 poster at original size
        // therefore decodes to about 4.1 MB rather than 8.3 MB. A grey colour shows while the
        // image loads and if loading fails.
        val options =  RequestOptions()
            .placeholder(ColorDrawable(Color.GRAY))
            .error(ColorDrawable(Color.GRAY))
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
        // The image path passed to resolveImageUrl is the account's image root joined directly to
        // the imageUrl extra.
        Glide.with(this)
            .applyDefaultRequestOptions(options)
            .load(resolveImageUrl(UserSession.getInstanceLazy().accountInfo?.imageRootPath +imageUrl))
            .into(binding.posterImage)
        // The logo path is the image root plus the company's haibaoLogo. The QR content is the
        // postUrl extra.
        showQrCode(UserSession.getInstanceLazy().accountInfo?.imageRootPath + UserSession.getInstanceLazy().accountInfo?.company?.haibaoLogo,
            postUrl)
    }

    /**
     * 保存图片
     */
    @SuppressLint("CheckResult")
    fun saveImage() {
        // RxPermissions emits a single true only when both storage permissions are granted. If
        // either is refused, it emits false.
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it!!) {
                    // The layout view is emitted once. It is converted to a bitmap and written to
                    // a file on the io scheduler, and the outcome is observed on the main thread.
                    Flowable.create<View>(
                        { emitter ->
                            emitter.onNext(binding.postLayout)
                        }
                        ,BackpressureStrategy.BUFFER
                    ).map {
                        BitmapUtils.viewToBitmap(it)
                    }.map {
                        // The file name includes the current time in milliseconds, as in
                        // qr_code_<millis>.jpg, so each save writes a new file.
                        BitmapSaver.saveBitmap(this, it, "qr_code_${DateUtils.currentTimeMillis()}.jpg")
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe() {
                            // A toast appears only when saveBitmap reports true. A false result,
                            // or a refused permission in this method, shows nothing.
                            if(it) {
                                showToast("图片已保存至图库")
                            }
                        }
                }
            }
    }

    /**
     * 分享图片
     */
    @SuppressLint("CheckResult")
    fun shareImage() {
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (it!!) {
                    Flowable.create<View>(
                        { emitter ->
                            emitter.onNext(binding.postLayout)
                        }
                        ,BackpressureStrategy.BUFFER
                    ).map {
                        BitmapUtils.viewToBitmap(it)
                    }.map {
                        // Returns a path string rather than a flag. The subscriber turns that path
                        // into a File to share.
                        BitmapSaver.saveBitmapAndGetPath(this, it, "qr_code_${DateUtils.currentTimeMillis()}.jpg")
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe() {
                            val shareFile = File(it)
                            // Sharing starts only if the returned path names an existing file.
                            // Otherwise the tap has no visible effect.
                            if(shareFile.exists()) {
                                // Every UMShareListener callback is empty, so nothing on screen
                                // reports whether sharing started, succeeded, failed or was
                                // cancelled.
                                ShareHelper.shareImage(this, shareFile, object : UMShareListener {
                                    override fun onStart(media: SHARE_MEDIA?) {

                                    }

                                    override fun onResult(media: SHARE_MEDIA?) {

                                    }

                                    override fun onError(media: SHARE_MEDIA?, error: Throwable?) {

                                    }

                                    override fun onCancel(media: SHARE_MEDIA?) {

                                    }

                                })
                            }
                        }
                } else {
                    // The toast text tells the user that SD card read/write permission was not
                    // granted.
                    showToast("未授予SD卡读写权限")
                }
            }
    }

    companion object
}
