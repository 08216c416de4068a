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
import app.model.dp
import app.model.showToast
import app.util3.FilePathUtils
import app.util3.FileUtils
import app.util3.ImageLoader
import app.util3.MediaFileUtils
import app.util3.ShareHelper
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PersonalDownloadCoding
import e.k.g_2
import f.j0.a.b_2
import f.m0.a.h.a
import java.io.File

class PersonalDownloadCodeActivity : BaseMVVMActivity<PersonalDownloadCoding, PersonalDownloadCodeViewModel>() {
    override fun initObservers() {
        super.initObservers()
        // The callback fires on every change of shareCode. Its value is ignored, and each change
        // starts a share.
        viewModel?.shareCode?.addOnPropertyChangedCallback(object : g_2.a() {
            override fun e(sender: g_2?, propertyId: Int) {
                sharePost(binding.downloadLayout)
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
        // With no accountInfo or user, the link ends in "user_id=null".
        val bitmap = a.b(
            "https://download.example/download.html?user_id=${UserSession.instance.accountInfo?.user?.userId}",
            200.dp,
            200.dp,
            BitmapFactory.decodeResource(this.resources, R.drawable.logo)
        )
        binding.codeImage.setImageBitmap(bitmap)
    }

    /**
     * The value returned by w is not kept.
     */
    @SuppressLint("CheckResult")
    fun sharePost(view: View) {
        b_2(this).p(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).w { permission ->
            if (permission.b) {
                // The capture is saved and shared only when permission.b holds. The toast shows
                // only when both b and c are false.
                val screenFile = FileUtils.saveBitmap(ImageLoader.captureView(view), FilePathUtils.cacheFileDir, "multiPost")
                MediaFileUtils.scanMediaFile(this, screenFile)
                shareImageFile(screenFile)
            } else if (!permission.c) {
                showToast("未授予SD卡读写权限")
            }
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_personal_download_code

    // data binding variable id of the view model
    override fun getBindingVariable(): Int = 9
}
