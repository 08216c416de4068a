/*
 * View model with no state, bound as the play screen's viewModel variable.
 */
package com.selrovia.zhdd.module.course.local.video

import android.app.Application

import com.selrovia.core.viewmodel.BaseViewModel

class LocalCoursePlayViewModel(application: Application) : BaseViewModel(application) {
}
