/*
 * Holds the state of a form that edits one business-card service: its name, short text, an icon
 * and a list of service pictures. Each button command only flips a boolean ObservableField, and
 * the view reacts to the change rather than to the value. Commit flips its flag only after
 * checkParams passes. uploadFile sends one file and stores the returned path as the icon or
 * appends it to the picture list, depending on the type.
 */
package com.selrovia.zhdd.module.mine.card

import android.app.Application
import android.content.Context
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

class UpdateBusinessCardCompanyServiceViewModel(application: Application) :
    BaseToolBarViewModel(application) {
    // 选择服务图片
    val chooseServiceSymbol by lazy { ObservableField(false) }
    val serviceProductUrl by lazy { MutableLiveData<ArrayList<String>>() }
    val serviceProductPath by lazy { MutableLiveData<ArrayList<String>>() }
    /**
     * Pending pictures; each type-101 upload success removes the first entry, so the list acts as
     * a queue.
     */
    val serviceProductNeedToUploadPic = ArrayList<String>()
    // 选择服务图标
    val chooseServiceIconSymbol by lazy { ObservableField(false) }
    /**
     * Keeps the path exactly as the upload returns it; checkParams strips the account image root
     * before testing whether it is empty.
     */
    val uploadedServiceIconUrl by lazy { ObservableField("") }
    // 删除服务图标
    val deleteServiceSymbol by lazy { ObservableField(false) }
    // 服务名称
    val serviceName by lazy { ObservableField<String>() }
    // 服务简介
    val serviceContent by lazy { ObservableField("") }
    // 图片个数
    val serviceImageCount by lazy { ObservableField("") }
    // 重置
    val resetSymbol by lazy { ObservableField(false) }
    // 提交
    val commitSymbol by lazy { ObservableField(false) }
    val showLoading by lazy { ObservableField(false) }

    /**
     * Flipping instead of setting true changes the value on every tap, since ObservableField
     * notifies only when the value differs; get() is never null here because each flag starts as
     * false.
     */
    val chooseServiceIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseServiceIconSymbol.set(!chooseServiceIconSymbol.get()!!)
        }
    })
    val chooseServiceImageAction = BindingCommand<Any>(object : Action {
        override fun call() {
            chooseServiceSymbol.set(!chooseServiceSymbol.get()!!)
        }
    })

    val deleteServiceIconAction = BindingCommand<Any>(object : Action {
        override fun call() {
            deleteServiceSymbol.set(!deleteServiceSymbol.get()!!)
        }
    })

    val resetAction = BindingCommand<Any>(object : Action {
        override fun call() {
            resetSymbol.set(!resetSymbol.get()!!)
        }
    })

    val commitAction = BindingCommand<Any>((object : Action {
        override fun call() {
            if (checkParams()) {
                commitSymbol.set(!commitSymbol.get()!!)
            }
        }
    }))

    /**
     * The checks run in order and stop at the first failure, each showing its own toast. For
     * example, a 9-character name fails the length test, and an icon path equal to the image root
     * strips to an empty string and fails.
     */
    fun checkParams(): Boolean {
        if (serviceName.get().isNullOrEmpty()) {
            ToastUtils.show("请输入服务名称")
            return false
        } else if ((serviceName.get()?.length ?: 0) > 8) {
            ToastUtils.show("最多输入8个字")
            return false
        } else if ((uploadedServiceIconUrl.get()?.replace(
                UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", ""
            ))?.isEmpty() == true
        ) {
            ToastUtils.show("请上传服务图标")
            return false
        } else if (serviceProductUrl.value?.none { it.isNotEmpty() } != false) {
            ToastUtils.show("请上传服务长图")
            return false
        } else {
            return true
        }
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("服务编辑")
    }

    /**
     * type selects where the result goes: 100 sets the icon and 101 appends a picture, while any
     * other value only flips showLoading.
     */
    fun uploadFile(filePath: String, format: String, module: String, type: Int) {
        FileApi().uploadFile(filePath, object : BaseObserver<UploadFileData>(
            context.get() as Context, false
        ) {
            override fun onSuccess(t: UploadFileData) {
                when (type) {
                    100 -> uploadedServiceIconUrl.set(t.filePath)
                    101 -> {
                        // Empty entries are dropped and the new path, with the image root removed,
                        // goes last, in the order the pictures are shown, so a deleted position
                        // indexes both lists. For example, ["a", ""] plus upload "b" gives ["a", "b"].
                        serviceProductUrl.value =
                            (serviceProductUrl.value ?: arrayListOf()).filter { it.isNotEmpty() }
                                .run {
                                    ArrayList<String>().apply {
                                        if (this@run.isNotEmpty()) {
                                            addAll(this@run)
                                        }
                                        add((t.filePath).replace(
                                            UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                                ?: "", ""
                                        ))
                                    }
                                }
                        serviceProductNeedToUploadPic.let {
                            // The size check keeps removeAt(0) from throwing on an empty list;
                            // when the last pending picture is done, showLoading flips here as
                            // well as below.
                            if (it.size > 0) it.removeAt(0)
                            if (it.size == 0) showLoading.set(!showLoading.get()!!)
                        }
                    }
                }
                // Runs after every successful upload, whatever the type.
                showLoading.set(!showLoading.get()!!)
            }
        }, lifecycleProvider)
    }
}
