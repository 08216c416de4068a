/*
 * Drives the course category screen on top of a toolbar base. onCreate fills in the toolbar title
 * and both icons, and getCourseHome loads the category modules into courseModule. Toolbar clicks
 * reach other parts of the screen: the left click broadcasts an empty search over EventBus, and
 * the right click flips rightIcon for the layout to observe.
 */
package com.selrovia.zhdd.module.type.video

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseModuleBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import f.w.b.e.network.BaseObserver
import org.greenrobot.eventbus.EventBus

/**
 * 课程分类
 */
class CourseTypeViewModel(application: Application) : BaseToolBarViewModel(application) {
    /**
     * 课程搜索关键词
     */
    val searchContent by lazy {  ObservableField<String>() }

    /**
     * 课程右侧切换布局icon
     */
    val rightIcon by lazy {ObservableField<Boolean>(false)}

    /**
     * 课程分类
     */
    val courseModule by lazy {  MutableLiveData<ArrayList<CourseModuleBean>>() }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("课程学习")
        getToolBarData().setLeftImg(ContextCompat.getDrawable(getContext().get() as Context,R.mipmap.main_list_off))
        getToolBarData().setRightImg(ContextCompat.getDrawable(getContext().get() as Context,R.mipmap.menu_mode_on))
    }

    /**
     * 获取课程分类表
     */
    fun getCourseHome(){
        CourseRepository().getCourseHome(object : BaseObserver<CourseHomeData>(getContext().get() as Context?, true){
            override fun onSuccess(t: CourseHomeData) {
                // The module list is cast to ArrayList to match courseModule's type, and the
                // LiveData value is replaced on each successful load.
                courseModule.value = t.courseModuleList as ArrayList<CourseModuleBean>
            }
        },getLifecycleProvider())
    }


    override fun handLeftClick() {
        super.handLeftClick()
        // Empty text clears searchContent in subscribed CourseTypeChildViewModel instances and
        // flips their silentRefresh.
        EventBus.getDefault().post(Event.SearchHomeEvent(""))
    }

    override fun handRightImg() {
        super.handRightImg()
        // Flipping instead of assigning makes every click a value change, so bindings on rightIcon
        // are notified on each tap and see it alternate between two states.
        rightIcon.set(!rightIcon.get()!!)
    }
}
