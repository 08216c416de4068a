/*
 * Backs the choose-advisor screen. searchExpert fetches experts by type and label and posts the
 * result into expertData. inviteExpert and deleteExpertFromMyTeam send add and remove requests
 * whose callbacks only show a toast. Both live-data fields are built by factory objects through
 * lazy, so each is created once per view model, on first use. Invite and remove results never
 * write to expertData, so the list stays as it is until searchExpert runs again.
 */
package com.selrovia.zhdd.module.expert.choose

import android.app.Application
import app.binding.command.BindingCommand
import app.api.ExpertApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.ExpertBean

class ChooseExpertViewModel(application: Application) : BaseToolBarViewModel(application) {

    val expertData: SingleMutableLiveData<ArrayList<ExpertBean>> by lazy(ExpertDataFactory)
    val chooseExpert: SingleMutableLiveData<ArrayList<ExpertBean>> by lazy(ChooseExpertLiveDataFactory)

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("选择顾问")
    }

    fun searchExpert(type: Int, lable: String) {
        ExpertApi().getNewExperts(
            type,
            lable,
            "",
            object : BaseObserver<ArrayList<ExpertBean>>(getContext().get(), true) {
                override fun onSuccess(t: ArrayList<ExpertBean>) {
                    // postValue accepts a result that arrives off the main thread, and observers
                    // receive the whole returned list as the new value.
                    expertData.postValue(t)
                }
            },
            getLifecycleProvider()
        )
    }

    fun deleteExpertFromMyTeam(id: String) {
        ExpertApi().removeExperts(
            id,
            DeleteExpertCallback(),
            getLifecycleProvider()
        )
    }

    /**
     * Built on EmptyAction, so running this command does nothing.
     */
    val chooseExpertAction = BindingCommand<Any>(EmptyAction())

    fun inviteExpert(id: String) {
        ExpertApi().addExperts(id, InviteExpertCallback(), getLifecycleProvider())
    }


}
