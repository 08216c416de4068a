/*
 * Holds the state behind template selection: the list of templates, the label for the current
 * page, and a confirm flag that the activity watches. Data arrives from getMicroWebConfig.
 */
package com.selrovia.zhdd.module.mine.micweb.template

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.UserApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean

class ChooseTemplateViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * 选择的模版
     */
    val templateIndex: ObservableField<String> by lazy { ObservableField<String>() }

    /**
     * Toggled on each confirm tap; only the change matters, not the value.
     */
    val confirmSymbol: ObservableField<Boolean> by lazy { ObservableField(false) }

    val micTemplate: MutableLiveData<ArrayList<MicroConfigBean>> by lazy { MutableLiveData<ArrayList<MicroConfigBean>>() }

    //确认
    val confirmAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flipping the value, rather than setting true, makes every tap a real change, since
            // ObservableField notifies only when the value differs. Starting from false, get() is
            // never null.
            confirmSymbol.set(!confirmSymbol.get()!!)

        }
    })

    fun getMicroWebConfig() {
        UserApi()
            .loadMicroConfigs(object : BaseObserver<ArrayList<MicroConfigBean>>() {
                override fun onSuccess(t: ArrayList<MicroConfigBean>) {
                    // Templates without an image are dropped, so banner positions index this list;
                    // 5 configs with 2 null images yield 3 pages, indices 0–2.
                    t.filter {
                        it.template_img != null
                    }.let {
                        micTemplate.value = ArrayList(it)
                    }


                }

            }, lifecycleProvider)
    }


    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("选择模版")
    }


}
