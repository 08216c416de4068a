/*
 * Backs a poster-sharing screen with observable state that bound views read: the loaded resource,
 * user info, and three boolean flags. The toolbar's right action flips addLocalIcon. The share
 * command flips share only while shareEnable is true. getResourceDetails fills resource from a
 * network call. The two share-count methods send a request and ignore the reply.
 */
package com.selrovia.zhdd.module.mine.share

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.data.PushSourceData

class PostStickerConfigViewModel(application: Application) : BaseToolBarViewModel(application) {


    val userInfo: ObservableField<AccountInfoBean> by lazy {
        ObservableField<AccountInfoBean>()
    }
    val resource: ObservableField<ResourceBean> by lazy {
        ObservableField<ResourceBean>()
    }
    val addLocalIcon: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val share: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * Gates postShareAction; it starts false, so sharing is refused with a toast until it is set
     * to true.
     */
    val shareEnable: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.rightText = "添加图片"
    }

    /**
     * Sends a share-count update for the given resource id; the empty success callback leaves this
     * view model's state unchanged.
     */
    fun countShareNum(id: String) {
        val source = ZhddRepository()
        source.updateResourceShareCount(id, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {

            }

        })
    }

    /**
     * Like countShareNum but calls shareResource with the title as well; its reply is also
     * discarded.
     */
    fun newCountShareNum(id: String, title: String) {
        val source = ZhddRepository()
        source.shareResource(id, title, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {

            }

        })
    }

    // The toolbar's right text toggles whether a local image can be added
    override fun handRightText() {
        super.handRightText()
        // The !! holds because addLocalIcon is created with false; each press flips it.
        addLocalIcon.set(!addLocalIcon.get()!!)
    }

    // Sharing is only possible once the poster has finished loading
    private val postShareAction = BindingCommand<Any>(Action {
        if (shareEnable.get() == true) {
            share.set(!share.get()!!)
        } else {
            ToastUtils.show("请等待海报加载完成,即可分享")
        }
    })

    fun getPostShareAction(): BindingCommand<Any> {
        return postShareAction
    }


    /**
     * Passes lifecycleProvider to the request, then publishes only the response's ziYuan into
     * resource, which notifies bound views.
     */
    fun getResourceDetails(id: String) {
        val remoteSource = ResourceApi()
        remoteSource.getResourceDetail(id, object : BaseObserver<PushSourceData>() {
            override fun onSuccess(t: PushSourceData) {
                resource.set(t.ziYuan)
            }
        }, lifecycleProvider)
    }
}
