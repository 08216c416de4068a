/*
 * Holds the state of the visitor detail screen as observable fields that the layout and the
 * activity bind to. getVisitorHomePage fetches one page of visitor records and stores it in
 * visitRecordData; the activity derives the name, avatar, phone and flags from it and writes them
 * back here. callServiceAction flips callService, which the activity watches in order to start a
 * call.
 */
package com.selrovia.zhdd.module.workbench.details.visitor

import android.app.Application
import androidx.databinding.ObservableField
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.ResourceApi
import f.w.b.e.network.BaseObserver
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.data.VisitorRecordData

class VisitorDetailsViewModel(application: Application):
    BaseToolBarViewModel(application){

    /**@Description :访客记录数据
     **/
    val visitRecordData: ObservableField<VisitorRecordData> by lazy { ObservableField() }

    /**@Description :用户昵称
     **/
    val userName: ObservableField<String> by lazy { ObservableField() }

    /**@Description :用户头像
     **/
    val userAvatar: ObservableField<String> by lazy { ObservableField() }

    /**@Description :用户手机号码
     **/
    val userPhone: ObservableField<String> by lazy { ObservableField() }

    /**@Description :是否显示vip标示
     **/
    val showVip: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**@Description :是否显示手机号码按钮
     **/
    val showPhone: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**@Description :是否呼叫
     **/
    val callService: ObservableField<Boolean> by lazy { ObservableField(false) }

    /**@Description :切换呼叫状态
     **/
    val callServiceAction= BindingCommand<Any>(object : Action {
        override fun call() {
            // The !! relies on callService starting as false and being set only here. The activity
            // reacts to the change itself, not to the new value.
            this@VisitorDetailsViewModel.callService.set(!this@VisitorDetailsViewModel.callService.get()!!)
        }
    })

    /**@Description :获取访客主页头部信息
     **/
    fun getVisitorHomePage(visitType:Int,openId:String,groupName:String,groupSort:String,page:Int){
        // Only success is handled here: a successful response replaces visitRecordData, and on
        // failure the field keeps its previous value.
        ResourceApi().getVisitorRecords(visitType,openId,groupName,groupSort,page,object:
            BaseObserver<VisitorRecordData>() {
            override fun onSuccess(t: VisitorRecordData) {
                this@VisitorDetailsViewModel.visitRecordData.set(t)
            }
        },lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        // The toolbar shows the title '数据中心' (data center) instead of a visitor-specific title.
        toolBarData.setTitleText("数据中心")
    }
}
