/*
 * Backs the micro‑website settings screen. It loads the current site config into an observable
 * field, either from the repository or from a posted event. It also collects photo URLs for three
 * sections by uploading one file at a time against per‑section queues. When a section's queue
 * empties, it flips the loading flag. Saving flips a flag only after validation, and a separate
 * call pushes the four config strings to the server, then announces the change and closes the
 * screen. Service items arrive as sticky EventBus events and are either appended or written over
 * the one being edited.
 */
package com.selrovia.zhdd.module.mine.micweb

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.FileApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.DataResult
import app.model.EmptyResult
import app.model.ToastUtils
import app.net.exception.ApiException
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ImageConteBean
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean
import com.selrovia.zhdd.model.vo.data.UploadFileData
import com.selrovia.zhdd.module.mine.micweb.template.ChooseTemplateActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicWebSiteViewModel(application: Application) : BaseToolBarViewModel(application) {

    //默认设置
    val defaultWebSiteConfig = ObservableField<MicroConfigBean>()
    //添加服务符号
    val addServiceSymbol = ObservableField<Boolean>(false)
    val showAddService = ObservableField<Boolean>(false)
    //照片列表 广告宣传照片列表
    //当前张数
    val bannerCount = ObservableField<String>("0/5")
    val bannerPhotoPaths = MutableLiveData<ArrayList<String>>()
    /**
     * Uploaded banner paths with the account's image root path stripped. The newest upload sits at
     * index 0.
     */
    val bannerUpLoadedImageUrl = MutableLiveData<ArrayList<String>>()
    //照片列表 企业介绍照片列表
    /*************company start*****************/
    //当前张数
    val companyCount = ObservableField<String>("0/4")
    val companyPhotoPaths = MutableLiveData<ArrayList<String>>()
    val companyUpLoadedImageUrl = MutableLiveData<ArrayList<String>>()
    /*************core start***********************/
    //核心优势照片列表
    //当前张数
    val coreCount = ObservableField<String>("0/4")
    val corePhotoPaths = MutableLiveData<ArrayList<String>>()
    val coreUpLoadedImageUrl = MutableLiveData<ArrayList<String>>()
    val serviceCount = ObservableField<String>("1/8")
    /**
     * Each change assigns a fresh copy of the list, so observers are notified even though the
     * elements are shared.
     */
    val defaultService = MutableLiveData<ArrayList<ImageConteBean>>()
    //企业简介
    val companyContent = ObservableField<String>()
    //保存符号
    val saveSymbol = ObservableField<Boolean>(false)

    /**
     * Flipped rather than set to a fixed value, so bindings see a change each time a batch of
     * uploads finishes.
     */
    val showLoading = ObservableField<Boolean>(false)

    /**
     * Pending local paths per section. Nothing here adds to them, but each finished upload of the
     * matching type removes the head entry. Once a queue is empty, showLoading flips.
     */
    val companyNeedToUploadPic = arrayListOf<String>()
    val coreNeedToUploadPic = arrayListOf<String>()
    val bannerNeedToUploadPic = arrayListOf<String>()

    /**
     * Only a passing checkParams flips saveSymbol. Because it flips each time, repeated valid
     * presses each produce an observable change.
     */
    val saveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            //参数齐全时切换保存符号
            if (checkParams()) {
                // The !! relies on the field having started as false and never being set to null.
                saveSymbol.set(!saveSymbol.get()!!)
                DataResult(Unit)
            } else {
                EmptyResult
            }
        }
    })

    val addServiceAction = BindingCommand<Any>(object : Action {
        override fun call() {
            addServiceSymbol.set(!addServiceSymbol.get()!!)
        }
    })

    /**
     * The right text set here is what routes taps to handRightText.
     */
    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("微官网设置")
        toolBarData.setRightText("选择模版")
    }

    /**
     * Only success is handled here and it replaces the whole config; failures fall to
     * BaseObserver's own handling.
     */
    fun getMicWebSiteConfig() {
        ZhddRepository().getMicroWebsiteInfo(object : BaseObserver<MicroConfigBean>() {
            override fun onSuccess(data: MicroConfigBean) {
                defaultWebSiteConfig.set(data)
            }

        }, getLifecycleProvider())
    }

    //检查各项参数填写正确
    private fun checkParams() : Boolean {
        if ((bannerUpLoadedImageUrl.value?.size ?: 0) == 0) {
            ToastUtils.showToast("请上传至少1张宣传图片")
            return false
        }

        if ((coreUpLoadedImageUrl.value?.size ?: 0) == 0) {
            ToastUtils.showToast("请上传至少1张图片来介绍核心优势")
            return false
        }
        return true
    }

    /**
     * Opens the template chooser from the toolbar's right text.
     */
    override fun handRightText() {
        super.handRightText()
        startActivity(ChooseTemplateActivity::class.java)
    }

    /**
     * The type picks the section: 99 is banner, 100 is core and 102 is company. Any other value
     * makes onSuccess do nothing.
     */
    internal inner class UploadFileObserver(
        context: Context?,
        private val type: Int
    ) : BaseObserver<UploadFileData>(context, false) {
        override fun onSuccess(data: UploadFileData) {
            when (type) {
                //宣传图片
                99 -> {
                    // Builds a new list: the new path first, then the old non-empty entries.
                    // Example: old ["a","b"] plus upload "c" gives ["c","a","b"].
                    val oldUrls = bannerUpLoadedImageUrl.value
                    val urls = java.util.ArrayList<String>()
                    urls.add(
                        data.filePath.replace(
                            UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", ""
                        )
                    )
                    if (oldUrls != null) {
                        for (s in oldUrls) {
                            if (s.isNotEmpty()) {
                                urls.add(s)
                            }
                        }
                    }
                    bannerUpLoadedImageUrl.value = urls
                    // The size check keeps removeAt from throwing on an empty queue. Example: with
                    // three queued paths, only the third callback empties it and flips loading
                    // once.
                    if (bannerNeedToUploadPic.size > 0) {
                        bannerNeedToUploadPic.removeAt(0)
                    }
                    if (bannerNeedToUploadPic.size == 0) {
                        showLoading.set(!showLoading.get()!!)
                    }
                }
                //企业介绍
                102 -> {
                    // Same steps as the banner branch, using the company list and queue.
                    val oldUrls = companyUpLoadedImageUrl.value
                    val urls = java.util.ArrayList<String>()
                    urls.add(
                        data.filePath.replace(
                            UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", ""
                        )
                    )
                    if (oldUrls != null) {
                        for (s in oldUrls) {
                            if (s.isNotEmpty()) {
                                urls.add(s)
                            }
                        }
                    }
                    companyUpLoadedImageUrl.value = urls
                    if (companyNeedToUploadPic.size > 0) {
                        companyNeedToUploadPic.removeAt(0)
                    }
                    if (companyNeedToUploadPic.size == 0) {
                        showLoading.set(!showLoading.get()!!)
                    }
                }
                //核心优势
                100 -> {
                    // Same steps as the banner branch, using the core list and queue.
                    val oldUrls = coreUpLoadedImageUrl.value
                    val urls = java.util.ArrayList<String>()
                    urls.add(
                        data.filePath.replace(
                            UserSession.getInstanceLazy().accountInfo?.imageRootPath ?: "", ""
                        )
                    )
                    if (oldUrls != null) {
                        for (s in oldUrls) {
                            if (s.isNotEmpty()) {
                                urls.add(s)
                            }
                        }
                    }
                    coreUpLoadedImageUrl.value = urls
                    if (coreNeedToUploadPic.size > 0) {
                        coreNeedToUploadPic.removeAt(0)
                    }
                    if (coreNeedToUploadPic.size == 0) {
                        showLoading.set(!showLoading.get()!!)
                    }
                }
            }
        }

        // A failed upload leaves the queue too, so the batch still ends and the loading closes.
        override fun onFailure(e: ApiException) {
            super.onFailure(e)
            // Unlike onSuccess, any type other than 99 or 102 falls back to the core queue here.
            val queue = when (type) { 99 -> bannerNeedToUploadPic; 102 -> companyNeedToUploadPic; else -> coreNeedToUploadPic }
            if (queue.size > 0) {
                queue.removeAt(0)
            }
            if (queue.size == 0) {
                showLoading.set(!showLoading.get()!!)
            }
        }
    }

    /**
     * The type argument travels into the observer, which decides which list receives the result.
     * The context may be null when the holder has been cleared.
     */
    fun uploadFile(filePath: String, format: String, module: String, type: Int) {
        FileApi().uploadFile(
            filePath,
            UploadFileObserver(getContext().get(), type),
            getLifecycleProvider()
        )
    }

    fun upgradeMicWebSiteConfig(papromotional_picturesge: String, enterprise_services: String, core_advantages: String, enterprise_introduction: String) {
        // On success it shows a toast, posts UpgradeUserInfoEvent so other screens can refresh,
        // then finishes this screen.
        ZhddRepository().updateMicroWebsiteInfo(papromotional_picturesge, enterprise_services, core_advantages, enterprise_introduction, object : BaseObserver<BaseResp<Any>>(){
            override fun onSuccess(data: BaseResp<Any>) {
                ToastUtils.showToast("更新微官网成功")
                EventBus.getDefault().post(Event.UpgradeUserInfoEvent())
                finish()
            }
        }, getLifecycleProvider())
    }

    /**
     * -1 means the next service event is appended. Any other value is the index to overwrite, and
     * it is reset to -1 after use.
     */
    var modifyServicePosition = -1

    /**
     * Sticky, so an event posted before subscribing is still delivered, on the main thread.
     * Example: list [A,B], position 1 and event C give [A,C] and reset the position. A position
     * past the list end throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(
        event: ImageConteBean
    ) {
        //新增服务，或替换正在修改的服务
        val oldServiceList = defaultService.value?.toCollection(ArrayList()) ?: arrayListOf()
        if (modifyServicePosition == -1) {
            oldServiceList.add(event)
            defaultService.value = oldServiceList
        } else {
            oldServiceList[modifyServicePosition] = event
            defaultService.value = oldServiceList
            modifyServicePosition = -1
        }

    }

    /**
     * Non-sticky and on the main thread. It overwrites whatever getMicWebSiteConfig set, so
     * whichever value arrives last wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfigReceived(event: MicroConfigBean) {
        defaultWebSiteConfig.set(event)
    }
}
