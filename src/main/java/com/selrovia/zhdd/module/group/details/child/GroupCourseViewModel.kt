/*
 * Holds the course data and join status behind a group's course page, with each property built on
 * first access by its initializer object. getCircleCourser requests a group's course home data and
 * splits it into regular and audio course LiveData plus the whole response in totalCourse. An
 * EventBus handler keeps groupStatues in step with join changes.
 */
package com.selrovia.zhdd.module.group.details.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.module.group.details.child.AudioCourseDataInitializer
import com.selrovia.zhdd.module.group.details.child.CourseDataInitializer
import com.selrovia.zhdd.module.group.details.child.GroupStatuesInitializer
import com.selrovia.zhdd.module.group.details.child.TotalCourseInitializer
import app.api.GroupApi
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupCourseViewModel(application: Application) : BaseViewModel(application) {

    val courseData: MutableLiveData<ArrayList<CourseBean>> by lazy(CourseDataInitializer)
    val audioCourseData: MutableLiveData<ArrayList<CourseBean>> by lazy(AudioCourseDataInitializer)
    val groupStatues: ObservableField<Boolean> by lazy(GroupStatuesInitializer)
    val totalCourse: ObservableField<CourseHomeData> by lazy(TotalCourseInitializer)

    /**
     * Sticky delivery means that once this is subscribed it also receives the last posted
     * GroupStatuesChangeEvent. It runs on the main thread, where bound views read groupStatues.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun groupStatuesChangeEvent(statuesChangeEvent: Event.GroupStatuesChangeEvent) {
        groupStatues.set(statuesChangeEvent.join)
    }

    fun getCircleCourser(groupId: Int) {
        GroupApi().getCircleCourse(groupId, object : BaseObserver<CourseHomeData>(context.get(), true) {
            override fun onSuccess(t: CourseHomeData) {
                // A null list becomes an empty one, so observers get an empty list, never null.
                // postValue delivers later on the main thread, while totalCourse is set at once.
                courseData.postValue((t.courseList ?: arrayListOf()) as ArrayList<CourseBean>)
                audioCourseData.postValue((t.audioCourseList ?: arrayListOf()) as ArrayList<CourseBean>)
                totalCourse.set(t)
            }
        }, lifecycleProvider)
    }
}
