/*
 * Holds the observable form state for the environment configuration screen and exposes two
 * commands for the layout. Each command flips a boolean field instead of passing data, and the
 * activity reacts to those flips.
 */
package com.selrovia.zhdd.module.system.enviroment.add

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.local.db.EnvironmentEntity

class AddEnvironmentConfigViewModel(application: Application) : BaseToolBarViewModel(application) {
    val chooseEnvironmentMoodle : ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * The initial placeholder matches neither module label, so saving without choosing one stores
     * the staging URL.
     */
    val environmentModuleType : ObservableField<String> by lazy {
        ObservableField<String>("请选择H5的环境")
    }

    val host : ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    val webHost : ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    val hostAsia : ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    val hostDeveloper : ObservableField<String> by lazy {
        ObservableField<String>("")
    }

    val addEnvironment : ObservableField<Boolean> by lazy {
        ObservableField<Boolean>(false)
    }

    /**
     * Stays null while creating. Holding the loaded record while editing makes the save handler
     * update instead of insert.
     */
    val localEnvironment : ObservableField<EnvironmentEntity?> by lazy {
        ObservableField<EnvironmentEntity?>()
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("添加配置");
    }


    /**
     * ObservableField notifies only when its value changes, so flipping true and false on each
     * press makes sure the callback fires every time. The value itself carries no meaning, and the
     * !! holds because the field starts as false.
     */
    val chooseEnvironmentMoodleAction = BindingCommand<Any>(Action{
        chooseEnvironmentMoodle.set(!chooseEnvironmentMoodle.get()!!)
    })


    /**
     * Uses the same flip pattern to trigger the save handler that the activity registered.
     */
    val addEnvironmentAction = BindingCommand<Any>(Action{
        addEnvironment.set(!addEnvironment.get()!!)
    })
}
