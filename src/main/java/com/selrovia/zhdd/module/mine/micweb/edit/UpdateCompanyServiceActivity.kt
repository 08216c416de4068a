package com.selrovia.zhdd.module.mine.micweb.edit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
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
import f.j0.a.b_2
import i.a.f_2
import kotlinx.android.synthetic.main.update_company_service.*
import java.io.File

class UpdateCompanyServiceActivity : BaseMVVMActivity<UpdateCompanyServiceBinding, UpdateCompanyServiceViewModel>() {

    companion object


    var photoAdapter: FeedBackPhotoAdapter? = null
        private set

    private var serviceBean : ImageConteBean? = null


    /**
     * uploadFiles passes this to uploadFile, so it has to match the field being uploaded before
     * the upload begins.
     */
    private var pickType = 0//选择类型 100 服务标识  101 产品展示

    @SuppressLint("CheckResult")
    private fun uploadFiles(list: ArrayList<File>) {
        f_2.p(list)
            .H(i.a.l0.a.b())
            .v(i.a.c0.c.a.a())
            .C { file ->
                val absolutePath = file.absolutePath
                // For "/sdcard/a/photo.jpg" this gives substring "jpg", substring1 ".jpg" and
                // substring2 "photo.jpg", so substring3 is "photo" and the upload name is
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

            chooseServiceSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //选择产品展示
                    requestPickerWithPermission(101, maxCount = 1, openCrop = false, circleCrop = false)
                }
            })

            serviceProductPath.observe(this@UpdateCompanyServiceActivity) {
                photoAdapter?.setData(it, true)
                // Blank entries are the add cell, so ["a","b",""] shows "2/5".
                serviceImageCount.set("${it.count { it.isNotEmpty() }}/5")
            }

            chooseServiceIconSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //选择服务标识
                    requestPickerWithPermission(100, maxCount = 1, openCrop = false, circleCrop = false)

                }
            })


            showLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    dismissLoadingDialog()
                }
            })


            commitSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = ImageConteBean()

                    // Only the part after the image root is kept. initData adds the same root back
                    // when it loads the icon.
                    bean.img = this@apply.uploadedServiceIconUrl.get()?.replace(UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", "")
                    // Drops the "" add cell and joins the rest, so ["a.jpg","b.jpg",""] becomes
                    // "a.jpg,b.jpg". initData splits on the same comma.
                    bean.products = this@apply.serviceProductUrl.value?.filter {
                        it.isNotEmpty()
                    }?.joinToString(",", "","").toString()
                    bean.name = this@apply.serviceName.get()
                    bean.introduce = this@apply.serviceContent.get()

                    s.c.a.c.c().l(bean)
                    this@apply.finish()

                }
            })
        }
    }

    override fun getBindingVariable() = 9

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.update_company_service


    override fun initData() {
        super.initData()
        photoAdapter = FeedBackPhotoAdapter(this)
        coreRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        coreRv.adapter = photoAdapter
        intent.extras?.let {
            serviceBean = it.getSerializable("SERVICE_ITEM") as ImageConteBean
        }

        val simpleTextWatcher = SimpleTextWatcher()
        simpleTextWatcher.setAfterTextChanged {
            // Shows the introduction length against the 500-character budget, e.g. "120/500".
            lenthInfoTv.text = "${it.toString().length}/500"
        }

        jieshaoEdit.addTextChangedListener(simpleTextWatcher)

        // With a passed bean the screen edits that entry. Otherwise it starts with only the empty
        // add cell.
        if (serviceBean!=null) {
            viewModel?.apply {
                var list = ArrayList<String>()
                // products is one comma-separated string. Without a comma it becomes a single
                // entry, and an empty or null value gives [""], which serves as the add cell.
                if (serviceBean?.products?.contains(",") == true) {
                    list.addAll(serviceBean?.products?.split(",")?.toMutableList() as ArrayList<String>)
                } else {
                    list.add(serviceBean?.products ?: "")
                }
                serviceProductUrl.p(list)
                serviceProductPath.p(list)

                // The "" add cell is appended only below five images, so it disappears once the
                // limit is reached.
                if (list.size < 5) {
                    list.add("")
                }

                photoAdapter?.setData(serviceProductUrl.value ?: arrayListOf(), true)
                serviceImageCount.set("${photoAdapter?.getItems()?.count { it.isNotEmpty() }}/5")

                serviceName.set(serviceBean?.name)
                serviceContent.set(serviceBean?.introduce)


                uploadedServiceIconUrl.set("${
                    
                    if (serviceBean?.img.isNullOrEmpty()) "" else "${UserSession.getInstanceLazy().accountInfo?.imageRootPath}${serviceBean?.img}"
                }")


            }

        } else {
            var list = arrayListOf("")
            viewModel?.serviceProductUrl?.p(list)
            viewModel?.serviceProductPath?.p(list)

            photoAdapter?.setData(viewModel?.serviceProductUrl?.value ?: arrayListOf(), true)
            viewModel?.serviceImageCount?.set("${photoAdapter?.getItems()?.count { it.isNotEmpty() }}/5")
        }

        photoAdapter?.setMItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {

                if (item.isEmpty()) {


                    // Room left under the five-image cap. The list still holds the trailing "" add
                    // cell, so three images plus the cell give a size of 4, and 6 - 4 = 2 more
                    // picks bring the total to 5.
                    val checkScope = (6 - (viewModel?.serviceProductUrl?.value)!!.size)

                    requestPickerWithPermission(101, maxCount = checkScope, openCrop = false, circleCrop = false)
                } else {

                    var mLocalUriList = arrayListOf<String>()

                    var pathList = (viewModel?.serviceProductPath?.value)!!.filterNot {
                        it.isEmpty()
                    }.toMutableList()//原生路径

                    var uriList = (viewModel?.serviceProductUrl?.value)!!.filterNot {
                        it.isEmpty()
                    }.toMutableList()

                    mLocalUriList.addAll(pathList)
                    // The tapped item is removed only when the local-path and URL lists are the
                    // same length, so one position indexes both. Filled items come before the ""
                    // cell, so the position is valid after the blanks are filtered out.
                    if (mLocalUriList.size==uriList.size) {
                        mLocalUriList.removeAt(position)
                        uriList.removeAt(position)
                    }


                    //不包含就加一个空白

                    if (mLocalUriList.filter {
                            it.isEmpty()
                        }.size!=1) {
                        mLocalUriList.add("")
                    }

                    viewModel?.serviceProductPath?.p(mLocalUriList)
                    viewModel?.serviceProductUrl?.p(mLocalUriList)


                }

            }
        })
    }

    @SuppressLint("CheckResult")
    private fun requestPickerWithPermission(seleType: Int, maxCount: Int, openCrop: Boolean, circleCrop: Boolean) {
        b_2(this).o(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .w {
                // The picker opens only when every requested permission is granted. On refusal
                // nothing happens.
                when {
                    it -> {
                        f.a0.a.a.a(this)
                            .a(f.a0.c.a.i(), true)
                            .m(2131951887)
                            .c(false)
                            .h(openCrop) //裁剪
                            .g(circleCrop) //裁剪圆形
                            .i(maxCount)
                            .a(true)
                            .b(f.a0.r.a(true, "${f.a0.z.g_2.a.c(this)}.fileprovider"))
                            .n(0.6f)
                            .l(3)
                            .e(0)
                            .j(1)
                            .f(ImageLoaderImpl())
                            .k { params, view ->
                                ImmersionBar.with(params)?.apply {
                                    statusBarDarkFont(false)
                                    if (view != null) {
                                        titleBar(view)
                                    }
                                    init()
                                }
                            }
                            .d(seleType)
                    }
                }
            }
    }


    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty pick returns here and leaves the current images untouched.
        data ?: return
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            //服务标识
            100 -> {
                pickType = 100
                val list = f.a0.a.a.d(data)?.map {
                    FilePathUtils.instance.getRealPathFromUri(this@UpdateCompanyServiceActivity, it)
                }
                // The local path is stored first because uploadForType reads it back from
                // uploadedServiceIconUrl.
                viewModel?.uploadedServiceIconUrl?.set("${list?.get(0) ?: ""}")
                uploadForType(pickType)

            }
            //产品展示
            101 -> {
                pickType = 101

                val list = f.a0.a.a.d(data)?.map {
                    FilePathUtils.instance.getRealPathFromUri(this@UpdateCompanyServiceActivity, it)
                }


                if (list != null) {
                    val mLocalUriList = viewModel?.serviceProductPath?.value?.filter {
                        it.isNotEmpty()
                    }?.toMutableList()

                    // Newly picked files are appended after the existing paths and queued for
                    // upload. A path that no longer exists is skipped with a toast.
                    f_2.p(list).C {
                        if (File(it).exists()) {
                            mLocalUriList?.add(it!!)//原生路径

                            viewModel?.serviceProductNeedToUploadPic?.add(it!!)
                        } else {
                            ToastUtils.showToast("文件找不到")
                        }

                    }

                    val pathList = mLocalUriList?.filter {
                        it.isNotEmpty()
                    } as ArrayList<String>

                    // The add cell returns only while fewer than five images are held.
                    if (pathList.size<5) {
                        pathList.add("")
                    }

                    viewModel?.serviceProductPath?.p(pathList)


                    uploadForType(pickType)
                }
            }


        }

    }

    @SuppressLint("CheckResult")
    private fun uploadForType(type: Int) {
        // This dialog is closed by the showLoading callback in initViewObservable, which dismisses
        // it on any change.
        showLoadingDialog("请稍后")
        // uploadFiles reads pickType for each file, so it is set again here before any upload
        // starts.
        pickType = type

        when (type) {
            101 -> {
                pickType = 101
                val size = viewModel?.serviceProductNeedToUploadPic?.filter {
                    it.isNotEmpty()
                }?.count()?:0//过滤掉空路径

                // Nothing is uploaded when the queue holds only blank paths.
                if (size >= 1) {


                    pickType = 101
                    f_2.p(viewModel?.serviceProductNeedToUploadPic).u { it: String ->
                        x.a.a.e_2.l(this@UpdateCompanyServiceActivity).n(it).i()
                    }.H(i.a.l0.a.b())
                        .v(i.a.c0.c.a.a())
                        .C {
                            uploadFiles(it as ArrayList<File>)
                        }
                }
            }

            100 -> {
                pickType = 100

                val icon = viewModel?.uploadedServiceIconUrl?.get()?:""

                f_2.p(arrayListOf(icon)).u { it: String ->
                    x.a.a.e_2.l(this@UpdateCompanyServiceActivity).n(it).i()
                }.H(i.a.l0.a.b())
                    .v(i.a.c0.c.a.a())
                    .C {
                        uploadFiles(it as ArrayList<File>)
                    }
            }

        }
    }


}
