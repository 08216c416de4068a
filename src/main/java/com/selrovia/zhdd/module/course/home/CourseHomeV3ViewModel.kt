/*
 * Backs the course home screen by loading category labels and the latest viewing record, and by
 * passing page changes and button taps to the view through observable fields. Labels go into the
 * courseLabel LiveData. The first history record goes into lastCourse, which is cleared when there
 * are no records. Page-change events arrive on the main thread through EventBus, but only while
 * this object is registered with it. The Boolean fields are toggled rather than set, so that every
 * trigger counts as a change.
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

class CourseHomeV3ViewModel(application: Application) : BaseViewModel(application) {
    val courseLabel  by lazy { MutableLiveData<ArrayList<CommonLabelBean>>() }
    val changePage by lazy { ObservableField<String>() }
    val changePageSymbol by lazy { ObservableField<Boolean>(false) }
    val lastCourse by lazy { ObservableField<CourseBean>() }
    val gotoCourse by lazy { ObservableField<Boolean>(false) }
    open fun getCourseHomeFirstLabel()
    {
        CourseRepository().getCategoryTypes("1", object: BaseObserver<ArrayList<CommonLabelBean>>(){
            override fun onSuccess(t: ArrayList<CommonLabelBean>) {
                // postValue hands the list to the main thread, so this works whichever thread
                // onSuccess runs on.
                courseLabel.postValue(t)
            }

        },getLifecycleProvider())
    }
    open fun getCoursePlayHistory(currentPosition: Int)
    {
        CourseRepository().getViewingRecords(currentPosition, object:BaseObserver<CourserHistoryData>(){
            override fun onSuccess(t: CourserHistoryData) {
                // Only the newest record is kept. A null or empty list sets null, so an old course
                // is not left on screen.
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
    open fun onPageChangeEvent(event: Event.CourserHomeChangePageEvent){
        changePage.set(event.itemKey)
        // Flipping the symbol notifies observers that the page changed
        changePageSymbol.set(!changePageSymbol.get()!!)
    }
    val finishAction= BindingCommand<Any>(Action{
        // The event is posted before finish(), so subscribers learn of it while this screen
        // closes.
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
        finish()
    })
    val gotoCourserAction= BindingCommand<Any>(Action{
        // ObservableField only notifies when the value differs, so flipping the flag makes every
        // tap a change.
        gotoCourse.set(!gotoCourse.get()!!)
    })

}
