/*
 * Backs a screen for editing one company service. It holds the service name, content, icon and
 * product image paths as bindable fields, and turns each button tap into a flipped boolean that
 * the view watches to open pickers, reset or submit. Submission is gated by checkParams, which
 * rejects an empty name, an icon that is only the image root, or a product list whose entries are
 * all empty. Upload results come back through uploadFile, where the request code chooses whether
 * the icon or the product list is updated.
 */
package com.selrovia.zhdd.module.mine.micweb.edit

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.data.UploadFileData
import app.api.FileApi
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils

class UpdateCompanyServiceViewModel(application: Application) :BaseToolBarViewModel(application){

    //是否选择服务产品图
    val chooseServiceSymbol:ObservableField<Boolean> by lazy { ObservableField(false) }

    //服务产品图路径
    val serviceProductUrl:MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }

    val serviceProductPath by lazy { MutableLiveData<ArrayList<String>>() }

    /**
     * Pending product images. Each successful upload with request code 101 removes the first
     * entry, and when none remain showLoading is flipped.
     */
    val serviceProductNeedToUploadPic = ArrayList<String>()

    //是否选择服务图标
    val chooseServiceIconSymbol:ObservableField<Boolean> by lazy { ObservableField(false) }

    /**
     * Filled from the upload result for request code 100. checkParams ignores the image root when
     * it tests this value for emptiness.
     */
    val uploadedServiceIconUrl: ObservableField<String> by lazy { ObservableField("") }

    val deleteServiceSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //服务名称
    val serviceName: ObservableField<String> by lazy { ObservableField<String>() }

    //服务内容
    val serviceContent: ObservableField<String> by lazy { ObservableField("") }

    //添加的服务产品图数量
    val serviceImageCount : ObservableField<String> by lazy { ObservableField("") }

    //重置
    val resetSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    //提交
    val commitSymbol : ObservableField<Boolean> by lazy { ObservableField(false) }

    val showLoading : ObservableField<Boolean> by lazy { ObservableField(false) }

    //选择服务图标
    val chooseServiceIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping instead of setting true makes every tap a new value. ObservableField only
            // notifies on a change, so the view is told each time.
            chooseServiceIconSymbol.set(!chooseServiceIconSymbol.get()!!)
        }
    })

    //选择服务产品图
    val chooseServiceImageAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseServiceSymbol.set(!chooseServiceSymbol.get()!!)
        }
    })

    //删除服务图标
    val deleteServiceIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            deleteServiceSymbol.set(!deleteServiceSymbol.get()!!)
        }
    })

    //重置
    val resetAction = BindingCommand<Any>(object : Action {
        override fun call() {
            resetSymbol.set(!resetSymbol.get()!!)
        }
    })

    //提交修改
    val commitAction = BindingCommand<Any>(object : Action {
        override fun call() {

            // The view is only signalled to submit after validation passes. A failed check shows a
            // toast and leaves commitSymbol unchanged.
            if (!checkParams()) return

            commitSymbol.set(!commitSymbol.get()!!)
        }
    })

    /**
     * Returns false on the first failed rule, after showing its toast. A null name, icon or list
     * passes its check, and only present but empty values fail.
     */
    fun checkParams():Boolean{
        val name = serviceName.get()
        if (name != null && name.isEmpty()){
            ToastUtils.showToast("请输入服务名称")
            return false
        }

        //去掉图片根路径后判断图标是否为空
        val icon = uploadedServiceIconUrl.get()
        // With root "R", an icon of "R" reduces to "" and is rejected, while "R/i.png" passes.
        if (icon != null && icon.replace(UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath?:"","").isEmpty()){
            ToastUtils.showToast("请输入服务图标")
            return false
        }

        var list = serviceProductUrl.value
        // all on an empty list is true, so an empty list fails here just like ["", ""].
        if (list != null && list.all { obj: String -> obj.isEmpty() }) {
            ToastUtils.showToast("请输入服务产品图")
            return false
        }

        return true
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("编辑企业服务")
    }

    /**
     * requestCode picks the target: 100 sets the icon, 101 appends to the product images, and any
     * other code only flips showLoading.
     */
    fun uploadFile(filePath: String, format: String, module: String, requestCode: Int) {
        FileApi().uploadFile(filePath, object : BaseObserver<UploadFileData>(context.get(), false) {
            override fun onSuccess(t: UploadFileData) {
                when (requestCode) {
                    100 -> uploadedServiceIconUrl.set(t.toString())
                    101 -> {
                        // Empty entries are dropped before appending, so ["", "/a.png"] plus a new
                        // "/b.png" becomes ["/a.png", "/b.png"].
                        val list: List<String> = (serviceProductUrl.value?.filter { it.isNotEmpty() } ?: ArrayList())
                        val picturePathList =  ArrayList<String>()
                        // The new path is stored without the image root and placed after the
                        // existing entries, in the order the local paths are shown, so one
                        // position indexes both lists. For example, with root "R", "R/a.png"
                        // becomes "/a.png".
                        if (!list.isEmpty()) picturePathList.addAll(list)
                        picturePathList.add(t.filePath.replace(UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath?:"",""))
                        // A new list is assigned so the LiveData notifies its observers. Changing
                        // the old list in place would not notify them.
                        serviceProductUrl.value = picturePathList
                        // The size check keeps removeAt(0) from throwing when nothing is pending.
                        if(serviceProductNeedToUploadPic.size >0)serviceProductNeedToUploadPic.removeAt(0)
                        if (serviceProductNeedToUploadPic.size == 0) showLoading.set(!showLoading.get()!!)
                    }
                    else -> {}
                }
                // Runs after every successful upload, whatever the request code.
                showLoading.set(!showLoading.get()!!)
            }
        }, lifecycleProvider)
    }
}
