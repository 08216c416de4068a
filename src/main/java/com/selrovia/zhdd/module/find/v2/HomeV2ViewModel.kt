/*
 * Supplies the observable state and commands the home fragment binds to. getHomeSplashAd fetches
 * home ads and publishes the popup bean into homeAdBean. The same call stores the splash
 * configuration as JSON under LAST_SPLASH_BG, or stores an empty string when there is no splash
 * image. homeAdClick records a popup click. onPageChangeEvent takes an EventBus event on the main
 * thread, updates the page index and flips a flag that observers watch. It also re-posts a
 * child-page event when a child page is given.
 */
package com.selrovia.zhdd.module.find.v2

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.HomeAdData
import com.selrovia.zhdd.module.find.search.SearchHomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeV2ViewModel(application: Application) : BaseViewModel(application) {

    //首页广告
    val homeAdBean: ObservableField<BannerJumpBean> by lazy { ObservableField() }

    val changePage: ObservableField<Int> by lazy { ObservableField() }
    /**
     * Starts as false so the non-null assertion in onPageChangeEvent always has a value to invert.
     */
    val changePageSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    val searchAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(SearchHomeActivity::class.java)
        }
    })


    fun getHomeSplashAd() {
        ResourceApi().getHomeAds(object : BaseObserver<HomeAdData>() {
            override fun onSuccess(t: HomeAdData) {

                //首页广告
                homeAdBean.set(t.homepagePopup)
                //开屏
                if (t.splashPageImage != null) {
                    // Combines background color, splash image and the openaiShow flag into one
                    // object for serialization.
                    val splashConfigBean =
                        com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean(
                            t.splashBackgroundColor,
                            t.splashPageImage,
                            t.openaiShow
                        )
                    PreferenceStore.putString(
                        "LAST_SPLASH_BG",
                        Gson().toJson(splashConfigBean)
                    )
                } else {
                    // Overwrites any earlier stored config, so a previous splash image does not
                    // remain.
                    PreferenceStore.putString("LAST_SPLASH_BG", "")
                }
            }
        }, lifecycleProvider)
    }

    /**
     * The response goes to HomeAdClickCallback, which ignores a successful result.
     */
    fun homeAdClick(id: Int) {
        ResourceApi().recordPopupClick(id, HomeAdClickCallback(), lifecycleProvider)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(event: Event.HomePageChangePageEvent) {
        //页码未变时 set 不会通知，切换标记以强制刷新
        changePage.set(event.itemKey)
        changePageSymbol.set(!changePageSymbol.get()!!)
        // A childKey of -1 means no child page. Any other value is forwarded together with itemKey
        // for the child fragment to handle.
        if (event.childKey != -1){
            EventBus.getDefault().post(Event.HomePageChildChangePageEvent(event.itemKey, event.childKey))
        }

    }
}
