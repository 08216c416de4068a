/*
 * Sends the association (group) requests of GroupService. Each public method puts its arguments
 * into a fresh HashMap, wraps the map in BaseRequestBody and turns it into an okhttp RequestBody.
 * It then passes the Retrofit Observable from service to ToastUtils.executeBound, along with the
 * caller's BaseObserver and LifecycleProvider. Calls whose observer is typed to a data class go
 * through convertData. Join and quit, whose observer takes the whole BaseResp<Any>, go through
 * convertResp. The only state is the service taken from ApiServiceCache when the instance is
 * built, and results reach the caller only through the observer.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.model.vo.data.GroupData
import com.selrovia.zhdd.model.vo.data.GroupDetailData
import com.selrovia.zhdd.model.vo.data.GroupFileData
import com.selrovia.zhdd.model.vo.data.GroupMemberData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

class GroupApi {

    // ==================== Service接口定义 ====================

    /**
     * 社团/组织服务接口
     */
    interface GroupService {
        /**
         * Every endpoint here is a POST whose body is a ready okhttp3.RequestBody, so the JSON
         * shape is decided entirely on the calling side by BaseRequestBody; this one answers with
         * a GroupData page.
         */
        @POST("api/association/associationList")
        fun getAssociationList(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<GroupData>>

        @POST("api/association/myAssociationList")
        fun getMyAssociationList(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<GroupData>>

        /**
         * Join and quit declare BaseResp<Any>, so their wrappers unwrap no payload and hand the
         * full response to the observer through convertResp.
         */
        @POST("api/association/joinAssociation")
        fun joinAssociation(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<Any>>

        /**
         * Exposed in Kotlin as quitAssociation but posted to the outAssociation path.
         */
        @POST("api/association/outAssociation")
        fun quitAssociation(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<Any>>

        @POST("api/association/associationDetail")
        fun getAssociationDetail(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<GroupDetailData>>

        @POST("api/association/associationsMemberList")
        fun getAssociationMemberList(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<GroupMemberData>>

        @POST("api/association/associationMaterialList")
        fun getAssociationMaterialList(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<GroupFileData>>

        /**
         * Declares CourseHomeData rather than an association-specific type; getCircleCourse is the
         * only caller in this class.
         */
        @POST("api/association/associationCourseList")
        fun getAssociationCourseList(
            @Body body: okhttp3.RequestBody,
        ): Observable<BaseResp<CourseHomeData>>
    }

    // ==================== Service实例 ====================

    @JvmField
    val service: GroupService = ApiServiceCache.getService(GroupService::class.java)

    // ==================== 社团基础操作 ====================

    /**
     * 获取社团列表（分页）
     * @param page 页码
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getAssociationList(
        page: Int,
        subscriberHelper: BaseObserver<GroupData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // The map holds a single key, page, stored as an Int; calling with page 2 sends page=2 and
        // nothing else.
        val map = HashMap<String, Any>()
        map["page"] = page
        val body = BaseRequestBody(map)

        // convertData fits here because subscriberHelper is typed to GroupData, not
        // BaseResp<GroupData>; executeBound also takes lifecycleProvider, which this signature
        // requires to be non-null.
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getAssociationList(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 获取我的社团列表（分页）
     * @param page 页码
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getMyAssociations(
        page: Int,
        subscriberHelper: BaseObserver<GroupData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // Same body as getAssociationList (only page); the two methods differ only in the
        // endpoint, myAssociationList.
        val map = HashMap<String, Any>()
        map["page"] = page
        val body = BaseRequestBody(map)

        ToastUtils.executeBound(
            ToastUtils.convertData(service.getMyAssociationList(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 加入社团
     * @param associationId 社团ID
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun joinAssociation(
        associationId: Int,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // The id travels under the snake_case key association_id, which join, quit, detail,
        // members and course all share.
        val map = HashMap<String, Any>()
        map["association_id"] = associationId
        val body = BaseRequestBody(map)

        // convertResp keeps the whole BaseResp<Any>, matching subscriberHelper's type, since this
        // endpoint declares no typed payload.
        ToastUtils.executeBound(
            ToastUtils.convertResp(service.joinAssociation(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    /**
     * 退出社团
     * @param associationId 社团ID
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun quitAssociation(
        associationId: Int,
        subscriberHelper: BaseObserver<BaseResp<Any>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["association_id"] = associationId
        val body = BaseRequestBody(map)

        // Same body and conversion as joinAssociation; only the endpoint differs.
        ToastUtils.executeBound(
            ToastUtils.convertResp(service.quitAssociation(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    // ==================== 社团详情 ====================

    /**
     * 获取社团详情
     * @param associationId 社团ID
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getAssociationDetail(
        associationId: Int,
        subscriberHelper: BaseObserver<GroupDetailData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val map = HashMap<String, Any>()
        map["association_id"] = associationId
        val body = BaseRequestBody(map)

        ToastUtils.executeBound(
            ToastUtils.convertData(service.getAssociationDetail(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    // ==================== 社团成员 ====================

    /**
     * 获取社团成员列表
     * @param associationId 社团ID
     * @param page 页码
     * @param pageSize 每页数量
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getAssociationMembers(
        associationId: Int,
        page: Int,
        pageSize: Int,
        subscriberHelper: BaseObserver<GroupMemberData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // pageSize is sent under the key limitSize. For example, associationId 7, page 1 and
        // pageSize 20 give association_id=7, limitSize=20 and page=1.
        val map = HashMap<String, Any>()
        map["association_id"] = associationId
        map["limitSize"] = pageSize
        map["page"] = page
        val body = BaseRequestBody(map)

        ToastUtils.executeBound(
            ToastUtils.convertData(service.getAssociationMemberList(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    // ==================== 社团课程 ====================

    /**
     * 获取社团课程列表
     * @param associationId 社团ID
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getCircleCourse(
        associationId: Int,
        subscriberHelper: BaseObserver<CourseHomeData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // Only association_id is sent; no page field goes with this request.
        val map = HashMap<String, Any>()
        map["association_id"] = associationId
        val body = BaseRequestBody(map)

        ToastUtils.executeBound(
            ToastUtils.convertData(service.getAssociationCourseList(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }

    // ==================== 社团资料 ====================

    /**
     * 获取社团资料列表
     * @param page 页码
     * @param associationId 社团ID
     * @param subscriberHelper 观察者
     * @param lifecycleProvider 生命周期
     */
    fun getAssociationFiles(
        page: Int,
        associationId: Int,
        subscriberHelper: BaseObserver<GroupFileData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // The parameter order is page then associationId, the reverse of getAssociationMembers,
        // and both are Int, so a swapped call still compiles; the id key here is associationId
        // rather than association_id.
        val map = HashMap<String, Any>()
        map["page"] = page
        map["associationId"] = associationId
        val body = BaseRequestBody(map)
        ToastUtils.executeBound(
            ToastUtils.convertData(service.getAssociationMaterialList(body.toRequestBody())),
            subscriberHelper,
            lifecycleProvider
        )
    }
}
