/*
 * Backs a multi-post preview screen with observable fields that data bindings read and write.
 * getResourceDetails fetches a resource, copies its fields into a MarkResourceBean and publishes
 * it through markResourceBean. The share methods report shares to the server and discard the
 * replies. onCreate sets the toolbar's right text; each tap on it runs handRightText, which flips
 * addSticker, just as postShareAction flips sharePost.
 */
package com.selrovia.zhdd.module.mine.prew

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import io.reactivex.Observable
import f.w.b.e.network.BaseObserver
import app.api.ResourceApi
import app.api.ZhddRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils

class MultiPostPreviewViewModel(application: Application) :
        BaseToolBarViewModel(application) {
    val sharePost: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val currentTime: ObservableField<String> by lazy {
        ObservableField<String>("")
    }
    val currentDayOfWeek: ObservableField<String> by lazy {
        ObservableField<String>("")
    }
    val limitName: ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    val labelName: ObservableField<String> by lazy {
        ObservableField<String>("")
    }
    val user: ObservableField<AccountInfoBean> by lazy {
        ObservableField<AccountInfoBean>()
    }

    val markResourceBean: ObservableField<MarkResourceBean> by lazy {
        ObservableField<MarkResourceBean>()
    }

    val addSticker: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val postShareAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! relies on sharePost starting as false; if anything sets it to null, this
            // throws.
            sharePost.set(!sharePost.get()!!)
        }
    })

    /**
     * Unlike the count methods, this returns the stream, so the caller receives the ShareLimitBean
     * for the given type.
     */
    fun findShareAbility(type: Int): Observable<ShareLimitBean> {
        return ToastUtils.transform(
                ZhddRepository().getShareLimit(type)
        )
    }

    /**
     * 分享次数
     */
    fun countShareNum(id: String) {
        // The success callback is empty, so the server's reply is discarded.
        ZhddRepository().updateResourceShareCount(id, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
            }

        })
    }

    fun newCountShareNum(id: String, title: String) {
        // Does the same as countShareNum, but calls shareResource and also sends the title.
        ZhddRepository().shareResource(id,title,object :BaseObserver<BaseResp<Any>>(){
            override fun onSuccess(t: BaseResp<Any>) {

            }

        })
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.rightText = "添加图片"
    }

    fun getResourceDetails(id: String){
        ResourceApi().getResourceDetail(id,object : BaseObserver<PushSourceData>(){
            override fun onSuccess(t: PushSourceData) {
                val markBean = MarkResourceBean()
                // Only typeids "1" and "2" assign a type; any other value leaves markBean.type at
                // its default.
                when (t.ziYuan.typeids) {
                    "1" -> markBean.type =
                            1
                    "2"  -> markBean.type =
                            2
                }
                markBean.describe = t.ziYuan.describe
                markBean.abstractText = t.ziYuan.abstractText
                markBean.pic_bre = t.ziYuan.pic_bre
                markBean.name = t.ziYuan.name
                markBean.labelName = t.ziYuan.labelName
                markBean.resourceId = t.ziYuan.id
                markBean.posterStyle = t.ziYuan.posterStyle
                // The bean is filled completely before it is set, so bindings are notified once
                // and never see it half filled.
                markResourceBean.set(markBean)

            }
        },lifecycleProvider)
    }

    override fun handRightText() {
        super.handRightText()
        // Flips the flag like postShareAction, so addSticker must never be null.
        addSticker.set(!addSticker.get()!!)
    }
}
