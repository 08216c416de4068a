/*
 * Wraps the browsing-statistics and business-school endpoints behind callback-style methods. Each
 * public method copies its arguments into a HashMap under the server's field names and wraps the
 * map in a BaseRequestBody. It then calls the matching BrowsingService method and passes the
 * resulting Observable through ToastUtils.transform or transformBaseResp. ToastUtils.subscribe
 * then hands it to the caller's observer with the caller's LifecycleProvider. Nothing is returned,
 * so results reach the caller only through the observer, and no state is kept beyond the service
 * proxy, so the methods can be called in any order.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.model.vo.bean.OnLineSchoolBean
import com.selrovia.zhdd.model.vo.data.CharLineData
import com.selrovia.zhdd.model.vo.data.MemberData
import com.selrovia.zhdd.model.vo.data.ResVisitData
import com.selrovia.zhdd.model.vo.data.WorkBenchData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class BrowsingApi {
    /**
     * Retrofit proxy obtained from ApiServiceCache when the instance is built; every method below
     * sends its request through it.
     */
    val service = ApiServiceCache.getService(BrowsingService::class.java)

    /**
     * No path has a leading slash, so Retrofit resolves each one against the configured base URL;
     * every call is a POST whose body is the prebuilt RequestBody and whose Observable emits the
     * server's BaseResp envelope around the typed payload.
     */
    interface BrowsingService {
        @POST("api/school/businessSchool")
        fun updateBusinessSchool(@Body body: RequestBody): Observable<BaseResp<Any>>

        @POST("api/browsing/sharing/userBrowsingSharingLineChart")
        fun fetchSharingChart(@Body body: RequestBody): Observable<BaseResp<CharLineData>>

        @POST("api/browsing/visits/userBrowsingVisitsList")
        fun fetchVisitList(@Body body: RequestBody): Observable<BaseResp<ArrayList<DataRecordBean>>>

        @POST("api/browsing/userBrowsingList")
        fun fetchMemberList(@Body body: RequestBody): Observable<BaseResp<MemberData>>

        @POST("api/school/getBusinessSchool")
        fun fetchBusinessSchool(@Body body: RequestBody): Observable<BaseResp<OnLineSchoolBean>>

        @POST("api/browsing/userBrowsingHomePage")
        fun fetchWorkBench(@Body body: RequestBody): Observable<BaseResp<WorkBenchData>>

        @POST("api/browsing/visits/resourceVisitsList")
        fun fetchResourceVisits(@Body body: RequestBody): Observable<BaseResp<ResVisitData>>
    }

    /**
     * Uses transformBaseResp with an endpoint whose payload is Any, so the observer is typed
     * BaseResp<*> and receives the whole envelope rather than an extracted payload; all three
     * strings are sent as given, including empty ones.
     */
    fun updateSchoolInfo(name: String, qrCode: String, banner: String, subscriberHelper: BaseObserver<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["name"] = name
        params["qrCode"] = qrCode
        params["banner"] = banner
        ToastUtils.subscribe(
            ToastUtils.transformBaseResp(service.updateBusinessSchool(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * type and switchType go out as centerType and timeType, the same keys that loadVisitRecords
     * uses and that loadResourceVisits uses for type.
     */
    fun loadSharingChart(type: Int, switchType: Int, subscriberHelper: BaseObserver<CharLineData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["centerType"] = type
        params["timeType"] = switchType
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchSharingChart(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadVisitRecords(
        groupByName: String,
        type: Int,
        switchType: Int,
        page: Int,
        subscriberHelper: BaseObserver<ArrayList<DataRecordBean>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val params = HashMap<String, Any>()
        params["centerType"] = type
        params["timeType"] = switchType
        params["groupByName"] = groupByName
        // Sort order is fixed to descending here, whereas loadResourceVisits lets the caller
        // choose it.
        params["groupBySort"] = "DESC"
        params["page"] = page
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchVisitList(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadMemberList(
        type: Int,
        switchType: Int,
        page: Int,
        subscriberHelper: BaseObserver<MemberData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        // This endpoint takes the same two inputs under different keys: type as dataCenterType and
        // switchType as switchingType, so copying the centerType/timeType pair from the other
        // methods would change the field names on the wire.
        val params = HashMap<String, Any>()
        params["dataCenterType"] = type
        params["switchingType"] = switchType
        params["page"] = page
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchMemberList(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * BaseRequestBody is built from null, so this method adds no parameters to the request;
     * loadWorkBench does the same.
     */
    fun loadBusinessSchool(subscriberHelper: BaseObserver<OnLineSchoolBean>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchBusinessSchool(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadWorkBench(subscriberHelper: BaseObserver<WorkBenchData>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchWorkBench(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadResourceVisits(
        type: Int,
        groupByName: String,
        groupBySort: String,
        resourceId: Int,
        page: Int,
        subscriberHelper: BaseObserver<ResVisitData>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val params = HashMap<String, Any>()
        params["centerType"] = type
        params["page"] = page
        params["groupByName"] = groupByName
        params["groupBySort"] = groupBySort
        // resourceId goes out under the key tblziyuanId exactly as written, so the key string must
        // be kept unchanged.
        params["tblziyuanId"] = resourceId
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchResourceVisits(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * Hits the same visit-list endpoint as loadVisitRecords but fixes centerType to 2 and the
     * order to descending, and sends neither timeType nor groupByName, so only the page varies;
     * for example page 3 produces the map centerType=2, groupBySort=DESC, page=3.
     */
    fun loadVisitRecordsPaged(
        page: Int,
        subscriberHelper: BaseObserver<ArrayList<DataRecordBean>>,
        lifecycleProvider: LifecycleProvider<*>,
    ) {
        val params = HashMap<String, Any>()
        params["centerType"] = 2
        params["groupBySort"] = "DESC"
        params["page"] = page
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchVisitList(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }
}
