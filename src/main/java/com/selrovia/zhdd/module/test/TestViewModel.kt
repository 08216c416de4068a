/*
 * View model for the test screen. It titles the toolbar and exposes two boolean fields that bound
 * click commands flip, so the activity can react to each click.
 */
package com.selrovia.zhdd.module.test

import android.app.Application
import androidx.databinding.ObservableField
import com.selrovia.zhdd.base.BaseToolBarViewModel
import app.binding.command.Action
import app.binding.command.BindingCommand

class TestViewModel(application: Application) : BaseToolBarViewModel(application){

  override fun onCreate() {
    super.onCreate()
    toolBarData.apply {
      setTitleText("功能测试")
    }
  }

  /**
   * 控制弹窗显示
   */
  val chooseRange: ObservableField<Boolean> by lazy { ObservableField(false) }
  val chooseType: ObservableField<Boolean> by lazy { ObservableField(false) }

  /**
   * Toggling matters because ObservableField only notifies when the value changes; the !! relies
   * on the lazy initial false.
   */
  val testChooseRangeAction = BindingCommand<Any>(object : Action {
    override fun call() {
      chooseRange.set(!chooseRange.get()!!)
    }
  })
  val testChooseTypeAction = BindingCommand<Any>(object : Action {
    override fun call() {
      chooseType.set(!chooseType.get()!!)
    }
  })
}
