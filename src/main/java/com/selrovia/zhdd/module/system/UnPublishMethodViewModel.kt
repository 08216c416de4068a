/*
 * Sets the debug screen's toolbar title on create, and fetches account info through the repository
 * when getUserInfo is called.
 */
package com.selrovia.zhdd.module.system

import android.app.Application
import com.selrovia.zhdd.base.BaseToolBarViewModel
import app.api.ZhddRepository

class UnPublishMethodViewModel(application: Application) :
  BaseToolBarViewModel(
    application
  ) {

  override fun onCreate() {
    super.onCreate()
    toolBarData.titleText = "调试页面"
  }

  fun getUserInfo() {
    // The callback is built from the view model's context and lifecycleProvider.
    ZhddRepository().getAccountInfo(
      UserInfoCallback(
        context.get()
      ), lifecycleProvider
    )
  }

}
