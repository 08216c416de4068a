/*
 * Holds the member list for MemberHomeActivity and fetches one page of a circle's members through
 * GroupApi. Only a successful response posts a value. Each post replaces the previous list, so the
 * observer receives one page at a time.
 */
package com.selrovia.zhdd.module.group.member

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.GroupMemberBean
import com.selrovia.zhdd.model.vo.data.GroupMemberData
import app.api.GroupApi
import f.w.b.e.network.BaseObserver

class MemberHomeViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * 我的组员
     */
    val memberData: MutableLiveData<ArrayList<GroupMemberBean>> by lazy {
        // Created lazily on first access, which is when the activity starts observing.
        MutableLiveData<ArrayList<GroupMemberBean>>()
    }
    override fun onCreate() {
        super.onCreate()
        // Sets the shared toolbar title when the view model is created.
        toolBarData.setTitleText("组员列表")
    }

    /**
     * Gets group member list
     */
    fun getCircleMember(circleId: Int, page: Int, pageSize: Int) {
        GroupApi().getAssociationMembers(
            circleId, page, pageSize,
            object : BaseObserver<GroupMemberData>() {
                override fun onSuccess(data: GroupMemberData) {
                    // postValue hands the page to observers on the main thread whatever thread the
                    // callback runs on. If two responses post before delivery, only the latest one
                    // reaches the observer.
                    memberData.postValue(data.associationMemberList)
                }
            }, lifecycleProvider
        )
    }
}
