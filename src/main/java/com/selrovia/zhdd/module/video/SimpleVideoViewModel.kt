/*
 * Empty view model that only supplies the base type the video activity requires.
 */
package com.selrovia.zhdd.module.video

import android.app.Application
import com.selrovia.core.viewmodel.BaseViewModel

class SimpleVideoViewModel(application: Application) : BaseViewModel(application) {

}
