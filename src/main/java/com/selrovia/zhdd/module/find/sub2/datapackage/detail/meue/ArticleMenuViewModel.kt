/*
 * Holds the menu screen's view model, which adds nothing to BaseViewModel.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue

import android.app.Application

import com.selrovia.core.viewmodel.BaseViewModel

class ArticleMenuViewModel(
    application: Application) : BaseViewModel(application) {

}
