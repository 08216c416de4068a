/*
 * Backs a poster preview screen by holding the user, the resource and several Boolean flags as
 * observable fields that the bound view reads. Taps reach it through sharePostAction and the
 * toolbar's right text, and each one flips a flag instead of doing the work itself.
 * getResourceDetails loads a resource and publishes it to resource. newCountShareNum and
 * countShareNum report a share through callbacks that discard the reply.
 */
package com.selrovia.zhdd.module.mine.prew

import android.app.Application
import androidx.databinding.ObservableField
import app.api.ResourceApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import f.w.b.e.network.BaseObserver

class PreviewPostViewModel(application: Application) : BaseToolBarViewModel(application) {

    val userInfo: ObservableField<AccountInfoBean> by lazy { ObservableField<AccountInfoBean>() }

    val sharePost: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val shareButton: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    val resource: ObservableField<ResourceBean> by lazy { ObservableField<ResourceBean>() }

    val addLocalIcon: ObservableField<Boolean> by lazy { ObservableField<Boolean>(false) }

    // Toggles sharePost only while the share button is enabled
    val sharePostAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            if (shareButton.get() == true) {
                sharePost.set(!sharePost.get()!!)
            }
        }

    })

    override fun handRightText() {
        super.handRightText()
        // Flipping the flag instead of setting it to true makes every tap a change of value, since
        // ObservableField notifies only when the value differs. Observers must therefore react to
        // the change, not to the value.
        addLocalIcon.set(!addLocalIcon.get()!!)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "海报预览"
        toolBarData.rightText = "添加图片"
    }

    fun newCountShareNum(id: String, title: String) {
        ZhddRepository().shareResource(id, title, NewCountShareNumCallback())
    }
    fun countShareNum(id: String) {
        ZhddRepository().updateResourceShareCount(id, CountShareNumCallback())
    }

    fun getResourceDetails(id: String) {
        ResourceApi().getResourceDetail(id,
            object : BaseObserver<PushSourceData>(){
                override fun onSuccess(t: PushSourceData) {
                    // Only the ziYuan part of the reply is kept, and views bound to resource
                    // refresh from it.
                    resource.set(t.ziYuan)
                }
            }, lifecycleProvider)
    }

}
