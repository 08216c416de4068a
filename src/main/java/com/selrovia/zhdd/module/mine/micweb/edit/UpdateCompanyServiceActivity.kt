/*
 * Lets the user add or edit one company service (a name, an introduction of up to 500 characters,
 * an icon and up to five product images) and sends the result back as an ImageConteBean on the
 * default EventBus. initData fills the form from an optional "SERVICE_ITEM" extra, or starts it
 * empty. Image picks go through requestPickerWithPermission, come back in onActivityResult under
 * request code 100 (icon) or 101 (products), and are compressed and uploaded by uploadForType and
 * uploadFiles. The view model's observable fields carry the user's actions into the callbacks in
 * initViewObservable. The product grid is driven by two parallel lists, serviceProductPath (local
 * paths) and serviceProductUrl (uploaded URLs); each may end with one empty string, which the
 * adapter shows as the add cell.
 */
package com.selrovia.zhdd.module.mine.micweb.edit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.UpdateCompanyServiceBinding
import com.selrovia.zhdd.model.vo.bean.ImageConteBean
import com.selrovia.zhdd.module.mine.card.FeedBackPhotoAdapter
import app.history.UserSession
import app.model.ToastUtils
import app.ui.ImageLoaderImpl
import app.util2.SimpleTextWatcher
import app.util3.FilePathUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import kotlinx.android.synthetic.main.update_company_service.*
import java.io.File

class UpdateCompanyServiceActivity : BaseMVVMActivity<UpdateCompanyServiceBinding, UpdateCompanyServiceViewModel>() {

    companion object


    /**
     * Exposed for reading, but only this activity replaces it; it is created in initData, so it is
     * null before that runs.
     */
    var photoAdapter: FeedBackPhotoAdapter? = null
        private set

    private var serviceBean : ImageConteBean? = null


    /**
     * Kept in sync with the Matisse request code and forwarded with every upload, so the view
     * model receives the same 100 or 101 value.
     */
    private var pickType = 0//选择类型 100 服务标识  101 产品展示

    /**
     * Passes every compressed file to the view model on the main thread, one call per file.
     */
    @SuppressLint("CheckResult")
    private fun uploadFiles(list: ArrayList<File>) {
        Flowable.fromIterable(list)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { file ->
                val absolutePath = file.absolutePath
                // For "/x/photo.jpg" these give "jpg" (extension), ".jpg" (dotted extension),
                // "photo.jpg" (file name) and finally "photo", so the uploaded name is
                // "photo_res".
                val substring = absolutePath.substring(absolutePath.lastIndexOf(".") + 1)
                val substring1 = absolutePath.substring(absolutePath.lastIndexOf("."))
                val substring2 = absolutePath.substring(absolutePath.lastIndexOf("/") + 1)
                val substring3 = substring2.replace(substring1, "")

                viewModel?.uploadFile(absolutePath, substring, "${substring3}_res", pickType)
            }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {

            // Any change to this field counts as a tap on the product picker and opens it for a
            // single image.
            chooseServiceSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //选择产品展示
                    requestPickerWithPermission(101, maxCount = 1, openCrop = false, circleCrop = false)
                }
            })

            // Each new path list redraws the grid and recounts filled cells, so ["a","b",""] shows
            // "2/5".
            serviceProductPath.observe(this@UpdateCompanyServiceActivity) {
                photoAdapter?.setData(it, true)
                serviceImageCount.set("${it.count { it.isNotEmpty() }}/5")
            }

            chooseServiceIconSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //选择服务标识
                    requestPickerWithPermission(100, maxCount = 1, openCrop = false, circleCrop = false)

                }
            })


            // The reset clears the icon URL as well as the text, so a later commit sends an empty
            // img.
            resetSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //重置: the form starts over as a new service, with only the empty add cell
                    serviceName.set("")
                    uploadedServiceIconUrl.set("")
                    serviceContent.set("")
                    // Both LiveData receive the same list instance, so a change made through one
                    // is seen through the other.
                    val list = arrayListOf("")
                    serviceProductUrl.setValue(list)
                    serviceProductPath.setValue(list)
                }
            })

            // Every change to showLoading closes the dialog opened by uploadForType, whatever the
            // new value is.
            showLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    dismissLoadingDialog()
                }
            })


            // Builds the result only from the view model's current fields; the bean is new, so
            // values from the original SERVICE_ITEM that are not copied here are left out.
            commitSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = ImageConteBean()

                    // Strips the account's image root so only the relative path is sent; initData
                    // adds the same root back when editing.
                    bean.img = this@apply.uploadedServiceIconUrl.get()?.replace(UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", "")
                    // Drops the add cell and joins the rest, so ["a","b",""] becomes "a,b".
                    bean.products = this@apply.serviceProductUrl.value?.filter {
                        it.isNotEmpty()
                    }?.joinToString(",", "","").toString()
                    bean.name = this@apply.serviceName.get()
                    bean.introduce = this@apply.serviceContent.get()

                    // Delivered to any subscriber registered for ImageConteBean on the default
                    // bus; the screen is closed right after posting.
                    org.greenrobot.eventbus.EventBus.getDefault().post(bean)
                    this@apply.finish()

                }
            })
        }
    }

    override fun getBindingVariable() = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_update_company_service


    /**
     * Sets up the horizontal product grid, the character counter and the click handling, then
     * fills the two image lists from the extra or with one empty add cell.
     */
    override fun initData() {
        super.initData()
        photoAdapter = FeedBackPhotoAdapter(this)
        coreRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        coreRv.adapter = photoAdapter
        intent.extras?.let {
            // The extra must hold an ImageConteBean; the cast is unchecked against any other type.
            serviceBean = it.getSerializable("SERVICE_ITEM") as ImageConteBean
        }

        val simpleTextWatcher = SimpleTextWatcher()
        // Counts raw characters after each edit, so "hello" shows "5/500".
        simpleTextWatcher.setAfterTextChanged {
            lenthInfoTv.text = "${it.toString().length}/500"
        }

        jieshaoEdit.addTextChangedListener(simpleTextWatcher)

        if (serviceBean!=null) {
            viewModel?.apply {
                var list = ArrayList<String>()
                // products is one comma-separated string. Without a comma it becomes a single
                // entry, and an empty or null value adds nothing, leaving only the add cell below.
                if (serviceBean?.products?.contains(",") == true) {
                    list.addAll(serviceBean?.products?.split(",")?.toMutableList() as ArrayList<String>)
                } else if (!serviceBean?.products.isNullOrEmpty()) {
                    list.add(serviceBean?.products ?: "")
                }
                // The same list object goes into both LiveData and is then extended below, so both
                // end up holding the add cell.
                serviceProductUrl.setValue(list)
                serviceProductPath.setValue(list)

                // With products "a,b" the list becomes ["a","b",""] and the counter reads "2/5";
                // five products leave no add cell.
                if (list.size < 5) {
                    list.add("")
                }

                photoAdapter?.setData(serviceProductUrl.value ?: arrayListOf(), true)
                serviceImageCount.set("${photoAdapter?.items?.count { it.isNotEmpty() }}/5")

                serviceName.set(serviceBean?.name)
                serviceContent.set(serviceBean?.introduce)


                // Prefixes the stored relative path with the account's image root so it can be
                // shown; an empty img stays empty.
                uploadedServiceIconUrl.set("${
                    
                    if (serviceBean?.img.isNullOrEmpty()) "" else "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${serviceBean?.img}"
                }")


            }

        } else {
            // A new service starts with just the add cell, which shows "0/5".
            var list = arrayListOf("")
            viewModel?.serviceProductUrl?.setValue(list)
            viewModel?.serviceProductPath?.setValue(list)

            photoAdapter?.setData(viewModel?.serviceProductUrl?.value ?: arrayListOf(), true)
            viewModel?.serviceImageCount?.set("${photoAdapter?.items?.count { it.isNotEmpty() }}/5")
        }

        // A tap on the empty add cell opens the product picker; a tap on a filled cell removes
        // that image.
        photoAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {

                if (item.isEmpty()) {


                    // The URL list still holds the add cell, so [a,b,""] gives 6 - 3 = 3 more
                    // picks, which brings the total to five.
                    val checkScope = (6 - (viewModel?.serviceProductUrl?.value)!!.size)

                    requestPickerWithPermission(101, maxCount = checkScope, openCrop = false, circleCrop = false)
                } else {

                    // Both lists are rebuilt without blanks so that position points to the same
                    // image in each.
                    var mLocalUriList = arrayListOf<String>()

                    var pathList = (viewModel?.serviceProductPath?.value)!!.filterNot {
                        it.isEmpty()
                    }.toMutableList()//原生路径

                    var uriList = (viewModel?.serviceProductUrl?.value)!!.filterNot {
                        it.isEmpty()
                    }.toMutableList()

                    mLocalUriList.addAll(pathList)
                    // The item is removed only while paths and uploaded URLs line up one to one;
                    // if an upload is still pending, nothing is removed.
                    if (mLocalUriList.size==uriList.size) {
                        mLocalUriList.removeAt(position)
                        uriList.removeAt(position)
                    }


                    //不包含就加一个空白

                    if (mLocalUriList.filter {
                            it.isEmpty()
                        }.size!=1) {
                        // Both lists were stripped of blanks above, so this check always passes
                        // and one trailing add cell is appended to each.
                        mLocalUriList.add("")
                        uriList.add("")
                    }

                    // Setting the path list triggers the observer in initViewObservable, which
                    // redraws the grid and the counter.
                    viewModel?.serviceProductPath?.setValue(mLocalUriList)
                    viewModel?.serviceProductUrl?.setValue(ArrayList(uriList))


                }

            }
        })
    }

    /**
     * seleType doubles as the Matisse request code and is returned in onActivityResult as
     * requestCode.
     */
    @SuppressLint("CheckResult")
    private fun requestPickerWithPermission(seleType: Int, maxCount: Int, openCrop: Boolean, circleCrop: Boolean) {
        // Asks for storage and camera access together; the picker opens only when all three are
        // granted, and a denial does nothing.
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .subscribe {
                when {
                    it -> {
                        // Camera capture is allowed and saves through the FileProvider whose
                        // authority is the package name plus ".fileprovider".
                        com.zhihu.matisse.Matisse.from(this)
                            .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                            .theme(2131951887)
                            .countable(false)
                            .isCrop(openCrop) //裁剪
                            .isCircleCrop(circleCrop) //裁剪圆形
                            .maxSelectable(maxCount)
                            .capture(true)
                            .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "${this.packageName}.fileprovider"))
                            .thumbnailScale(0.6f)
                            .spanCount(3)
                            .gridExpectedSize(0)
                            .restrictOrientation(1)
                            .imageEngine(ImageLoaderImpl())
                            .setStatusBarFuture { params, view ->
                                ImmersionBar.with(params)?.apply {
                                    // Gives the picker a light status-bar font and pads its title
                                    // bar below the status bar when Matisse supplies one.
                                    statusBarDarkFont(false)
                                    if (view != null) {
                                        titleBar(view)
                                    }
                                    init()
                                }
                            }
                            .forResult(seleType)
                    }
                }
            }
    }


    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no data, changes nothing.
        data ?: return
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            //服务标识
            100 -> {
                // Only the first picked image is used, and its local path is put into the icon
                // field until the upload runs.
                pickType = 100
                val list = com.zhihu.matisse.Matisse.obtainResult(data)?.map {
                    FilePathUtils.getRealPathFromUri(this@UpdateCompanyServiceActivity, it)
                }
                viewModel?.uploadedServiceIconUrl?.set("${list?.get(0) ?: ""}")
                uploadForType(pickType)

            }
            //产品展示
            101 -> {
                pickType = 101

                val list = com.zhihu.matisse.Matisse.obtainResult(data)?.map {
                    FilePathUtils.getRealPathFromUri(this@UpdateCompanyServiceActivity, it)
                }


                if (list != null) {
                    // Starts from the current local paths without the add cell, so new picks are
                    // appended after the existing images.
                    val mLocalUriList = viewModel?.serviceProductPath?.value?.filter {
                        it.isNotEmpty()
                    }?.toMutableList()

                    // This Flowable has no scheduler, so it runs synchronously and every pick is
                    // handled before the list is copied below.
                    Flowable.fromIterable(list).subscribe {
                        if (File(it).exists()) {
                            mLocalUriList?.add(it!!)//原生路径

                            // Only files that exist are queued for upload; a missing one shows a
                            // toast and is skipped.
                            viewModel?.serviceProductNeedToUploadPic?.add(it!!)
                        } else {
                            ToastUtils.showToast("文件找不到")
                        }

                    }

                    val pathList = mLocalUriList?.filter {
                        it.isNotEmpty()
                    } as ArrayList<String>

                    // The add cell stays only while fewer than five images are shown.
                    if (pathList.size<5) {
                        pathList.add("")
                    }

                    viewModel?.serviceProductPath?.setValue(pathList)


                    uploadForType(pickType)
                }
            }


        }

    }

    /**
     * Opens the loading dialog, compresses the pending images with Luban on an IO thread, then
     * hands them to uploadFiles on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun uploadForType(type: Int) {
        showLoadingDialog("请稍后")
        pickType = type

        when (type) {
            101 -> {
                pickType = 101
                // Blank entries do not count toward the pending product images.
                val size = viewModel?.serviceProductNeedToUploadPic?.filter {
                    it.isNotEmpty()
                }?.count()?:0//过滤掉空路径

                // With no pending product images nothing is compressed or uploaded.
                if (size >= 1) {


                    pickType = 101
                    Flowable.fromIterable(viewModel?.serviceProductNeedToUploadPic).map { it: String ->
                        top.zibin.luban.Luban.with(this@UpdateCompanyServiceActivity).load(it).get()
                    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            uploadFiles(it as ArrayList<File>)
                        }, {
                            // A compression error closes the dialog; on success the dialog is
                            // closed through the showLoading callback.
                            dismissLoadingDialog()
                        })
                }
            }

            100 -> {
                pickType = 100

                // onActivityResult has just put the local path of the picked icon into this field,
                // so that path is what gets compressed.
                val icon = viewModel?.uploadedServiceIconUrl?.get()?:""

                Flowable.fromIterable(arrayListOf(icon)).map { it: String ->
                    top.zibin.luban.Luban.with(this@UpdateCompanyServiceActivity).load(it).get()
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        uploadFiles(it as ArrayList<File>)
                    }, {
                        dismissLoadingDialog()
                    })
            }

        }
    }


}
