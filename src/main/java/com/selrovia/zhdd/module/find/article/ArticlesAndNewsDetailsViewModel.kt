/*
 * Holds the detail screen's state as observable fields and fills them from network calls.
 * getNewsDetails stores the returned URL directly, while getResourceDetails builds a
 * MarkResourceBean whose arrival leads the activity to call getArticleShorUrl. The share button
 * only toggles copySybolm, leaving the share decision to the activity's callback.
 */
package com.selrovia.zhdd.module.find.article

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.PushSourceData
import io.reactivex.Observable
import app.model.ToastUtils
import app.api.NewsApi
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import app.util3.ZddUrlBuilder

class ArticlesAndNewsDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {
    val shorUrl: ObservableField<String> by lazy {
        ObservableField("")
    }
    val copySybolm by lazy {
        ObservableField(false)
    }
    val markResourceBean by lazy {
        ObservableField<MarkResourceBean>()
    }

    /**
     * Shortens page titles for the toolbar: a title over 8 characters keeps its first 8 plus an
     * ellipsis, so a 10-character title becomes 8 characters and "...", while one of exactly 8
     * stays whole.
     */
    fun setTitle(str: String) {
        val isEmpty = str == ""
        toolBarData.titleText = when {
            isEmpty -> {
                ""
            }
            str.length > 8 -> {
                "${str.take(8)}..."
            }
            else -> {
                str
            }
        }
    }

    /**
     * Turns a resource id into its detail page URL, which is built locally; no request is made.
     */
    fun getArticleShorUrl(phone: String, id: String) {
        val url = ZddUrlBuilder.resourceDetailUrl(id)
        shorUrl.set(url)
    }

    fun getNewsDetails(phone: String, newsId: String) {
        NewsApi().requestNewsUrl(phone, newsId, object : BaseObserver<String>() {

            override fun onSuccess(data: String) {
                shorUrl.set(data)
            }
        }, lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.backText = "关闭"
        toolBarData.rightText = "分享"
    }

    override fun handRightImg() {
        super.handRightImg()
    }

    override fun handRightText() {
        super.handRightText()
        // Inverts the flag instead of setting true, since setting an unchanged value would not
        // notify and a second tap would do nothing.
        copySybolm.set(!copySybolm.get()!!)

    }

    @SuppressLint("CheckResult")
    fun countShareNum(id: String) {
        ZhddRepository().updateResourceShareCount(id, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(data: BaseResp<Any>) {

            }
        })
    }

    fun newCountShareNum(id: String, title: String) {
        ZhddRepository().shareResource(id, title, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(data: BaseResp<Any>) {

            }
        })
    }

    fun getResourceDetails(id: String) {
        ResourceApi().getResourceDetail(
            id,
            object : BaseObserver<PushSourceData>() {
                override fun onSuccess(data: PushSourceData) {
                    val resourceBean = MarkResourceBean()
                    // Only typeids "1" and "2" map to a type; any other value leaves the bean's
                    // type as it was constructed.
                    when (data.ziYuan.typeids) {
                        "1" -> {
                            resourceBean.type = 1
                        }

                        "2" -> {
                            resourceBean.type = 2
                        }
                    }
                    resourceBean.describe = data.ziYuan.describe
                    resourceBean.abstractText = data.ziYuan.abstractText
                    resourceBean.pic_bre = data.ziYuan.pic_bre
                    resourceBean.name = data.ziYuan.name
                    resourceBean.labelName = data.ziYuan.labelName
                    resourceBean.resourceId = data.ziYuan.id
                    resourceBean.posterStyle = data.ziYuan.posterStyle
                    resourceBean.isvip = data.ziYuan.isvip.toInt()
                    // Publishing the bean is what triggers the activity to request the detail URL
                    // and load the page.
                    markResourceBean.set(resourceBean)
                }

            }, lifecycleProvider
        )
    }

    /**
     * Passes the share-limit request through ToastUtils.handleResult; the activity subscribes to
     * it and chooses the threads.
     */
    fun findShareAbility(shareType: Int): Observable<ShareLimitBean>? =
        ToastUtils.handleResult(ZhddRepository().getShareLimit(shareType))
}
