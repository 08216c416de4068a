/*
 * Builds Retrofit services, each with its own OkHttp client. Every client shares one disk cache,
 * uses certificate-based SSL from CertLoader and SslHelper, and has a fixed interceptor chain.
 * ApiServiceCache calls createService at most once per service class.
 */
package f.w.b.e.network

import f.w.b.e.network.interceptor.ApiPathInterceptor
import f.w.b.e.network.interceptor.AuthHeaderInterceptor
import app.core.business.data.network.interceptor.ErrorCodeInterceptor
import f.w.b.e.network.interceptor.HostSwitchInterceptor
import f.w.b.e.network.interceptor.LoggingInterceptor
import app.util3.HostConfig
import com.selrovia.zhdd.ZddApplication
import app.http.CacheInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.SslHelper

object RetrofitFactory : CacheInterceptor() {

    private var sharedCache: Cache? = null

    /**
     * Uses Gson to convert bodies and RxJava2 call adapters to return observables; calls made
     * through the returned proxy go through the client built below.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createHttpClient(baseUrl))
            .build()
        return retrofit.create(serviceClass)
    }

    /**
     * Each call builds its own client and connection pool; the disk cache is shared.
     */
    fun createHttpClient(baseUrl: String): OkHttpClient {
        val errorCode = ErrorCodeInterceptor()
        val logging = LoggingInterceptor()

        val appCacheDir = File(ZddApplication.context.getCacheDir(), "cache");
        // The lock on the factory makes concurrent first calls create a single Cache of 100 * 1024
        // * 1024 = 104,857,600 bytes; later clients reuse it.
        val cache = synchronized(this) { sharedCache ?: Cache(appCacheDir, 100L * 1024 * 1024).also { sharedCache = it } }

        // The same instance is registered as an application interceptor and as a network
        // interceptor, so it sees both the outgoing request and the raw network response.
        val offlineInterceptor: Interceptor = CacheInterceptor.getInterceptor()
        val certs = CertLoader.loadCerts(baseUrl)
        val trustManagerConfig = SslHelper.getSslSocketFactory(certs, null, null)

        // Application interceptors run in the order they are added: offline cache, auth header,
        // host switch, error code, logging, then ApiPathInterceptor when present. The pool keeps
        // up to 32 idle connections for 5 minutes.
        val builder = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(offlineInterceptor)
            .addInterceptor(AuthHeaderInterceptor())
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .addInterceptor(HostSwitchInterceptor())
            .addNetworkInterceptor(offlineInterceptor)
            .addInterceptor(errorCode)
            .addInterceptor(logging)
            .sslSocketFactory(trustManagerConfig.sslSocketFactory!!, trustManagerConfig.trustManager!!)
            .cache(cache)

        // The check reads the global HostConfig.baseUrl, not the baseUrl parameter. Both branches
        // add the same path-stripping interceptor.
        if (HostConfig.baseUrl.contains("5080")) { // 特定环境追加拦截器
            builder.addInterceptor(ApiPathInterceptor())
        } else if (HostConfig.baseUrl.contains("apitest")) {
            builder.addInterceptor(ApiPathInterceptor())
        }

        return builder.build()
    }

}
