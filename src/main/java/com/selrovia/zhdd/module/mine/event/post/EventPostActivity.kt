/*
 * Shows an event poster screen: a poster image, loaded from the account's image root path plus a
 * relative path passed in the intent, and a QR code that encodes a URL also taken from the intent,
 * with the company logo set into it. The view model's save and share fields act as click signals.
 * Each change to one of them fires a callback here, which requests storage permissions. It then
 * renders the poster layout to a bitmap off the main thread and either saves it to the gallery or
 * saves it to a file and passes that file to the share helper.
 */
package com.selrovia.zhdd.module.mine.event.post

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Observable
import app.history.UserSession
import app.util3.BitmapSaver
import app.util3.DateUtils
import app.util3.ShareHelper
import app.util3.BitmapUtils
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import app.util3.QrCodeEncoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventPostBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class EventPostActivity : BaseMVVMActivity<EventPostBinding, EventPostViewModel>() {


    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_event_post

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel
    /**
     * Poster image path relative to the account's image root, read from the POST_IMAGE_URL extra
     * in initData and empty when that extra is absent.
     */
    private var imageUrl=""
    /**
     * Text encoded into the QR code, read from the POST_URL extra and empty when that extra is
     * absent.
     */
    private var postUrl=""

    companion object{
    }


    override fun initObservers() {
        super.initObservers()
        // The view model negates these fields on every click, so any property change counts as one
        // request, whatever the new value is.
        viewModel?.let {
            it.save.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    requestSaveWithPermission()
                }
            })
            it.share.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    requestShareWithPermission()
                }
            })
        }

    }
    /**
     * Loads the logo bitmap and hands it to QrCodeTarget, which draws the QR code for content; the
     * placeholder and error images are both gray.
     */
    fun loadQrCode(url: String,content:String) {
        Glide.with(this).asBitmap().load(ToastUtils.resolveUrl(url)).apply(RequestOptions().placeholder(ColorDrawable(Color.GRAY)).error(ColorDrawable(Color.GRAY))).into(
            QrCodeTarget(content,this)
        )

    }

    override fun initData() {
        super.initData()
        this.imageUrl= intent.extras?.getString("POST_IMAGE_URL","")?:""
        this.postUrl=intent.extras?.getString("POST_URL","")?:""
        // The poster is decoded as RGB_565 at two bytes per pixel instead of four, kept at its
        // original size rather than fitted to the view, and not written to the disk cache.
        val options = RequestOptions()
                .placeholder(ColorDrawable(Color.GRAY))
                .error(ColorDrawable(Color.GRAY))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .format(DecodeFormat.PREFER_RGB_565)// 设置位图解码的格式
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        Glide.with(this).setDefaultRequestOptions(options).load(ToastUtils.resolveUrl("${UserSession.getInstance().accountInfo?.imageRootPath}${imageUrl}")).into(binding.imageView)
        // The logo path is the company's haibaoLogo under the same image root, and the QR content
        // is the post URL.
        loadQrCode("${UserSession.getInstance().accountInfo?.imageRootPath}${UserSession.getInstance().accountInfo?.company?.haibaoLogo}",postUrl)
    }


    /**
     * Glide target that turns the loaded logo into the QR image shown in qrCodeIv, keeping a
     * reference to the activity so it can find that view.
     */
    class QrCodeTarget(private val content:String,private val activity:EventPostActivity): SimpleTarget<Bitmap>(){
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Only logos larger than 100 px on both sides are scaled, to exactly 100x100 without
            // keeping the aspect ratio; for example, 300x200 becomes 100x100, while 300x80 is kept
            // as is.
            val logo = if (resource.height > 100 && resource.width > 100) {
                Bitmap.createScaledBitmap(resource, 100, 100, true)
            } else {
                resource
            }
            logo?.apply {
                // The QR code is 56dp square with the logo passed in to be embedded.
                val bitmap= QrCodeEncoder.encode(content,ToastUtils.dp(56),ToastUtils.dp(56),this)
                val imageView=activity.findViewById<ImageView>(R.id.qrCodeIv)
                imageView.setImageBitmap(bitmap)
            }?:run {
                val bitmap=QrCodeEncoder.encode(content,ToastUtils.dp(56),ToastUtils.dp(56),null)
                val imageView=activity.findViewById<ImageView>(R.id.qrCodeIv)
                imageView.setImageBitmap(bitmap)
            }
        }

        /**
         * If the logo fails to load, the QR code is still drawn, just without a logo.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            val bitmap=QrCodeEncoder.encode(content,ToastUtils.dp(56),ToastUtils.dp(56),null)
            val imageView=activity.findViewById<ImageView>(R.id.qrCodeIv)
            imageView.setImageBitmap(bitmap)
        }


    }

    @SuppressLint("CheckResult")
    fun requestSaveWithPermission() {
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe()
        { success ->
            if (success) {
                // Emits the layout view once so that rendering and saving run on the subscribeOn
                // scheduler.
                Flowable.create<View>({ it.onNext(binding.constraintLayout) }, BackpressureStrategy.BUFFER)
                        .map { BitmapUtils.viewToBitmap(it) }
                        .map {
                            BitmapSaver.saveBitmap(this,it,"qr_code_"+DateUtils.currentTimeMillis() + ".jpg")
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if(it){
                                ToastUtils.showToast("图片已保存至图库")
                                DataResult(Unit)
                            }else EmptyResult
                        }

            }
        }
    }
    @SuppressLint("CheckResult")
    fun requestShareWithPermission() {
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe()
        { success ->
            if (success) {
                Flowable.create<View>({ it.onNext(binding.constraintLayout) }, BackpressureStrategy.BUFFER)
                        .map { BitmapUtils.viewToBitmap(it) }
                        .map {
                            BitmapSaver.saveBitmapAndGetPath(this,it,"qr_code_"+DateUtils.currentTimeMillis() + ".jpg")
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val file= File(it)
                            if(file.exists()){
                                ShareHelper.shareImage(this,file,object:UMShareListener{
                                    override fun onStart(media: SHARE_MEDIA?) {
                                    }
                                    override fun onResult(media: SHARE_MEDIA?) {
                                    }

                                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                                    }

                                    override fun onCancel(media: SHARE_MEDIA?) {
                                    }

                                })
                            }
                        }
            }else{
                // Shown when either storage permission is refused.
                ToastUtils.showToast("未授予SD卡读写权限")
            }
        }
    }


}
