/*
 * Click listener that opens live course details for any clicked course, by its id as a string,
 * whatever its courseType.
 */
package com.selrovia.zhdd.module.course.child.index

import app.util3.LiveRoomNavigator
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.CourseBean

class CourseItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
    override fun onItemClick(item: CourseBean, position: Int) {
        LiveRoomNavigator.openLiveCourseDetails(item.id.toString())
    }
}
