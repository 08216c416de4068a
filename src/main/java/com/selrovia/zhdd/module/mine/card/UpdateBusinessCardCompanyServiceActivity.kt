/*
 * Edits or creates one company service for a business card: a name, an introduction, one icon
 * image and a strip of product images. A SERVICE_ITEM extra, when present, seeds the view model's
 * fields; otherwise the fields start blank. Picking an image runs through a permission request,
 * the Matisse picker, onActivityResult, Luban compression and the view model's uploadFile, and
 * request codes 100 (icon) and 101 (product images) route each step. serviceProductPath drives the
 * photo adapter and the count label, while serviceProductUrl supplies the committed product list.
 * On commit a new CompanyServiceItemBeanItem is posted on EventBus and the activity finishes.
 */
package com.selrovia.zhdd.module.mine.card

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.UpdateBusinessCardCompanyServiceBinding
import com.selrovia.zhdd.model.vo.bean.kt.CompanyServiceItemBeanItem
import app.model.ToastUtils
import app.util2.SimpleTextWatcher
import app.util3.FilePathUtils
import com.vansz.glideimageloader.GlideImageLoader
import app.ui.ImageLoaderImpl
import app.history.UserSession
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.transfer.Transferee
import io.reactivex.Flowable
import java.io.File

class UpdateBusinessCardCompanyServiceActivity :
  BaseMVVMActivity<UpdateBusinessCardCompanyServiceBinding, UpdateBusinessCardCompanyServiceViewModel>() {
  /**
   * Image viewer for previewing a filled product slot; it is cleared and reconfigured on every
   * preview.
   */
  private var imageLoader: Transferee? = null
  /**
   * Set from the SERVICE_ITEM extra; it stays null when a new service is being created.
   */
  private var serviceItem: CompanyServiceItemBeanItem? = null
  var photoAdapter: UpdateCompanyPhotoAdapter? = null
    private set
  // 100: 服务图标, 101: 服务产品图片
  private var requestCode: Int = 0

  override fun getLayoutId(savedInstanceState: Bundle?): Int {
    return R.layout.activity_update_card_company_service
  }

  override fun getBindingVariable(): Int = BR.viewModel

  /**
   * Observable fields here act as triggers: any property change, whatever the new value, runs the
   * attached action.
   */
  override fun initViewObservable() {
    super.initViewObservable()
    viewModel?.apply {
      chooseServiceSymbol.addOnPropertyChangedCallback(object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          // Request code 101 with one selectable image and no cropping.
          openImagePicker(101, 1, false, false)
        }
      })

      serviceProductPath.observe(
          this@UpdateBusinessCardCompanyServiceActivity,
          Observer { list ->
            val listItems = list
            // The adapter mirrors the path list including blank entries, and a blank entry is the
            // add slot; for example ["a","b",""] shows two images plus the add slot and sets the
            // label to "2/5".
            photoAdapter?.setData(listItems, true)
            //更新图片数量
            serviceImageCount.set("${(list.filter { item -> item.isNotEmpty() }.size)}/5")
          })

      chooseServiceIconSymbol.addOnPropertyChangedCallback(object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          openImagePicker(100, 1, false, false)
        }
      })

      showLoading.addOnPropertyChangedCallback(object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          // Any change to showLoading, whatever its value, closes the loading dialog.
          this@UpdateBusinessCardCompanyServiceActivity.dismissLoadingDialog()
        }
      })

      commitSymbol.addOnPropertyChangedCallback(object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          val item = CompanyServiceItemBeanItem()
          // The image root prefix that initData prepends for display is removed again, so img goes
          // back in its relative form; a local path without that prefix is left unchanged.
          item.img = uploadedServiceIconUrl.get()
            ?.replace(
                UserSession.getInstance().getAccountInfo()?.getImageRootPath().orEmpty(),
                "")

          // Blank placeholders are dropped before joining, so ["p/1.jpg","","p/2.jpg"] becomes
          // "p/1.jpg,p/2.jpg".
          val productList = serviceProductUrl.value?.filter { it.isNotEmpty() }
          item.products = productList?.joinToString(",").toString()
          item.name = serviceName.get()
          item.introduce = serviceContent.get()
          // an edited service keeps its shown/hidden state; a new one starts hidden
          item.serviceStatues = serviceItem?.serviceStatues ?: 0
          // The result reaches the caller through EventBus rather than an activity result, so the
          // listener must subscribe to CompanyServiceItemBeanItem.
          org.greenrobot.eventbus.EventBus.getDefault().post(item)
          this@apply.finish()
        }
      })
    }
  }

  override fun initData() {
    super.initData()
    imageLoader = Transferee.getDefault(this)

    photoAdapter = UpdateCompanyPhotoAdapter(this, object :
        UpdateCompanyPhotoAdapter.OnPhotoItemClickListener {
      override fun onAddPhotoClick(position: Int) {
        // The position indexes the adapter's list: a blank entry opens the picker, a filled one
        // opens the viewer on that image.
        val item = photoAdapter?.items?.get(position)
        if (item.isNullOrEmpty()) {
          // 添加从相册选择
          openImagePicker(101, 1, false, false)
        } else {
          imageLoader?.clear()
          // Paths containing "storage" are treated as local files and shown as they are; any other
          // path gets the image root prepended first.
          imageLoader
              ?.apply(
                  com.hitomis.tilibrary.transfer.TransferConfig.build()
                      .setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator())
                      .setIndexIndicator(NumberIndexIndicator())
                      .setImageLoader(GlideImageLoader.with(this@UpdateBusinessCardCompanyServiceActivity))
                      .setJustLoadHitImage(true)
                      .setSourceImageList(arrayListOf(
                          if (item.contains("storage")) item else "${
                            UserSession.getInstance().getAccountInfo()?.getImageRootPath()
                          }$item"))
                      .bindRecyclerView(binding.recyclerView, R.id.addPhoto))
              ?.show()
        }
      }

      override fun onDeletePhotoClick(imageUrl: String?, position: Int) {
        // Both lists are stripped of blanks so that the same position names the same entry in
        // each; removal happens only when their sizes match. With paths ["a","b"] and urls ["ua"],
        // nothing is removed and a blank is appended.
        val requestList = viewModel?.serviceProductPath?.value!!
            .filter { it.isNotEmpty() }
            .toMutableList()
        val responseUrlList = viewModel?.serviceProductUrl?.value!!
            .filter { it.isNotEmpty() }
            .toMutableList()
        val requestNewList = arrayListOf<String>()
        requestNewList.addAll(requestList)
        if (requestNewList.size == responseUrlList.size) {
          requestNewList.removeAt(position)
          responseUrlList.removeAt(position)
        }
        // Since blanks were filtered out above, this always appends exactly one blank, restoring
        // the add slot.
        if (requestNewList.filter { it.isEmpty() }.size != 1) {
          requestNewList.add("")
        }
        // postValue delivers on the main thread later, where the observer set in
        // initViewObservable refreshes the adapter and the count label.
        viewModel?.serviceProductPath?.postValue(requestNewList)
        viewModel?.serviceProductUrl?.postValue(ArrayList(responseUrlList))
      }
    })

    binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    binding.recyclerView.adapter = photoAdapter

    val bundle = intent.extras
    if (bundle != null) {
      // The extra is cast directly, so a bundle that holds a different type under this key throws
      // here.
      serviceItem = bundle.getSerializable("SERVICE_ITEM") as CompanyServiceItemBeanItem
    }
    val jieshaoEdit = findViewById<EditText>(R.id.jieshaoEdit)
    val textWatcher = SimpleTextWatcher()
    textWatcher.setAfterTextChanged { editable ->
      val text = editable.toString()
      // The label shows the length as measured by ToastUtils.getTextLength, against 500.
      findViewById<TextView>(R.id.lenthInfoTv).text = "${ToastUtils.getTextLength(text)}/500"
    }
    jieshaoEdit.addTextChangedListener(textWatcher)
    if (serviceItem != null) {
      val viewModel = viewModel
      if (viewModel != null) {
        val responseList = arrayListOf<String>()
        // Products are stored as one comma-separated string: "a,b" yields ["a","b"], while "a"
        // yields ["a"] and an empty string yields [""], which shows as the add slot. Both lists
        // receive the same entries, so their sizes match and existing images can be deleted.
        if (serviceItem?.products?.contains(",") == true) {
          responseList.addAll(
              (serviceItem?.products?.split(",")?.toMutableList() as ArrayList<String>))
          this.viewModel?.serviceProductUrl?.postValue(responseList)
          this.viewModel?.serviceProductPath?.postValue(responseList)
        } else {
          responseList.add(serviceItem?.products.orEmpty())
          this.viewModel?.serviceProductUrl?.postValue(responseList)
          this.viewModel?.serviceProductPath?.postValue(responseList)
        }
        if (responseList.size < 1) {
          responseList.add("")
        }
        // The adapter is filled right away from the current value; the observer fills it again
        // once the posted lists arrive.
        photoAdapter?.setData(this.viewModel?.serviceProductUrl?.value ?: arrayListOf(), true)

        viewModel.serviceName.set(serviceItem?.name)
        viewModel.serviceContent.set(serviceItem?.introduce)
        // A stored icon path is relative, so the image root is prepended for display; an empty one
        // stays empty.
        viewModel.uploadedServiceIconUrl.set(
            if (serviceItem?.img.isNullOrEmpty()) "" else "${
              UserSession.getInstance().getAccountInfo()?.getImageRootPath()
            }${serviceItem?.img}")
      }
    } else {
      // A new service starts with a single blank entry in both lists, which shows only the add
      // slot.
      val responseList = arrayListOf<String>()
      responseList.add("")
      viewModel?.serviceProductUrl?.postValue(responseList)
      viewModel?.serviceProductPath?.postValue(responseList)
      photoAdapter?.setData(viewModel?.serviceProductUrl?.value ?: arrayListOf(), true)
    }
  }

  @SuppressLint("CheckResult")
  fun openImagePicker(seleType: Int, i: Int, openCrop: Boolean, circleCrop: Boolean) {
    com.tbruyelle.rxpermissions2.RxPermissions(this)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        .subscribe {
          if (it) {
            com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                .theme(2131951887)
                .countable(false)
                .isCrop(openCrop)
                .isCircleCrop(circleCrop)
                .maxSelectable(i)
                .capture(true)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, this.packageName + ".fileprovider"))
                .thumbnailScale(0.6F)
                .spanCount(3)
                .gridExpectedSize(0)
                .restrictOrientation(1)
                .imageEngine(ImageLoaderImpl())
                .setStatusBarFuture { params, view ->
                  ImmersionBar.with(params)?.run {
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

  @SuppressLint("CheckResult")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results without data or not marked RESULT_OK are ignored.
    if (data == null) {
      return
    }
    if (resultCode != Activity.RESULT_OK) {
      return
    }
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        101 -> {
          this.requestCode = 101
          // Picked URIs are turned into file paths; paths that come back null are dropped before
          // use.
          val result =
              com.zhihu.matisse.Matisse.obtainResult(data)?.map { item ->
                FilePathUtils.getRealPathFromUri(this, item)
              }

          if (result != null) {
            val requestList = viewModel?.serviceProductPath?.value
                ?.filter { it.isNotEmpty() }
                ?.toMutableList()
            // fromIterable with no scheduler runs synchronously, so every existing file is added
            // before requestList is read below. Each found file is also queued in
            // serviceProductNeedToUploadPic; a missing file shows a toast and is skipped.
            Flowable.fromIterable(result.filterNotNull())
                .subscribe { filePath ->
                  if (File(filePath).exists()) { // 文件存在
                    requestList?.add(filePath!!)
                    viewModel?.serviceProductNeedToUploadPic?.add(filePath!!)
                  } else { // 文件不存在
                    ToastUtils.showToast("文件找不到")
                  }
                }
            val requestNewList = requestList?.filter { it.isNotEmpty() } as ArrayList<String>
            // A blank entry is added only when no path remains, so an empty result still shows the
            // add slot.
            if (requestNewList.size < 1) { requestNewList.add("") }
            viewModel?.serviceProductPath?.postValue(requestNewList)
            compressAndUpload(101)
          }
        }
        100 -> {
          this.requestCode = 100
          val result =
              com.zhihu.matisse.Matisse.obtainResult(data)?.map { item ->
                FilePathUtils.getRealPathFromUri(this, item)
              }
          // The first picked local path is shown as the icon at once and is the file that
          // compressAndUpload(100) compresses.
          viewModel?.uploadedServiceIconUrl?.set(result?.get(0) ?: "")
          compressAndUpload(100)
        }
      }
    }
  }

  // 先压缩选中的图片, 再逐个上传
  @SuppressLint("CheckResult")
  fun compressAndUpload(requestCode: Int) {
    // The dialog is shown before branching; within these methods it is closed only by a
    // compression or upload error callback.
    showLoadingDialog("请稍后")
    this.requestCode = requestCode
    when (requestCode) {
      100 -> {
        this.requestCode = 100
        val path = viewModel?.uploadedServiceIconUrl?.get()
        val albumFiles = arrayListOf(path.orEmpty())
        // Luban compresses on the io thread, each load(url).get() returning a list of compressed
        // files; each list is handed to uploadSelectedFiles on the main thread.
        Flowable.fromIterable(albumFiles)
            .map { url ->
              top.zibin.luban.Luban.with(this).load(url).get()
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ files ->
              uploadSelectedFiles(files as ArrayList<File>)
            }, {
              dismissLoadingDialog()
            })
      }
      101 -> {
        this.requestCode = 101
        // Compression starts only when the pending list holds at least one non-blank path.
        if ((viewModel?.serviceProductNeedToUploadPic)?.filter { it.isNotEmpty() }
            ?.isNotEmpty() == true && (viewModel?.serviceProductNeedToUploadPic)?.filter { it.isNotEmpty() }?.size!! >= 1
        ) {
          this.requestCode = 101
          // Every queued path in serviceProductNeedToUploadPic is compressed, each one producing
          // its own upload batch.
          Flowable.fromIterable((viewModel?.serviceProductNeedToUploadPic))
              .map { url ->
                top.zibin.luban.Luban.with(this).load(url).get()
              }
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe({ files ->
                uploadSelectedFiles(files as ArrayList<File>)
              }, {
                dismissLoadingDialog()
              })
        }
      }
    }
  }

  @SuppressLint("CheckResult")
  fun uploadSelectedFiles(files: ArrayList<File>) {
    // Each file is handed to uploadFile one at a time on the main thread.
    Flowable.fromIterable(files)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ file ->
          // 执行上传
          val path = file.absolutePath
          // For "/cache/abc.jpg": fileType is "jpg", fileTypeHZ is ".jpg", fileName is "abc.jpg",
          // and finalFileName is "abc", which is uploaded under the name "abc_res".
          val fileType = path.substring(path.lastIndexOf(".") + 1, path.length)
          val fileTypeHZ = path.substring(path.lastIndexOf("."), path.length)
          val fileName = path.substring(path.lastIndexOf("/") + 1, path.length)
          val finalFileName = fileName.replace(fileTypeHZ, "")
          // The requestCode field, not a parameter, tells the view model whether this file is the
          // icon or a product image.
          viewModel?.uploadFile(path, fileType, finalFileName.plus("_res"), requestCode)
        }, {
          dismissLoadingDialog()
        })
  }

  companion object
}
