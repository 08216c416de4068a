/*
 * Shows the contact screen and reacts to two view-model flags. A change of saveToAlbum starts a
 * storage permission request; when it is granted, the backImage view is rendered to a bitmap, its
 * corners are rounded and it is saved as a JPEG. A change of callService asks for CALL_PHONE and
 * then opens the dialer. The view model only flips the flags, so the callbacks registered in
 * initViewObservable do the work on each tap. The image pipeline renders and saves on the io
 * scheduler and shows its toast on the main thread.
 */
package com.selrovia.zhdd.module.mine.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.Observable
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ContactUsBinding
import app.model.ToastUtils
import app.util3.BitmapSaver
import app.util3.BitmapUtils
import app.util3.DateUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable

@Route(path = "/app/activity/ContactUsActivity")
class ContactUsActivity : BaseMVVMActivity<ContactUsBinding, ContactUsViewModel>() {

    override fun initViewObservable() {
        super.initViewObservable()
        // The callback ignores the new value and reacts only to the change, so a flip to true and
        // a flip back to false both start the request.
        viewModel?.saveToAlbum?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                requestStoragePermission()
            }
        })

        viewModel?.callService?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                RxPermissions(this@ContactUsActivity)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe { granted ->
                            if (granted!!) {
                                val phone = "10000000000" //这里设置拨打的电话号码
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                                startActivity(intent)
                            } else {
                                ToastUtils.showToast("未授予拨打电话权限")
                            }
                        }
            }
        })
    }

    /**
     * 动态申请存储权限
     */
    private fun requestStoragePermission() {
        // RxPermissions emits one combined boolean here, true only when both permissions are
        // granted, so a single denial leads to the toast branch.
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted!!) {
                        saveQrCodeToAlbum()
                    } else {
                        ToastUtils.showToast("需要手机SD卡读写权限")
                    }
                }
    }

    @SuppressLint("CheckResult")
    private fun saveQrCodeToAlbum() {
        // The emitter pushes the view once; the maps turn it into a bitmap, pass it with 16f to
        // roundCorners, and finally produce the saver's boolean result. The millisecond timestamp
        // keeps file names from separate saves distinct.
        Flowable.create({ e -> e.onNext(binding.backImage) }, io.reactivex.BackpressureStrategy.BUFFER)
                .map { view ->
                    BitmapUtils.viewToBitmap(view)
                }
                .map { bitmap ->
                    BitmapUtils.roundCorners(bitmap, 16f)
                }
                .map { bitmap ->
                    BitmapSaver.saveBitmap(this@ContactUsActivity, bitmap, "service_qr_code_" + DateUtils.currentTimeMillis() + ".jpg")
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result) {
                        // Only a true result gives feedback; a false result from saveBitmap shows
                        // nothing.
                        ToastUtils.showToast("图片已保存至图库")
                    }
                }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_contact_us
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
