/*
 * Shows the app's version screen and drives an update dialog from the view model. onCreate builds
 * the UpdateDialog and registers a receiver for "update_progress" broadcasts, which passes each
 * progress value and message into that dialog; onDestroy unregisters it. initData fetches version
 * data silently, and a callback on showVersion opens the dialog with the fetched VersionBean
 * whenever the view model flips that flag. The dialog field must be set before any flag change
 * reaches that callback.
 */
package com.selrovia.zhdd.module.mine.version

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.dialog.UpdateDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.VersionBinding

@Route(path = "/app/activity/VersionInfoActivity")
class VersionInfoActivity : BaseMVVMActivity<VersionBinding, VersionViewModel>() {

    private lateinit var upgradeDialog: UpdateDialog
    private var localReceiver: LocalReceiver? = null

    override fun initObservers() {
        super.initObservers()

        // The dialog opens on any change of showVersion, whichever way it flips; getVersion sets
        // version before it toggles the flag, so get() is non-null on that path.
        viewModel?.let {
            it.showVersion.addOnPropertyChangedCallback(object :
                androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                    upgradeDialog.show(it.version.get()!!)
                }
            })
        }
    }

    fun getUpgradeDialog(): UpdateDialog {
        return upgradeDialog
    }

    private fun registerLocalReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("update_progress")
        // The receiver keeps the dialog instance present at registration, so a later
        // setUpgradeDialog call does not reach it.
        localReceiver = LocalReceiver(getUpgradeDialog())
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(this, localReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    class LocalReceiver(private val upgradeDialog: UpdateDialog) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or missing extras fall back to progress 0 and an empty message.
            val progress = intent?.extras?.getInt("progress") ?: 0
            val msg = intent?.extras?.getString("msg") ?: ""
            upgradeDialog.onDownloadProgress(progress, msg)
        }
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.activity_version_info

    @SuppressLint("CheckResult")
    override fun initData() {
        super.initData()
        // Silent mode only fills the observable fields: no toast and no dialog on screen entry.
        viewModel?.getVersion(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog is created before the receiver, because registerLocalReceiver reads the
        // lateinit field and would throw if it were still unset.
        setUpgradeDialog(UpdateDialog(this@VersionInfoActivity))
        registerLocalReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(localReceiver)
    }

    // data binding variable id of the view model
    override fun getBindingVariable() = BR.viewModel

    fun setUpgradeDialog(upgradeDialog: UpdateDialog) {
        this.upgradeDialog = upgradeDialog
    }

}
