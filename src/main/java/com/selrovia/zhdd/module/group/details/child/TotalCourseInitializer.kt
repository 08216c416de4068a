/*
 * Creates an empty ObservableField for course home data, which getCircleCourser fills when its
 * request succeeds.
 */
package com.selrovia.zhdd.module.group.details.child

import androidx.databinding.ObservableField
import com.selrovia.zhdd.model.vo.data.CourseHomeData

object TotalCourseInitializer : () -> ObservableField<CourseHomeData> {
    override fun invoke(): ObservableField<CourseHomeData> {
        return ObservableField()
    }
}
