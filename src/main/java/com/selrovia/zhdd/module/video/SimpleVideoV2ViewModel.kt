/*
 * An empty view model that SimpleVideoV2Activity binds through BR.viewModel.
 */
package com.selrovia.zhdd.module.video

import android.app.Application
import com.selrovia.core.viewmodel.BaseViewModel

class SimpleVideoV2ViewModel(application: Application) : BaseViewModel(application) {
}
