/*
 * Holds the downloaded-entry list for the fragment. loadDownloadedData reads the entries of one
 * type from the repository and posts them to downloadedData, which is created on first access.
 */
package com.selrovia.zhdd.module.download.downloaded

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.history.DownloadRepository
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.local.db.DownLoadEntity

class DownloadedViewModel(application: Application) : BaseViewModel(application) {
    val downloadedData by lazy { MutableLiveData<ArrayList<DownLoadEntity>>() }
    fun loadDownloadedData(type: Int) {
        val downloadedFiles =
            DownloadRepository.getInstanceLazy().getPendingByType(type)
        // postValue delivers the list to observers on the main thread, and the cast throws
        // ClassCastException unless the repository returns an ArrayList.
        downloadedData.postValue(downloadedFiles as ArrayList<DownLoadEntity>)
    }
}
