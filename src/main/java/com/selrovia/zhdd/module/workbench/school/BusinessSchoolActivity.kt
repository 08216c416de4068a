/*
 * Lets the user pick a QR code image or a school banner image, compresses it and hands it to the
 * view model for upload, and shows the saved school info when it loads. A change on
 * chooseQrCodeSymbol or chooseSchoolSymbol opens the picker with request code 74565 or 344865.
 * onActivityResult then stores the picked local path in the matching view model URL field and
 * calls uploadSelectedImages. That method compresses the image off the main thread and passes the
 * files to uploadFiles. The requestCode field, set along this path, tells uploadFiles which image
 * the upload belongs to.
 */
package com.selrovia.zhdd.module.workbench.school

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import app.history.UserSession
import app.ui.ImageLoaderImpl
import app.util3.FilePathUtils
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.BusinessSchoolBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import java.io.File

class BusinessSchoolActivity : BaseMVVMActivity<BusinessSchoolBinding, BusinessSchoolViewModel>() {
    /**
     * Request code of the image now being uploaded (74565 for the QR code, 344865 for the banner,
     * 0 before any pick); uploadFiles passes it to viewModel.uploadFile.
     */
    private var requestCode = 0

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            chooseQrCodeSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Single-image pick with no cropping; 74565 is the code that onActivityResult
                    // and uploadSelectedImages treat as the QR code.
                    pickImage(74565, 1, false, false)
                }
            })
            chooseSchoolSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    pickImage(344865, 1, false, false)
                }
            })
            showLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Any change to showLoading closes the dialog, whatever the new value is.
                    dismissLoadingDialog()
                }
            })
            //监听返回的信息
            onlineSchoolInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val item = onlineSchoolInfo.get()
                    // The server gives relative paths, so each is prefixed with the account's
                    // imageRootPath to form a loadable URL.
                    uploadedBannerUrl.set(UserSession.getInstance().accountInfo?.imageRootPath+item?.banner)
                    uploadedQrCodeUrl.set(UserSession.getInstance().accountInfo?.imageRootPath+item?.qrCode)
                    // A new shop has no name yet and keeps the default 有鱼小店.
                    if (!item?.name.isNullOrEmpty()) schoolName.set(item?.name)
                }
            } )
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.top_view).statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .transparentNavigationBar()
            .init()
    }


    @SuppressLint("CheckResult")
    fun pickImage(selectType: Int, i: Int, openCrop: Boolean, circleCrop: Boolean) {
        // The picker only opens once storage and camera permissions are all granted; if any is
        // denied nothing happens.
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { b: Boolean ->
            if (b) {
                // opens the image picker; the result comes back in onActivityResult with selectType
                com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .theme(2131951887)
                    .countable(false)
                    .isCrop(openCrop)
                    .isCircleCrop(circleCrop)
                    .maxSelectable(i)
                    .capture(true)
                    .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, packageName + ".fileprovider"))
                    .thumbnailScale(0.6f)
                    .spanCount(3)
                    .gridExpectedSize(0)
                    .restrictOrientation(1)
                    .imageEngine(ImageLoaderImpl())
                    .setStatusBarFuture { params, view ->
                        ImmersionBar.with(params)?.run {
                            // Inside the picker screen the status bar uses light icons, and its
                            // title bar view gets padding when the picker supplies one.
                            statusBarDarkFont(false)
                            view?.let { titleBar(it) }
                            init()
                        }
                    }
                    .forResult(selectType)
            }
        }
    }

    override fun initData() {
        super.initData()
        // When the info arrives, the onlineSchoolInfo callback fills both image URLs and the saved name.
        viewModel?.loadOnlineSchoolInfo()
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_business_school
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that is cancelled or returns no intent leaves both image fields unchanged.
        if (data == null) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // school banner image
                344865 -> {
                    this.requestCode = 344865
                    val selectedPhotos = data.let { com.zhihu.matisse.Matisse.obtainResult(it) }
                    val selectedPaths = selectedPhotos
                        ?.map {
                            FilePathUtils.getRealPathFromUri(this, it)
                        }
                    // The local file path replaces the server URL in uploadedBannerUrl, so it
                    // shows at once and uploadSelectedImages can read it from there. This
                    // assignment must happen before the upload call.
                    viewModel?.uploadedBannerUrl?.set(selectedPaths?.get(0) ?: "")
                    uploadSelectedImages(344865)
                }
                // QR code image
                74565 -> {
                    this.requestCode = 74565
                    val selectedPhotos = data.let { com.zhihu.matisse.Matisse.obtainResult(it) }
                    val selectedPaths = selectedPhotos
                        ?.map {
                            FilePathUtils.getRealPathFromUri(this, it)
                        }
                    // Same as the banner case: the local path is stored first, because
                    // uploadSelectedImages reads the QR code path from uploadedQrCodeUrl.
                    viewModel?.uploadedQrCodeUrl?.set(selectedPaths?.get(0) ?: "")
                    uploadSelectedImages(74565)
                }
            }
            return
        }
    }

    /**
     * 使用第三方工具
     */
    @SuppressLint("CheckResult")
    fun uploadSelectedImages(requestCode: Int) {
        // The dialog closes when the view model changes showLoading, or here on a compression
        // error.
        showLoadingDialog("请稍后")
        this.requestCode = requestCode
        when (requestCode) {
            74565 -> {
                this.requestCode = 74565
                // A single-element stream. Luban compresses the stored path on the io scheduler,
                // and the resulting file list is delivered on the main thread.
                Flowable.fromIterable(listOf(viewModel?.uploadedQrCodeUrl?.get() ?: ""))
                    .map { path ->
                        val compressedimg: List<File> = top.zibin.luban.Luban.with(this).load(path).get()
                        compressedimg
                    }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ files: List<File> ->
                        uploadFiles(files as ArrayList<File>)
                    }, { _: Throwable -> dismissLoadingDialog() })
            }
            // Banner branch; it is the same as the QR code branch except that it reads
            // uploadedBannerUrl.
            344865 -> {
                this.requestCode = 344865
                Flowable.fromIterable(listOf(viewModel?.uploadedBannerUrl?.get() ?: ""))
                    .map { path ->
                        top.zibin.luban.Luban.with(this)
                            .load(path)
                            .get()
                    }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ files: List<File> ->
                        uploadFiles(files as ArrayList<File>)
                    }, { _: Throwable -> dismissLoadingDialog() })

            }
        }
    }

    @SuppressLint("CheckResult")
    fun uploadFiles(files: ArrayList<File>) {
        // Each compressed file is sent separately. The upload code is read from the requestCode
        // field when each file is handled, not when the stream was created.
        Flowable.fromIterable(files)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { file: File ->

                val path = file.absolutePath
                // For "/cache/abc.jpg", postfix is "jpg" (text after the last dot) and ext is
                // ".jpg".
                val postfix =
                    path.substring(path.lastIndexOf(".") + 1, path.length)
                val ext = path.substring(path.lastIndexOf("."), path.length)
                // The name is the text after the last slash, "abc.jpg". Removing ext gives "abc",
                // and the "_res" suffix then makes "abc_res".
                var name = path.substring(path.lastIndexOf("/") + 1, path.length)
                name = name.replace(ext, "")
                name = "${name}_res"
                viewModel?.uploadFile(path, postfix, name, requestCode)
            }
    }
}
