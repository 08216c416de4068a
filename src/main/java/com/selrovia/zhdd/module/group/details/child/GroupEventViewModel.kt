/*
 * Loads a group's events through EventApi and posts the response's item list into groupEventData.
 * GroupEventFragment observes that to build its pager or show the empty state.
 */
package com.selrovia.zhdd.module.group.details.child

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.data.GroupEventData
import app.api.EventApi
import f.w.b.e.network.BaseObserver

class GroupEventViewModel(application: Application) : BaseViewModel(application) {

    val groupEventData : MutableLiveData<ArrayList<EventBean>> by lazy(GroupEventDataInitializer)

    fun getGroupEvent(groupId: Int) {
        EventApi().getGroupEvent(groupId, object: BaseObserver<GroupEventData>() {
            override fun onSuccess(t: GroupEventData) {
                groupEventData.postValue(t.itemList)
            }
        },lifecycleProvider)
    }
}
