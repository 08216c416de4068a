/*
 * Declares the message types grouped under the Event object: marker classes with no fields, which
 * a receiver can tell apart only by their type, and classes carrying a payload such as a search
 * string, tab index, pay result or list. The data classes compare by their field values, while the
 * plain classes compare by identity, so two separately built instances of the same plain event are
 * never equal.
 */
package com.selrovia.zhdd.model.vo.bean

import com.selrovia.zhdd.model.vo.data.BusinessCardCacheData

import java.util.ArrayList

object Event {
    class  LiveCourseRefreshEvent
    class  MessageEvent
    class CourserChildRefreshEvent
    class  CourserHomeChangePageEvent(val itemKey: String)
    /**
     * childKey defaults to 0 when only itemKey is given, so HomePageChangePageEvent(2) yields
     * itemKey 2 and childKey 0; the next page-change events follow the same default.
     */
    class HomePageChangePageEvent(val itemKey: Int, val childKey: Int = 0)
    class HomePageChildChangePageEvent(val itemKey: Int, val childKey: Int = 0)
    class CourserChildRefreshFinishEvent
    class TopTabPageChangeEvent(val itemKey: Int, val childKey: Int = 0)
    class  ErrorFinishRefreshEvet
    data class HomeSearchEvent(val content: String)
    data class NewsSearchEvent(val content: String)
    data class  SearchHomeEvent(val content: String)
    data class RecommendTypeChangeEvent(val recommendType: Int)
    data class  VideoCourseSearchEvent(val content: String)
    class  LogOutEvent
    class PullHomeAdEvent
    data class CoursePlayEvent(val chapterBean: ChapterBean)
    class CenterPlayEvent
    class RefreshTeamInfoEvent

    class  RefreshTeamMemberInfoEvent
    class UploadCoursePlayEvent

    /**
     * PayEvent and PayDelayEvent carry the same three fields, a status flag, a code and a message,
     * so only the class tells them apart.
     */
    data class PayEvent(val payStatues: Boolean, val code: Int, val msg: String)
    data class PayDelayEvent(val payStatues: Boolean, val code: Int, val msg: String)
    class  RefreshUserIfoEvent
    class RequestAuthEvent
    class  UpgradeUserInfoEvent
    data class WeChatLogInEvent(val code: String)
    data class TabRefreshEvent(val po:Int)
    data class TabChangeEvent(val po: Int)
    /**
     * These events keep the ArrayList reference they are given, so later changes to that list by
     * the sender show up in the event.
     */
    data class EventFilterBusEvent(val filters: ArrayList<FilterBean>)
    data class LiableChangeEvent(val where: Int, val lables: ArrayList<LabelBean>)
    data class ResourceTypeEvent(val where: Int, val typeId: ArrayList<Int>)
    data class HideTableEvent(val hide: Boolean)
    data class GroupStatuesChangeEvent(val join: Boolean)
    data class OrderTypeChangeEvent(val type: OrderTypeBean)
    class ModifyTicketEvent(val index: Int)
    class RefreshEventEvent
    class RefreshDownloadEvent
    data class TicketSelected(val ticketData: ArrayList<TicketBean>)
    class RefreshTabMineEvent
    class FinishEventProcess
    class PostShareEventProcess(val canShare : Boolean,val index :Int)
    class TimerFinishEvent(val id :Int)
    /**
     * po is declared var here and in PostAddStickerEvent, so it can be reassigned after
     * construction, unlike the val fields elsewhere.
     */
    class PostShareEvent(var po : Int)
    class PostAddStickerEvent(var po : Int)
    class RefreshUnDoEvent
    class RefreshWorkBench
    class CardCacheBeanEvent(val cache: BusinessCardCacheData)
    class EnvironmentRefreshEvent
    class ScrollToTopEvent(val position: Int)

}
