/*
 * Lets the user pick or shoot one image and places it as a sticker on the screen's StickerView. A
 * tap on the action button requests storage and camera permissions together. Once they are
 * granted, Matisse opens a single-image picker with a camera entry. If they are refused with no
 * further prompt allowed, a dialog offers the app's system settings page instead. The picker's
 * result comes back through onActivityResult under request code 123456, where the URI becomes a
 * file path, loadDrawable decodes it and showSticker adds it.
 */
package com.selrovia.zhdd.module.system.feacher

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.StickerBinding
import com.selrovia.zhdd.sticker.StickerView

import com.tbruyelle.rxpermissions2.RxPermissions
import app.util3.FilePathUtils
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import com.selrovia.zhdd.sticker.DrawableSticker
import app.ext.onClick

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

@Route(path = "/app/activity/StickerActivity")
class StickerActivity : BaseMVVMActivity<StickerBinding, StickerViewModel>() {
    /**
     * Wires the action button; the whole pick-and-show flow starts from this tap.
     */
    override fun initData() {
        super.initData()
        binding.actionButton.onClick {

            requestPermissionsAndPick()

        }
    }

    /**
     * Wraps the drawable in a DrawableSticker and adds it to the StickerView; the layout must hold
     * a StickerView with id stickerView, since the cast expects one.
     */
    fun showSticker(drawable: Drawable) {
        val stickerView = getCachedView(R.id.stickerView) as StickerView
        stickerView.addSticker(
            DrawableSticker(drawable),
            24
        )
    }

    /**
     * Decodes an image file into a BitmapDrawable tied to this activity's resources. It returns
     * null for a null or empty path, for a missing file (the FileNotFoundException is printed and
     * swallowed), or for a file BitmapFactory cannot decode. Other exceptions reach the caller.
     */
    fun loadDrawable(fileAbsPath: String?): Drawable? {
        // Stays null unless decoding yields a bitmap, so every failed case falls through to the
        // same null return.
        var  drawable = null as BitmapDrawable?
        if (fileAbsPath.isNullOrEmpty()) {
            return null
        }
        try {
            // 从文件路径获取输入流
            val fis: InputStream = FileInputStream(fileAbsPath)
            // 尝试将输入流解码为位图
            val bitmap: Bitmap? = BitmapFactory.decodeStream(fis)
            // 将位图转换为BitmapDrawable
            if (bitmap != null) {
                drawable = BitmapDrawable(resources, bitmap)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return drawable
    }

    /**
     * The Disposable returned by subscribe is discarded, which the CheckResult lint would flag;
     * the annotation silences it.
     */
    @SuppressLint("CheckResult")
    fun requestPermissionsAndPick() {
        // requestEachCombined folds the three permissions into one Permission. Its granted is true
        // only when all three are granted, and its shouldShowRequestPermissionRationale is true
        // when any denied one can still be asked again.
        RxPermissions(this)
            .requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            .subscribe { permission: com.tbruyelle.rxpermissions2.Permission ->
                when {
                    // Opens the picker limited to images, one selection, no crop, with capture
                    // enabled. The FileProvider authority is the package name plus .fileprovider,
                    // so it must match the provider declared for this app. Request code 123456
                    // must stay equal to the code checked in onActivityResult.
                    permission.granted -> {
                        // 通过
                        com.zhihu.matisse.Matisse.from(this)
                            .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                            .theme(R.style.matisse_dracula)
                            .countable(false)
                            .isCrop(false)
                            .isCircleCrop(false)
                            .maxSelectable(1)
                            .capture(true)
                            .captureStrategy(
                                com.zhihu.matisse.internal.entity.CaptureStrategy(
                                    true,
                                    "${packageName}.fileprovider"
                                )
                            )
                            .thumbnailScale(0.6f)
                            .spanCount(3)
                            .gridExpectedSize(0)
                            .restrictOrientation(1)
                            .imageEngine(ImageLoaderImpl())
                            .setStatusBarFuture { params: Activity, view: View? ->
                                ImmersionBar.with(params)
                                    ?.apply {
                                        // Light status bar text; when the picker passes its title
                                        // bar view, ImmersionBar's titleBar pads it below the
                                        // status bar.
                                        statusBarDarkFont(false)
                                        view?.let { titleBar(it) }
                                        // init applies the settings configured above; without it
                                        // none take effect.
                                        init()
                                    }
                            }
                            .forResult(123456)
                    }
                    // Reached only when permission.granted is false; if shouldShowRequestPermissionRationale is true as well, no branch
                    // runs and nothing is shown.
                    !permission.shouldShowRequestPermissionRationale -> {
                        // 拒绝并勾选“不再询问”
                        MessageDialog(this)
                            .show(
                                "温馨提示",
                                "您已经拒绝授权并点击了不再询问,是否继续授权使用此功能",
                            )
                            .setCancelButton("否")
                            .setConfirmButton(
                                "去授权",
                            ) {
                                // Opens this app's system settings page, the only place left to
                                // grant permissions that can no longer be requested in-app.
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.parse("package:${this@StickerActivity.packageName}")
                                }
                                startActivity(intent)
                            }
                    }
                }
            }

    }
    /**
     * Memoizes view lookups by id; LazyThreadSafetyMode.NONE assumes only the main thread touches
     * it.
     */
    private val cachedViews by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<Int, View?>() }
    /**
     * getOrPut treats a stored null as absent, so an id that findViewById cannot resolve is looked
     * up again on every call.
     */
    private fun getCachedView(id: Int): View? = cachedViews.getOrPut(id) { findViewById(id) }

    /**
     * Drops any result without data or with a code other than RESULT_OK, then handles only the
     * picker's request code.
     */
    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
            super.onActivityResult(requestCode, result, data)
            if (data==null)return
            when(result){
                Activity.RESULT_OK->{

                    when(requestCode){

                        123456 -> {
                            // Maps each selected URI to a file path; with maxSelectable(1) the
                            // list holds at most one entry, so only the first path is loaded.
                            val mSelected = com.zhihu.matisse.Matisse.obtainResult(data)
                            val paths = mSelected?.map { FilePathUtils.getRealPathFromUri(this,it)}
                            paths.toString()

                            // A null drawable (no path, missing or undecodable file) ends the
                            // handler silently, with no sticker added.
                            val drawable = loadDrawable(paths?.firstOrNull())?:return
                            showSticker(drawable)
                        }
                    }
                }

            }
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sticker
    }

    companion object
}
