/*
 * Holds the audio course list state: the search text, a LiveData of fetched pages, and boolean
 * fields that serve only as triggers. Each intent (pull-to-refresh, load-more, a search event)
 * becomes a flip of one boolean, so the fragment's property callbacks fire and call
 * getCourseByType. Each successful result is then posted to courseData.
 */
package com.selrovia.zhdd.module.type.audio

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import app.binding.command.ArgAction
import app.binding.command.BindingCommand
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：根据课程类型和模块获取课程
 */
class AudioCourseTypeChildViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Triggers are toggled instead of set to true, so every event changes the value and raises a
     * notification.
     */
    val refreshSymbol: ObservableField<Boolean> by lazy { ObservableField(false)}
    val loadMoreSymbol: ObservableField<Boolean> by lazy { ObservableField(false)}
    val searchContent: ObservableField<String> by lazy { ObservableField("") }
    val silentRefresh: ObservableField<Boolean> by lazy { ObservableField(false)}

    val courseData: MutableLiveData<ArrayList<CourseBean>> by lazy {
        MutableLiveData<ArrayList<CourseBean>>()
    }
    val courseType: ObservableField<String> by lazy { ObservableField<String>() }

    /**
     * The repository takes its arguments in the order type, search text, module id, page, which
     * differs from this method's parameter order.
     */
    fun getCourseByType(courserType:String,moduleId : String,searchContent : String,page : Int) {
        CourseRepository().getCourseListByFilter(
            courserType,
            searchContent,
            moduleId,
            page,
            object  : BaseObserver<ArrayList<CourseBean>>(getContext().get(), true){
                override fun onSuccess(courses: ArrayList<CourseBean>) {
                    // Only success posts a value; postValue delivers it to observers on the main
                    // thread.
                    courseData.postValue(courses)
                }
            }, getLifecycleProvider()
        )
    }

    val smartRefreshAction =
        BindingCommand<Int>(object : ArgAction<Int> {
            override fun accept(str: Int) {
                // 0 means refresh and 1 means load more; any other value is ignored.
                when (str) {
                    0 -> {
                        //刷新
                        refreshSymbol.set(!refreshSymbol.get()!!)
                    }
                    1 -> {
                        //加载更多
                        loadMoreSymbol.set(!loadMoreSymbol.get()!!)
                    }
                }
            }
        })

    /**
     * Because the subscription is sticky, a search event posted before registration is still
     * delivered on the main thread when registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        // The text is stored before the flip, so the fragment's callback reads the new search
        // text.
        searchContent.set(eventHome.content)
        silentRefresh.set(!silentRefresh.get()!!)
    }
}
