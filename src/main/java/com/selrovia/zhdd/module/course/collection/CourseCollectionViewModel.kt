package com.selrovia.zhdd.module.course.collection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ZhddRepository
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import f.w.b.e.network.BaseObserver

class CourseCollectionViewModel(application: Application) : BaseToolBarViewModel(application) {

    /**
     * Created on first access and observed by the activity.
     */
    val collectionData: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }

    fun getCollectionCourse(page : Int){
        // Only onSuccess posts a value; any other outcome stays with BaseObserver.
        ZhddRepository().getCollectedCourses(page,object : BaseObserver<ArrayList<CourseBean>>(){
            override fun onSuccess(t: ArrayList<CourseBean>) {
                collectionData.postValue(t)
            }
        },lifecycleProvider)
    }

    override fun onCreate() {
        super.onCreate()
        getToolBarData().setTitleText("我的收藏")
    }
}
