/*
 * Handles user-side requests: viewer and invite lists, version check, SMS codes, SMS login, site
 * templates and the message home page. Every method fills a HashMap with the server's field names
 * and wraps it in BaseRequestBody, or in BaseFormRequestBody for the form-encoded template call.
 * It then calls the UserService POST and passes the Observable through ToastUtils to the caller's
 * observer under the caller's LifecycleProvider. login alone reads outside state, taking a stored
 * key from PreferenceStore and falling back to the device id. The two SMS calls deliver the whole
 * BaseResp; the others deliver the typed payload.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import app.util2.DeviceInfo
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseFormRequestBody
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean
import com.selrovia.zhdd.model.vo.bean.VersionBean
import com.selrovia.zhdd.model.vo.data.InviteData
import com.selrovia.zhdd.model.vo.data.MessageHomeData
import com.selrovia.zhdd.model.vo.data.ViewerData
import app.push.config.XgTokenKeys
import app.util3.PreferenceStore
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class UserApi {
    /**
     * Retrofit proxy fetched from ApiServiceCache at construction and used by every method.
     */
    val service = ApiServiceCache.getService(UserService::class.java)

    interface UserService {
        @POST("api/browsing/notification")
        fun fetchMessageHome(@Body body: RequestBody): Observable<BaseResp<MessageHomeData>>

        @POST("api/versionsUpdate")
        fun fetchVersion(@Body body: RequestBody): Observable<BaseResp<VersionBean>>

        @POST("api/smsSending")
        fun sendSms(@Body body: RequestBody): Observable<BaseResp<Any>>

        @POST("api/system/msmsLogin")
        fun smsLogin(@Body body: RequestBody): Observable<BaseResp<String>>

        @POST("api/system/IRecommend")
        fun fetchRecommend(@Body body: RequestBody): Observable<BaseResp<InviteData>>

        // Form-encoded with a FieldMap, so loadMicroConfigs must supply a HashMap from
        // BaseFormRequestBody instead of a RequestBody.
        @POST("api/website/publicTemplate")
        @FormUrlEncoded
        fun fetchMicroConfigs(@FieldMap fieldMap: HashMap<String, Any>): Observable<BaseResp<java.util.ArrayList<MicroConfigBean>>>

        @POST("api/smsSendingUserBrowsing")
        fun sendSmsBrowsing(@Body body: RequestBody): Observable<BaseResp<Any>>

        @POST("api/browsing/userBrowsing")
        fun fetchViewers(@Body body: RequestBody): Observable<BaseResp<ViewerData>>
    }

    fun loadUserViewers(page: Int, subscriberHelper: BaseObserver<ViewerData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["page"] = page
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchViewers(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadVersion(subscriberHelper: BaseObserver<VersionBean>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchVersion(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * The observer receives the whole BaseResp because transformBaseResp is paired with an
     * endpoint whose payload is Any; sendSmsBrowsing below works the same way but posts to a
     * different path.
     */
    fun sendSmsCode(phone: String, subscriberHelper: BaseObserver<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        ToastUtils.subscribe(
            ToastUtils.transformBaseResp(service.sendSms(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun sendSmsBrowsing(phone: String, subscriberHelper: BaseObserver<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        ToastUtils.subscribe(
            ToastUtils.transformBaseResp(service.sendSmsBrowsing(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun login(phone: String, code: String, inviteCode: String, subscriberHelper: BaseObserver<String>, lifecycleProvider: LifecycleProvider<*>) {
        // Read before the map is built; when it is empty the device id from DeviceInfo is sent
        // instead, so source_key is present in every login request.
        val sourceKey = PreferenceStore.getString(XgTokenKeys.xgTokenKey)
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["smscode"] = code
        // Invite fields are added only for a non-empty invite code and are sent as strings; for
        // example inviteCode "X9" adds sourceType="4", sourceId="0" and pid="X9", while "" sends
        // just phone, smscode and source_key.
        if (inviteCode.isNotEmpty()) {
            params["sourceType"] = "4"
            params["sourceId"] = "0"
            params["pid"] = inviteCode
        }
        params["source_key"] = if (sourceKey.isEmpty()) DeviceInfo.instance.getDeviceId() else sourceKey
        ToastUtils.subscribe(
            ToastUtils.transform(service.smsLogin(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadInviteList(page: Int, subscriberHelper: BaseObserver<InviteData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["page"] = page
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchRecommend(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadMicroConfigs(subscriberHelper: BaseObserver<java.util.ArrayList<MicroConfigBean>>, lifecycleProvider: LifecycleProvider<*>) {
        // BaseFormRequestBody(null) yields the field map for this form-encoded call, with no
        // parameters supplied by this method.
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchMicroConfigs(BaseFormRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadMessageHome(subscriberHelper: BaseObserver<MessageHomeData>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchMessageHome(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * Same endpoint as loadUserViewers with eventStatues fixed to 3 added next to the page, so the
     * two requests differ only in that key.
     */
    fun loadEventViewers(page: Int, subscriberHelper: BaseObserver<ViewerData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["eventStatues"] = 3
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchViewers(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }
}
