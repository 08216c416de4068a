/*
 * Backs the main screen: it compares the server's latest version with the built-in version number,
 * stores the splash ad config, refreshes account info, and turns EventBus events into observable
 * fields for data binding. curVersion is set in onCreate and must be set before loadVersion's
 * result arrives, or every versionCode above 0 counts as newer. The boolean "symbol" fields are
 * flipped rather than set, so each event or qualifying load changes the value and bound views are
 * notified. After the version check, either the update dialog is triggered or PullHomeAdEvent is
 * posted, never both.
 */
package com.selrovia.zhdd.module

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import app.api.ResourceApi
import app.api.UserApi
import app.api.ZhddRepository
import app.history.UserSession
import f.w.b.e.network.BaseObserver
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.VersionBean
import com.selrovia.zhdd.model.vo.bean.kt.SplashConfigBean
import com.selrovia.zhdd.model.vo.data.HomeAdData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Stays 0 until onCreate runs, so a version result handled earlier would always look newer.
     */
    private var curVersion = 0
    val version: ObservableField<VersionBean> by lazy {
        ObservableField<VersionBean>()
    }

    val currentVersionInfo: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    val hasNewVersion: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val showVersion: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    val changePage: ObservableField<Int> by lazy {
        ObservableField<Int>()
    }

    /**
     * Flipped on each top-tab event so observers react even when changePage receives the same
     * index again.
     */
    val changePageSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * Flipped on each bottom-tab event for the same reason as changePageSymbol.
     */
    val changeTopPageSymbol: ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    override fun onCreate() {
        super.onCreate()
        // Version name with the dots removed, e.g. "5.2.0" -> 520
        curVersion = "5.2.0".replace(".", "").toInt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: Event.LogOutEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onPageChangeEvent(event: Event.TabChangeEvent) {
        changePage.set(event.po)
        // The `!!` relies on the initial false value, so this field must never be set to null.
        changeTopPageSymbol.set(!changeTopPageSymbol.get()!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChangeEvent(event: Event.TopTabPageChangeEvent) {
        changePage.set(event.itemKey)
        changePageSymbol.set(!changePageSymbol.get()!!)
    }

    fun loadVersion() {
        val userApi = UserApi()
        userApi.loadVersion(object : BaseObserver<VersionBean>() {
            override fun onSuccess(t: VersionBean) {
               version.set(t)
                currentVersionInfo.set("版本号 ${t.version}")
               // For example, versionCode 521 against curVersion 520 is newer, and 520 against 520
               // is not.
               hasNewVersion.set(t.versionCode>curVersion)
                // The dialog is requested only when the version is newer and isPopup is "1". In
                // every other case the home ad pull is posted, so ads are not requested while an
                // update prompt is pending.
                if(hasNewVersion.get() == true&&t.isPopup=="1"){
                    // Flipped instead of set to true, so a second qualifying load still triggers
                    // the dialog binding.
                    showVersion.set(!showVersion.get()!!)
                }else{
                    EventBus.getDefault().post(Event.PullHomeAdEvent() )
                }
            }
        }, lifecycleProvider)
    }

    //广告相关处理
    fun getHomeSplashAd() {
        val resource = ResourceApi()
        resource.getHomeAds(object : BaseObserver<HomeAdData>() {
            override fun onSuccess(t: HomeAdData) {
                // With an image, the colour, image and openaiShow values are saved as JSON under
                // LAST_SPLASH_BG. Without one, an empty string overwrites the previous config.
                if (t.splashPageImage != null){
                    val config = SplashConfigBean(t.splashBackgroundColor, t.splashPageImage,t.openaiShow)
                    val json = Gson().toJson(config)
                    PreferenceStore.putString("LAST_SPLASH_BG", json)
                } else {
                    PreferenceStore.putString("LAST_SPLASH_BG", "")
                }
            }
        }, lifecycleProvider)
    }

    fun getUserInfo(){
        val repository =ZhddRepository()
        repository.getAccountInfo(object :BaseObserver<AccountInfoBean>(context.get() as Context,true){
            override fun onSuccess(t: AccountInfoBean) {
                // Pushes the fetched account into the shared UserSession for other screens to
                // read.
                UserSession.getInstanceLazy().updateAccountInfo(t)
            }
        },lifecycleProvider)

    }
}
