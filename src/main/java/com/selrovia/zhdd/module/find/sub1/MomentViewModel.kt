/*
 * Holds the label list and selection state for a moment page, together with the command that opens
 * LabelChangeActivity. getMomentLabile fetches label types from ResourceApi and publishes either
 * the classification list or the label_ziliao list, depending on currentType. Two methods marked
 * for EventBus delivery on the main thread react to events. One records the label to select and
 * flips pageChangeSymbol. The other stores label-change events, and only those whose where is 0.
 */
package com.selrovia.zhdd.module.find.sub1

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.LabelParamsBean
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.module.lable.LabelChangeActivity
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MomentViewModel(application: Application): BaseViewModel(application) {

    val monmentLable: MutableLiveData<ArrayList<LabelBean>> by lazy { MutableLiveData<ArrayList<LabelBean>>() }
    val changeLable: ObservableField<Event.LiableChangeEvent> by lazy { ObservableField<Event.LiableChangeEvent>()  }
    /**
     * Starts at 1, which makes getMomentLabile publish the classification list.
     */
    val currentType: ObservableField<Int> by lazy { ObservableField(1) }
    val selectedLabelId: ObservableField<Int> by lazy { ObservableField() }
    /**
     * Only its flipping matters. ObservableField notifies only when the value changes, so toggling
     * it fires callbacks even when the same label is requested twice.
     */
    val pageChangeSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    val changeLabelAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Passes the current label list, possibly null, with source 0. tabRefreshEvent
            // likewise acts only on events whose where is 0.
            val bundle = Bundle().apply {
                putSerializable(
                    "LABLE_DATA", LabelParamsBean(
                        monmentLable.value as ArrayList<LabelBean>?
                    )
                )
                putInt("LABLE_FROM", 0)
            }
            startActivity(LabelChangeActivity::class.java, bundle)
        }
    })

    fun getMomentLabile() {
        val resourceApi = ResourceApi()
        resourceApi.getNewResourceTypes(object : BaseObserver<HomeLaybleData>() {
            override fun onSuccess(response: HomeLaybleData) {
                // Types 1 and 3 publish classification and type 2 publishes label_ziliao. Any
                // other type, or null, leaves monmentLable unchanged.
                when(currentType.get()) {
                    1, 3 -> {
                        val monmentLableData = response.classification as ArrayList<LabelBean>
                        monmentLable.value = monmentLableData
                    }
                    2 -> {
                        monmentLable.value = response.label_ziliao as ArrayList<LabelBean>?
                    }
                }
            }
        }, lifecycleProvider)
    }

    // 页面切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeChildPageChangeEvent(event: Event.HomePageChildChangePageEvent) {
        // Only events with itemKey 0 are handled, and their childKey becomes the selected label
        // id.
        if (event.itemKey == 0) {
            selectedLabelId.set(event.childKey)
            val value = pageChangeSymbol.get()
            // The field starts as false and is only ever set to the inverse of its value, so the
            // !! never sees null.
            pageChangeSymbol.set(!value!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.LiableChangeEvent) {
        when (event.where) {
            0 -> {
                changeLable.set(event)
            }
        }
    }
}
