/*
 * Edits the micro-site settings: three photo lists, a list of up to eight services and an
 * introduction text, loaded through getMicWebSiteConfig and saved through upgradeMicWebSiteConfig.
 * Each photo list is keyed by an upload type. That type is also the picker request code and the
 * maxCount key, and it selects the list's pair of view-model lists: uploaded relative paths and
 * local paths waiting to upload. LiveData observers redraw the lists and counters whenever the
 * view model or fillConfig replaces a list. Adapter clicks edit copies of those lists and assign
 * them back. Picked images are queued, compressed off the main thread and passed one by one to
 * uploadFile.
 */
package com.selrovia.zhdd.module.mine.micweb

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import app.ui.ImageLoaderImpl
import app.util3.FilePathUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.MicWebSiteBinding
import com.selrovia.zhdd.model.vo.bean.ImageConteBean
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean
import com.selrovia.zhdd.module.mine.card.FeedBackPhotoAdapter
import com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import java.io.File

/**
 * 微官网设置：宣传图片、企业服务、核心优势、企业简介，可套用模版，保存到服务器
 */
class MicWebSiteActivity : BaseMVVMActivity<MicWebSiteBinding, MicWebSiteViewModel>() {

    // 上传类型与 MicWebSiteViewModel.UploadFileObserver 一致：99 宣传图片 102 企业介绍 100 核心优势
    private val maxCount = mapOf(99 to 5, 102 to 4, 100 to 4)
    /**
     * Holds one adapter per upload type; bindPhotoList fills it and the LiveData observers look
     * adapters up here.
     */
    private val photoAdapters = mutableMapOf<Int, FeedBackPhotoAdapter>()
    /**
     * Assigned in initData; the defaultService observer uses it, so it must be set before that
     * observer first runs.
     */
    private lateinit var serviceAdapter: MicroServiceAdapter

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_mic_web_site

    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Maps a type to its uploaded-path LiveData. Every type other than 99 and 102 falls through to
     * the core list, and the result is null when there is no view model.
     */
    private fun uploaded(type: Int): MutableLiveData<ArrayList<String>>? = viewModel?.run {
        when (type) {
            99 -> bannerUpLoadedImageUrl
            102 -> companyUpLoadedImageUrl
            else -> coreUpLoadedImageUrl
        }
    }

    /**
     * Uses the same type mapping for the local paths that are still waiting to be uploaded.
     */
    private fun needToUpload(type: Int): ArrayList<String>? = viewModel?.run {
        when (type) {
            99 -> bannerNeedToUploadPic
            102 -> companyNeedToUploadPic
            else -> coreNeedToUploadPic
        }
    }

    /**
     * Empty when account info is missing; displayed URLs are then just the stored relative paths.
     */
    private fun imageRoot(): String = UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: ""

    override fun initData() {
        super.initData()
        bindPhotoList(binding.bannerList, 99)
        bindPhotoList(binding.companyShowList, 102)
        bindPhotoList(binding.coreList, 100)
        serviceAdapter = MicroServiceAdapter(this, object : MicroServiceAdapter.ServiceActionListener {
            override fun onServiceClick(position: Int, bean: ImageConteBean?) {
                // Records which service was tapped before the editor opens with that item; the add
                // path sets -1 instead.
                viewModel?.modifyServicePosition = position
                val bundle = Bundle()
                bundle.putSerializable("SERVICE_ITEM", bean)
                openActivity(UpdateCompanyServiceActivity::class.java, bundle)
            }

            override fun removeItem(position: Int) {
                // Removes the item from a copy and assigns the copy back, so the observer redraws
                // the list and the count. An out-of-range index is ignored.
                val list = ArrayList(viewModel?.defaultService?.value ?: arrayListOf())
                if (position < list.size) {
                    list.removeAt(position)
                    viewModel?.defaultService?.value = list
                }
            }
        })
        binding.serviceList.layoutManager = LinearLayoutManager(this)
        binding.serviceList.adapter = serviceAdapter
        // The fetched config reaches the screen through defaultWebSiteConfig and then fillConfig.
        viewModel?.getMicWebSiteConfig()
    }

    /**
     * 已上传的图片（相对路径）加上一个空的“添加”格；点添加选图，点已有图片则移除
     */
    private fun bindPhotoList(recyclerView: RecyclerView, type: Int) {
        val adapter = FeedBackPhotoAdapter(this)
        photoAdapters[type] = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                // Works on a copy of the uploaded list; the empty string is the trailing add cell
                // that the observer appends.
                val urls = ArrayList(uploaded(type)?.value ?: arrayListOf())
                if (item.isEmpty()) {
                    // Asks only for the free slots: with a limit of 5 and 3 already uploaded, the
                    // picker allows 2.
                    openPicker(type, maxCount.getValue(type) - urls.size)
                } else if (position < urls.size) {
                    // The add cell comes after all uploaded images, so any position below
                    // urls.size is an uploaded image. Removing it and reassigning the LiveData
                    // redraws the list.
                    urls.removeAt(position)
                    uploaded(type)?.value = urls
                }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val viewModel = viewModel ?: return
        for (type in maxCount.keys) {
            // Each type gets its own observer, and every change rebuilds the whole displayed list
            // from the stored paths.
            uploaded(type)?.observe(this) { urls ->
                val max = maxCount.getValue(type)
                // Stored paths are relative; the image root is added only for display.
                val shown = ArrayList(urls.map { imageRoot() + it })
                // The add cell appears only below the limit; for example, 4 core images out of 4
                // show no add cell and the count 4/4.
                if (shown.size < max) {
                    shown.add("")
                }
                photoAdapters[type]?.setData(shown, true)
                val count = "${urls.size}/$max"
                when (type) {
                    99 -> viewModel.bannerCount.set(count)
                    102 -> viewModel.companyCount.set(count)
                    else -> viewModel.coreCount.set(count)
                }
            }
        }
        viewModel.defaultService.observe(this) {
            serviceAdapter.setData(it, true)
            viewModel.serviceCount.set("${it.size}/8")
            // 添加服务 shows once the services are known; at 8 its tap toasts 最多添加8项服务
            viewModel.showAddService.set(true)
        }
        viewModel.defaultWebSiteConfig.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                fillConfig(viewModel.defaultWebSiteConfig.get() ?: return)
            }
        })
        viewModel.addServiceSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Checks the limit against the current list; at 8 or more the editor does not
                // open.
                if ((viewModel.defaultService.value?.size ?: 0) >= 8) {
                    ToastUtils.showToast("最多添加8项服务")
                    return
                }
                // -1 marks a new service rather than an edit at an existing position.
                viewModel.modifyServicePosition = -1
                openActivity(UpdateCompanyServiceActivity::class.java)
            }
        })
        viewModel.showLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any change closes the dialog opened in onActivityResult.
                dismissLoadingDialog()
            }
        })
        viewModel.saveSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Banner and core images go out as comma-joined relative paths and the services as
                // a JSON array, the same formats fillConfig reads back.
                viewModel.upgradeMicWebSiteConfig(
                    viewModel.bannerUpLoadedImageUrl.value.orEmpty().joinToString(","),
                    Gson().toJson(viewModel.defaultService.value.orEmpty()),
                    viewModel.coreUpLoadedImageUrl.value.orEmpty().joinToString(","),
                    viewModel.companyContent.get() ?: ""
                )
            }
        })
    }

    /**
     * The subclass keeps the generic list type for Gson, which a plain class literal cannot carry.
     */
    class ServiceListType : TypeToken<ArrayList<ImageConteBean>>()

    /**
     * 服务器保存的设置或所选模版：图片为逗号分隔的相对路径，企业服务为 ImageConteBean 列表的 JSON
     */
    private fun fillConfig(config: MicroConfigBean) {
        val viewModel = viewModel ?: return
        /**
         * Each assignment replaces a LiveData value, which fires the observers that redraw the
         * matching list and counter.
         */
        viewModel.bannerUpLoadedImageUrl.value = split(config.promotional_pictures)
        viewModel.coreUpLoadedImageUrl.value = split(config.core_advantages)
        viewModel.companyContent.set(config.enterprise_introduction)
        /**
         * A null or empty services string gives an empty list without calling Gson.
         */
        val services: ArrayList<ImageConteBean>? =
            if (config.enterprise_services.isNullOrEmpty()) null
            else Gson().fromJson(config.enterprise_services, ServiceListType().type)
        viewModel.defaultService.value = services ?: arrayListOf()
    }

    /**
     * Drops empty pieces, so "a,,b," gives [a, b], and null or "" gives an empty list.
     */
    private fun split(paths: String?): ArrayList<String> =
        ArrayList(paths.orEmpty().split(",").filter { it.isNotEmpty() })

    @SuppressLint("CheckResult")
    private fun openPicker(type: Int, count: Int) {
        // The picker opens only when all three permissions are granted.
        RxPermissions(this).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
                // maxSelectable is the free-slot count from bindPhotoList, and none of these
                // images is cropped.
                com.zhihu.matisse.Matisse.from(this)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .isCrop(false)
                    .isCircleCrop(false)
                    .maxSelectable(count)
                    .capture(true)
                    .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, "${this.packageName}.fileprovider"))
                    .thumbnailScale(0.6f)
                    .spanCount(3)
                    .gridExpectedSize(0)
                    .restrictOrientation(1)
                    .imageEngine(ImageLoaderImpl())
                    .setStatusBarFuture { params, view ->
                        ImmersionBar.with(params)?.apply {
                            statusBarDarkFont(false)
                            if (view != null) {
                                titleBar(view)
                            }
                            init()
                        }
                    }
                    .forResult(type)
            } else {
                ToastUtils.showToast("未授予SD卡读写/相机权限")
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        // Only the three photo types are handled here.
        if (resultCode != Activity.RESULT_OK || requestCode !in maxCount.keys) return
        // Picked paths are appended to the view model's pending list for this type. Unresolvable
        // URIs are skipped, and each missing file shows a toast.
        val queue = needToUpload(requestCode) ?: return
        com.zhihu.matisse.Matisse.obtainResult(data)
            .mapNotNull { FilePathUtils.getRealPathFromUri(this, it) }
            .forEach {
                if (File(it).exists()) queue.add(it) else ToastUtils.showToast("文件找不到")
            }
        // An empty pending list means there is nothing to upload, so no dialog is shown.
        if (queue.isEmpty()) return
        // 先压缩再逐个上传；队列清空时 showLoading 翻转，关闭等待框
        showLoadingDialog("请稍后")
        // Iterates over a snapshot, so later changes to the queue do not affect this run. Each
        // file is compressed on io, and the original is used if Luban returns nothing.
        Flowable.fromIterable(ArrayList(queue))
            .map { top.zibin.luban.Luban.with(this).load(it).get().firstOrNull() ?: File(it) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ file ->
                val path = file.absolutePath
                // The upload name is the file name without its extension plus _micweb; for
                // example, .../IMG_1.jpg gives the name IMG_1_micweb and the extension jpg.
                val name = path.substringAfterLast("/").substringBeforeLast(".")
                viewModel?.uploadFile(path, path.substringAfterLast("."), "${name}_micweb", requestCode)
            }, {
                // A compression failure clears the whole pending list, including files not yet
                // processed, and closes the dialog here.
                queue.clear()
                dismissLoadingDialog()
                ToastUtils.showToast("图片处理失败")
            })
    }
}
