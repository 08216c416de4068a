/*
 * Holds the expert screen's data in lazily created observable holders and fills them from
 * ExpertApi. getExpertTopInfo stores the whole top-info result in expertTopData and posts its
 * expert type list to expertType on its own, while searchExpert posts one page of experts to
 * expertData. Both requests are tied to lifecycleProvider, and searchExpert also gives its
 * observer the context and true. searchAction and finishAction are binding commands that open the
 * search screen or close the current one.
 */
package com.selrovia.zhdd.module.expert

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ExpertApi
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.core.viewmodel.SingleMutableLiveData
import com.selrovia.zhdd.model.vo.bean.EventIntrouduceBean
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.bean.ExpertTypeBean
import com.selrovia.zhdd.model.vo.data.ExpertTopInfoData
import com.selrovia.zhdd.module.expert.search.ExpertSearchActivity

class ExpertViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each holder is built on first access, so observers and the API callbacks share that one
     * instance afterwards.
     */
    val expertData by lazy {
        SingleMutableLiveData<ArrayList<ExpertBean>>()
    }
    val eventData by lazy {
        SingleMutableLiveData<EventIntrouduceBean>()
    }

    val expertType by lazy {
        SingleMutableLiveData<ArrayList<ExpertTypeBean>>()
    }

    val expertTopData by lazy {
        ObservableField<ExpertTopInfoData>()
    }

    fun getExpertTopInfo(){
        ExpertApi().getExpertTypes(object : BaseObserver<ExpertTopInfoData>() {
            override fun onSuccess(t: ExpertTopInfoData) {
                expertTopData.set(t)
                // postValue can be called from any thread, and toMutableList copies the type list,
                // so expertType gets a list apart from the one inside expertTopData.
                expertType.postValue(t.expertType.toMutableList() as ArrayList<ExpertTypeBean>)
            }
        }, lifecycleProvider)//调用自己的接口方法

    }
    val searchAction = BindingCommand<Any>(Action { //搜索专家页面
        startActivity(ExpertSearchActivity::class.java);
    })
    val finishAction = BindingCommand<Any>(Action { //退出页面
        finish()
    })

    /**
     * page and lable are passed through unchanged, and the third request argument is always an
     * empty string here.
     */
    fun searchExpert(page: Int, lable: String) {
        ExpertApi().getNewExperts(
            page,
            lable,
            "",
            object : BaseObserver<ArrayList<ExpertBean>>(context.get(), true) {
                override fun onSuccess(t: ArrayList<ExpertBean>) {
                    expertData.postValue(t)
                }
            },
            lifecycleProvider
        )
    }

}
