/*
 * Sends the home, resource, document, comment, popup and upload requests of ResourceService. Most
 * methods build a HashMap of fields, wrap it in BaseRequestBody and turn it into an okhttp
 * RequestBody. They pass the Observable to ToastUtils.executeBound with the caller's observer and
 * LifecycleProvider, using convertData when the observer wants the payload and convertResp when it
 * wants the whole BaseResp<Any>. getComments skips the lifecycle binding when given null.
 * recordDownload and toggleCollection use ToastUtils.execute on the raw Observable, and uploadFile
 * sends a form field map from BaseFormRequestBody. The only field is the service taken from
 * ApiServiceCache when the instance is built.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseFormRequestBody
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import com.selrovia.zhdd.model.vo.data.ArticleDetailsData
import com.selrovia.zhdd.model.vo.data.HomeAdData
import com.selrovia.zhdd.model.vo.data.HomeData
import com.selrovia.zhdd.model.vo.data.HomeLaybleData
import com.selrovia.zhdd.model.vo.data.PushSourceData
import com.selrovia.zhdd.model.vo.data.SourceData
import com.selrovia.zhdd.model.vo.data.VisitorRecordData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

// 接口
class ResourceApi {

    // ==================== 统一Service接口 ====================
    @JvmField
    val service: ResourceService = ApiServiceCache.getService(ResourceService::class.java)

    /**
     * 统一的资源服务接口
     */
    interface ResourceService {
        // 首页相关
        @POST("api/home/homePageData")
        fun getHomePageData(@Body body: RequestBody): Observable<BaseResp<HomeData>>

        // 资源列表相关
        @POST("api/getResource")
        fun getResourceList(@Body body: RequestBody): Observable<BaseResp<SourceData>>

        // Fed by getResourceDetail with a String id, whereas getDatagramDetail below is fed an Int
        // id.
        @POST("api/resourceDetail")
        fun getResourceDetail(@Body body: RequestBody): Observable<BaseResp<PushSourceData>>

        // 资源标签相关
        @POST("api/getNewResourceLabel")
        fun getNewResourceLabels(@Body body: RequestBody): Observable<BaseResp<ArrayList<LabelBean>>>

        // getResourceTypes and getNewResourceTypes both decode to HomeLaybleData but post to
        // different paths; the wrapper methods of the same names pick between them.
        @POST("api/getResourceType")
        fun getResourceTypes(@Body body: RequestBody): Observable<BaseResp<HomeLaybleData>>

        @POST("api/getNewResourceType")
        fun getNewResourceTypes(@Body body: RequestBody): Observable<BaseResp<HomeLaybleData>>

        // 文档相关
        @POST("api/datagram/getDatagramList")
        fun getDatagramList(@Body body: RequestBody): Observable<BaseResp<SourceData>>

        // Posts to the same path as getDatagramList but declares HomeLaybleData as the reply type;
        // getDatagramLabels uses this declaration and searchResources the other.
        @POST("api/datagram/getDatagramList")
        fun getDatagramLabelList(@Body body: RequestBody): Observable<BaseResp<HomeLaybleData>>

        @POST("api/datagram/getDatagramDetail")
        fun getDatagramDetail(@Body body: RequestBody): Observable<BaseResp<ArticleDetailsData>>

        // 评论相关
        @POST("api/comments/commentList")
        fun getCommentList(@Body body: RequestBody): Observable<BaseResp<ArrayList<CommentBean>>>

        // Declares BaseResp<Any>, so addComment passes the whole response through convertResp.
        @POST("api/comments/addComments")
        fun addComment(@Body body: RequestBody): Observable<BaseResp<Any>>

        // 收藏和下载相关
        @POST("api/shoucang/resourcePlusOne")
        fun addResourceCollect(@Body body: RequestBody): Observable<BaseResp<Any>>

        // Sits under the shoucang path next to addResourceCollect; toggleCollection chooses
        // between the two by centerType.
        @POST("api/shoucang/exposurePlusOne")
        fun addExposure(@Body body: RequestBody): Observable<BaseResp<Any>>

        // Called only by recordDownload, without lifecycle binding and with a subscriber that
        // ignores the reply.
        @POST("api/downloadsPlusOne")
        fun addDownloadCount(@Body body: RequestBody): Observable<BaseResp<Any>>

        // 浏览记录相关
        @POST("api/browsing/visits/resourceSharingsList")
        fun getVisitRecords(@Body body: RequestBody): Observable<BaseResp<VisitorRecordData>>

        // 弹窗相关
        @POST("api/home/homepagePopup")
        fun getHomePopup(@Body body: RequestBody): Observable<BaseResp<HomeAdData>>

        @POST("api/home/popupClicks")
        fun recordPopupClick(@Body body: RequestBody): Observable<BaseResp<Any>>

        // 上传相关
        @Headers("xiangyao:other_key")
        @POST("ziyuanadd.htm")
        @FormUrlEncoded()
        fun uploadResource(@FieldMap params: HashMap<String, Any>): Observable<BaseResp<Any>>
    }

    // ==================== 实现方法 ====================

    /**
     * 获取首页数据
     */
    fun getHomeData(subscriberHelper: BaseObserver<HomeData>, lifecycleProvider: LifecycleProvider<*>) {
        // No fields are needed, so the body wraps a null payload; getResourceTypes,
        // getNewResourceTypes and getHomeAds build their bodies the same way.
        val params = BaseRequestBody<Any?>(null)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getHomePageData(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取资源列表
     */
    fun getResourcesByLabel(
        lableId: String,
        page: Int,
        subscriberHelper: BaseObserver<SourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        // typeids is fixed to the string "3" here and in filterResources, while
        // queryResourcesFiltered takes it from the caller.
        map["typeids"] = "3"
        // lableId goes in unchecked, so "0" or "" is sent as given, whereas queryResourcesFiltered
        // leaves labelids out for such values.
        map["labelids"] = lableId
        map["page"] = page
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getResourceList(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取资源标签类型
     */
    fun getResourceTypes(subscriberHelper: BaseObserver<HomeLaybleData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = BaseRequestBody<Any?>(null)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getResourceTypes(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取文档详情
     */
    fun getArticleDetails(
        id: Int,
        subscriberHelper: BaseObserver<ArticleDetailsData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        // The id is an Int here, whereas getResourceDetail sends a String id.
        map["id"] = id
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getDatagramDetail(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取文档标签列表
     */
    fun getDatagramLabels(subscriberHelper: BaseObserver<HomeLaybleData>, lifecycleProvider: LifecycleProvider<*>) {
        val map = HashMap<String, Any>()
        // page is the string "1" rather than an Int, and it is the only field, so the request
        // always asks for that one page.
        map["page"] = "1"
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getDatagramLabelList(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 添加评论
     */
    fun addComment(
        topicId: Int,
        comment: String,
        type: Int,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        map["commentContent"] = comment
        // type comes from the caller while sourceType is fixed at 1; getComments fixes both type
        // and sourceType at 1.
        map["type"] = type
        map["sourceType"] = 1
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertResp(service.addComment(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取评论列表
     */
    fun getComments(topicId: Int, subscriberHelper: BaseObserver<ArrayList<CommentBean>>, lifecycleProvider: LifecycleProvider<*>?) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        map["type"] = 1
        map["sourceType"] = 1
        val params = BaseRequestBody(map)
        // A null lifecycleProvider selects ToastUtils.execute, which takes no provider; otherwise
        // the same request goes through executeBound. Each branch builds its own call from the
        // same params.
        if (lifecycleProvider == null)
            ToastUtils.execute(
                ToastUtils.convertData(service.getCommentList(params.toRequestBody())),
                subscriberHelper
            )
        else
            ToastUtils.executeBound(
                ToastUtils.convertData(service.getCommentList(params.toRequestBody())),
                subscriberHelper,
                lifecycleProvider
            )
    }

    /**
     * 搜索资源
     */
    fun searchResources(
        page: Int,
        title: String,
        labelType: String,
        subscriberHelper: BaseObserver<SourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["title"] = title
        // A labelType of "0" leaves the field out. For example, page 1, title "x" and labelType
        // "0" send only page and title, while labelType "5" also adds labelType=5.
        if ("0" != labelType) {
            map["labelType"] = labelType
        }
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getDatagramList(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取资源标签列表
     */
    fun getResourceLabels(
        liableId: String,
        classificationId: String,
        subscriberHelper: BaseObserver<ArrayList<LabelBean>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        // liableId is sent under labelIds, with a capital I, unlike the labelids key used by the
        // resource-list calls.
        map["labelIds"] = liableId
        map["classificationId"] = classificationId
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getNewResourceLabels(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 筛选资源
     */
    fun filterResources(
        lableId: String,
        sortType: Int,
        name: String,
        page: Int,
        subscriberHelper: BaseObserver<SourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["typeids"] = "3"
        // Only a positive sortType is sent; 0 or a negative value leaves it out. Trace: lableId
        // "0", sortType 2, name "" and page 1 give typeids=3, sortType=2 and page=1, with
        // classification_id and name omitted.
        if (sortType > 0) {
            map["sortType"] = sortType
        }
        if (lableId != "0") {
            // lableId is sent here as classification_id, not as labelids as in
            // getResourcesByLabel.
            map["classification_id"] = lableId
        }
        if (name.length > 0) {
            map["name"] = name
        }
        map["page"] = page
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getResourceList(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取资源详情
     */
    fun getResourceDetail(
        id: String,
        subscriberHelper: BaseObserver<PushSourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["id"] = id
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getResourceDetail(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 查询资源（不带分类与排序）
     */
    fun queryResources(
        laybleId: String,
        name: String,
        orderBy: String,
        page: Int,
        typeId: String,
        subscriberHelper: BaseObserver<SourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // Delegates with empty classification_id and childLeft and a sortType of 0, so the full
        // method sends no child-label override and no sortType.
        queryResourcesFiltered(laybleId, name, orderBy, page, typeId, "", "", 0, subscriberHelper, lifecycleProvider)
    }

    /**
     * 查询资源（完整版）
     */
    fun queryResourcesFiltered(
        laybleId: String,
        name: String,
        orderBy: String,
        page: Int,
        typeId: String,
        classification_id: String,
        childLeft: String,
        sortType: Int,
        subscriberHelper: BaseObserver<SourceData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        // A laybleId of "", "0" or "-1" leaves labelids unset at this step.
        if (laybleId.length > 0 && laybleId != "0" && laybleId != "-1") {
            map["labelids"] = laybleId
        }
        // 子标签存在时覆盖父标签
        if (childLeft.length > 0 && childLeft != "0") {
            // For example, laybleId "12" with childLeft "15" sends labelids=15, while childLeft ""
            // or "0" keeps 12.
            map["labelids"] = childLeft
        }
        if (sortType != 0) {
            // Unlike filterResources, any non-zero sortType is sent here, negatives included.
            map["sortType"] = sortType
        }
        // classification_id is left out when it is "0", "-1" or the literal string "null".
        if (!(classification_id == "0" || classification_id == "null" || classification_id == "-1")) {
            map["classification_id"] = classification_id
        }
        if (name.length > 0) {
            map["name"] = name
        }
        map["page"] = page
        // orderBy picks the remaining keys: "4" sends serachType="1" and no typeids, "3" sends
        // is_collect=1 plus typeids, and any other value sends only typeids. For example, orderBy
        // "3" with typeId "2" adds is_collect=1 and typeids=2.
        if (orderBy == "4") {
            map["serachType"] = "1"
        } else if (orderBy == "3") {
            map["is_collect"] = 1
            map["typeids"] = typeId
        } else {
            map["typeids"] = typeId
        }
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getResourceList(BaseRequestBody(map).toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取资源类型列表
     */
    fun getNewResourceTypes(subscriberHelper: BaseObserver<HomeLaybleData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = BaseRequestBody<Any?>(null)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getNewResourceTypes(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取首页广告
     */
    fun getHomeAds(subscriberHelper: BaseObserver<HomeAdData>, lifecycleProvider: LifecycleProvider<*>) {
        // Reads the homepage popup; clicks on it are reported separately through recordPopupClick.
        val params = BaseRequestBody<Any?>(null)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getHomePopup(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /** A visitor's page: the resources shared to and visited by [openId] ([getVisitorRecords]). */
    fun getVisitorHomePage(
        centerType: Int, openId: String, groupByName: String, groupBySort: String, page: Int,
        subscriberHelper: BaseObserver<VisitorRecordData>, lifecycleProvider: LifecycleProvider<*>,
    ) = getVisitorRecords(centerType, openId, groupByName, groupBySort, page, subscriberHelper, lifecycleProvider)

    /**
     * 获取访客记录
     */
    fun getVisitorRecords(
        centerType: Int,
        openId: String,
        groupByName: String,
        groupBySort: String,
        page: Int,
        subscriberHelper: BaseObserver<VisitorRecordData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // Every argument is sent as given, with no filtering: centerType and page as Int, the rest
        // as String.
        val map = HashMap<String, Any>()
        map["centerType"] = centerType
        map["openId"] = openId
        map["page"] = page
        map["groupByName"] = groupByName
        map["groupBySort"] = groupBySort
        val body = BaseRequestBody(map)

        ToastUtils.executeBound(
            ToastUtils.convertData(service.getVisitRecords(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 记录弹窗点击
     */
    fun recordPopupClick(
        id: Int,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["id"] = id
        val params = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertResp(service.recordPopupClick(params.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 记录下载
     */
    fun recordDownload(id: Int) {
        val map = HashMap<String, Any>()
        map["id"] = id
        val params = BaseRequestBody(map)
        // The raw Observable goes to execute with neither convertData nor convertResp, and a new
        // NoOpSubscriber takes the BaseResp<Any>. The caller therefore gets no result and no
        // lifecycle binding.
        ToastUtils.execute(
            service.addDownloadCount(params.toRequestBody()),
            NoOpSubscriber()
        )
    }

    /**
     * 增加收藏计数（centerType 为 4 时增加曝光计数）
     */
    fun toggleCollection(
        centerType: Int,
        tblziyuanId: String,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
    ) {
        val map = HashMap<String, Any>()
        map["centerType"] = centerType
        map["tblziyuanId"] = tblziyuanId
        val body = BaseRequestBody(map)
        // A centerType of 4 routes to addExposure, and any other value routes to
        // addResourceCollect; both endpoints receive the same body, centerType included.
        if (centerType == 4) {
            // Neither branch converts the reply or binds a lifecycle, so subscriberHelper receives
            // the raw BaseResp<Any>.
            ToastUtils.execute(
                service.addExposure(body.toRequestBody()),
                subscriberHelper
            )
        } else {
            ToastUtils.execute(
                service.addResourceCollect(body.toRequestBody()),
                subscriberHelper
            )
        }
    }

    /**
     * 内部类：空订阅者
     */
    private class NoOpSubscriber : BaseObserver<BaseResp<Any>>() {
        /**
         * Success is ignored; recordDownload is the only place this subscriber is created.
         */
        override fun onSuccess(t: BaseResp<Any>) {
            // 不做任何操作
        }
    }

    /**
     * 上传资源
     */
    fun uploadFile(
        fileUrl: String,
        describe: String,
        lableId: String,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        // name is the millisecond clock at call time (a Long), not a user-chosen name, so two
        // uploads in the same millisecond get the same name.
        map["name"] = System.currentTimeMillis()
        map["url"] = fileUrl
        map["describe"] = describe
        map["labelids"] = lableId
        map["eventStatues"] = "0"
        // BaseFormRequestBody is used because uploadResource is @FormUrlEncoded and takes a
        // @FieldMap HashMap, so toRequestBody here yields that field map rather than an okhttp
        // RequestBody.
        val body = BaseFormRequestBody(map)

        // convertResp passes the whole BaseResp<Any> to subscriberHelper; this endpoint carries
        // its own header and a path outside the api/ prefix.
        ToastUtils.executeBound(
            ToastUtils.convertResp(service.uploadResource(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }


}
