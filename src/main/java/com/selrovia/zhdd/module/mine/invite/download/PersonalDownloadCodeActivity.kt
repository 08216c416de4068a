/*
 * Shows a QR code linking to the download page with the signed-in user's id, and shares a capture
 * of the poster layout as an image. Each tap flips shareCode in the view model. The property
 * callback then asks for storage permissions, renders containerLayout to a bitmap and saves it to
 * the cache directory. It then registers the file with the media scanner and opens a share
 * chooser.
 */
package com.selrovia.zhdd.module.mine.invite.download

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import app.history.UserSession
import app.util2.dp
import app.model.showToast
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.BitmapUtils
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import app.util3.UrlConfig
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PersonalDownloadCoding
import androidx.databinding.Observable
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yzq.zxinglibrary.encode.CodeCreator
import java.io.File

class PersonalDownloadCodeActivity : BaseMVVMActivity<PersonalDownloadCoding, PersonalDownloadCodeViewModel>() {
    override fun initObservers() {
        super.initObservers()
        viewModel?.shareCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sharePost(binding.containerLayout)
            }
        })
    }

    fun shareImageFile(file: File?) {
        val imgUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.selrovia.zhdd.fileprovider", file!!)
        } else {
            Uri.fromFile(file)
        } ?: file?.let { MediaFileUtils.getFileUri(it) }
        if (imgUri != null) {
            ShareHelper.startShareChooser(this, "分享海报", imgUri)
        } else {
            showToast("分享失败")
        }
    }

    override fun initData() {
        super.initData()
        // The code is 200 dp square, with the app logo bitmap passed in as the embedded image. It
        // is built once, when the screen's data is initialised.
        val bitmap = CodeCreator.createQRCode(
            "${UrlConfig.h5BaseUrl}download.html?user_id=${UserSession.instance.accountInfo?.user?.userId}",
            200.dp,
            200.dp,
            BitmapFactory.decodeResource(this.resources, R.drawable.logo)
        )
        binding.codeImage.setImageBitmap(bitmap)
    }

    /**
     * The value returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    fun sharePost(view: View) {
        // requestEachCombined emits a single result for both permissions. It is granted only when
        // both are granted, and its rationale flag is set when a denied one can still be asked for
        // again.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                // The capture is saved and shared only when permission.granted holds. The toast shows
                // only when both granted and shouldShowRequestPermissionRationale are false.
                val screenFile = FileUtils.saveBitmap(BitmapUtils.viewToBitmap(view), FilePathUtils.getCacheFileDir(), "multiPost")
                // Scanning registers the saved image with the media store before it is offered to
                // other apps.
                MediaFileUtils.scanMediaFile(this, screenFile)
                shareImageFile(screenFile)
            } else if (!permission.shouldShowRequestPermissionRationale) {
                showToast("未授予SD卡读写权限")
            }
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_personal_download_code

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = BR.viewModel
}
