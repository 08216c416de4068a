/*
 * Holds the shop tab list as LiveData. queryShopTabData calls ShopApi.loadShopTabs and posts the
 * returned list on success, or an empty list on failure. Either way the fragment's observer runs
 * and rebuilds its tabs.
 */
package com.selrovia.zhdd.module.youliao

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.net.exception.ApiException
import app.api.ShopApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean

class YouLiaoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access; postValue lets the network callbacks deliver from any thread.
     */
    val tabData by lazy { MutableLiveData<ArrayList<ShopTabBean>>() }

    fun queryShopTabData() {
        ShopApi().loadShopTabs(object : BaseObserver<ArrayList<ShopTabBean>>() {
            override fun onFailure(apiException: ApiException) {
                super.onFailure(apiException)
                tabData.postValue(arrayListOf())
            }

            override fun onSuccess(t: ArrayList<ShopTabBean>) {
                tabData.postValue(t)
            }
        }, lifecycleProvider)
    }
}
