/*
 * Supplies a new empty MutableLiveData of course lists, which lazy uses to build
 * ExpertDetailsViewModel's videoCourseData.
 */
package com.selrovia.zhdd.module.expert.details

import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.model.vo.bean.CourseBean

object VideoCourseDataFactory: () -> MutableLiveData<ArrayList<CourseBean>> {

    override fun invoke(): MutableLiveData<ArrayList<CourseBean>> = MutableLiveData<ArrayList<CourseBean>>()


}
