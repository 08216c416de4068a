/*
 * Wraps the event endpoints of a REST service in plain Kotlin methods that build a request map,
 * send it, and hand the result to an observer the caller supplies. Each public method fills a
 * HashMap<String, Any> from its arguments and turns it into a request body through
 * BaseRequestBody. It then calls the matching EventService method, passes the observable through a
 * ToastUtils transform, and gives it to ToastUtils.subscribe with the observer and a lifecycle
 * provider. Calls that expect no payload use transformBaseResp with an observer of BaseResp<Any>.
 * The rest use transformData with an observer typed on the payload inside BaseResp. The service
 * proxy is the only shared state, and the calls need no order.
 */
package app.api

import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.EventCustomerBean
import com.selrovia.zhdd.model.vo.bean.EventParams
import com.selrovia.zhdd.model.vo.bean.PriceBean
import com.selrovia.zhdd.model.vo.bean.SharePeopleBean
import com.selrovia.zhdd.model.vo.bean.TicketBean
import com.selrovia.zhdd.model.vo.data.GroupEventData
import com.selrovia.zhdd.model.vo.data.GroupEventResourceData
import com.trello.rxlifecycle3.LifecycleProvider
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class EventApi {

    /**
     * Retrofit service proxy, taken from ApiServiceCache when the EventApi is constructed; every
     * method below calls through it.
     */
    private val eventService =
        ApiServiceCache.getService(EventService::class.java)


    /**
     * Adds a sharing record for one event. eventId is sent as a string under
     * userActivitySubjectId, while getGroupEventResources sends the same key as an Int. The
     * observer gets the whole BaseResp because no data payload is unwrapped.
     */
    fun addSharing(
        eventId: String, subscriberHelper: BaseObserver<BaseResp<Any>>
        , lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["userActivitySubjectId"] = eventId

        val o = ToastUtils.transformBaseResp(eventService.addSharing(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Sends a subjectAdd request built from the fields of eventParams; which extra keys go in
     * depends on eventId and type, as traced below.
     */
    fun addEvent(
        eventParams: EventParams,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["activityStartTime"] = eventParams.activityStartTime
        map["activityEndTime"] = eventParams.activityEndTime
        map["registrationDeadline"] = eventParams.registrationDeadline
        map["activityDescription"] = eventParams.activityDescription
        map["activityImg"] = eventParams.activityImg
        map["activityName"] = eventParams.activityName
        map["activityImgInfo"] = eventParams.activityImgInfo
        map["posterImg"] = eventParams.posterImg
        map["activityTips"] = eventParams.activityTips
        map["userActivityTypeList"] = eventParams.userActivityTypeList
        map["registrationReview"] = eventParams.registrationReview
        map["type"] = eventParams.type
        // The id key is present only for a positive eventId, so an eventId of 0 or -1 produces a
        // body with no id at all.
        if (eventParams.eventId > 0) {
            map["id"] = eventParams.eventId
        }

        // type 0 sends the three location fields and no channelId; any other type, for example 1,
        // sends only channelId and none of the location fields.
        if (eventParams.type == 0) {
            map["addressDetails"] = eventParams.addressDetails
            map["mapPositioning"] = eventParams.mapPositioning
            map["activityLocation"] = eventParams.activity_location
        } else {
            map["channelId"] = eventParams.channelId
        }

        val o = ToastUtils.transformBaseResp(eventService.addEvent(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Fetches a page of events from matchesList with up to four optional filters and a page
     * number.
     */
    fun getEventList(
        bindCategoryId: Int,
        auditStatus: Int,
        cityId: Int,
        type: Int,
        page: Int,
        subscriberHelper: BaseObserver<ArrayList<EventBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        // A filter value of -1 leaves that filter out of the request
        val map = HashMap<String, Any>()
        if (bindCategoryId != -1) {
            map["bindCategoryId"] = bindCategoryId
        }
        if (auditStatus != -1) {
            map["auditStatus"] = auditStatus
        }

        if (cityId != -1) {
            map["cityId"] = cityId
        }

        if (type != -1) {
            map["type"] = type
        }

        // page has no sentinel, so it is always sent. A call with every filter at -1 and page 1
        // sends only {"page": 1}.
        map["page"] = page

        val o = ToastUtils.transformData(eventService.fetchMatchingEvents(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Lists the events the user signed up for. page and isSharing are both always sent, with no -1
     * sentinel as in getEventList.
     */
    fun getSignUpEventList(
        page: Int,
        isSharing: Int,
        subscriberHelper: BaseObserver<ArrayList<EventBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["page"] = page
        map["isSharing"] = isSharing

        val o = ToastUtils.transformData(eventService.fetchSignUpEvents(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Requests applicant info for one subject id; the observer receives the unwrapped PriceBean.
     */
    fun getApplicantInfo(
        id: Int,
        subscriberHelper: BaseObserver<PriceBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["id"] = id

        val o = ToastUtils.transformData(eventService.fetchApplicantInfo(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Fetches a single event by id through getSubject.
     */
    fun getEvent(
        id: Int,
        subscriberHelper: BaseObserver<EventBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["id"] = id

        val o = ToastUtils.transformData(eventService.fetchEvent(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Searches events one page at a time with optional name and status filters; isAll is always
     * sent as given.
     */
    fun searchEvents(
        page: Int,
        eventStatues: String,
        isAll: Int,
        name: String,
        subscriberHelper: BaseObserver<ArrayList<EventBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["page"] = page
        map["isAll"] = isAll

        // An empty name leaves activityName out of the body, so the search is not narrowed by
        // name.
        if (name.isNotEmpty()) {
            map["activityName"] = name
        }

        if (eventStatues.isNotEmpty()) {
            // Status "1" is sent as "2", and any other non-empty value, for example "3", passes
            // through unchanged. The value always goes as a string, not a number.
            map["auditStatus"] = if (eventStatues == "1") "2" else eventStatues
        }

        val o = ToastUtils.transformData(eventService.fetchEvents(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Loads the events of one association; unlike the other methods here, the key is the
     * snake_case association_id.
     */
    fun getGroupEvent(
        associationId: Int,
        subscriberHelper: BaseObserver<GroupEventData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["association_id"] = associationId

        val o = ToastUtils.transformData(eventService.fetchGroupEvents(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Pages through resources for one event, keyed by an Int userActivitySubjectId.
     */
    fun getGroupEventResources(
        userActivitySubjectId: Int, page: Int,
        subscriberHelper: BaseObserver<GroupEventResourceData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["userActivitySubjectId"] = userActivitySubjectId
        map["page"] = page

        val o = ToastUtils.transformData(eventService.fetchGroupEventResources(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Pages through the people who shared an event; the event id is sent as a string.
     */
    fun getSharePeople(
        eventId: String, page: Int,
        subscriberHelper: BaseObserver<ArrayList<SharePeopleBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["userActivitySubjectId"] = eventId
        map["page"] = page

        val o = ToastUtils.transformData(eventService.fetchSharePeople(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Pages through event types, which arrive as TicketBean items.
     */
    fun getEventTypes(
        page: Int,
        subscriberHelper: BaseObserver<ArrayList<TicketBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = page

        val o = ToastUtils.transformData(eventService.fetchEventTypes(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Pages through the customers of one event, with signIn as an optional filter.
     */
    fun getEventCustomers(
        userActivitySubjectId: Int, signIn: Int, page: Int,
        subscriberHelper: BaseObserver<ArrayList<EventCustomerBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["userActivitySubjectId"] = userActivitySubjectId
        // signIn -1 omits the filter, so the body then carries only userActivitySubjectId and
        // page.
        if (signIn != -1)
            map["signIn"] = signIn
        map["page"] = page

        val o = ToastUtils.transformData(eventService.fetchEventCustomers(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }


    /**
     * Retrofit interface: each method POSTs the given RequestBody to its relative path and emits
     * the reply, wrapped in BaseResp, through an RxJava Observable.
     */
    interface EventService {

        @POST("api/system/subject/subjectList")
        fun fetchEvents(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<EventBean>>>

        @POST("api/system/subject/subjectUserList")
        fun fetchEventCustomers(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<EventCustomerBean>>>

        @POST("api/system/subject/subjectTypeList")
        fun fetchEventTypes(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<TicketBean>>>

        @POST("api/system/subject/signUpSubjectList")
        fun fetchSignUpEvents(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<EventBean>>>

        @POST("api/system/subject/getApplicantInfo")
        fun fetchApplicantInfo(
            @Body body: RequestBody
        ): Observable<BaseResp<PriceBean>>

        @POST("api/system/subject/getSubject")
        fun fetchEvent(
            @Body body: RequestBody
        ): Observable<BaseResp<EventBean>>

        @POST("api/system/subject/subjectAdd")
        fun addEvent(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/system/subject/matchesList")
        fun fetchMatchingEvents(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<EventBean>>>

        @POST("api/association/associationUserActivitySubjectList")
        fun fetchGroupEvents(
            @Body body: RequestBody
        ): Observable<BaseResp<GroupEventData>>

        @POST("api/association/associationUserActivityReviewList")
        fun fetchGroupEventResources(
            @Body body: RequestBody
        ): Observable<BaseResp<GroupEventResourceData>>

        @POST("api/sharePeopleActivityList")
        fun fetchSharePeople(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<SharePeopleBean>>>

        @POST("api/addUserActivitySharing")
        fun addSharing(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

    }

}
