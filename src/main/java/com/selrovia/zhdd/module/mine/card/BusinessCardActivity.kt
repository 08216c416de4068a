/*
 * Shows and edits the user's business card. initData asks the view model for the saved card, and
 * from then on the view model's observables drive this screen. When businessCardInfoBean changes,
 * fillCard copies the bean into the view model's fields and turns relative image paths into full
 * URLs. The trigger fields open the address screen, an image picker or the title dialog, and a
 * change of save builds a UserParam from those fields with the image paths made relative again.
 * Picked images come back through onActivityResult, are compressed off the main thread and are
 * handed to uploadFile under the same request code.
 */
package com.selrovia.zhdd.module.mine.card

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import app.dialog.TextInputDialog
import app.history.UserSession
import app.model.ToastUtils
import app.ui.ImageLoaderImpl
import app.util3.FilePathUtils
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.BusinessCardBinding
import com.selrovia.zhdd.model.vo.bean.BusinessCardInfoBean
import com.selrovia.zhdd.model.vo.bean.UserParam
import com.selrovia.zhdd.model.vo.data.BusinessCardCacheData
import com.selrovia.zhdd.module.address.ChooseAddressActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import java.io.File

/**
 * 名片设置页面：填写公司、姓名、电话、职务、头像、微信二维码、机构logo、地址、主营业务与简介，保存到服务器
 */
class BusinessCardActivity : BaseMVVMActivity<BusinessCardBinding, BusinessCardViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_business_card

    override fun getBindingVariable(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        // This only starts the fetch; the fields are filled later by the businessCardInfoBean
        // callback registered in initViewObservable.
        viewModel?.getBusinessCardInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val viewModel = viewModel ?: return
        viewModel.businessCardInfoBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A change to null is ignored; any non-null bean refills every field and
                // overwrites whatever the user has typed so far.
                fillCard(viewModel.businessCardInfoBean.get() ?: return)
            }
        })
        // From here on the observables act purely as triggers: a change runs the callback, and
        // their values are never read.
        viewModel.selectedAddress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openActivity(ChooseAddressActivity::class.java)
            }
        })
        // 100 头像 101 微信二维码 103 机构logo，与 uploadFile 的 type 一致
        viewModel.chooseAvatarSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // true asks for a circular crop, which only the avatar uses; the WeChat code and
                // logo pickers pass false and take the image uncropped.
                openPicker(100, true)
            }
        })
        viewModel.chooseWeChatCodeSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openPicker(101, false)
            }
        })
        viewModel.chooseCompanyLogoSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                openPicker(103, false)
            }
        })
        // 每次上传结束都会翻转 showLoading
        viewModel.showLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change closes the dialog whatever the new value; the dialog is opened in
                // onActivityResult before compression starts.
                dismissLoadingDialog()
            }
        })
        viewModel.showEdit.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The dialog is pre-filled with the current title, and only the confirm button
                // writes the typed text back to jieshaoTitle.
                TextInputDialog(this@BusinessCardActivity).show(viewModel.jieshaoTitle.get() ?: "")
                    .setCancelButton("取消")
                    .setConfirmButton("确定") { viewModel.jieshaoTitle.set(it) }
            }
        })
        // saveAction 校验通过后翻转 save
        viewModel.save.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The param is built from whatever the fields hold at this moment, together with
                // the advanced settings held in mBusinessCardCacheData.
                viewModel.upgradeBusinessCard(buildUserParam(viewModel))
            }
        })
    }

    /**
     * 回填服务器上的名片信息；高级设置（企业服务、商学院入口）放入缓存，供高级设置页和保存使用
     */
    private fun fillCard(bean: BusinessCardInfoBean) {
        val viewModel = viewModel ?: return
        viewModel.companyName.set(bean.nickname)
        viewModel.userName.set(bean.shareName)
        // Falls back to contactsPhone when sharePhone is null or empty, so an empty sharePhone
        // still shows the contact number.
        viewModel.userPhone.set(if (bean.sharePhone.isNullOrEmpty()) bean.contactsPhone else bean.sharePhone)
        viewModel.userTitle.set(bean.title)
        // fullPath returns empty and http paths unchanged and prefixes every other path with the
        // image root.
        viewModel.userAvatar.set(fullPath(bean.headimgurl))
        viewModel.wechatCode.set(fullPath(bean.wxCode))
        viewModel.companyLogo.set(fullPath(bean.haibaoLogo))
        viewModel.address.set(bean.city)
        viewModel.latitude.set(bean.latitude ?: "")
        viewModel.longitude.set(bean.longitude ?: "")
        viewModel.main_business.set(bean.mainBusiness ?: "")
        viewModel.companyContent.set(bean.personalProfile)
        // An empty or null title leaves jieshaoTitle with its current value.
        if (!bean.personalProfileTitle.isNullOrEmpty()) {
            viewModel.jieshaoTitle.set(bean.personalProfileTitle)
        }
        // The cache is built only on the first fill; later refills keep the values already cached
        // rather than replacing them with the server's copy.
        if (viewModel.mBusinessCardCacheData.get() == null) {
            val cache = BusinessCardCacheData()
            cache.newEnterpriseServices = bean.newEnterpriseServices
            cache.isEnterpriseServices = bean.isEnterpriseServices
            cache.school_status = bean.school_status
            viewModel.mBusinessCardCacheData.set(cache)
        }
    }

    /**
     * Empty when no account info is loaded; fullPath and relativePath then return paths unchanged.
     */
    private fun imageRoot(): String = UserSession.getInstanceLazy().getAccountInfo()?.getImageRootPath() ?: ""

    /**
     * Example: with root R, the path a/b.png becomes R + a/b.png, a path beginning with http is
     * returned as is, and null becomes an empty string.
     */
    private fun fullPath(path: String?): String =
        if (path.isNullOrEmpty() || path.startsWith("http")) path ?: "" else imageRoot() + path

    /**
     * 图片以相对路径保存，与其他页面拼接 imageRootPath 的读法一致
     */
    private fun relativePath(path: String?): String =
        if (imageRoot().isEmpty()) path ?: "" else (path ?: "").replace(imageRoot(), "")

    private fun buildUserParam(viewModel: BusinessCardViewModel): UserParam {
        // Null fields become empty strings; with no cache, the two enterprise-service settings and
        // the school entrance go out as "" and 0.
        val cache = viewModel.mBusinessCardCacheData.get()
        return UserParam.UserParamsBuidler()
            .setNickname(viewModel.companyName.get() ?: "")
            .setShare_name(viewModel.userName.get() ?: "")
            .setShare_phone(viewModel.userPhone.get() ?: "")
            .setTitle(viewModel.userTitle.get() ?: "")
            .setHeadimgurl(relativePath(viewModel.userAvatar.get()))
            .setWx_code(relativePath(viewModel.wechatCode.get()))
            .setPosterLogo(relativePath(viewModel.companyLogo.get()))
            .setCity(viewModel.address.get() ?: "")
            .setLatitude(viewModel.latitude.get() ?: "")
            .setLongitude(viewModel.longitude.get() ?: "")
            .setMain_business(viewModel.main_business.get() ?: "")
            .setPersonal_profile(viewModel.companyContent.get() ?: "")
            .setPersonalProfileTitle(viewModel.jieshaoTitle.get() ?: "")
            .setNewEnterpriseServices(cache?.newEnterpriseServices ?: "")
            .setIsEnterpriseServices(cache?.isEnterpriseServices ?: 0)
            .setIsSchoolEntrance(cache?.school_status ?: 0)
            .build()
    }

    @SuppressLint("CheckResult")
    fun openPicker(requestCode: Int, circleCrop: Boolean) {
        // RxPermissions emits true only when all three permissions are granted; otherwise the
        // picker is not opened.
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
                // The picker allows a single image and camera capture through this package's file
                // provider, and its result returns to onActivityResult under requestCode.
                com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .isCrop(circleCrop)
                    .isCircleCrop(circleCrop)
                    .maxSelectable(1)
                    .capture(true)
                    .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "${this.packageName}.fileprovider"))
                    .thumbnailScale(0.60f)
                    .spanCount(3)
                    .gridExpectedSize(0)
                    .restrictOrientation(1)
                    .imageEngine(ImageLoaderImpl())
                    .setStatusBarFuture { params, view: View? ->
                        ImmersionBar.with(params)?.apply {
                            statusBarDarkFont(false)
                            if (view != null) {
                                titleBar(view)
                            }
                            // init applies the status-bar settings above to the picker screen.
                            init()
                        }
                    }
                    .forResult(requestCode)
            } else {
                ToastUtils.showToast("未授予SD卡读写/相机权限")
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are dropped before the request code is checked.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        // Only the three picker codes are handled; any other result has already gone to super and
        // is ignored here.
        if (requestCode != 100 && requestCode != 101 && requestCode != 103) {
            return
        }
        // Only the first selected image is used; a null result or an unresolvable URI gives a null
        // path, which ends in the 文件找不到 toast.
        val path = com.zhihu.matisse.Matisse.obtainResult(data)
            ?.firstOrNull()
            ?.let { FilePathUtils.getRealPathFromUri(this, it) }
        if (path.isNullOrEmpty() || !File(path).exists()) {
            ToastUtils.showToast("文件找不到")
            return
        }
        // 先压缩再上传，上传结束由 showLoading 关闭等待框
        showLoadingDialog("请稍后")
        // Luban compresses the image on the io scheduler. If it returns no file, the original is
        // uploaded instead, and the request code is passed on as the upload type.
        Flowable.just(path)
            .map { top.zibin.luban.Luban.with(this).load(it).get() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ files ->
                val file = files.firstOrNull() ?: File(path)
                viewModel?.uploadFile(file.absolutePath, requestCode)
            }, {
                // When compression fails no upload starts, so showLoading will not change and the
                // dialog is closed here instead.
                dismissLoadingDialog()
                ToastUtils.showToast("图片处理失败")
            })
    }
}
