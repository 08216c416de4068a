/*
 * Holds the state of a live course details screen for data binding. Three click commands each flip
 * a Boolean field so that a view watching it can react, and two repository calls fill or update
 * liveInfo. Booking should follow loading, because a successful booking marks the already loaded
 * bean as reserved.
 */
package com.selrovia.zhdd.module.course.live

import android.app.Application
import androidx.databinding.ObservableField
import f.w.b.e.network.BaseObserver
import app.api.CourseRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.kt.LiveCourserBean

class LiveCourseDetailsViewModel(application: Application) : BaseToolBarViewModel(application) {

    //进入直播间
    val enter: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    //预约
    val orderLive: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    //分享
    val shareLive: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }

    val liveInfo: ObservableField<LiveCourserBean> by lazy {
        ObservableField<LiveCourserBean>()
    }

    val liveTimeInfo: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    //预约成功的提示框所有
    val orderLiveSuccess: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }


    //绑定命令
    val orderLiveAction = BindingCommand<Any>(object : Action {
        // Flipping instead of setting true makes every click a real change, since ObservableField
        // only notifies on a differing value. orderLive starts false, so the first click sets it
        // to true and the second back to false.
        override fun call() {
            var show = orderLive.get()
            orderLive.set(!show!!)
        }
    })

    val shareLiveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            var show = shareLive.get()
            shareLive.set(!show!!)
        }
    })

    val enterLiveAction = BindingCommand<Any>(object : Action {
        override fun call() {
            var show = enter.get()
            enter.set(!show!!)
        }
    })

    fun bookLiveCourse(courseId: String){
        CourseRepository().collectCourse(courseId,object : BaseObserver<BaseResp<*>>(){
            override fun onSuccess(t: BaseResp<*>) {
                var show = orderLiveSuccess.get()
                // Flipped, not set to true, so a second successful booking still notifies the
                // observers of the success dialog flag.
                orderLiveSuccess.set(!show!!)
                liveInfo.get()?.reserveStatus = 1
                // The bean is changed in place, which the field's setter never sees, so observers
                // are notified by hand. If no info has been loaded yet, only the dialog flag
                // changes.
                liveInfo.notifyChange()
            }

        },lifecycleProvider)
    }

    fun getLiveCourserInfo(channelId: String){
        CourseRepository().getLiveChannel(channelId,object : BaseObserver<LiveCourserBean>(){
            override fun onSuccess(t: LiveCourserBean) {
                liveInfo.set(t)
            }
        },lifecycleProvider)
    }

    fun setActivityTitle(title: String) {
        toolBarData.titleText = title
    }
}
