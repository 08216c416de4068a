/*
 * Turns a tap on a chapter row into an EventBus post of Event.CoursePlayEvent carrying that
 * chapter, leaving playback to whatever subscribes to that event.
 */
package com.selrovia.zhdd.module.course.details

import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.model.vo.bean.Event
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 * desc: 章节列表 adapter item 点击监听
 * </pre>
 * ClassName: ChapterItemClickListener
 */
class ChapterItemClickListener : BaseRecyclerViewAdapter.OnItemClickListener<ChapterBean> {

    override fun onItemClick(item: ChapterBean, position: Int) {
        EventBus.getDefault().post(Event.CoursePlayEvent(item))
    }
}
