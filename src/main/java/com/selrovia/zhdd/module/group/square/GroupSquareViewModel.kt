/*
 * Backs GroupSquareActivity with one groupData LiveData that either loader fills. getOwnGroupData
 * posts the result's groupDataOwn list, and getGroupData posts its groupData list. The refresh
 * field carries no meaning in its value. The EventBus handler flips it whenever a group status
 * change event arrives, and the activity reloads on that flip.
 */
package com.selrovia.zhdd.module.group.square

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.model.vo.data.GroupData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.api.GroupApi
import f.w.b.e.network.BaseObserver

class GroupSquareViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * 公共组
     */
    val groupData: MutableLiveData<ArrayList<GroupBean>> by lazy {
        MutableLiveData<ArrayList<GroupBean>>()
    }

    /**
     * Starts as false. Only its change matters, since listeners react to the flip and ignore the
     * value.
     */
    val refresh: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        // Writes the title into the shared toolbar data from BaseToolBarViewModel.
        this.toolBarData.setTitleText(title)
    }

    /**
     * Gets a list of my groups
     */
    fun getOwnGroupData(page: Int) {
        GroupApi().getMyAssociations(
            page,
            object : BaseObserver<GroupData>() {
                override fun onSuccess(data: GroupData) {
                    // Posts the user's own groups. The activity observes the same LiveData for
                    // both modes.
                    groupData.postValue(data.groupDataOwn)
                }
            },
            lifecycleProvider
        )
    }

    /**
     * 获取群组列表
     */
    fun getGroupData(page: Int) {
        GroupApi()
            .getAssociationList(
                page,
                object : BaseObserver<GroupData>() {
                    override fun onSuccess(data: GroupData) {
                        // Posts the public group list from the same GroupData response type.
                        groupData.postValue(data.groupData)
                    }
                },
                lifecycleProvider
            )
    }

    /**
     * 监听群组状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(statuesChangeEvent: Event.GroupStatuesChangeEvent) {
        // Inverting the current value always produces a different value, so every event triggers a
        // property change notification. The value starts as false and is only ever set here to a
        // non-null Boolean. With ThreadMode.MAIN this runs on the main thread.
        refresh.set(!refresh.get()!!)
    }
}
