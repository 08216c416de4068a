/*
 * Holds the version screen's state as observable fields for data binding. getVersion loads the
 * latest VersionBean through UserApi and compares its versionCode with the local build number. It
 * then either shows a toast saying the app is current or toggles showVersion, which the activity
 * watches to open the update dialog. Two commands connect UI actions to this logic: a manual
 * check, and reopening the dialog once a newer version is known.
 */
package com.selrovia.zhdd.module.mine.version

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.model.ToastUtils
import app.api.UserApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.VersionBean

class VersionViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Local version as an integer, set in onCreate and 0 until then.
     */
    private var curVersion = 0

    val version by lazy { ObservableField<VersionBean>() }

    val onLineVersionInfo by lazy { ObservableField<String>() }

    val localVersionCode by lazy { ObservableField<String>() }

    val hasNewVersion by lazy { ObservableField(false) }

    val showVersion by lazy { ObservableField(false) }

    val diff by lazy { ObservableField(false) }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("当前版本")
        localVersionCode.set("示例应用5.2.0")

        // version name without dots, compared with the online version code
        curVersion = "5.2.0".replace(".", "").toInt()
    }

    /**
     * A user-triggered check runs non-silently, so it always gives visible feedback.
     */
    val checkVersionAction: BindingCommand<Any> = BindingCommand(object : Action {
        override fun call() {
            getVersion(false)
        }
    })

    fun getVersion(silent: Boolean) {
        UserApi().loadVersion(object : BaseObserver<VersionBean>() {
            override fun onSuccess(t: VersionBean) {
                version.set(t)
                onLineVersionInfo.set("版本号 " + t.version)
                // For example, "5.2.0" becomes 520, so an online versionCode of 521 counts as new
                // and 520 does not.
                hasNewVersion.set(t.versionCode > curVersion)

                if (!silent) {
                    if (hasNewVersion.get() == false) {
                        ToastUtils.showToast("当前为最新版本")
                    } else {
                        // The flag is toggled instead of set to true because ObservableField
                        // notifies only when its value changes, so each flip fires the activity's
                        // callback again.
                        showVersion.set(!showVersion.get()!!)
                    }
                }
            }
        }, getLifecycleProvider())
    }

    val showVersionAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Taps do nothing until a fetch has found a newer version.
            if (hasNewVersion.get() == true) {
                showVersion.set(!showVersion.get()!!)
            }
        }
    })

}
