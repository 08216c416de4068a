/*
 * Backs a data-bound screen for editing a shop's name, QR code image and banner image, with a
 * toolbar preview button. Layout commands flip selection flags, and uploadFile stores each
 * returned file path in the QR code or banner field, chosen by the caller's request code.
 * commitUpdateAction strips the account image root from both paths and sends them with the name
 * through updateBusinessSchool, which closes the screen on success. loadOnlineSchoolInfo fills
 * onlineSchoolInfo separately, and nothing in this class calls it.
 */
package com.selrovia.zhdd.module.workbench.school

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.databinding.ObservableField

import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.BrowsingApi
import app.api.FileApi
import app.history.UserSession
import app.model.ToastUtils
import app.util3.ZddUrlBuilder
import org.greenrobot.eventbus.EventBus
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.OnLineSchoolBean
import com.selrovia.zhdd.model.vo.data.UploadFileData
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity

class BusinessSchoolViewModel(application: Application) : BaseToolBarViewModel(application)  {

    val chooseQrCodeSymbol : ObservableField<Boolean> by lazy { ObservableField(false) }

    val chooseSchoolSymbol : ObservableField<Boolean> by lazy { ObservableField(false) }

    val schoolName : ObservableField<String> by lazy { ObservableField("有鱼小店") }

    val showLoading : ObservableField<Boolean> by lazy { ObservableField(false) }

    val uploadedQrCodeUrl : ObservableField<String> by lazy { ObservableField("") }

    val uploadedBannerUrl : ObservableField<String> by lazy { ObservableField("") }

    val onlineSchoolInfo : ObservableField<OnLineSchoolBean> by lazy { ObservableField() }

    /**
     * Reads the VIP level from the current session; a missing account, user or level, or any value
     * outside 0 to 3, leaves the screen without starting anything.
     */
    override fun handRightText() {
        super.handRightText()
        var accountInfoBean = UserSession.getInstance().accountInfo
        var userBean = accountInfoBean?.user
        var isVip = userBean?.isvip

        // VIP levels 1, 2 and 3 may preview the shop; level 0 is sent to the VIP guide
        val isVipUser = isVip == 1
                || isVip == 2
                ||isVip == 3

        if(isVipUser) {
            var commonBean = CommonWebBean().apply {
                this.titile = "有鱼小店"
                this.isRightIcon = false
                this.isReplaceTitle = true
                this.isShowFloatView = true
                this.url = ZddUrlBuilder.businessSchoolHomeUrl()
            }

            // CommonWebActivity receives the page settings as a Serializable under the
            // "COMMONBEAN" key.
            var bundle = Bundle().apply {
                putSerializable("COMMONBEAN",commonBean)
            }
            startActivity(CommonWebActivity::class.java,bundle)
        }
        else if(isVip == 0) {
            startActivity(GuideVipActivity::class.java)

        }
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "小店管理"
        toolBarData.rightText = "预览"
    }

    val chooseQrCodeAction = BindingCommand<Any>(object :Action {
        override fun call() {
            // The `!!` relies on the field starting at false; each call flips the flag, so two
            // taps restore it.
            chooseQrCodeSymbol.set(!chooseQrCodeSymbol.get()!!)
        }
    })

    val chooseSchoolBannerAction = BindingCommand<Any>(object :Action  {
        override fun call() {
            chooseSchoolSymbol.set(!chooseSchoolSymbol.get()!!)
        }
    })

    val commitUpdateAction = BindingCommand<Any>(object :Action  {
        override fun call() {
            var schoolName = schoolName.get() ?: ""
            // replace removes every occurrence of the image root, not only a leading one, so with
            // root "R/" the path "R/a.png" is sent as "a.png". A missing root is treated as the
            // empty string.
            var qrCodeUrl = uploadedQrCodeUrl.get()?.replace(UserSession.getInstance().accountInfo?.imageRootPath?:"","" ) ?: ""
            var bannerUrl = uploadedBannerUrl.get()?.replace(UserSession.getInstance().accountInfo?.imageRootPath?:"","") ?: ""
            updateBusinessSchool(schoolName,qrCodeUrl,bannerUrl)
        }
    })

    /**
     * On a successful response this shows a toast, posts RefreshUnDoEvent so other EventBus
     * subscribers can reload, and finishes the screen.
     */
    fun updateBusinessSchool(name: String, qrCode: String, banner: String) {
        BrowsingApi().updateSchoolInfo(
            name,
            qrCode,
            banner,
            object : BaseObserver<BaseResp<*>>() {
                override fun onSuccess(t: BaseResp<*>) {
                    ToastUtils.show("更新成功")
                    EventBus.getDefault().post(Event.RefreshUnDoEvent())
                    finish()
                }
            },lifecycleProvider
        )
    }

    fun uploadFile(filePath: String, format: String, module: String, requestCode : Int) {
        // The observer is built with the context held by this view model and false as its second
        // argument.
        FileApi().uploadFile(filePath, object : BaseObserver<UploadFileData>((this.context.get() as Context), false) {
            override fun onSuccess(t: UploadFileData) {
                // A request code matching neither branch stores no path, but showLoading is still
                // flipped below.
                when(requestCode) {
                    74565 -> {
                        uploadedQrCodeUrl.set(t.filePath)
                    }
                    344865 -> {
                        uploadedBannerUrl.set(t.filePath)
                    }
                }
                // Flips the current loading state rather than setting it to false.
                showLoading.set(!showLoading.get()!!)

            }
        },lifecycleProvider)
    }

    fun loadOnlineSchoolInfo() {
        BrowsingApi().loadBusinessSchool(object : BaseObserver<OnLineSchoolBean>() {
            override fun onSuccess(t:OnLineSchoolBean) {
                // Replaces the whole bean, so views bound to onlineSchoolInfo are notified once
                // per load.
                onlineSchoolInfo.set(t)
            }
        },lifecycleProvider)
    }
}
