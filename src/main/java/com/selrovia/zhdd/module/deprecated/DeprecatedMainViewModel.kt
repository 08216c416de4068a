/*
 * Holds the main screen's observable state. It fetches the latest version and compares it with a
 * fixed local version, and it turns bus events into flag changes that the activity observes.
 * Boolean fields used as signals are toggled, not set, so every event produces a change
 * notification.
 */
package com.selrovia.zhdd.module.deprecated

import android.app.Application
import androidx.databinding.ObservableField
import app.api.UserApi
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.VersionBean
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeprecatedMainViewModel(application: Application) : BaseViewModel(application) {

    val version = ObservableField<VersionBean>()

    val currentVersionInfo = ObservableField<String>()

    private var curVersion = 0

    override fun onCreate() {
        super.onCreate()
        // Dropping the dots turns "5.2.0" into 520.
        curVersion = "5.2.0".replace(".", "").toInt()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.LogOutEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.RefreshTabMineEvent) {
        // Toggling always changes the value, so the activity reloads the avatar on every event.
        refreshTabMine.set(!refreshTabMine.get()!!)
    }

    val hasNewVersion by lazy {ObservableField(false)}
    val showVersion by lazy {ObservableField(false)}
    val tabLayoutController by lazy {ObservableField(false)}
    val refreshTabMine by lazy {ObservableField(false)}

    fun fetchVersion() {
        UserApi().loadVersion(object : BaseObserver<VersionBean>() {
            override fun onSuccess(t: VersionBean) {
                version.set(t)
                currentVersionInfo.set("版本号 ${t.version}")
                // For example, "5.3.0" gives 530, which is above 520, so an update is flagged. A
                // version that does not parse becomes 100, which is not above 520.
                hasNewVersion.set((t.version.replace(".", "").toIntOrNull() ?: 100) > curVersion)
                if (hasNewVersion.get() == true) {
                    showVersion.set(!showVersion.get()!!)
                }
            }
        }, lifecycleProvider)
    }

    /**
     * Sticky, so a hide flag posted before this view model registered is still applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event.HideTableEvent) {
        tabLayoutController.set(event.hide)
    }
}
