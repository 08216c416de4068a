/*
 * Wraps the expert endpoints in methods that build a parameter map, send it through ExpertService,
 * and deliver the reply to the caller's observer, bound to a lifecycle provider. Each method
 * converts its map with BaseRequestBody and runs the service observable through a ToastUtils
 * transform. Payload calls use transformData, and add and remove use transformBaseResp. The result
 * then goes to ToastUtils.subscribe. The service proxy is the only shared state, and the calls
 * need no order.
 */
package app.api

import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.ExpertBean
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.model.vo.data.ExpertDetailsData
import com.selrovia.zhdd.model.vo.data.ExpertTopInfoData
import com.trello.rxlifecycle3.LifecycleProvider
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class ExpertApi {

    /**
     * Service proxy taken from ApiServiceCache once for each ExpertApi instance.
     */
    private val expertService =
        ApiServiceCache.getService(ExpertService::class.java)


    /**
     * Removes experts through delZddExpertIds. expertId is sent under expert_ids exactly as the
     * given string, with no splitting or parsing here.
     */
    fun removeExperts(
        expertId: String, subscriberHelper: BaseObserver<BaseResp<Any>>
        , lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["expert_ids"] = expertId

        val o = ToastUtils.transformBaseResp(expertService.removeExpertIds(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }


    /**
     * Pages through one expert's courses; limitSize and page are both sent as given.
     */
    fun getExpertCourses(
        expertId: Int, page: Int, limitSize: Int,
        subscriberHelper: BaseObserver<CourseHomeData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["expertId"] = expertId
        map["limitSize"] = limitSize
        map["page"] = page

        val o = ToastUtils.transformData(expertService.fetchExpertCourses(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    fun getExpertDetails(
        expertId: Int,
        subscriberHelper: BaseObserver<ExpertDetailsData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["expertId"] = expertId

        val o = ToastUtils.transformData(expertService.fetchExpertDetails(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Fetches the list of expert types. BaseRequestBody(null) means no parameters are put in the
     * body.
     */
    fun getExpertTypes(
        subscriberHelper: BaseObserver<ExpertTopInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val o = ToastUtils.transformData(expertService.fetchExpertTypes(BaseRequestBody(null).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /**
     * Adds experts through upZddExpertIds, the counterpart of removeExperts, using the same
     * expert_ids string.
     */
    fun addExperts(
        expertId: String, subscriberHelper: BaseObserver<BaseResp<Any>>
        , lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["expert_ids"] = expertId

        val o = ToastUtils.transformBaseResp(expertService.addExpertIds(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }

    /** Experts by label or by name ([getNewExperts]). */
    fun getExpertList(
        page: Int, labelId: String, name: String,
        subscriberHelper: BaseObserver<ArrayList<ExpertBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) = getNewExperts(page, labelId, name, subscriberHelper, lifecycleProvider)

    /**
     * Pages through experts filtered by label; labels is sent even when labelId is empty.
     */
    fun getNewExperts(
        page: Int, labelId: String, name: String,
        subscriberHelper: BaseObserver<ArrayList<ExpertBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val map = HashMap<String, Any>()
        map["labels"] = labelId
        map["page"] = page

        // An empty name leaves the name key out. For example, page 1, labels "5" and name "" send
        // {"labels": "5", "page": 1}.
        if (name.isNotEmpty()) {
            map["name"] = name
        }

        val o = ToastUtils.transformData(expertService.fetchNewExperts(BaseRequestBody(map).toRequestBody()))
        ToastUtils.subscribe(o, subscriberHelper, lifecycleProvider)

    }


    /**
     * Retrofit interface whose methods each POST a RequestBody and emit a reply wrapped in
     * BaseResp.
     */
    interface ExpertService {

        @POST("api/tblexpertdata/getExpertTypeList")
        fun fetchExpertTypes(
            @Body body: RequestBody
        ): Observable<BaseResp<ExpertTopInfoData>>

        @POST("api/tblexpertdata/expertsDetail")
        fun fetchExpertDetails(
            @Body body: RequestBody
        ): Observable<BaseResp<ExpertDetailsData>>

        @POST("api/tblexpertdata/expertCourseById")
        fun fetchExpertCourses(
            @Body body: RequestBody
        ): Observable<BaseResp<CourseHomeData>>

        @POST("api/system/upZddExpertIds")
        fun addExpertIds(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

        @POST("api/tblexpertdata/getNewExpertList")
        fun fetchNewExperts(
            @Body body: RequestBody
        ): Observable<BaseResp<ArrayList<ExpertBean>>>

        @POST("api/system/delZddExpertIds")
        fun removeExpertIds(
            @Body body: RequestBody
        ): Observable<BaseResp<Any>>

    }

}
