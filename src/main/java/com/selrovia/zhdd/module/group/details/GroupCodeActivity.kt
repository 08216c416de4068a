/*
 * Shows a group's QR code card and saves a picture of it to the photo album. initData reads the
 * GroupBean from the launching intent, passes it to the view model for binding, and loads the QR
 * image. initObservers watches the view model's saveToAlbum flag, and each change asks for storage
 * permission. Only after permission is granted does saveQrCode capture the card view, round its
 * corners and write it to the gallery off the main thread.
 */
package com.selrovia.zhdd.module.group.details

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import app.util2.ImageLoader
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import app.history.UserSession
import app.util3.BitmapSaver
import app.util3.BitmapUtils
import app.util3.DateUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.GroupCodeBinding
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GroupCodeActivity : BaseMVVMActivity<GroupCodeBinding, GroupCodeViewModel>() {

    companion object

    // ==================== 属性 ====================

    var groupBean: GroupBean? = null

    // ==================== 生命周期 ====================

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_circle_code

    override fun getBindingVariable(): Int = BR.viewModel

    // ==================== 数据观察 ====================

    override fun initData() {
        super.initData()
        // The "circle_code" extra must hold a GroupBean, because the non-null cast throws if the
        // extra is absent.
        groupBean = intent.extras?.getSerializable("circle_code") as GroupBean
        viewModel?.groupData?.set(groupBean)
        // An absolute http(s) wxQR is used as it is. Otherwise wxQR is treated as a relative path
        // and appended to the account's imageRootPath, so "a/b.png" becomes imageRootPath +
        // "a/b.png".
        val fileUrl = if (groupBean?.wxQR?.startsWith("http") == true) {
            groupBean?.wxQR ?: ""
        } else {
            UserSession.getInstanceLazy().accountInfo?.imageRootPath + groupBean?.wxQR
        }
        ImageLoader.load(this, fileUrl, binding.qrCodeImage)
    }

    override fun initObservers() {
        super.initObservers()

        // ObservableField notifies only when its value actually changes, which is why the view
        // model flips the flag on every tap.
        viewModel?.saveToAlbum?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @SuppressLint("CheckResult")
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                requestStoragePermission()
            }
        })
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission() {
        // Both storage permissions are requested together, and the subscriber receives a single
        // boolean that is true only if all are granted.
        RxPermissions(this)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    // Captures binding.cardLayout as a Bitmap and rounds its corners with radius
                    // 16. It saves the result as a JPEG named with the current millis on an IO
                    // thread, then reports back on the main thread.
                    saveQrCode()
                } else {
                    ToastUtils.show("需要手机SD卡读写权限")
                }
            }
    }

    /**
     * 保存二维码卡片截图到相册
     */
    @SuppressLint("CheckResult")
    fun saveQrCode() {
        // 截取控件并转换为Bitmap
        Flowable.create<View>({ emitter ->
            emitter.onNext(binding.cardLayout)
        }, BackpressureStrategy.BUFFER)
            .map { view ->
                // 将View转换为Bitmap
                BitmapUtils.captureView(view)
            }
            .map { bitmap: Bitmap ->
                BitmapUtils.roundCorners(bitmap, 16f)
            }
            .map { blurredBitmap: Bitmap ->
                // 保存到相册
                BitmapSaver.saveBitmap(
                    context = this@GroupCodeActivity,
                    bitmap = blurredBitmap,
                    fileName = "qr_code_${DateUtils.currentTimeMillis()}.jpg"
                )
            }
            .subscribeOn(Schedulers.io())  // IO线程处理
            .observeOn(AndroidSchedulers.mainThread()) // 主线程回调
            .subscribe { success: Boolean ->
                if (success) {
                    // The toast appears only when BitmapSaver returns true, and a false result
                    // shows nothing.
                    ToastUtils.show("图片已保存至图库")
                    DataResult(Unit)
                } else {
                    EmptyResult
                }
            }
    }
}
