/*
 * Holds the advanced-settings state shared with its activity: the service list as LiveData, two
 * visibility flags that start true, a save toggle and the row being edited. The toolbar's right
 * button flips save, which the activity treats as confirm. Edited or new service items arrive as
 * sticky EventBus events. Four binding commands switch the two flags.
 */
package com.selrovia.zhdd.module.mine.card.primier

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.BusinessCardInfoBean
import com.selrovia.zhdd.model.vo.bean.kt.CompanyServiceItemBeanItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessCardAdvancedSettingsViewModel(application: Application) :
    BaseToolBarViewModel(application) {

    val businessCardInfoBean: ObservableField<BusinessCardInfoBean> by lazy { ObservableField<BusinessCardInfoBean>() }
    val companyServiceData by lazy { MutableLiveData<ArrayList<CompanyServiceItemBeanItem>>() }
    val serviceModuleStatues by lazy { ObservableField<Boolean>(true) }
    val schoolEntranceStatues by lazy { ObservableField<Boolean>(true) }

    val save by lazy { ObservableField(false) }
    /**
     * -1 means the next incoming service item is appended. Any other value is the row it replaces.
     */
    var modifyServicePosition = -1

    override fun handRightText() {
        super.handRightText()
        // save starts false and is only flipped, so the non-null assertion holds.
        save.set(save.get()!!.not())
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "高级设置"
        toolBarData.rightText = "确定"
    }

    /**
     * Being sticky, the latest posted item is also delivered when this object registers, not only
     * on later posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky =true)
    fun onMessageEvent(event:CompanyServiceItemBeanItem) {
        // Copies the current list, or starts empty when it is null, so a new list is assigned
        // rather than the observed one being changed.
        val tempList = (companyServiceData.value?.run { ArrayList<CompanyServiceItemBeanItem>(this) } ?: ArrayList<CompanyServiceItemBeanItem>()) as ArrayList<CompanyServiceItemBeanItem>
        if (modifyServicePosition == -1) {
            tempList.add(event)
            companyServiceData.value = tempList
        }else{
            // modifyServicePosition must be a valid index in the copy, or the assignment throws.
            tempList[modifyServicePosition]=event
            companyServiceData.value = tempList
            // Resetting to -1 makes the next item append, unless a row is chosen again.
            modifyServicePosition=-1
        }
    }

    /**
     * 显示服务模块
     */
    val showServiceModuleAction = BindingCommand<Any>(Action {
        serviceModuleStatues.set(true)
    })

    /**
     * 隐藏服务模块
     */
    val hideServiceModuleAction = BindingCommand<Any>(Action {
        serviceModuleStatues.set(false)
    })

    /**
     * 显示校企通
     */
    val showSchoolEntranceAction = BindingCommand<Any>(Action {
        schoolEntranceStatues.set(true)
    })

    /**
     * 隐藏校企通
     */
    val hideSchoolEntranceAction = BindingCommand<Any>(Action {
        schoolEntranceStatues.set(false)
    })

}
