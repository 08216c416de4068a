/*
 * Fetches one page of a group's files and tracks whether the current user has joined the group.
 * getFileOfGroup posts each page's items to groupFileData without keeping earlier pages, so the
 * observer has to merge them. groupStatues changes only through the event handler.
 */
package com.selrovia.zhdd.module.group.details.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.GroupApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.GroupFileBean
import com.selrovia.zhdd.model.vo.data.GroupFileData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupFileViewModel(application: Application): BaseViewModel(application) {

    /**
     * Holds only the most recent page that was delivered, not the whole list.
     */
    val groupFileData by lazy { MutableLiveData<ArrayList<GroupFileBean>>() }

    val groupStatues by lazy { ObservableField(false) }

    fun getFileOfGroup(page:Int,id:Int){
        val groupApi = GroupApi()
        groupApi.getAssociationFiles(page,id,object : BaseObserver<GroupFileData>(){
            override fun onSuccess(t: GroupFileData) {
                // postValue can be called off the main thread; several posts made before the main
                // thread runs may collapse into the last one.
                groupFileData.postValue(t.itemList)
            }
        },lifecycleProvider)
    }

    /**
     * Delivered on the main thread, and only while this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupStatuesChangeEvent(statuesChangeEvent: Event.GroupStatuesChangeEvent){
        // The flag starts false, so the user counts as a non-member until an event arrives.
        groupStatues.set(statuesChangeEvent.join)
    }
}
