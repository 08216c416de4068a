/*
 * Wraps calls to a course backend in callback-style methods that return nothing; results reach the
 * caller only through the BaseObserver it passes in. Each method copies its arguments into a
 * string-keyed map, wraps the map with BaseRequestBody into an OkHttp RequestBody, hands that to
 * one CourseService endpoint, and gives the resulting Observable to ToastUtils for subscription.
 * Methods whose observer takes a BaseResp go through transformResp; methods whose observer takes
 * the payload type, such as CourseFileData or a list of CourseBean, go through transformData.
 * Every request except the one built in recordLabelFrequency (also reached through
 * recordLabelType) is subscribed with the caller's LifecycleProvider. The methods share only the
 * CourseService instance and need no particular call order.
 */
package app.api

import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.model.vo.bean.kt.LiveCourserBean
import com.selrovia.zhdd.model.vo.data.CourseDetailsData
import com.selrovia.zhdd.model.vo.data.CourseFileData
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.model.vo.data.CourserHistoryData
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.model.vo.data.PromotionData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Holds no per-request state: every method builds a fresh map, so calls can be repeated or made in
 * any order.
 */
class CourseRepository {
    /**
     * Resolved once, when the repository is constructed, and reused by every request method;
     * ApiServiceCache supplies the implementation of the nested CourseService interface.
     */
    private val courseService: CourseService =
        ApiServiceCache.getService(CourseService::class.java)

    /**
     * 取消或收藏
     *
     * @param courseId
     * @param subscriberHelper
     */
    fun collectCourse(
        courseId: String,
        subscriberHelper: BaseObserver<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Sends the String courseId under key id to api/shoucang/courseorder; updateCollectStatus
        // instead sends an Int course_id plus an explicit status to a different endpoint.
        val data: MutableMap<String, Any> =
            HashMap()
        data["id"] = courseId
        // transformResp keeps the whole BaseResp envelope because the observer is typed
        // BaseObserver<BaseResp<*>>, and the subscription is bound to lifecycleProvider.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformResp(
                courseService.collectCourse(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 取消或收藏
     *
     * @param courseId
     * @param flg
     * @param subscriberHelper
     */
    fun updateCollectStatus(
        courseId: Int,
        flg: Int,
        subscriberHelper: BaseObserver<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        // course_id and status are sent as Ints exactly as given; no range check on flg happens
        // here.
        map["course_id"] = courseId
        map["status"] = flg
        // Same envelope-preserving path as collectCourse, but aimed at
        // api/course/updateShouCangStatus.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformResp(
                courseService.updateCollectStatus(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 记录浏览频次
     *
     * @param labelId
     * @param subscriberHelper
     */
    fun recordLabelType(labelId: String, running: Int, subscriberHelper: BaseObserver<BaseResp<*>>) {
        // Converts running to its decimal string, for example 2 becomes "2", and passes it on as
        // the type field; appending "" leaves the string unchanged.
        recordLabelFrequency(labelId, running.toString() + "", subscriberHelper)
    }

    /**
     * 记录浏览频次
     *
     * @param labelId
     * @param subscriberHelper
     */
    fun recordLabelFrequency(
        labelId: String,
        type: String,
        subscriberHelper: BaseObserver<BaseResp<*>>
    ) {
        // The id and type values both travel as Strings to api/category/frequencyPlusOne.
        val data = HashMap<String, Any>()
        data["id"] = labelId
        data["type"] = type
        // Uses subscribe without a LifecycleProvider, unlike every other request here, so nothing
        // in this code ties this subscription to a screen's lifecycle.
        ToastUtils.subscribe(
            ToastUtils.transformResp(
                courseService.addFrequency(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper
        )
    }

    /**
     * 课程附件
     *
     * @param courserId
     * @param size
     * @param subscriberHelper
     */
    fun getCourseFiles(
        courserId: Int,
        size: Int,
        subscriberHelper: BaseObserver<CourseFileData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The attachment list is requested per page: courserId goes as course_id and size goes as
        // page.
        val data: MutableMap<String, Any> =
            HashMap()
        data["course_id"] = courserId
        // size is sent as the page number, not as an item count; for example size 3 produces
        // page=3 in the body.
        data["page"] = size
        // transformData hands the observer the CourseFileData payload rather than the BaseResp
        // envelope.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCourseFiles(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 课程分类下banner
     *
     * @param moduleId
     * @param subscriberHelper
     */
    fun getBanners(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<BannerJumpBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data: MutableMap<String, Any> =
            HashMap()
        // Uses the shared endpoint api/common/banner; getModuleBanners sends the same typeId map
        // to api/course/getBannerList and delivers the same BannerJumpBean list type.
        data["typeId"] = moduleId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchBanners(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * Sends moduleId as typeId to api/category/getCategoryType and delivers a list of
     * CommonLabelBean; getCategorySubclasses sends the same map shape to the subclass endpoint.
     */
    fun getCategoryTypes(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<CommonLabelBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data: MutableMap<String, Any> =
            HashMap()
        data["typeId"] = moduleId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCategoryTypes(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * Builds a filtered course-list query for api/course/getCourseList; name and courserType are
     * always sent, while the category key is included only when a category is chosen.
     */
    fun getCourseListByFilter(
        courserType: String,
        name: String,
        moduleId: String,
        size: Int,
        subscriberHelper: BaseObserver<ArrayList<CourseBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // All four values go in as given, with no trimming or validation; an empty name is still
        // sent as course_name.
        val data: MutableMap<String, Any> =
            HashMap()
        data["page"] = size
        // "-1" means no category filter
        if (moduleId != "-1") {
            // Example: courserType "1", name "", moduleId "-1", size 1 produce {page=1,
            // course_name="", course_type="1"} with no type key; moduleId "7" adds type="7".
            data["type"] = moduleId
        }
        data["course_name"] = name
        data["course_type"] = courserType
        // transformData unwraps the response so the observer receives the ArrayList<CourseBean>
        // directly.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCourseList(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /** The course page's details: its chapters ([getCourseChapters]). */
    fun getCourseDetails(courseId: Int, subscriberHelper: BaseObserver<CourseDetailsData>, lifecycleProvider: LifecycleProvider<*>) =
        getCourseChapters(courseId, subscriberHelper, lifecycleProvider)

    /**
     * 获取章节列表
     *
     * @param courseId
     * @param subscriberHelper
     */
    fun getCourseChapters(
        courseId: Int,
        subscriberHelper: BaseObserver<CourseDetailsData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // getCourseDetails delegates here, so both methods deliver CourseDetailsData from
        // api/course/getChapterList.
        val map = HashMap<String, Any>()
        // Only the course id is sent; this request has no page field, unlike the list requests in
        // this class.
        map["course_id"] = courseId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchChapterList(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取课程列表
     *
     * @param subscriberHelper
     */
    fun getCourseHome(
        subscriberHelper: BaseObserver<CourseHomeData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Takes no query values: BaseRequestBody is built from null, so the request carries no
        // fields supplied by the caller.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCourseLibrary(
                    BaseRequestBody(null).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取课程的列表
     *
     * @param size
     * @param moduleId
     * @param subscriberHelper
     */
    fun getCoursesByType(
        size: Int,
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<CourseBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        // Here the category goes under typeId, whereas getCourseListByFilter sends the same kind
        // of id under type.
        map["typeId"] = moduleId
        map["page"] = size
        // limitFlag is always false from this method; callers cannot change it.
        map["limitFlag"] = false
        // Delivers one page of ArrayList<CourseBean> from api/course/getCourseListByType.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCoursesByType(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取模块下的banner
     *
     * @param moduleId
     * @param subscriberHelper
     */
    fun getModuleBanners(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<BannerJumpBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["typeId"] = moduleId
        // Same body and observer type as getBanners, aimed at the course-specific banner endpoint.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchBannerList(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取课程首页
     *
     * @param subscriberHelper
     */
    fun getCourseIndex(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<CourserHomeData>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["typeId"] = moduleId
        // Delivers a list of CourserHomeData for the given typeId; getCourseTypeDetails and
        // searchCourses deliver the same list type from other endpoints.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCourseIndex(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * Looks up one live channel by channelId, sent under id, and delivers a single LiveCourserBean
     * rather than a list.
     */
    fun getLiveChannel(
        channelId: String,
        subscriberHelper: BaseObserver<LiveCourserBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["id"] = channelId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchLiveChannel(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取我的订单
     *
     * @param index
     * @param subscriberHelper
     */
    fun getMyCourseOrders(
        index: Int,
        subscriberHelper: BaseObserver<ArrayList<CourseBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        // index is the page number; no other filter is sent.
        map["page"] = index
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchMyCourseOrders(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取活动课程
     *
     * @param status
     * @param size
     * @param subscriberHelper
     */
    fun getSnapUpActivities(
        status: Int,
        size: Int,
        subscriberHelper: BaseObserver<PromotionData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["page"] = size
        // status goes under the key eventStatues exactly as spelled, next to size as page, and the
        // result arrives as one PromotionData.
        map["eventStatues"] = status
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchSnapUpActivities(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取我购买的课程
     *
     * @param size
     * @param subscriberHelper
     */
    fun getMyPurchasedCourses(
        size: Int,
        subscriberHelper: BaseObserver<ArrayList<CourseBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        // Only the page is sent; the response is one page of ArrayList<CourseBean>.
        map["page"] = size
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchPurchasedCourses(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取猜你喜欢
     *
     * @param size
     * @param subscriberHelper
     */
    fun getRecommendedCourses(
        id: Int,
        size: Int,
        subscriberHelper: BaseObserver<CourserHomeData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // id and size go as id and page; the observer gets a single CourserHomeData, not a list as
        // in getCourseIndex.
        val map = HashMap<String, Any>()
        map["id"] = id
        map["page"] = size
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchRecommendedCourses(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * Sends moduleId as typeId to api/category/getCategorySubclass and delivers the
     * CommonLabelBean list, the same shape getCategoryTypes returns.
     */
    fun getCategorySubclasses(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<CommonLabelBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["typeId"] = moduleId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchCategorySubclasses(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取观看，浏览历史
     *
     * @param size
     * @param subscriberHelper
     */
    fun getViewingRecords(
        size: Int,
        subscriberHelper: BaseObserver<CourserHistoryData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        // Only the page is sent; the whole history page arrives as one CourserHistoryData.
        map["page"] = size
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchViewingRecords(
                    BaseRequestBody(map).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 获取课程类型详情
     *
     * @param moduleId
     * @param subscriberHelper
     */
    fun getCourseTypeDetails(
        moduleId: String,
        subscriberHelper: BaseObserver<ArrayList<CourserHomeData>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data = HashMap<String, Any>()
        // Same typeId-only body as getCourseIndex, but sent to api/course/typeDetailsApp.
        data["typeId"] = moduleId
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchTypeDetails(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 根据活动id返回商品
     * @param size
     * @param id
     * @param subscriberHelper
     */
    fun getActivityGoods(
        size: Int,
        id: Int,
        subscriberHelper: BaseObserver<PromotionData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data = HashMap<String, Any>()
        data["page"] = size
        data["activityId"] = id
        // productType is fixed at 1 for every call; only page and activityId vary with the
        // arguments.
        data["productType"] = 1
        // Delivers PromotionData, the same payload type as getSnapUpActivities.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.fetchActivityGoods(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /**
     * 课程搜索
     *
     * @param content
     * @param subscriberHelper
     */
    fun searchCourses(
        content: String,
        subscriberHelper: BaseObserver<ArrayList<CourserHomeData>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data = HashMap<String, Any>()
        // The search text goes unchanged under name; an empty string is still sent.
        data["name"] = content
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformData(
                courseService.searchCourses(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    /** Counts a play of a chapter: its viewing record ([addViewingRecord]). */
    fun countPlayNum(chapterId: String, duration: String, subscriberHelper: BaseObserver<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) =
        addViewingRecord(chapterId, duration, subscriberHelper, lifecycleProvider)

    /**
     * 记录播放时长
     *
     * @param courseId
     * @param duration
     * @param subscriberHelper
     */
    fun addViewingRecord(
        courseId: String,
        duration: String,
        subscriberHelper: BaseObserver<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val data = HashMap<String, Any>()
        // The first parameter is sent under chapterId, so countPlayNum's chapterId ends up under
        // that key.
        data["chapterId"] = courseId
        // duration is sent as the String it arrives as, with no parsing or unit conversion here.
        data["watchLongtime"] = duration
        // Like the other write calls, transformResp passes the full BaseResp to the observer.
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.transformResp(
                courseService.addViewingRecord(
                    BaseRequestBody(data).toRequestBody()
                )
            ), subscriberHelper, lifecycleProvider
        )
    }

    interface CourseService {
        /**
         * 推荐课程包
         */
        @POST("api/course/recommendedCourseList")
        fun fetchRecommendedCourses(@Body body: RequestBody?): Observable<BaseResp<CourserHomeData>>

        /**
         * 获取章节列表
         */
        @POST("api/course/getChapterList")
        fun fetchChapterList(@Body body: RequestBody?): Observable<BaseResp<CourseDetailsData>>

        /**
         * 频率修改
         */
        @POST("api/category/frequencyPlusOne")
        fun addFrequency(@Body body: RequestBody?): Observable<BaseResp<Any>>

        /**
         * 学习课程的页面
         */
        @POST("api/course/newCourseLibrary")
        fun fetchCourseLibrary(@Body body: RequestBody?): Observable<BaseResp<CourseHomeData>>

        /**
         * 获取子分类标签
         */
        @POST("api/category/getCategorySubclass")
        fun fetchCategorySubclasses(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CommonLabelBean>>>

        /**
         * 获取我的订单
         */
        @POST("api/course/myCourseOrderList")
        fun fetchMyCourseOrders(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CourseBean>>>

        /**
         * 更新收藏状态
         */
        @POST("api/course/updateShouCangStatus")
        fun updateCollectStatus(@Body body: RequestBody?): Observable<BaseResp<Any>>

        /**
         * 获取分类详情
         */
        @POST("api/course/typeDetailsApp")
        fun fetchTypeDetails(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CourserHomeData>>>

        /**
         * 获取banner的图片信息
         */
        @POST("api/common/banner")
        fun fetchBanners(@Body body: RequestBody?): Observable<BaseResp<ArrayList<BannerJumpBean>>>

        /**
         * 分类筛选的课程包
         */
        @POST("api/course/getCourseList")
        fun fetchCourseList(
            @Body body: RequestBody?
        ): Observable<BaseResp<ArrayList<CourseBean>>>

        /**
         * 搜索课程
         */
        @POST("api/course/courseSearch")
        fun searchCourses(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CourserHomeData>>>

        /**
         * 秒杀
         */
        @POST("api/snapUpactivity/snapUpActivityList")
        fun fetchSnapUpActivities(@Body body: RequestBody?): Observable<BaseResp<PromotionData>>

        /**
         * 记录播放时长
         */
        @POST("api/course/addViewingRecord")
        fun addViewingRecord(
            @Body boy: RequestBody?
        ): Observable<BaseResp<Any>>

        /**
         * 获取活动商品
         */
        @POST("api/activityGoods/activityGoodsList")
        fun fetchActivityGoods(@Body body: RequestBody?): Observable<BaseResp<PromotionData>>

        /**
         * 取消或收藏
         */
        @POST("api/shoucang/courseorder")
        fun collectCourse(@Body body: RequestBody?): Observable<BaseResp<Any>>

        /**
         * 获取课程首页
         */
        @POST("api/course/getCourseIndex")
        fun fetchCourseIndex(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CourserHomeData>>>

        /**
         * 获取观看历史
         */
        @POST("api/course/viewingRecordList")
        fun fetchViewingRecords(@Body body: RequestBody?): Observable<BaseResp<CourserHistoryData>>

        /**
         * 获取分类标签
         */
        @POST("api/category/getCategoryType")
        fun fetchCategoryTypes(@Body body: RequestBody?): Observable<BaseResp<ArrayList<CommonLabelBean>>>

        /**
         * 课程首页的标签是直播时点击课程
         */
        @POST("api/course/liveChannel")
        fun fetchLiveChannel(@Body body: RequestBody?): Observable<BaseResp<LiveCourserBean>>

        /**
         * 获取课程附件
         */
        @POST("api/course/getFileList")
        fun fetchCourseFiles(@Body body: RequestBody?): Observable<BaseResp<CourseFileData>>

        /**
         * 获取课程banner列表
         */
        @POST("api/course/getBannerList")
        fun fetchBannerList(@Body body: RequestBody?): Observable<BaseResp<ArrayList<BannerJumpBean>>>

        /**
         * 获取课程列表
         */
        @POST("api/course/getCourseListByType")
        fun fetchCoursesByType(
            @Body body: RequestBody?
        ): Observable<BaseResp<ArrayList<CourseBean>>>

        /**
         * 我购买的课程
         */
        @POST("api/course/myPurchaseCourseList")
        fun fetchPurchasedCourses(@Body i: RequestBody?): Observable<BaseResp<ArrayList<CourseBean>>>
    }
}
