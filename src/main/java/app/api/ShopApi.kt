/*
 * Exposes shop catalogue, product detail, attribute check, category and order creation calls. Each
 * method builds a parameter map, or none, into a BaseRequestBody and invokes the matching
 * ShopService POST. It then routes the Observable through ToastUtils to the caller's BaseObserver,
 * bound to the given LifecycleProvider. Only checkFormatAttr hands its observer the full BaseResp;
 * the rest use transform and deliver the typed payload, and the class holds no state besides the
 * service proxy.
 */
package app.api

import app.model.ToastUtils
import f.w.b.e.network.ApiServiceCache
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.component.data.BaseRequestBody
import com.selrovia.zhdd.model.vo.bean.WeChatPayBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean
import com.selrovia.zhdd.model.vo.bean.kt.ShopTabBean
import com.selrovia.zhdd.model.vo.data.EventLevelData
import com.selrovia.zhdd.model.vo.data.ShopProductData
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class ShopApi {
    /**
     * Created once per ShopApi from ApiServiceCache and shared by every method.
     */
    val service = ApiServiceCache.getService(ShopService::class.java)

    interface ShopService {
        @POST("api/shop/showBindList")
        fun fetchBindList(@Body body: RequestBody): Observable<BaseResp<java.util.ArrayList<ShopTabBean>>>

        @POST("api/shop/bindDetails")
        fun fetchBindDetails(@Body body: RequestBody): Observable<BaseResp<java.util.ArrayList<ShopProductData>>>

        @POST("api/shop/productDetails")
        fun fetchProductDetails(@Body body: RequestBody): Observable<BaseResp<ShopProductBean>>

        @POST("api/shop/isFormatAttr")
        fun isFormatAttr(@Body body: RequestBody): Observable<BaseResp<Any>>

        // Unlike the other shop paths, this one sits under api/shopApp rather than api/shop.
        @POST("api/shopApp/createOrder")
        fun submitOrder(@Body body: RequestBody): Observable<BaseResp<WeChatPayBean>>

        @POST("api/base/bindCategory/getBindCategory")
        fun fetchBindCategory(@Body body: RequestBody): Observable<BaseResp<EventLevelData>>
    }

    /**
     * No parameters are sent; the observer receives the tab list as its payload.
     */
    fun loadShopTabs(subscriberHelper: BaseObserver<java.util.ArrayList<ShopTabBean>>, lifecycleProvider: LifecycleProvider<*>) {
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchBindList(BaseRequestBody(null).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadShopProducts(typeId: Int, subscriberHelper: BaseObserver<java.util.ArrayList<ShopProductData>>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["typeId"] = typeId
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchBindDetails(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadProductDetails(id: Int, subscriberHelper: BaseObserver<ShopProductBean>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["id"] = id
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchProductDetails(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * Pairs transformBaseResp with an endpoint whose payload is Any, so the observer is typed
     * BaseResp<*> and inspects the whole envelope.
     */
    fun checkFormatAttr(id: Int, subscriberHelper: BaseObserver<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["id"] = id
        ToastUtils.subscribe(
            ToastUtils.transformBaseResp(service.isFormatAttr(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    fun loadEventLevels(subscriberHelper: BaseObserver<EventLevelData>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        // bindType is fixed to 1, so callers cannot change it through this method.
        params["bindType"] = 1
        ToastUtils.subscribe(
            ToastUtils.transform(service.fetchBindCategory(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }

    /**
     * unique is passed through unchanged alongside productId; for example productId 12 with unique
     * "a1" sends productId=12 and unique=a1, and the observer receives the order response as its
     * payload.
     */
    fun createOrder(productId: Int, unique: String, subscriberHelper: BaseObserver<WeChatPayBean>, lifecycleProvider: LifecycleProvider<*>) {
        val params = HashMap<String, Any>()
        params["productId"] = productId
        params["unique"] = unique
        ToastUtils.subscribe(
            ToastUtils.transform(service.submitOrder(BaseRequestBody(params).toRequestBody())),
            subscriberHelper,
            lifecycleProvider,
        )
    }
}
