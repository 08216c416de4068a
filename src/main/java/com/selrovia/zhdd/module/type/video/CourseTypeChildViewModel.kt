/*
 * Backs a course list page for one category. getCourseByType requests a filtered page from
 * CourseRepository and publishes the result through courseData. The Boolean symbols carry no data
 * of their own: smartRefreshAction and the sticky search subscriber flip them so that every
 * pull-down, pull-up or search changes the stored value and notifies bound observers. A search
 * stores its text in searchContent before flipping silentRefresh, so an observer reacting to the
 * flip reads the new keyword.
 */
package com.selrovia.zhdd.module.type.video

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程分类子页面
 **/
class CourseTypeChildViewModel (application: Application) : BaseViewModel(application) {
    /**
     * 刷新布局
     */
    val refreshSymbol by lazy { ObservableField<Boolean>(false) }

    /**
     * 是否加载更多
     */
    val loadMoreSymbol by lazy { ObservableField<Boolean>(false) }

    /**
     * 搜索的课程
     */
    val searchContent by lazy { ObservableField<String>("") }
    /**
     * 刷新内容布局搜索
     */
    val silentRefresh by lazy { ObservableField<Boolean>(false) }

    /**
     * 课程列表
     */
    val courseData by lazy { MutableLiveData<ArrayList<CourseBean>?>() }


    /**
     * 课程分类
     */
    val courseType by lazy { ObservableField<String>() }

    fun getCourseByType(courserType:String,moduleId:String,searchContent:String,page: Int){
        // Arguments go in the repository's order, with searchContent before moduleId, which
        // differs from this method's own parameter order.
        CourseRepository().getCourseListByFilter(courserType,searchContent,moduleId,page,object : BaseObserver<ArrayList<CourseBean>>(getContext().get() as Context?, true){
            override fun onSuccess(t: ArrayList<CourseBean>) {
                // Each success replaces the whole list with that page's result, and nothing here
                // appends to earlier pages.
                courseData.value = t
            }

        },getLifecycleProvider())

    }

    /**
     * smartRefresh动作集合
     */
    val smartRefreshAction = BindingCommand(object :ArgAction<Int>{
        override fun accept(arg: Int) {
            when(arg){
                0 //下拉刷新
                ->
                {
                    // Inverting the value instead of setting true makes sure it changes, because
                    // ObservableField only notifies when the new value differs. The !! holds
                    // because the field starts as false.
                    refreshSymbol.set(!refreshSymbol.get()!!)
                }
                1 //上拉加载
                ->
                {
                    loadMoreSymbol.set(!loadMoreSymbol.get()!!)
                }
            }
        }
    })

    /**
     * 点击搜索课程eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }

}
