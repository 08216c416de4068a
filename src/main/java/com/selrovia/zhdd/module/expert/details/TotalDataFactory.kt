/*
 * Supplies a new empty ObservableField of CourseHomeData, which lazy uses to build
 * ExpertDetailsViewModel's totalData.
 */
package com.selrovia.zhdd.module.expert.details

import androidx.databinding.ObservableField
import com.selrovia.zhdd.model.vo.data.CourseHomeData

object TotalDataFactory: () -> ObservableField<CourseHomeData> {

    override fun invoke(): ObservableField<CourseHomeData> = ObservableField<CourseHomeData>()


}
