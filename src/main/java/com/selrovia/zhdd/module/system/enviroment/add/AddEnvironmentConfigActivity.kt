/*
 * Creates or edits one environment configuration record. The view model holds the form fields, and
 * this screen listens to two toggle fields so it can react to button presses. The chooser press
 * opens a bottom sheet that writes a module label. The save press reads every field and the
 * switch, builds an entity, then updates or inserts it through the repository, posts a refresh
 * event and closes. A non-zero id extra loads the stored record into the form first.
 */
package com.selrovia.zhdd.module.system.enviroment.add

import android.os.Bundle
import androidx.databinding.Observable
import app.history.EnvironmentRepository
import app.ui.BottomSheetMenu
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.AddEnvironmentConfigBinding
import com.selrovia.zhdd.model.local.db.EnvironmentEntity
import com.selrovia.zhdd.model.vo.bean.Event

class AddEnvironmentConfigActivity : BaseMVVMActivity<AddEnvironmentConfigBinding, AddEnvironmentConfigViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_add_enviroment_config

    // data-binding variable id of the view model
    override fun getBindingVariable() = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // This runs on each chooser press because the command flips the boolean. The label
            // picked here is turned into an H5 base URL only when saving.
            chooseEnvironmentMoodle.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    BottomSheetMenu(this@AddEnvironmentConfigActivity)
                            .addAction("H5-正式", R.drawable.supportbtu_primary) {
                                environmentModuleType.set("H5-正式")
                            }.addAction("H5-测试", R.drawable.supportbtu_primary) {
                                environmentModuleType.set("H5-测试")
                            }
                            .addItem("取消")
                            .show()
                }
            })

            addEnvironment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val host = viewModel?.host?.get() ?: ""
                    val h5env = viewModel?.environmentModuleType?.get() ?: ""
                    // Only the exact release label selects the release URL. The test label and the
                    // untouched placeholder label both fall through to the staging URL.
                    val h5Url = if (h5env == "H5-正式") "https://release.example/" else "http://staging.example/"
                    val hostAsia = viewModel?.hostAsia?.get() ?: ""
                    val developer = viewModel?.hostDeveloper?.get() ?: ""
                    val openSuperVip = binding.superVipSwitch.isChecked

                    val environmentEntity = EnvironmentEntity().also {
                        it.h5Host = h5Url
                        // A bare host gets the http scheme prefix and a trailing slash added. A
                        // value that already starts with http is stored exactly as typed.
                        it.host = if (host.startsWith("http")) host else "http://$host/"
                        it.hostDeveloper = developer
                        it.hostAlias = hostAsia
                        it.isOpenSuperVip = openSuperVip
                    }
                    // A record loaded by loadEnvironment keeps its id, so the repository updates
                    // that row; otherwise a new row is inserted.
                    if (localEnvironment.get() != null) {
                        environmentEntity.environmentId = localEnvironment.get()?.environmentId
                        EnvironmentRepository.getInstance().updateEnvironment(environmentEntity)
                    } else {
                        EnvironmentRepository.getInstance().insertEnvironment(environmentEntity)
                    }

                    // The refresh event tells other screens to reload their environment data; this
                    // screen then closes right after saving.
                    org.greenrobot.eventbus.EventBus.getDefault().post(Event.EnvironmentRefreshEvent())
                    finish()
                }
            })
        }
    }

    /**
     * Fills the form from the stored record and sets the switch directly on the binding. It stores
     * the record in localEnvironment last, and that value later makes saving update this record
     * instead of inserting a new one.
     */
    fun loadEnvironment(environmentId: Long) {
        val environmentEntity = EnvironmentRepository.getInstance().getEnvironmentById(environmentId)
        viewModel?.apply {
            host.set(environmentEntity.host)
            // This reverses the save mapping: only the exact release URL shows the release label,
            // and any other stored value shows the test label.
            environmentModuleType.set(if (environmentEntity.h5Host == "https://release.example/") "H5-正式" else "H5-测试")
            hostAsia.set(environmentEntity.hostAlias)
            hostDeveloper.set(environmentEntity.hostDeveloper)
            binding.superVipSwitch.isChecked = environmentEntity.isOpenSuperVip
            localEnvironment.set(environmentEntity)
        }
    }

    override fun initData() {
        super.initData()
        // no action on toggle; the state is read when saving
        binding.superVipSwitch.setOnCheckedChangeListener { _, _ -> }

        // Zero is the default when the extra is missing, so an id of zero is treated as creating a
        // new record.
        intent.getLongExtra("ENVIRONMENTALIST_CONFIG_ID", 0L).takeIf { it != 0L }?.let {
            loadEnvironment(it)
        }
    }

    companion object

}
