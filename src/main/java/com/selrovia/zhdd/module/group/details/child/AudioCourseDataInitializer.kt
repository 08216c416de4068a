/*
 * Creates a fresh, empty MutableLiveData of course lists, which GroupCourseViewModel uses as the
 * lazy initializer for audioCourseData.
 */
package com.selrovia.zhdd.module.group.details.child

import androidx.lifecycle.MutableLiveData
import com.selrovia.zhdd.model.vo.bean.CourseBean

object AudioCourseDataInitializer : () -> MutableLiveData<ArrayList<CourseBean>> {
    override fun invoke(): MutableLiveData<ArrayList<CourseBean>> {
        return MutableLiveData()
    }
}
