/*
 * Shows a poster built from an image and a QR code, and lets the user save or share it. The image
 * path and poster URL come from the launching intent, and the image path is joined to the
 * account's image root. The view model's save and share fields act as triggers. A change to either
 * one asks for storage permission, renders postLayout to a bitmap on an I/O thread and writes it
 * as a timestamped JPEG. Back on the main thread, it then shows a toast or hands the file to a
 * share helper.
 */
package com.selrovia.zhdd.module.course.live.post

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.Observable
import app.history.UserSession
import app.util3.BitmapSaver
import app.util3.DateUtils
import app.util3.ShareHelper
import app.util3.BitmapUtils
import app.util2.dp2px
import app.util3.resolveImageUrl
import app.model.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.LivePostBinding
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.live_post.*
import java.io.File

class LivePostActivity : BaseMVVMActivity<LivePostBinding, LivePostViewModel>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_live_post
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    private var imageUrl: String = ""
    private var postUrl: String = ""

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // Any change counts, whatever the new value, so the view model can start a save just
            // by flipping the field.
            save.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    saveQrToAlbum()
                }
            })
            share.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    shareQrCode()
                }
            })
        }

    }

    /**
     * The QR code encodes imagePath, which initData fills with the poster URL, at 56 dp on each
     * side converted to pixels.
     */
    fun showQrCode(url: String, imagePath: String) {

        var qrCodeBitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(imagePath, 56.dp2px(), 56.dp2px(), null)

        qrCodeIv.setImageBitmap(qrCodeBitmap)
    }

    override fun initData() {
        super.initData()
        // Missing extras or keys fall back to an empty string, so later concatenation and encoding
        // get text instead of null.
        imageUrl = intent.extras?.getString(CALL_BACK_IMAGEURL, "") ?: ""
        postUrl = intent.extras?.getString(CALL_BACK_URL, "") ?: ""

        //显示图片
        Glide.with(this).setDefaultRequestOptions(
            RequestOptions().placeholder(ColorDrawable(Color.GRAY))
                .error(ColorDrawable(Color.GRAY))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
        )
            .load(resolveImageUrl(UserSession.instance.accountInfo?.imageRootPath + imageUrl))
            .into(binding.imageLeft)

        // The first argument joins the image root with the company's logo path. The second,
        // postUrl, is the text the QR code carries.
        showQrCode(
            UserSession.instance.accountInfo?.imageRootPath + "" +
                    UserSession.instance.accountInfo?.company?.haibaoLogo,
            postUrl
        )

    }

    /**
     * Intent extra keys under which the launching screen passes the poster image path and the
     * poster URL.
     */
    companion object {
        const val CALL_BACK_IMAGEURL = "POST_IMAGE_URL"
        const val CALL_BACK_URL = "POST_URL"
    }


    //权限申请
    @SuppressLint("CheckResult")
    fun saveQrToAlbum() {
        // The request emits one Boolean that is true only when both storage permissions are
        // granted.
        var rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { it ->
                if (it) {
                    // The layout is emitted once inside a Flowable so that bitmap conversion and
                    // the file write run on the I/O scheduler chosen below. The result is then
                    // observed on the main thread for the toast.
                    io.reactivex.Flowable.create({ it.onNext(binding.postLayout) }, io.reactivex.BackpressureStrategy.BUFFER)
                        .map {
                            BitmapUtils.viewToBitmap(it)
                        }
                        .map {
                            // The name is qr_code_ plus the current time in milliseconds, e.g.
                            // qr_code_1700000000000.jpg, so saves at different milliseconds get
                            // different files. The Boolean result decides the toast.
                            BitmapSaver.saveBitmap(
                                this,
                                it,
                                "" + "qr_code_" + DateUtils.currentTimeMillis() + ".jpg"
                            );
                        }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only a true result shows the saved message; false shows nothing.
                            if (it) {
                                showToast("图片已保存至图库")
                            } else {
                            }
                        }
                }
            }
    }

    @SuppressLint("CheckResult")
    fun shareQrCode() {
        // Uses the same permission check and rendering path as saving, but keeps the saved file's
        // path so it can be shared.
        var rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { it ->
                if (it) {
                    io.reactivex.Flowable.create({ it.onNext(binding.postLayout) }, io.reactivex.BackpressureStrategy.BUFFER)
                        .map {
                            BitmapUtils.viewToBitmap(it)
                        }
                        .map {
                            // Returns the path of the written JPEG instead of a success flag, and
                            // the subscriber below wraps that path in a File.
                            BitmapSaver.saveBitmapAndGetPath(
                                this,
                                it,
                                "" + "qr_code_" + DateUtils.currentTimeMillis() + ".jpg"
                            )
                        }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe { it ->
                            var file = File(it)
                            // Sharing is attempted only when a file exists at the returned path;
                            // otherwise nothing happens.
                            if (file.exists())
                                // Every listener callback is empty, so the result of sharing is
                                // not reported back to the user.
                                ShareHelper.shareImage(this, file, object : UMShareListener {
                                    override fun onResult(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onCancel(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    }

                                    override fun onStart(p0: SHARE_MEDIA?) {
                                    }


                                })
                        }

                } else {
                    // Unlike saving, refusing either storage permission here shows a toast.
                    showToast("未授予SD卡读写权限")
                }

            }
    }
}
