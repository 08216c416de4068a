/*
 * Loads one page of visitor records from ResourceApi and hands the result to the fragment: the
 * rows go through visitRecordListData and a count summary through visitsCount. tips is a flag
 * toggled by tipsAction, and the fragment watches its changes to show a help popup.
 */
package com.selrovia.zhdd.module.workbench.details.visitor.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.model.vo.data.VisitorRecordData

class VisitorRecordViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Each successful response posts a fresh ArrayList copy of its visitsList with postValue,
     * which may be called from a background thread.
     */
    val visitRecordListData: MutableLiveData<ArrayList<DataRecordBean>> by lazy { MutableLiveData<ArrayList<DataRecordBean>>() }


    //访问数量
    val visitsCount: ObservableField<String> by lazy { ObservableField("") }
    //排序说明tips
    val tips: ObservableField<Boolean> by lazy { ObservableField(false) }

    /*tips点击事件*/
    val tipsAction = BindingCommand<Any>(object : Action {
        override fun call() {
            // Flips the flag so that every tap changes the value and fires the fragment's
            // callback, even though that callback ignores the new value.
            tips.set(!tips.get()!!)
        }
    })

    /**
     * 首页信息
     * @param visitType 访问类型
     * @param openId 查询的 openId
     * @param groupName 排序字段
     * @param groupSort 排序方式
     * @param page 页码
     */
    fun getVisitorHomePage(visitType: Int, openId: String, groupName: String, groupSort: String, page: Int) {
        ResourceApi().getVisitorHomePage(visitType, openId, groupName, groupSort, page,
            object : BaseObserver<VisitorRecordData>() {
                override fun onSuccess(t: VisitorRecordData) {
                    visitRecordListData.postValue(ArrayList(t.visitsList))
                    // Type 1 shows a total-records text and other types a count of materials
                    // visited; for example, visitsCount 5 with type 2 yields the materials
                    // message.
                    if (visitType == 1) {
                        visitsCount.set("共有${t.visitsCount}条数据")
                    } else {
                        visitsCount.set("共访问了${t.visitsCount}个素材")
                    }
                }
            },
            lifecycleProvider
        )
    }
}
