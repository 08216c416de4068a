/*
 * Wraps the app's HTTP endpoints behind one method per user action. Most methods pack their
 * arguments into a string-keyed map, wrap it in BaseRequestBody or BaseFormRequestBody, convert
 * that to a request body, call the matching ZhddApi endpoint, and hand the resulting Observable to
 * ToastUtils along with the caller's BaseObserver. Calls whose observer takes the payload type go
 * through ioToMain, and calls whose observer takes BaseResp<Any> go through ioToMainSimple,
 * matching the type each endpoint declares. Most calls also bind to a LifecycleProvider through
 * subscribeWithLifecycle; three use plain subscribe, and getShareLimit returns its Observable
 * unsubscribed. State read across calls is limited to the api proxy and, in getMicroWebsiteInfo
 * and getAccountInfo, the cached UserSession.
 */
package app.api

import app.history.UserSession
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import app.model.ToastUtils
import com.google.gson.Gson
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseFormRequestBody
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.BusinessCardInfoBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.EventOrderParams
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean
import com.selrovia.zhdd.model.vo.bean.OrderBean
import com.selrovia.zhdd.model.vo.bean.UserParam
import com.selrovia.zhdd.model.vo.bean.VipConfigBean
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.WechatBean
import com.selrovia.zhdd.model.vo.bean.kt.MemberCardDetails
import com.selrovia.zhdd.model.vo.bean.kt.ResourceLinkedBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.model.vo.data.BalanceRecordData
import com.selrovia.zhdd.model.vo.data.TeamMemberData
import com.selrovia.zhdd.model.vo.data.UserTodoData
import com.umeng.analytics.MobclickAgent
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Keeps no per-call state: every method builds a fresh map and request body, so calls do not
 * depend on one another or on their order.
 */
class ZhddRepository {

    /**
     * Single ZhddApi proxy, obtained from ApiServiceCache when the repository is constructed;
     * every method below sends through it.
     */
    val api = ApiServiceCache.getService(ZhddApi::class.java)

    /**
     * Posts the record type and page number as Ints. For example, type 2 and page 1 give {type=2,
     * page=1}. The observer is typed on the unwrapped BalanceRecordData because the endpoint's
     * Observable<BaseResp<BalanceRecordData>> goes through ioToMain.
     */
    fun getBalanceRecords(
        recordsType: Int,
        page: Int,
        helper: BaseObserver<BalanceRecordData>,
        provider: LifecycleProvider<*>
    ) {
        val map = hashMapOf<String, Any?>(
            "type" to recordsType,
            "page" to page
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getFinancialManagement(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends a request with a null dataMap to api/logout. logOutUser builds the same empty request
     * but posts it to api/system/logOutUser instead.
     */
    fun logout(
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>
    ) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.logout(BaseRequestBody<Any>(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * The card id is converted to a String before sending, so cardId 42 goes out as {id="42"}
     * rather than as a number.
     */
    fun getMemberCardDetails(
        cardId: Int,
        helper: BaseObserver<MemberCardDetails>,
        provider: LifecycleProvider<*>
    ) {
        val map = hashMapOf<String, Any?>(
            "id" to cardId.toString()
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getMemberCardDetails(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Shared exit for createEventOrder and both branches of createCourseOrder. It posts whatever
     * map the caller built to api/h5pay/wxPayVip and delivers the WeChatPayBean payload. The map
     * type HashMap<String, Any> requires every value to be non-null.
     */
    fun payWithParams(
        requestParams: HashMap<String, Any>,
        helper: BaseObserver<WeChatPayBean>,
        provider: LifecycleProvider<*>,
    ) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.payVipWithWxPayData(BaseRequestBody(dataMap = requestParams).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Records a share of a resource by id and title under the keys tblziyuanId and title. No
     * LifecycleProvider is taken here, so the call goes through ToastUtils.subscribe rather than
     * subscribeWithLifecycle.
     */
    fun shareResource(
        resourceId: String,
        shareTitle: String,
        helper: BaseObserver<BaseResp<Any>>
    ) {
        val map = hashMapOf<String, Any?>(
            "tblziyuanId" to resourceId,
            "title" to shareTitle
        )
        ToastUtils.subscribe(
            ToastUtils.ioToMainSimple(api.addBrowsingSharing(BaseRequestBody(dataMap = map).toRequestBody())),
            helper
        )
    }

    fun buyVip(
        helper: BaseObserver<WeChatPayBean>,
        provider: LifecycleProvider<*>
    ) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.buyVip(BaseFormRequestBody(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    fun addTeamHistoryRecords(
        userId: String,
        quantity: Int,
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>
    ) {
        // A single user id is sent under the plural key ids, next to the Int quantity. For
        // example, userId "7" and quantity 3 give {ids="7", quantity=3}.
        val map = hashMapOf<String, Any?>(
            "ids" to userId,
            "quantity" to quantity,

        )
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.addOrUpdateTeamHistory(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * One of the three form-encoded calls. The value goes through BaseFormRequestBody to
     * updateCompany_apply.htm, a path without the api/ prefix that the body-based endpoints use.
     */
    fun updateCompanyApply(
        company_apply: String,
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>
    ) {
        val map = hashMapOf<String, Any>(
            "company_apply" to company_apply
        )
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.updateCompanyApply(BaseFormRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * The name is sent exactly as given, including an empty string, to api/team/updataCompanyName.
     */
    fun updateCompanyName(
        companyName: String,
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>
    ) {
        val map = hashMapOf<String, Any?>(
            "teamManagementCompanyName" to companyName
        )
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.updateCompanyName(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Builds a partial profile update that is posted to api/shoucang/updateCompany. Four fields
     * are written unconditionally: share_name, school_status, isEnterpriseServices and nickname.
     * Every other field is added only when non-empty, so an empty value leaves its key out of the
     * request rather than sending a blank.
     */
    fun updateUserProfile(
        userParam: UserParam,
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, Any>()
        map["share_name"] = userParam.share_name
        if (userParam.headimgurl.isNotEmpty()) {
            map["headimgurl"] = userParam.headimgurl
        }
        // city, title and posterLogo are nullable, hence isNullOrEmpty. For these three, null and
        // empty both leave the key out.
        if (!userParam.city.isNullOrEmpty()) {
            map["city"] = userParam.city
        }
        if (userParam.main_business.isNotEmpty()) {
            map["main_business"] = userParam.main_business
        }
        map["school_status"] = userParam.school_status
        if (userParam.personal_profile.isNotEmpty()) {
            map["personal_profile"] = userParam.personal_profile
        }
        if (!userParam.title.isNullOrEmpty()) {
            map["title"] = userParam.title
        }
        if (userParam.wx_code.isNotEmpty()) {
            map["wx_code"] = userParam.wx_code
        }
        if (!userParam.posterLogo.isNullOrEmpty()) {
            // posterLogo is sent under a different key, haibao_logo. Code reading the request must
            // look for that key, not posterLogo.
            map["haibao_logo"] = userParam.posterLogo
        }
        if (userParam.latitude.isNotEmpty()) {
            map["latitude"] = userParam.latitude
        }
        if (userParam.longitude.isNotEmpty()) {
            map["longitude"] = userParam.longitude
        }
        if (userParam.share_phone.isNotEmpty()) {
            map["share_phone"] = userParam.share_phone
        }
        if (userParam.newEnterpriseServices.isNotEmpty()) {
            map["newEnterpriseServices"] = userParam.newEnterpriseServices
        }
        if (userParam.personalProfileTitle.isNotEmpty()) {
            // The camel-case property personalProfileTitle is sent under the snake-case key
            // personal_profile_title.
            map["personal_profile_title"] = userParam.personalProfileTitle
        }
        map["isEnterpriseServices"] = userParam.isEnterpriseServices
        map["nickname"] = userParam.nickname

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.updateCollectCompany(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends the whole label list as one JSON string, alongside a single label_type value. The list
     * must be non-empty: labelData[0] throws IndexOutOfBoundsException on an empty list before any
     * request is made.
     */
    fun updateUserLabels(
        labelData: ArrayList<LabelBean>,
        helper: BaseObserver<String>,
        provider: LifecycleProvider<*>,
    ) {
        val map = hashMapOf<String, Any?>()

        // Gson serializes every element of the list into this one field. A fresh Gson instance is
        // created on each call.
        map["label_json"] = Gson().toJson(labelData)
        // label_type comes from the first element alone. A list mixing types is therefore sent
        // with the first element's type.
        map["label_type"] = labelData[0].type

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.updateUserLabel(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends all four micro-website fields together, each as the string passed in. None is checked
     * for emptiness, so an empty argument is sent as an empty value rather than omitted.
     */
    fun updateMicroWebsiteInfo(
        promotional_pictures: String,
        enterprise_services: String,
        core_advantages: String,
        enterprise_introduction: String,
        helper: BaseObserver<BaseResp<Any>>,
        provider: LifecycleProvider<*>,
    ) {
        val map = hashMapOf<String, Any?>(
            "promotional_pictures" to promotional_pictures,
            "enterprise_services" to enterprise_services,
            "core_advantages" to core_advantages,
            "enterprise_introduction" to enterprise_introduction,
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.updateMicroWebsite(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Unlike the other methods, this returns the raw Retrofit Observable without ioToMain and
     * without subscribing. The caller must subscribe, choose the threads and unwrap the BaseResp
     * itself; with Retrofit's RxJava adapters the request is only made on subscription. shareId is
     * sent as a String under the key dataType, so 3 becomes {dataType="3"}.
     */
    fun getShareLimit(shareId: Int): Observable<BaseResp<ShareLimitBean>> {
        val map = hashMapOf<String, Any?>(
            "dataType" to shareId.toString()
        )

        return api.getShareLimit(BaseRequestBody(dataMap = map).toRequestBody())
    }

    /**
     * Posts the WeChat code under wxCode to api/system/wxLogin. The observer receives the
     * unwrapped WechatBean.
     */
    fun wxLogin(wxCode: String, helper: BaseObserver<WechatBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "wxCode" to wxCode
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.wxLogin(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * money goes in as a Double and the SMS code under smscode. For example, code "1234" and money
     * 10.5 give {money=10.5, smscode="1234"}.
     */
    fun payForUser(code: String, money: Double, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "money" to money,
            "smscode" to code
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.payForUser(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Posts phone, remark and the Int id together in one request to api/team/addOrUpdataZddTeam.
     */
    fun addOrUpdateTeam(userId: Int, userPhone: String, userRemark: String, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "phone" to userPhone,
            "remark" to userRemark,
            "id" to userId
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.addOrUpdateTeam(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends the same single wxCode field as wxLogin, but to api/system/updateWxInfo. The observer
     * receives the whole BaseResp instead of a WechatBean.
     */
    fun updateWxInfo(wxCode: String, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "wxCode" to wxCode
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.updateWxInfo(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends phone, SMS code, WeChat openid, nickname and avatar URL in one request. The observer
     * receives the String payload of the response.
     */
    fun smsLogin(phone: String, code: String, wechatOpenId: String, nickName: String, headimageUrl: String,
                 helper: BaseObserver<String>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "phone" to phone,
            "smscode" to code,
            "wxOpenid" to wechatOpenId,
            "nickname" to nickName,
            "headimgurl" to headimageUrl
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.smsLogin(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Both id and status are sent as Strings, under the keys ziyuanid and status, and status is
     * passed through unchanged.
     */
    fun collectResource(id: String, status: String, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "ziyuanid" to id,
            "status" to status
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.collectResource(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Like shareResource, this takes no LifecycleProvider and uses plain subscribe.
     */
    fun updateResourceShareCount(id: String, helper: BaseObserver<BaseResp<Any>>) {
        val map = hashMapOf<String, Any?>(
            "id" to id
        )

        ToastUtils.subscribe(
            ToastUtils.ioToMainSimple(api.updateResourceShareCount(BaseRequestBody(dataMap = map).toRequestBody())),
            helper
        )
    }

    /**
     * Copies the fields of EventOrderParams into the pay map with buySameOrderType 0, then reuses
     * payWithParams. The map is HashMap<String, Any>, so every value put in is expected to be
     * non-null.
     */
    fun createEventOrder(
        eventOrderParams: EventOrderParams,
        helper: BaseObserver<WeChatPayBean>,
        provider: LifecycleProvider<*>,
    ) {
        val map = hashMapOf<String, Any>(
        "name" to eventOrderParams.getmName(),
        "identityCard" to eventOrderParams.getmIdCardNum(),
        "phone" to eventOrderParams.getmPhone(),
        "phone" to eventOrderParams.getmPhone(),
        "enterpriseName" to eventOrderParams.getmCompanyName(),
        "enterprisePosition" to eventOrderParams.getmCompanyPosition(),
        "money" to eventOrderParams.ticketId,
        "userActivitySubjectId" to eventOrderParams.eventId,
        "buySameOrderType" to 0
        )

        payWithParams(map, helper, provider)
    }

    /**
     * Chooses the id key by type, and both branches carry buySameOrderType 2. For example, (5,
     * Int.MAX_VALUE) gives {courseId=5, buySameOrderType=2}, while (5, 1) gives {bindingId=5,
     * type=1, buySameOrderType=2}.
     */
    fun createCourseOrder(bindingId: Int, type: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) {
        when (type) {
            // Int.MAX_VALUE marks a plain course purchase
            Int.MAX_VALUE -> {
                val map = hashMapOf<String, Any>(
                    "courseId" to bindingId,
                    "buySameOrderType" to 2
                )

                payWithParams(map, helper, provider)
            }

            else -> {
                // Any type other than Int.MAX_VALUE lands here. This includes the values passed
                // through buyCourse and createArticleOrder, so their id is sent as bindingId
                // together with the type.
                val map = hashMapOf<String, Any>(
                    "bindingId" to bindingId,
                    "type" to type,
                    "buySameOrderType" to 2
                )

                payWithParams(map, helper, provider)
            }
        }
    }

    /** A course purchase (the course page passes order type 1): [createCourseOrder]. */
    fun buyCourse(courseId: Int, type: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) =
        createCourseOrder(courseId, type, helper, provider)

    /** An article (datagram) purchase (its page passes order type 2): [createCourseOrder]. */
    fun createArticleOrder(articleId: Int, type: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) =
        createCourseOrder(articleId, type, helper, provider)

    /**
     * VIP orders all send payMethod 1. This variant takes quantity from the caller, while
     * createVipOrderDefaultQuantity and createVipOrderByType fix it at 1.
     */
    fun createVipOrder(cost: Double, orderType: Int, quantity: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "buySameOrderType" to 1,
            "cost" to cost,
            "payMethod" to 1,
            "quantity" to quantity,
            "orderType" to orderType
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.createVipWxPayOrder(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Builds exactly the same map as createVipOrderByType. The two differ only in the ZhddApi
     * method they call, and both of those methods post to the same path with the same response
     * type.
     */
    fun createVipOrderDefaultQuantity(cost: Double, orderType: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "buySameOrderType" to 1,
            "cost" to cost,
            "payMethod" to 1,
            "quantity" to 1,
            "orderType" to orderType
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.createVipWxPayOrder(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Binding-based VIP order: buySameOrderType 3 with bindingId and no orderType. Unlike
     * payVipByBinding, it still sends cost and delivers a WeChatPayBean.
     */
    fun createVipOrderWithBinding(cost: Double, bindingId: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "buySameOrderType" to 3,
            "cost" to cost,
            "payMethod" to 1,
            "quantity" to 1,
            "bindingId" to bindingId
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.payVipWithWxPayData(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Goes through payVipWithWxPayData, which shares its path and WeChatPayBean response type with
     * createVipWxPayOrder.
     */
    fun createVipOrderByType(cost: Double, orderType: Int, helper: BaseObserver<WeChatPayBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "buySameOrderType" to 1,
            "cost" to cost,
            "payMethod" to 1,
            "quantity" to 1,
            "orderType" to orderType
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.payVipWithWxPayData(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends the same binding map as createVipOrderWithBinding minus cost. It goes through
     * payVipByWxPay, whose declared response is BaseResp<Any>, so the observer receives the whole
     * response rather than a WeChatPayBean.
     */
    fun payVipByBinding(bindingId: Int, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "buySameOrderType" to 3,
            "payMethod" to 1,
            "quantity" to 1,
            "bindingId" to bindingId
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.payVipByWxPay(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * quantity is sent only for types 3 and 4. For example, type 1 with quantity 5 gives {type=1},
     * while type 3 with quantity 5 gives {type=3, quantity=5}.
     */
    fun getVipConfig(type: Int, quantity: Int, helper: BaseObserver<VipConfigBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "type" to type
        )

        if (type == 3 || type == 4) {
            map["quantity"] = quantity
        }

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getVipConfig(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Deletes a team entry by its Int id through api/team/delZddTeam.
     */
    fun deleteTeam(userId: Int, helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "id" to userId
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.deleteTeam(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends a null dataMap to api/system/logOutUser, a different endpoint from the one logout
     * uses.
     */
    fun logOutUser(helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.logOutUser(BaseRequestBody<Any>(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Passes an empty map rather than null, so the request carries no caller-supplied fields.
     */
    fun deleteTeamMember(helper: BaseObserver<BaseResp<Any>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>()

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMainSimple(api.deleteTeamMember(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * No parameters are sent. The observer receives the unwrapped BusinessCardInfoBean.
     */
    fun getCardDetail(helper: BaseObserver<BusinessCardInfoBean>, provider: LifecycleProvider<*>) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getCardDetail(BaseRequestBody<Any>(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends only the page number to api/team/zddTeamHistoryList. Results come back as
     * TeamMemberData, the same type getTeamList uses.
     */
    fun getTeamHistoryList(page: Int, helper: BaseObserver<TeamMemberData>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "page" to page
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getTeamHistoryList(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Sends only the page number. The observer receives the list of CourseBean unwrapped from
     * BaseResp.
     */
    fun getCollectedCourses(page: Int, helper: BaseObserver<ArrayList<CourseBean>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "page" to page
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getCollectedCourses(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Reads the user id from the cached UserSession at call time. It falls back to 0 when the
     * session has no account, user or id, so the request is always sent.
     */
    fun getMicroWebsiteInfo(helper: BaseObserver<MicroConfigBean>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "user_id" to (UserSession.getInstanceLazy().accountInfo?.user?.userId ?: 0)
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getMicroWebsiteInfo(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * The optional fields are added or skipped independently. For example, type "0", sort 2, phone
     * "" and page 1 give {recommendedType=2, page=1}, while type "1" with phone "555" also adds
     * sourceType="1" and phone="555".
     */
    fun getRecommendations(sort: Int, type: String, phone: String, page: Int,
                           helper: BaseObserver<ArrayList<ResourceLinkedBean>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>()
        if ("0" != type) {
            // type=0的时候, 无此字段
            map["sourceType"] = type
        }
        // recommendedType and page are always sent as Ints, whatever type and phone are.
        map["recommendedType"] = sort
        map["page"] = page
        if (phone.isNotEmpty()) {
            map["phone"] = phone
        }

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getRecommendations(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * Form-encoded request that takes no LifecycleProvider. id and phone go through
     * BaseFormRequestBody, and the observer receives the String payload.
     */
    fun getResourceDetailUrl(id: String, phone: String, helper: BaseObserver<String>) {
        val map = hashMapOf<String, Any>(
            "id" to id,
            "phone" to phone
        )

        ToastUtils.subscribe(
            ToastUtils.ioToMain(api.getResourceDetailUrl(BaseFormRequestBody(dataMap = map).toRequestBody())),
            helper
        )
    }

    /**
     * Sends only the page number to api/team/zddTeamList. The result type is the same
     * TeamMemberData as getTeamHistoryList.
     */
    fun getTeamList(page: Int, helper: BaseObserver<TeamMemberData>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            "page" to page
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getTeamList(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    fun getAccountInfo(helper: BaseObserver<AccountInfoBean>, provider: LifecycleProvider<*>) {
        // Runs before the request, using the account already cached in UserSession. The analytics
        // sign-in therefore uses the id from earlier cached data, not from this response, and it
        // is skipped when no user is cached.
        if (UserSession.getInstanceLazy().accountInfo?.user != null)
            MobclickAgent.onProfileSignIn(UserSession.getInstanceLazy().accountInfo?.user?.userId?.toString() ?: "")

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getAccountInfo(BaseRequestBody<Any>(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * For payType -1 the value is the String "1", while any other payType is sent as an Int. The
     * same key therefore carries different value types depending on the input.
     */
    fun getUserOrder(type: Int, payType: Int, page: Int, helper: BaseObserver<ArrayList<OrderBean>>, provider: LifecycleProvider<*>) {
        val map = hashMapOf<String, Any?>(
            // -1 is sent as "1"
            "isPayment" to if (payType == -1) "1" else payType,
            "type" to type,
            "page" to page
        )

        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getOrderRecords(BaseRequestBody(dataMap = map).toRequestBody())),
            helper,
            provider
        )
    }

    /**
     * No parameters are sent. The observer receives the unwrapped UserTodoData.
     */
    fun getUserTodos(helper: BaseObserver<UserTodoData>, provider: LifecycleProvider<*>) {
        ToastUtils.subscribeWithLifecycle(
            ToastUtils.ioToMain(api.getUserTodos(BaseRequestBody<Any>(dataMap = null).toRequestBody())),
            helper,
            provider
        )
    }

    interface ZhddApi {
        @POST("api/system/getCardDetail")
        fun getCardDetail(
            @Body body: RequestBody
        ): Observable<BaseResp<BusinessCardInfoBean>>

        @POST("api/wx/financialManagement")
        fun getFinancialManagement(
            @Body body: RequestBody
        ): Observable<BaseResp<BalanceRecordData>>

        @POST("api/wx/payForUser")
        fun payForUser(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/system/updateWxInfo")
        fun updateWxInfo(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/team/zddTeamHistoryList")
        fun getTeamHistoryList(
            @Body body: RequestBody
        ): Observable<BaseResp<TeamMemberData>>

        @POST("api/team/zddTeamList")
        fun getTeamList(
            @Body body: RequestBody
        ): Observable<BaseResp<TeamMemberData>>

        @POST("api/system/muser")
        fun getAccountInfo(
            @Body body: RequestBody
        ): Observable<BaseResp<AccountInfoBean>>

        @POST("api/system/wxLogin")
        fun wxLogin(
            @Body body: RequestBody
        ): Observable<BaseResp<WechatBean>>

        @POST("api/system/msmsLogin")
        fun smsLogin(
            @Body body: RequestBody
        ): Observable<BaseResp<String>>

        @POST("api/shoucang/updateCompany")
        fun updateCollectCompany(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/goods/appMemberCardById")
        fun getMemberCardDetails(
            @Body body: RequestBody
        ): Observable<BaseResp<MemberCardDetails>>

        @POST("api/course/getShoucangList")
        fun getCollectedCourses(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<CourseBean>>>

        @POST("api/team/delZddTeam")
        fun deleteTeam(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/team/delZddUserTeam")
        fun deleteTeamMember(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/team/addOrUpdataZddTeam")
        fun addOrUpdateTeam(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/team/addOrUpdataZddTeamHistory")
        fun addOrUpdateTeamHistory(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/logout")
        fun logout(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/updateUserLabel")
        fun updateUserLabel(
            @Body body: RequestBody
        ): Observable<BaseResp<String>>

        @POST("api/browsing/sharing/addUserBrowsingSharing")
        fun addBrowsingSharing(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/shoucang/ziyuanShareNum")
        fun updateResourceShareCount(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/shoucang/ziyuanshoucang")
        fun collectResource(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/system/myRecommendation")
        fun getRecommendations(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<ResourceLinkedBean>>>

        @POST("api/orderRecordList")
        fun getOrderRecords(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<OrderBean>>>

        /**
         * createVipWxPayOrder, payVipWithWxPayData and payVipByWxPay all post to this same path.
         * Only the declared response type differs, with payVipByWxPay returning BaseResp<Any>.
         */
        @POST("api/h5pay/wxPayVip")
        fun createVipWxPayOrder(
            @Body body: RequestBody
        ): Observable<BaseResp<WeChatPayBean>>

        @POST("api/h5pay/wxPayVip")
        fun payVipWithWxPayData(
            @Body body: RequestBody
        ): Observable<BaseResp<WeChatPayBean>>

        @POST("api/h5pay/wxPayVip")
        fun payVipByWxPay(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @FormUrlEncoded
        @Headers("xiangyao:other_key")
        @POST("/ziyuandetailurl.html")
        fun getResourceDetailUrl(
            @FieldMap params: HashMap<String, Any>
        ): Observable<BaseResp<String>>

        @POST("api/website/getOneMicroWebsiteActionInfo")
        fun getMicroWebsiteInfo(
            @Body body: RequestBody
        ): Observable<BaseResp<MicroConfigBean>>

        @POST("api/system/getToBeCompleted")
        fun getUserTodos(
            @Body body: RequestBody
        ): Observable<BaseResp<UserTodoData>>

        @POST("api/browsing/sharing/checkTheNumberOfUserShares")
        fun getShareLimit(
            @Body body: RequestBody
        ): Observable<BaseResp<ShareLimitBean>>

        /**
         * Form-encoded: fields are sent as URL-encoded form parameters rather than as a request
         * body.
         */
        @FormUrlEncoded
        @POST("api/buyvip")
        fun buyVip(
            @FieldMap fields: HashMap<String, Any>
        ): Observable<BaseResp<WeChatPayBean>>

        @POST("api/system/logOutUser")
        fun logOutUser(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        /**
         * Also form-encoded, and its relative path has no api/ prefix.
         */
        @FormUrlEncoded
        @POST("updateCompany_apply.htm")
        fun updateCompanyApply(
            @FieldMap params: HashMap<String, Any>
        ): Observable<BaseResp<Any>>

        @POST("api/team/updataCompanyName")
        fun updateCompanyName(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/website/updateMicroWebsiteActionByUserId")
        fun updateMicroWebsite(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        /**
         * Serves getVipConfig, whose request carries quantity only for types 3 and 4.
         */
        @POST("api/team/getMemberConfiguration")
        fun getVipConfig(
            @Body body: RequestBody
        ): Observable<BaseResp<VipConfigBean>>
    }
}
