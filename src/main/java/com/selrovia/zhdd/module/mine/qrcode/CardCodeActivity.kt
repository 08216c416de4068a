/*
 * Shows the signed-in user's card screen and builds a shareable card image from it. initData fills
 * the on-screen views and three detached layouts from UserSession's account info, and each QR code
 * is made by BitmapTarget from ZddUrlBuilder.cardUrl() and a fetched logo. When the view model's
 * saveToAlbum or saveToWeChat fires, the profile completeness is checked and storage permission is
 * requested. The three layouts are then rendered into one bitmap on an io thread, which is saved
 * to the gallery or written to the cache directory and shared. The save and share pipeline reads
 * the lateinit layouts, so it only works after initData has assigned them.
 */
package com.selrovia.zhdd.module.mine.qrcode

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.CardCodeBinding
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dialog.MessageDialog
import app.history.UserSession
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import app.util3.BitmapSaver
import app.util3.BitmapUtils
import app.util3.DateUtils
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import app.util3.QrCodeEncoder
import app.util2.DisplayUtil
import java.io.File

class CardCodeActivity: BaseMVVMActivity<CardCodeBinding, CardCodeViewModel>() {
    /**
     * Inflated with a null parent and never attached to the window. It holds the avatar, nickname,
     * share_name and its own QR code, and is captured at 325x404 dp as the top of the saved image.
     */
    lateinit var shareLayout: LinearLayout
    /**
     * Captured at 325x125 dp and joined to the rounded card bitmap by BitmapUtils.compose.
     */
    lateinit var sloganLayout: LinearLayout
    /**
     * Captured at full screen size and used as the backdrop that the composed card is overlaid
     * onto.
     */
    lateinit var saveBgLayout: LinearLayout

    companion object {}

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // Any change notification on saveToAlbum runs this check, whatever the propertyId.
            saveToAlbum.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // A missing accountInfo or completeness counts as 0.0. For example, 0.55 opens
                    // the dialog, while 0.6 requests permission with type 1, which saves to the
                    // gallery.
                    if((UserSession.instance.accountInfo?.userZddPercentComplete?:0.0) >= 0.6){
                        requestStoragePermission(1)
                    }else{
                        MessageDialog(this@CardCodeActivity)
                            .show("温馨提示", "请完善您的个人名片")
                            .setConfirmButton("去完善") {
                                // this@apply is the view model, so this startActivity call is the
                                // view model's method, not the activity's.
                                this@apply.startActivity(BusinessCardActivity::class.java)
                            }
                            .setCancelButton("取消")
                    }

                }
            })
            // Uses the same completeness gate as saveToAlbum but passes type 2, which shares the
            // image instead of saving it.
            saveToWeChat.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                @SuppressLint("CheckResult")
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if((UserSession.instance.accountInfo?.userZddPercentComplete?:0.0) >= 0.6){
                        requestStoragePermission(2)
                    }else{
                        MessageDialog(this@CardCodeActivity)
                            .show("温馨提示", "请完善您的个人名片")
                            .setConfirmButton("去完善") {
                                this@apply.startActivity(BusinessCardActivity::class.java)
                            }
                            .setCancelButton("取消")
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        shareLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_card_share, null) as LinearLayout
        sloganLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_card_slogan, null) as LinearLayout
        saveBgLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_card_save_bg, null) as LinearLayout

        // If accountInfo is null, the string templates below insert the text "null" for each
        // missing part.
        val bean = UserSession.instance.accountInfo
        // Putting the account into mUser lets the data-bound layout fields show it.
        viewModel?.mUser?.set(bean)

        //头像
        Glide.with(this)
            .load(ToastUtils.fullImageUrl("${bean?.imageRootPath}${bean?.user?.headimgurl}"))
            .into(binding.cardImage)
        // The haibaoLogo URL is only the image handed to the QR encoder. binding.qrCodeImage ends
        // up showing a QR code, not the logo.
        loadImage("${UserSession.instance.accountInfo?.imageRootPath}${UserSession.instance.accountInfo?.company?.haibaoLogo}", binding.qrCodeImage)

        //第二层
        val layout = shareLayout
        //头像
        Glide.with(this)
            .load(ToastUtils.fullImageUrl("${bean?.imageRootPath}${bean?.user?.headimgurl}"))
            .into(layout.findViewById<View>(R.id.im_avatar) as ImageView)
        //名称
        val mNickname = layout.findViewById<View>(R.id.nickname) as TextView
        val nickname = bean?.user?.nickname
        mNickname.text = nickname
        //ID
        val mIdTextView = layout.findViewById<View>(R.id.idTextView) as TextView
        val id = bean?.user?.share_name
        mIdTextView.text = id
        //二维码
        val qrCodeImage = layout.findViewById<View>(R.id.saveCode) as ImageView
        // The captured layout needs its own QR bitmap, so the logo is fetched and encoded a second
        // time for this ImageView.
        loadImage("${UserSession.instance.accountInfo?.imageRootPath}${UserSession.instance.accountInfo?.company?.haibaoLogo}", qrCodeImage)
    }

    /**
     * 先加载图片再生成二维码
     */
    fun loadImage(url:String,img:ImageView){
        // Glide decodes the URL as a Bitmap and passes it to this target. The target, not Glide,
        // sets the ImageView's content.
        val target: BitmapTarget = BitmapTarget(img)
        Glide.with(this)
            .asBitmap()
            .load(ToastUtils.fullImageUrl(url))
            .into(target)
    }

    /**
     * Turns a Glide bitmap load into a QR code for ZddUrlBuilder.cardUrl(). A failed load still
     * produces a QR code, just without an image.
     */
    class BitmapTarget(private val view: ImageView) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // Example: a 300x200 image becomes 100x100 without keeping its aspect ratio. A 300x80
            // or a 100x100 image is passed unscaled, because both sides must exceed 100.
            var avatar: Bitmap? = resource
            if (resource.height > 100 && resource.width > 100) {
                avatar = Bitmap.createScaledBitmap(resource, 100, 100, true)
            }
            if (avatar != null) {
                // The QR code is a square whose side is 134 dp converted to pixels, with the logo
                // passed as the last argument.
                val qrCode = QrCodeEncoder.encode(
                    ZddUrlBuilder.cardUrl(),
                    ToastUtils.dpToPx(134),
                    ToastUtils.dpToPx(134), avatar
                )
                view.setImageBitmap(qrCode)
            } else {
                val qrCode = QrCodeEncoder.encode(
                    ZddUrlBuilder.cardUrl(),
                    ToastUtils.dpToPx(134),
                    ToastUtils.dpToPx(134), null
                )
                view.setImageBitmap(qrCode)
            }
        }

        /**
         * On a failed download, the same QR code is encoded with null, so the card link stays
         * scannable.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            val qrCode = QrCodeEncoder.encode(
                ZddUrlBuilder.cardUrl(),
                ToastUtils.dpToPx(134),
                ToastUtils.dpToPx(134), null
            )
            view.setImageBitmap(qrCode)
        }
    }

    /**
     * 申请SD卡读写权限
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission(type: Int) {
        // RxPermissions emits a single true only when both storage permissions are granted.
        RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted: Boolean ->
                if (granted) {
                    if (type == 1) {
                        // The single emitted view flows through capture, corner rounding at radius
                        // 13, joining with the slogan and overlay onto the background. Because of
                        // subscribeOn, these steps run on the io scheduler.
                        Flowable.create<View>({ emitter ->
                            emitter.onNext(shareLayout)
                        }, BackpressureStrategy.BUFFER)
                            .map { view -> BitmapUtils.captureView(view, ToastUtils.dpToPx(325), ToastUtils.dpToPx(404)) }
                            .map { bitmap -> BitmapUtils.roundCorners(bitmap, 13F) }
                            .map { bitmap ->
                                BitmapUtils.compose(
                                    bitmap,
                                    BitmapUtils.captureView(sloganLayout, ToastUtils.dpToPx(325), ToastUtils.dpToPx(125)),
                                    true
                                )
                            }
                            .map { bitmap ->
                                BitmapUtils.overlay(
                                    BitmapUtils.captureView(
                                        saveBgLayout,
                                        DisplayUtil.getScreenWidth(this),
                                        DisplayUtil.getScreenHeight(this)
                                    ), bitmap
                                )
                            }.map { bitmap ->
                                val currentTimeMillis = DateUtils.currentTimeMillis()
                                // The current time in the name gives each save a distinct file.
                                // saveBitmap's Boolean result decides the toast below.
                                BitmapSaver.saveBitmap(this, bitmap, "qr_code_${currentTimeMillis}.jpg")
                            }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { result ->
                                if (result) {
                                    // observeOn moves this onto the main thread for the toast. A
                                    // false result shows nothing, and the DataResult or
                                    // EmptyResult value is discarded by subscribe.
                                    ToastUtils.show("图片已保存至图库")
                                    DataResult(Unit)
                                } else EmptyResult
                            }
                    } else if (type == 2) {
                        // Builds the same composed bitmap as type 1, but writes it to the cache
                        // directory for sharing instead of the gallery.
                        Flowable.create<View>({ emitter ->
                            emitter.onNext(shareLayout)
                        }, BackpressureStrategy.BUFFER)
                            .map { view -> BitmapUtils.captureView(view, ToastUtils.dpToPx(325), ToastUtils.dpToPx(404)) }
                            .map { bitmap -> BitmapUtils.roundCorners(bitmap, 13F) }
                            .map { bitmap ->
                                BitmapUtils.compose(
                                    bitmap,
                                    BitmapUtils.captureView(sloganLayout, ToastUtils.dpToPx(325), ToastUtils.dpToPx(125)),
                                    true
                                )
                            }
                            .map { bitmap ->
                                BitmapUtils.overlay(
                                    BitmapUtils.captureView(
                                        saveBgLayout,
                                        DisplayUtil.getScreenWidth(this),
                                        DisplayUtil.getScreenHeight(this)
                                    ), bitmap
                                )
                            }.map { bitmap ->
                                val file = FileUtils.saveBitmap(bitmap, FilePathUtils.getCacheFileDir())
                                // This runs inside map, so the share is started on the io
                                // scheduler, before observeOn switches threads.
                                shareImageFile(file)
                            }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { }
                    }
                } else {
                    // Also reached when only one of the two permissions is denied.
                    ToastUtils.show("未授予SD卡读写权限")
                }
            }
    }

    /**
     * 分享图片文件
     *
     * @param captureFile 截图文件
     */
    fun shareImageFile(captureFile: File?) {
        // Hands the file, which may be null, straight to ShareHelper with this activity as the
        // context.
        ShareHelper.shareImageFile(this, captureFile)
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Inflates activity_card_code regardless of savedInstanceState.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_card_code
}
