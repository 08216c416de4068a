/*
 * Holds the state behind a data-package detail screen and sets its toolbar title on creation.
 * getArticlesDetails fills the bindable fields. downloadInfoAction either creates a purchase
 * order, when the loaded package is unpaid, or toggles the download panel. The order's WeChat
 * payment data is published through wxPayData. A later PayEvent, handled on the main thread, flips
 * buySuccess and shows the event message, but only after a non-empty paySign has been received.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.ResourceApi
import app.api.ZhddRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.data.ArticleDetailsData
import com.selrovia.zhdd.model.vo.data.PayData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DataPackageDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {

    val articleData: ObservableField<ArticleDetailsData> by lazy { ObservableField() }
    val details: ObservableField<ArticleDetailsBean> by lazy { ObservableField() }
    val aliPayData: ObservableField<PayData> by lazy { ObservableField() }
    val wxPayData: MutableLiveData<WeChatPayBean> by lazy { MutableLiveData() }
    val buySuccess: ObservableField<Boolean> by lazy { ObservableField(false) }
    val showDownload: ObservableField<Boolean> by lazy { ObservableField(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "资料包详情"
    }

    fun getArticlesDetails(courseId: Int) {
        ResourceApi().getArticleDetails(
            courseId,
            object : BaseObserver<ArticleDetailsData>() {
                override fun onSuccess(t: ArticleDetailsData) {
                    // details keeps the nested datagramDetail, which downloadInfoAction reads,
                    // while articleData keeps the whole response.
                    details.set(t.datagramDetail)
                    articleData.set(t)
                }
            },
            lifecycleProvider
        )
    }

    val downloadInfoAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Only isPayment 0 starts a purchase; any other value, or details not loaded yet (null
            // is not equal to 0), falls through to toggling the panel.
            if (details.get()?.isPayment == 0) {
                // -1 is sent only if the bean's id is null.
                buyArticles(details.get()?.id ?: -1)
            } else {
                // showDownload starts at false, so get() has a value here and each call flips the
                // panel.
                showDownload.set(!showDownload.get()!!)
            }
        }
    })

    fun buyArticles(courseId: Int) {
        ZhddRepository().createArticleOrder(
            courseId,
            2,
            object : BaseObserver<WeChatPayBean>() {
                override fun onSuccess(t: WeChatPayBean) {
                    // Observers of wxPayData receive the order result, and onMessageEvent later
                    // checks its paySign.
                    wxPayData.value = t
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 接收订单支付完成的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.PayEvent) {
        // Pay events that arrive before an order with a non-empty paySign are ignored.
        if (!wxPayData.value?.paySign.isNullOrEmpty()) {
            // The flag is flipped rather than set to true, so every accepted event changes the
            // value and notifies bound views.
            buySuccess.set(!buySuccess.get()!!)
            ToastUtils.showToast(event.msg)
        }
    }

}
