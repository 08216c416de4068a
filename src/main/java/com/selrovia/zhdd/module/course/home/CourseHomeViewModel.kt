/*
 * Drives the course home page by requesting category labels and the most recent viewing record,
 * and by exposing page switches and taps as observable state for the view. The label list is
 * posted into courseLabel. lastCourse takes the first history item, or null when the history is
 * empty. When this object is registered with EventBus, page-change events are handled on the main
 * thread. The Boolean fields are flipped instead of set, so repeated triggers still count as
 * changes.
 */
package com.selrovia.zhdd.module.course.home

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.model.vo.data.CourserHistoryData
import com.selrovia.zhdd.module.course.search.CourserSearchActivity
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseHomeViewModel(application: Application) : BaseViewModel(application) {
    val courseLabel  by lazy { MutableLiveData<ArrayList<CommonLabelBean>>() }
    val changePage by lazy { ObservableField<String>() }
    val changePageSymbol by lazy { ObservableField<Boolean>(false) }
    val lastCourse by lazy { ObservableField<CourseBean>() }
    val gotoCourse by lazy { ObservableField<Boolean>(false) }
    open fun getCourseHomeFirstLabel()
    {
        CourseRepository().getCategoryTypes("1", object: BaseObserver<ArrayList<CommonLabelBean>>(){
            override fun onSuccess(t: ArrayList<CommonLabelBean>) {
                // postValue delivers the labels on the main thread, whatever thread the observer
                // callback uses.
                courseLabel.postValue(t)
            }

        },getLifecycleProvider())
    }
    open fun getCoursePlayHistory(currentPosition: Int)
    {
        CourseRepository().getViewingRecords(currentPosition, object:BaseObserver<CourserHistoryData>(){
            override fun onSuccess(t: CourserHistoryData) {
                // Only the first record is used. With no records, null clears any course shown
                // before.
                if (t.itemList!=null&&t.itemList.size>0){
                    lastCourse.set(t.itemList[0])
                }else{
                    lastCourse.set(null)
                }
            }

        },getLifecycleProvider())
    }
    val searchAction = BindingCommand<Any>(Action {
        startActivity(CourserSearchActivity::class.java)
    })

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onPageChangeEvent(event:Event.CourserHomeChangePageEvent){
        changePage.set(event.itemKey)
        // Flipping the symbol notifies observers that the page changed
        changePageSymbol.set(!changePageSymbol.get()!!)
    }
    val finishAction= BindingCommand<Any>(Action{
        // SearchHomeEvent goes out first, then the screen finishes.
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
        finish()
    })
    val gotoCourserAction= BindingCommand<Any>(Action{
        // Setting true twice would not notify, because ObservableField skips equal values, so the
        // flag is inverted on each tap.
        gotoCourse.set(!gotoCourse.get()!!)
    })

}
