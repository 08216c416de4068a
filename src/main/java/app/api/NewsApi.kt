/*
 * Fetches the news list, the news type list and a news detail URL. loadNewsList and loadNewsTypes
 * send a BaseRequestBody to endpoints relative to the base URL. requestNewsUrl instead builds form
 * fields with BaseFormRequestBody and posts them to a root-level path with an extra static header.
 * Every method hands the Observable to ToastUtils.transform and then ToastUtils.subscribe with the
 * caller's observer and lifecycle provider.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseFormRequestBody
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.data.NewsListData
import com.selrovia.zhdd.model.vo.data.NewsTypeData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

class NewsApi {
    val service = ApiServiceCache.getService(NewsService::class.java)

    interface NewsService {
        @POST("api/news/getNewsList")
        fun fetchNewsList(@Body body: RequestBody): Observable<BaseResp<NewsListData>>

        @POST("api/news/getNewsType")
        fun fetchNewsTypes(@Body body: RequestBody): Observable<BaseResp<NewsTypeData>>

        // Form-encoded: the FieldMap entries become the body fields, and the leading slash makes
        // Retrofit resolve the path against the host root, dropping any path segment of the base
        // URL.
        @Headers("xiangyao:other_key")
        @FormUrlEncoded
        @POST("/newsDetailUrl.html")
        fun fetchNewsDetailUrl(@FieldMap fieldMap: HashMap<String, Any>): Observable<BaseResp<String>>
    }

    fun loadNewsList(type: Int, page: Int, content: String, subscriberHelper: BaseObserver<NewsListData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["page"] = page
        params["type"] = type
        // An empty search string leaves out the title key entirely; for example content "" sends
        // only page and type, while "abc" adds title=abc.
        if (content.isNotEmpty()) {
            params["title"] = content
        }
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchNewsList(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun requestNewsUrl(phone: String, newsId: String, subscriberHelper: BaseObserver<String>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["id"] = newsId
        params["phone"] = phone
        // BaseFormRequestBody(params).toRequestBody() has to yield the HashMap that
        // fetchNewsDetailUrl takes as its field map, not a RequestBody; the observer receives the
        // String payload.
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchNewsDetailUrl(BaseFormRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadNewsTypes(subscriberHelper: BaseObserver<NewsTypeData>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchNewsTypes(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }
}
