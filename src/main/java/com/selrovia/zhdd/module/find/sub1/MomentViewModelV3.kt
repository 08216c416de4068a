/*
 * Holds the observable state behind a labelled feed screen: the label list, the current type, the
 * selected label, the popup ad and whether the chat robot is shown. getMomentLabile fetches
 * resource types and publishes one of two label lists, chosen by currentType, to monmentLable.
 * changeLabelAction later hands that list to the label editor. getHomeSplashAd fills the popup and
 * chat-robot fields and saves the splash config to preferences. The two @Subscribe methods run on
 * the main thread and only receive events while this instance is registered with EventBus.
 */
package com.selrovia.zhdd.module.find.sub1

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import app.util3.PreferenceStore
import app.util3.ZddUrlBuilder
import com.google.gson.Gson
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.LabelParamsBean
import com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean
import com.selrovia.zhdd.model.vo.data.HomeAdData
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.lable.LabelChangeActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MomentViewModelV3(application: Application): BaseViewModel(application) {


    // 通知fragment刷新
    val monmentLable: MutableLiveData<ArrayList<LabelBean>> by lazy {
        MutableLiveData<ArrayList<LabelBean>>()
    }

    // 切换标签
    val changeLable: ObservableField<Event.LiableChangeEvent> by lazy {
        ObservableField<Event.LiableChangeEvent>()
    }

    /**
     * Starts at 1. getMomentLabile reads it when the response arrives, so set it before the
     * request returns.
     */
    val currentType:ObservableField<Int> by lazy {
        ObservableField(1)
    }

    val selectedLabelId:ObservableField<Int> by lazy {
        ObservableField<Int>()
    }

    /**
     * Its value means nothing by itself: it is flipped on each matching page event.
     * ObservableField only notifies on a changed value, so observers still hear about a reselected
     * label whose id did not change.
     */
    val pageChangeSymbol:ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val homeAdBean: ObservableField<BannerJumpBean> by lazy {
        ObservableField<BannerJumpBean>()
    }

    val chatRobtShow: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }


    /*修改标签*/
    val changeLabelAction= BindingCommand<Any>(object : Action{
        override fun call() {
            val bundle= Bundle()
            // Passes the current labels, an empty list while no label response has arrived.
            bundle.putSerializable("LABLE_DATA", LabelParamsBean(monmentLable.value ?: arrayListOf()))
            bundle.putInt("LABLE_FROM", 0)
            startActivity(LabelChangeActivity::class.java, bundle)
        }
    })


    /*AI聊天跳转*/
    val aiChatAction= BindingCommand<Any>(object : Action{
        override fun call() {
            val bean= CommonWebBean()
            bean.titile="智能AI"
            bean.isRightIcon=false
            bean.isReplaceTitle=false
            bean.isShowFloatView=false
            bean.url=ZddUrlBuilder.aiChatUrl()
            val bundle = Bundle()
            bundle.putSerializable("COMMONBEAN", bean)
            startActivity(CommonWebActivity::class.java, bundle)
        }
    })


    /**
     * 获取标签
    **/
    fun getMomentLabile() {
        ResourceApi().getNewResourceTypes(object :
            BaseObserver<HomeLaybleData>() {
            override fun onSuccess(data: HomeLaybleData) {
                val type = currentType.get()
                // Types 1 and 3 publish classification and type 2 publishes label_ziliao. Any
                // other type, or null, leaves monmentLable unchanged.
                if (type == 1 || type == 3) {
                    // A null list publishes null, and changeLabelAction turns that into an empty
                    // list.
                    monmentLable.value = data.classification as ArrayList<LabelBean>?
                } else if (type == 2) {
                    monmentLable.value = data.label_ziliao as ArrayList<LabelBean>?
                }
            }
        }, lifecycleProvider)
    }

    fun getHomeSplashAd() {
        //请求首页弹窗和启动页配置
        ResourceApi().getHomeAds(object : BaseObserver<HomeAdData>() {
            override fun onSuccess(t: HomeAdData) {
                // A null popup clears any earlier popup.
                homeAdBean.set(t.getHomepagePopup())
                // The robot is shown only when openaiShow is exactly 1; 0 or any other value hides
                // it.
                chatRobtShow.set(t.openaiShow == 1)
                // Without a splash image, the stored config is replaced by an empty string instead
                // of keeping the last one.
                if (null != t.getSplashPageImage()) {
                    // Stores background colour, image and openaiShow together as one JSON string.
                    val spc = Gson().toJson(SplashConfigBean(t.getSplashBackgroundColor(),
                        t.getSplashPageImage(), t.openaiShow))
                    PreferenceStore.putString("LAST_SPLASH_BG", spc)
                } else {
                    PreferenceStore.putString("LAST_SPLASH_BG",
                        "")
                }
            }
        }, lifecycleProvider)
    }

    /**
     * 记录首页弹窗点击
     */
    fun homeAdClick(adId:Int) {
        // Fire-and-forget: success is ignored and nothing on screen changes.
        ResourceApi().recordPopupClick(adId, object : BaseObserver<BaseResp<Any>>() {
            override fun onSuccess(t: BaseResp<Any>) {
            }
        }, lifecycleProvider)
    }

    /**
     * 切换标签
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    fun tabRefreshEvent(tabRefresh: Event.LiableChangeEvent) {
        // Only events whose where is 0 are applied; others are dropped.
        if(tabRefresh.where==0){
            changeLable.set(tabRefresh)
        }
    }

    @Subscribe(threadMode =  ThreadMode.MAIN)
    fun onHomeChildPageChangeEvent(event : Event.HomePageChildChangePageEvent) {
        // Acts only for itemKey 0. It sets the label id first, then flips the symbol, so observers
        // of the flip read the new id.
        if (event.itemKey == 0) {
            selectedLabelId.set(event.childKey)
            pageChangeSymbol.set(!pageChangeSymbol.get()!!)
        }
    }


}
