/*
 * Holds the environment list as LiveData and two Boolean fields that work only as triggers.
 * getAllEnvironmentConfig reads every stored environment and posts a copy. resetEnvironmentAction
 * flips reset, and an EnvironmentRefreshEvent flips refreshEnvironment; the activity reacts to
 * each flip. The toolbar's right text opens the screen that adds a new configuration.
 */
package com.selrovia.zhdd.module.system.enviroment

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.local.db.EnvironmentEntity
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigActivity
import app.history.EnvironmentRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnvironmentSwitchViewModel(application: Application) : BaseToolBarViewModel(application) {

  val environmentConfig: MutableLiveData<java.util.ArrayList<EnvironmentEntity>> by lazy { MutableLiveData() }


  /**
   * Only the flip matters, not the value; ObservableField notifies only when its value changes, so
   * toggling produces a notification every time.
   */
  val reset: ObservableField<Boolean> by lazy { ObservableField(false) }

  val refreshEnvironment: ObservableField<Boolean> by lazy { ObservableField(false) }

  val resetEnvironmentAction = BindingCommand<Any>(object : Action {
    override fun call() {
      // get() is never null here, because reset starts false and is only ever toggled.
      reset.set(!reset.get()!!)
    }
  })

  /**
   *获取环境配置信息
   */
  fun getAllEnvironmentConfig() {
    EnvironmentRepository.getInstance().getAllEnvironments().let {
      // postValue lets this run off the main thread, and the observer always gets its own
      // ArrayList; an empty list makes the screen show the empty state.
      environmentConfig.postValue(
        if (it.isEmpty()) {
          ArrayList()
        } else {
          ArrayList(it)
        }
      )
    }
  }

  override fun handRightText() {
    super.handRightText()
    startActivity(AddEnvironmentConfigActivity::class.java)
  }

  override fun onCreate() {
    super.onCreate()
    toolBarData.rightText = "添加配置"
    toolBarData.titleText = "环境配置"
  }

  /**
   * With sticky set, a registered subscriber also receives the last such event posted before it
   * subscribed, and the handler runs on the main thread.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: Event.EnvironmentRefreshEvent) {
    refreshEnvironment.let {
      it.set(!it.get()!!)
    }
  }
}
