/*
 * An empty view model that gives LocalAudioPlayActivity its BaseViewModel type.
 */
package com.selrovia.zhdd.module.course.local.audio

import android.app.Application
import com.selrovia.core.viewmodel.BaseViewModel

class LocalAudioPlayeViewModel(application: Application)
    : BaseViewModel(application) {
}
