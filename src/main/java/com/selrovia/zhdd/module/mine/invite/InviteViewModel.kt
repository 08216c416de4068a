/*
 * Fetches one page of invited users and hands the list to InviteActivity through inviteData, where
 * the activity's page number decides whether it replaces or extends the shown list.
 */
package com.selrovia.zhdd.module.mine.invite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.InviteBean
import com.selrovia.zhdd.model.vo.data.InviteData

class InviteViewModel(application: Application) : BaseToolBarViewModel(application) {
    val inviteData: MutableLiveData<ArrayList<InviteBean>> by lazy { MutableLiveData() }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("我的推荐")
    }

    fun getInviteUser(page: Int) {
        UserApi().loadInviteList(page,
            object : BaseObserver<InviteData>() {
                override fun onSuccess(result: InviteData) {
                    // postValue lets the network callback deliver from any thread. Only success is
                    // overridden here, so this view model posts nothing for a failed request.
                    inviteData.postValue(result.list)
                }
            }, lifecycleProvider
        )
    }
}
