/*
 * Adds nothing to BaseViewModel; it only forwards the Application.
 */
package com.selrovia.zhdd.module.download.downloading

import android.app.Application

import com.selrovia.core.viewmodel.BaseViewModel

class DownloadingViewModel(application: Application) : BaseViewModel(application)
