/*
 * Supplies ArticleFragment with its label list and label-change events. getNewArticle requests
 * datagram labels and posts a copy to articleLable. changeLableAction opens LabelChangeActivity
 * with the current labels and a source value of 1. Label-change events from EventBus that carry
 * where == 1 are stored in changeLable, and the fragment's property callback then rebuilds the
 * tabs.
 */
package com.selrovia.zhdd.module.find.sub1

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.LabelParamsBean
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.module.lable.LabelChangeActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleViewModel(application: Application) : BaseViewModel(application) {

    fun getArticleLabile() {
        ResourceApi().getResourceTypes(object : BaseObserver<HomeLaybleData>() {
            override fun onSuccess(t: HomeLaybleData) {
                // the result is not used
            }
        }, getLifecycleProvider())
    }

    val articleLable: MutableLiveData<ArrayList<LabelBean>> by lazy { MutableLiveData() }
    val changeLable: ObservableField<Event.LiableChangeEvent> by lazy {
        ObservableField<Event.LiableChangeEvent>()
    }

    val changeLableAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(LabelChangeActivity::class.java, Bundle().apply {
                // articleLable.value may be null before labels load. Once the fragment has
                // received it, it already holds the 全部 entry that populateTabs inserted at index
                // 0.
                putSerializable("LABLE_DATA", LabelParamsBean(articleLable.value))
                putInt("LABLE_FROM", 1)
            })
        }
    })

    fun getNewArticle() {
        ResourceApi().getDatagramLabels(object : BaseObserver<HomeLaybleData>() {
            override fun onSuccess(t: HomeLaybleData) {
                // postValue lets the callback deliver from any thread. The list is copied, so the
                // fragment's insert of 全部 does not change the response's own labelsType.
                articleLable.postValue(ArrayList(t.labelsType))
            }
        }, getLifecycleProvider())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(event: Event.LiableChangeEvent) {
        // Only events tagged 1, the same value sent as LABLE_FROM, update this view model. They
        // are delivered on the main thread, where the fragment's callback touches views.
        if (event.where == 1) {
            changeLable.set(event)
        }
    }

}
